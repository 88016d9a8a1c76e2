/*
 * Robolectric check that each launcher button starts the right screen, and that the started screen
 * stays open when built from that same intent.
 */
package com.galbetix.zakat_alms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void eachButtonOpensItsScreen() {
		// The calculator reads its first price from this list when it opens.
		Splash.prices.clear();
		Splash.prices.add("60");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		opens(main, R.id.calcButton, MainCalc.class);
		opens(main, R.id.mallButton, Mall.class);
		opens(main, R.id.nqdButton, Nqd.class);
	}

	/**
	 * Clicks the button, reads the intent it started, checks the target class name, then builds
	 * the target screen from that intent and expects it not to be finishing right after setup.
	 */
	private void opens(MainActivity main, int button, Class<? extends Activity> screen) {
		main.findViewById(button).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		assertFalse(Robolectric.buildActivity(screen, started).setup().get().isFinishing());
	}
}
