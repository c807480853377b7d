/*
 * Robolectric tests for three prism input and tool widgets: the toolbar's element chain, the date
 * picker's month grid and navigation, and the slider's label format and value range. Each test
 * builds the widget directly on a themed context. The toolbar and picker tests look up inner views
 * by id from the videomeetings R class and drive them with performClick. The date test compares
 * against a Calendar it rebuilds from the current date, so it holds whatever month it runs in.
 */
package us.zoom.prism

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.helper.widget.Flow
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.prism.datetimepicker.ZMPrismDatePickerView
import us.zoom.prism.slider.ZMPrismSlider
import us.zoom.prism.toolbar.ZMPrismToolbar
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class PrismToolsTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    @Test
    fun toolbarChainsTextAndIconElementsAndRemovesThemByKind() {
        val toolbar = ZMPrismToolbar(context)
        // Only elements added through addText and addIcon go into the toolsFlow chain by id. The
        // plain view added below stays out of it.
        val text = toolbar.addText("Done")
        val drawable = ColorDrawable(Color.RED)
        val icon = toolbar.addIcon(drawable, "More")
        val plain = View(context)
        toolbar.addView(plain)
        val flow = toolbar.findViewById<Flow>(R.id.toolsFlow)

        assertEquals(listOf(text.id, icon.id), flow.referencedIds.toList())
        assertSame(drawable, icon.icon)
        // removeTextElements takes out text elements only. The icon stays in the flow, and the
        // plain child stays in the toolbar.
        toolbar.removeTextElements()

        assertNull(text.parent)
        assertEquals(listOf(icon.id), flow.referencedIds.toList())
        assertSame(toolbar, plain.parent)
    }

    @Test
    fun datePickerReportsTheTappedDayOfTheShownMonthAndStopsAtItsYearRange() {
        val picker = ZMPrismDatePickerView(context)
        var picked: Calendar? = null
        picker.setOnSelectedDateListener { picked = it }
        val grid = picker.findViewById<GridLayout>(R.id.calendarGrid)
        val previous = picker.findViewById<View>(R.id.previousMonth)
        val next = picker.findViewById<View>(R.id.nextMonth)

        // The picker opens on the current month, so one tap on next shows the month after it.
        next.performClick()
        // The first seven grid children are skipped, one per weekday column, and the children
        // after them are read as the day cells.
        val cells = (7 until grid.childCount).map { grid.getChildAt(it) as TextView }
        cells.first { it.text == "15" }.performClick()

        // Setting day 1 before adding a month means DAY_OF_WEEK below is the weekday of the shown
        // month's first day.
        val shown = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            add(Calendar.MONTH, 1)
        }
        assertEquals(15, picked!!.get(Calendar.DAY_OF_MONTH))
        assertEquals(shown.get(Calendar.MONTH), picked!!.get(Calendar.MONTH))
        assertEquals(shown.get(Calendar.YEAR), picked!!.get(Calendar.YEAR))
        // Blank cells lead the month so that day 1 stands under its weekday (Sunday first).
        assertEquals(shown.get(Calendar.DAY_OF_WEEK) - 1, cells.indexOfFirst { it.text == "1" })

        // The range is narrowed to the shown year alone.
        picker.setYearRange(shown.get(Calendar.YEAR), shown.get(Calendar.YEAR))
        // MONTH is zero-based, so this many taps on previous steps back to January. From June (5),
        // for example, it takes five taps.
        repeat(shown.get(Calendar.MONTH)) { previous.performClick() }
        // January of the only allowed year is the lower end, so previous is disabled there while
        // next stays enabled.
        assertFalse(previous.isEnabled)
        assertTrue(next.isEnabled)
    }

    @Test
    fun sliderLabelShowsDecimalsOnlyWhenAskedAndAReversedRangeIsIgnored() {
        val slider = ZMPrismSlider(context)
        // The formatter is an inner class of this slider, so it reads showDecimals at each call,
        // including the change made below.
        val label = slider.ValueLabelFormatter()

        // Without decimals, 2.5 rounds up to "3".
        assertEquals("3", label.getFormattedValue(2.5f))
        slider.showDecimals = true
        assertEquals("2.50", label.getFormattedValue(2.5f))
        // With decimals on, a whole value still shows no decimals, while a fractional one gets two
        // places.
        assertEquals("3", label.getFormattedValue(3f))

        slider.setValueRange(0f, 10f)
        // A range whose start equals its end is rejected, and the 0 to 10 range stays in force.
        slider.setValueRange(5f, 5f)
        assertEquals(0f, slider.valueFrom, 0f)
        assertEquals(10f, slider.valueTo, 0f)
    }

    @Test
    fun sliderValueIsMovedIntoANewRangeThatNoLongerHoldsIt() {
        val slider = ZMPrismSlider(context)
        assertEquals(0f, slider.value, 0f)

        // The value 0 lies outside 20 to 30, so it is moved to the range's lower end, 20.
        slider.setValueRange(20f, 30f)
        assertEquals(20f, slider.value, 0f)
    }
}
