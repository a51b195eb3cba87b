/*
 * Checks SelectPopupWindow through a subclass that records the view passed to onFirstClick. Both
 * constructors are covered: one that sets the first row's label and colour, and one without. In
 * each case the first row calls back and leaves the popup open, while the cancel row dismisses it.
 * The tests sit in the popup's package so they can reach its row and text fields directly.
 */
package com.dratavia.ptchildpassport.view;

import static org.junit.Assert.*;

import android.view.Gravity;
import android.view.View;

import com.dratavia.ptgame.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectPopupWindowTest {

    /**
     * The override stores the clicked view, so the test can check which row reached onFirstClick.
     */
    static class DeletePopup extends SelectPopupWindow {
        View clicked;

        DeletePopup(MainActivity activity, String first, int firstColor) {
            super(activity, first, firstColor);
        }

        DeletePopup(MainActivity activity) {
            super(activity);
        }

        @Override
        public void onFirstClick(View v) {
            clicked = v;
        }
    }

    @Test
    public void actionRowCallsBackAndCancelDismisses() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // 0xFFFF0000 is opaque red in ARGB, and the label's colour is compared against it exactly.
        DeletePopup popup = new DeletePopup(activity, "Delete", 0xFFFF0000);
        // Showing needs a window token; the activity from setupActivity is attached, so its decor
        // view supplies one.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        assertTrue(popup.isShowing());
        assertEquals("Delete", popup.tv_first.getText().toString());
        assertEquals(0xFFFF0000, popup.tv_first.getCurrentTextColor());

        popup.ll_first.performClick();
        assertSame(popup.ll_first, popup.clicked);
        // The action row does not dismiss by itself; only cancel closes the popup here.
        assertTrue(popup.isShowing());
        popup.ll_cancel.performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void popupWithoutLabelWiresBothRows() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // No label is given, so only the click wiring is checked, not the text.
        DeletePopup popup = new DeletePopup(activity);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popup.ll_first.performClick();
        assertSame(popup.ll_first, popup.clicked);
        popup.ll_cancel.performClick();
        assertFalse(popup.isShowing());
    }
}
