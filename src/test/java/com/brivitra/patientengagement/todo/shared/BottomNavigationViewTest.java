/*
 * Checks tab selection in the bottom navigation bar. Two tabs are set and a click is made on the
 * second tab's child view. The listener should get that tab's id, only the clicked tab should be
 * selected, and its badge count should show as visible text. The test reads the package-visible
 * tabItems list and badge field directly rather than going through the view hierarchy.
 */
package com.brivitra.patientengagement.todo.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BottomNavigationViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tappingATabSelectsItAloneAndTellsTheListener() {
        BottomNavigationView bar = new BottomNavigationView(context);
        List<Integer> chosen = new ArrayList<>();
        // Collecting into a list records every report in order, so a list holding exactly one id
        // means one callback for one click.
        bar.setListener(chosen::add);
        // The first argument is what the listener receives back (2 for Progress) and the last is
        // the badge count shown as text (3 for Progress).
        List<BottomNavigationView.TabInfo> tabs = List.of(
                new BottomNavigationView.TabInfo(1, new ColorDrawable(Color.GRAY), "Today", 0),
                new BottomNavigationView.TabInfo(2, new ColorDrawable(Color.GRAY), "Progress", 3));
        bar.setItems(tabs, 1);

        // The bar's children are taken to be the tab views in the order given, so child 1 is the
        // Progress tab.
        bar.getChildAt(1).performClick();

        assertEquals(List.of(2), chosen);
        assertFalse(BottomNavigationView.isSelected((BottomNavigationView.TabItem2) tabItem(bar, 0)));
        assertTrue(BottomNavigationView.isSelected((BottomNavigationView.TabItem2) tabItem(bar, 1)));
        BottomNavigationView.TabItem2 progress = (BottomNavigationView.TabItem2) tabItem(bar, 1);
        assertEquals("3", progress.badge.getText().toString());
        assertEquals(View.VISIBLE, progress.badge.getVisibility());
    }

    /**
     * Returns Object so each caller chooses the cast; the list is read straight from the bar's
     * field.
     */
    private static Object tabItem(BottomNavigationView bar, int index) {
        return bar.tabItems.get(index);
    }
}
