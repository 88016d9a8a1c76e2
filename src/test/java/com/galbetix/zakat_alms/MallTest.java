/*
 * Robolectric check of the zakat-on-money screen. It checks that two texts come from their string
 * resources and that only some views share the static font. It also checks that its button starts
 * the calculator.
 */
package com.galbetix.zakat_alms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MallTest {

	@Test
	public void showsItsTextsInTheFontAndItsButtonOpensTheCalculator() {
		Mall mall = Robolectric.buildActivity(Mall.class).setup().get();

		TextView first = mall.findViewById(R.id.textView1mall);
		TextView fourth = mall.findViewById(R.id.textView4mall);
		TextView sixth = mall.findViewById(R.id.textView6mall);
		assertEquals(mall.getString(R.string.mall_1), first.getText().toString());
		assertEquals(mall.getString(R.string.mall_6), sixth.getText().toString());
		// assertSame requires the very Typeface object held in Mall.font, not just an equal one.
		assertSame(Mall.font, fourth.getTypeface());
		// The sixth text keeps a different typeface, so the font is not applied to every text.
		assertNotSame(Mall.font, sixth.getTypeface());

		mall.findViewById(R.id.button1ba).performClick();
		assertEquals(MainCalc.class.getName(),
				shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
	}
}
