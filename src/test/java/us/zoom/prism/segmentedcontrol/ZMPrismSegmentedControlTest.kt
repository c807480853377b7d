/*
 * Robolectric tests for the segmented control's single and multiple selection. Segments are added
 * as a list, and each gets a view reached through viewRef. One test records select and unselect
 * events around a tap. The other mixes selection with removal, then switches to multi-selection
 * and toggles segments by tapping.
 */
package us.zoom.prism.segmentedcontrol

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZMPrismSegmentedControlTest {

    @Test
    fun tappedSegmentIsReportedAndTheOtherUnchecked() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set after setup, before the control is created with this activity.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val control = ZMPrismSegmentedControl(activity)
        activity.setContentView(control)
        val day = ZMPrismSegmentedControl.Segment().apply { text = "Day" }
        val week = ZMPrismSegmentedControl.Segment().apply { text = "Week" }
        control.addSegments(listOf(day, week))
        val events = mutableListOf<String>()
        control.onSegmentSelectListener = object : ZMPrismSegmentedControl.OnSegmentSelectListener {
            override fun onSegmentSelected(segment: ZMPrismSegmentedControl.Segment, parent: ZMPrismSegmentedControl) {
                events += "on ${segment.text}"
            }

            override fun onSegmentUnselected(segment: ZMPrismSegmentedControl.Segment, parent: ZMPrismSegmentedControl) {
                events += "off ${segment.text}"
            }
        }
        // The listener is attached first, so this call records "on Day".
        control.selectSegment(0)

        week.viewRef!!.get()!!.performClick()

        // In single selection, a tap on Week reports Day's unselect before Week's select.
        assertEquals(listOf("on Day", "off Day", "on Week"), events)
        assertEquals(listOf(week), control.checkedSegments)
        assertTrue(week.viewRef!!.get()!!.isChecked)
        assertFalse(day.viewRef!!.get()!!.isChecked)
        assertEquals("Week", week.viewRef!!.get()!!.text.toString())
    }

    @Test
    fun multiSelectionTogglesEachSegmentAndRemovalKeepsTheSingleSelection() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val control = ZMPrismSegmentedControl(activity)
        val segments = listOf("A", "B", "C").map { ZMPrismSegmentedControl.Segment().apply { text = it } }
        control.addSegments(segments)

        // C is selected. Removing A moves B to index 0 and C to index 1.
        control.selectSegment(2)
        control.removeSegmentAt(0)
        control.selectSegment(0)
        // After the removal, index 0 is B. Selecting it leaves only B checked, so the single
        // selection held.
        assertEquals(listOf(segments[1]), control.checkedSegments)

        control.isMultiSelection = true
        // Switching to multi-selection clears the current selection.
        assertEquals(emptyList<ZMPrismSegmentedControl.Segment>(), control.checkedSegments)
        segments[1].viewRef!!.get()!!.performClick()
        segments[2].viewRef!!.get()!!.performClick()
        assertEquals(listOf(segments[1], segments[2]), control.checkedSegments)
        // In multi-selection a second tap unchecks B, and C stays checked.
        segments[1].viewRef!!.get()!!.performClick()
        assertEquals(listOf(segments[2]), control.checkedSegments)
    }
}
