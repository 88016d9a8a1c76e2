/*
 * Robolectric check that the zakat al-fitr screen lists its headings and that expanding one
 * inserts its paragraphs below it.
 */
package com.galbetix.zakat_alms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NqdTest {

	@Test
	public void showsEightHeadingsAndExpandingOneShowsItsParagraphs() {
		Nqd nqd = Robolectric.buildActivity(Nqd.class).setup().get();
		ExpandableListView list = nqd.getExpandableListView();
		// Before any expansion, the eight visible rows are all group headings.
		assertEquals(8, list.getChildCount());

		assertTrue(list.expandGroup(5));
		shadowOf(Looper.getMainLooper()).idle();
		// Eight headings plus three paragraphs of group 5 give 11 rows.
		assertEquals(11, list.getCount());
		// Groups 0 to 5 fill rows 0 to 5, so row 6 is the first paragraph of group 5.
		TextView paragraph = (TextView) list.getChildAt(6);
		assertEquals("صاع عن كل مسلم لحديث ابن عمر السابق . ", paragraph.getText().toString());
	}
}
