/*
 * Robolectric tests of the zakat calculator screen. A helper opens it with a first price in the
 * shared static list, and another fills the funds field and reads the result text. The tests cover
 * the zakat and threshold cases, the empty-field toast and the rounding helper. They also cover
 * the back button and the price fetch from a local page server, whose address is handed over
 * through the price.url system property.
 */
package com.galbetix.zakat_alms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import pricepage.PricePage;

@RunWith(RobolectricTestRunner.class)
public class MainCalcTest {

	/**
	 * The price lists are static and outlive each test, so they are emptied before each test so
	 * that earlier runs leave no prices behind.
	 */
	@Before
	public void emptyPrices() {
		Splash.prices.clear();
		Splash.allPrices.clear();
	}

	@After
	public void forgetPriceUrl() {
		// Clears the property so later tests do not reach a page server that has already stopped.
		System.clearProperty("price.url");
	}

	/**
	 * The calculator fills its price field from the first entry of the list, so that entry must be
	 * added before setup.
	 */
	private MainCalc open(String firstPrice) {
		Splash.prices.add(firstPrice);
		return Robolectric.buildActivity(MainCalc.class).setup().get();
	}

	private String calculate(MainCalc calc, String funds) {
		((EditText) calc.findViewById(R.id.editText2Funds)).setText(funds);
		calc.findViewById(R.id.button1Zaka).performClick();
		return ((TextView) calc.findViewById(R.id.textView5Result)).getText().toString();
	}

	@Test
	public void calculateShowsZakatAboveTheThresholdAndOtherwiseNone() {
		MainCalc calc = open("60");
		assertEquals("60", ((EditText) calc.findViewById(R.id.editText1Price)).getText().toString());

		String zakat = calculate(calc, "10000");
		// With price 60, funds of 10000 give 10000 × 2.5% = 250.0.
		assertTrue(zakat, zakat.endsWith("\n250.0 UAE-dirham emarati (AED)"));

		// 5099 lies just under 5100, which is 85 times the price of 60, so no zakat is due and the
		// result ends with that amount instead.
		String none = calculate(calc, "5099");
		assertTrue(none, none.startsWith("\u0644\u0627 \u0632\u0643\u0627\u0629"));
		assertTrue(none, none.endsWith("\n5100.0 UAE-dirham emarati (AED)"));
	}

	@Test
	public void calculateWithAnEmptyFieldShowsTheToastAndNoResult() {
		MainCalc calc = open("60");
		// An empty field leaves the result text empty and only raises a toast.
		assertEquals("", calculate(calc, ""));
		assertEquals("\u0627\u062f\u062e\u0644 \u0627\u0644\u0645\u0628\u0644\u063a", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void roundIsHalfUpAndRejectsNegativePlaces() {
		assertEquals(12.346, MainCalc.round(12.34567, 3), 0);
		// Half-up rounding turns 2.5 into 3.0; half-even rounding would give 2.0.
		assertEquals(3.0, MainCalc.round(2.5, 0), 0);
		try {
			MainCalc.round(1.0, -1);
			throw new AssertionError("negative places accepted");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void backStartsMainActivityAndLeavingWithoutAnAdGoesOn() {
		Splash.prices.add("60");
		ActivityController<MainCalc> controller = Robolectric.buildActivity(MainCalc.class).setup();
		MainCalc calc = controller.get();
		// The back button starts the launcher rather than only finishing this screen.
		calc.findViewById(R.id.button2).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(calc).getNextStartedActivity().getComponent().getClassName());
		// The stand-in ad service had no interstitial to give, so pausing shows none.
		controller.pause().stop();
	}

	@Test
	public void priceFillFetchesThePricePageAndFollowsTheSpinner() throws Exception {
		// A cell that is not a number must not end the task nor shift the later prices.
		PricePage page = new PricePage("215.40 AED", "N/A", "5,390 ALL");
		// Points the price fetch at the local page, whose middle row is not a number.
		System.setProperty("price.url", page.url());
		try {
			// Only create runs here, so the watcher is in place before the rest of the lifecycle
			// and the fetch's text updates.
			ActivityController<MainCalc> controller = Robolectric.buildActivity(MainCalc.class).create();
			MainCalc calc = controller.get();
			EditText price = calc.findViewById(R.id.editText1Price);
			final List<Thread> setOn = new ArrayList<Thread>();
			price.addTextChangedListener(new TextWatcher() {
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
				public void onTextChanged(CharSequence s, int start, int before, int count) {}
				public void afterTextChanged(Editable s) {
					// Records the thread that set the text, so the test can check that the field
					// is filled on the main thread.
					setOn.add(Thread.currentThread());
				}
			});
			controller.start().postCreate(null).resume().visible();
			// Polls for up to 100 × 50 ms, idling the main looper each time so that posted updates
			// run.
			for (int i = 0; i < 100 && price.getText().length() == 0; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals("215.40", price.getText().toString());
			assertEquals(Looper.getMainLooper().getThread(), setOn.get(setOn.size() - 1));

			((Spinner) calc.findViewById(R.id.spinner1)).setSelection(2);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("5,390", price.getText().toString());
		} finally {
			page.stop();
		}
	}
}
