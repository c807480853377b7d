/*
 * Shows one month as a calendar grid, with previous and next buttons, a header that swaps the grid
 * for a month and year selector, and a callback for the tapped date. One mutable Calendar is
 * shared by the buttons, the header, the selector listener and rebuildGrid. rebuildGrid moves that
 * calendar to day 1 and rebuilds every weekday label and day cell from it. setYearRange sets the
 * year range that decides when the buttons are disabled. The selected day is tracked by keeping a
 * reference to its cell, so its styling can be undone on the next tap.
 */
package us.zoom.prism.datetimepicker

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.GridLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import us.zoom.prism.image.ZMPrismImageButton
import us.zoom.prism.image.ZMPrismImageView
import us.zoom.prism.layout.ZMPrismGridLayout
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPrismDatePickerLayoutBinding

class ZMPrismDatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismDatePickerViewStyle,
    defStyleRes: Int = 0
) : ZMPrismLinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set through setOnSelectedDateListener. It receives a copy of the calendar with the tapped
     * day filled in, not the shared instance.
     */
    private var selectedDateListener: ((Calendar) -> Unit)? = null

    private val dayViews: MutableList<ZMPrismTextView> = mutableListOf()

    /**
     * A tap reads this cell's text back to find out which day it showed.
     */
    private var selectedDayView: ZMPrismTextView? = null

    /**
     * Starts at the current date and is changed in place. After the first rebuildGrid it holds day
     * 1 of the month on show.
     */
    private var calendar = Calendar.getInstance()
    /**
     * Formats the header title as the full month name and four-digit year, in the default locale.
     */
    private val monthFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())

    private val headerTitle: ZMPrismTextView
    private val previousMonthButton: ZMPrismImageButton
    private val nextMonthButton: ZMPrismImageButton
    private val calendarGrid: ZMPrismGridLayout

    private var headerChevron: ZMPrismImageView? = null
    private var header: ZMPrismLinearLayout

    private var monthYearSelector: ZMPrismMothYearSelectorView

    /**
     * Both stay 0 until setYearRange is called. No real month matches year 0, so until then both
     * buttons stay enabled.
     */
    private var startYear = 0
    private var endYear = 0

    init {
        val binding = ZmPrismDatePickerLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        headerTitle = binding.headerTitle
        previousMonthButton = binding.previousMonth
        nextMonthButton = binding.nextMonth
        calendarGrid = binding.calendarGrid
        headerChevron = binding.headerChevron
        header = binding.header
        monthYearSelector = binding.monthYearSelector
        monthYearSelector.isVisible = false
        // Each tap moves one month and updates which buttons are enabled before redrawing.
        // rebuildGrid repeats that check at its end.
        previousMonthButton.setOnClickListener {
            calendar.add(Calendar.MONTH, -1)
            updateNavigationEnabled(calendar)
            rebuildGrid()
        }
        nextMonthButton.setOnClickListener {
            calendar.add(Calendar.MONTH, 1)
            updateNavigationEnabled(calendar)
            rebuildGrid()
        }

        rebuildGrid()

        // Swaps the grid and the selector, and turns the chevron 90 degrees while the selector is
        // shown. The grid is redrawn only when switching back to it, which is when a month picked
        // in the selector reaches the cells.
        header.setOnClickListener {
            if (calendarGrid.isVisible){
                calendarGrid.isVisible = false
                monthYearSelector.isVisible = true
                headerChevron?.rotation = 90f
            }else{
                calendarGrid.isVisible = true
                monthYearSelector.isVisible = false
                headerChevron?.rotation = 0f
                rebuildGrid()
            }

            // Runs in both branches, so the selector always matches the month the shared calendar
            // holds.
            monthYearSelector.setSelectedMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH))
        }

        // Moves the shared calendar to the picked month and year but updates only the title. The
        // grid waits for the next rebuild.
        monthYearSelector.setOnDateSelectedListener { selectedYear, selectedMonth ->
            calendar.set(Calendar.MONTH, selectedMonth)
            calendar.set(Calendar.YEAR, selectedYear)
            headerTitle.text = monthFormat.format(calendar.time)
        }


        // Runs after the first layout pass, once the grid has a measured width and height. It
        // fixes the container to those pixel sizes.
        post {
            val calendarContainer = binding.calendarContainer

            calendarContainer.layoutParams =
                LayoutParams(calendarGrid.width, calendarGrid.height)

        }
    }

    private fun rebuildGrid() {
        // shortWeekdays is indexed by the Calendar day constants, 1 for Sunday through 7 for
        // Saturday, and index 0 is unused. The slice therefore gives seven localized names
        // starting with Sunday.
        val shortWeekdays = DateFormatSymbols(Locale.getDefault()).shortWeekdays
        val newWeekdays = shortWeekdays.sliceArray(1..7).toList()

        headerTitle.text = monthFormat.format(calendar.time)
        headerTitle.setTextAppearance(R.style.Body1_Emphsis)
        // Every call throws away all cells, the header row included, and builds them again.
        calendarGrid.removeAllViews()

        dayViews.clear()

        calendarGrid.columnCount = 7
        // One weekday header row plus up to six rows of days.
        calendarGrid.rowCount = 7

        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // Number of blank cells before day 1, so that day 1 falls under its weekday column
        val firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 2
        val totalDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        for (day in newWeekdays) {
            val label = ZMPrismTextView(context).apply {
                text = day
                gravity = Gravity.CENTER
                layoutParams = GridLayout.LayoutParams().apply {
                    width = 0
                    // A width of 0 with column weight 1 makes the seven columns share the grid
                    // width equally.
                    height = resources.getDimensionPixelSize(R.dimen.zm_prism_date_picker_view_week_cell_height)

                    columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    setMargins(5,5,5,5)
                }
                setTextAppearance(R.style.Label)
            }
            calendarGrid.addView(label)
        }

        // Cells where i is 0 or below are left blank. Example: a month that starts on a Wednesday
        // has DAY_OF_WEEK 4, so firstDayOfWeek is 2 and i runs from -2. Cells -2, -1 and 0 fill
        // Sunday to Tuesday, and day 1 lands under Wednesday. A month that starts on a Sunday
        // gives -1, so i starts at 1 with no blanks.
        for (i in (-firstDayOfWeek)..totalDays) {
            val dayTv = ZMPrismTextView(context).apply {
                text = if (i > 0) i.toString() else ""
                gravity = Gravity.CENTER
                layoutParams = GridLayout.LayoutParams().apply {
                    width = 0
                    // A width and height of 0 with weights make the day cells share the space left
                    // after the header row.
                    height = 0
                    columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    setMargins(5,5,5,5)
                }
                setTextAppearance(R.style.Title3)
                // Today's date gets the primary colour. Blank cells never match, because their i
                // is 0 or below.
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if(isToday(i, calendar)) {
                            R.color.fill_fill_primary
                        } else{
                            R.color.text_text_stronger_neutral
                        }
                    ),
                )
                setOnClickListener {

                    // Restores the previously selected cell's normal look. Its day number is
                    // parsed from its text; a blank cell gives 0, which never counts as today.
                    this@ZMPrismDatePickerView.selectedDayView?.let{ previousSelected ->
                        previousSelected.background = null

                        val day = this@ZMPrismDatePickerView.selectedDayView?.text.toString().toIntOrNull() ?: 0

                        previousSelected.setTextColor(
                            ContextCompat.getColor(previousSelected.context,
                                if(isToday(day, calendar)) {
                                    R.color.fill_fill_primary
                                } else{
                                    R.color.text_text_stronger_neutral
                                }
                            )
                        )

                        previousSelected.setTextAppearance(R.style.Title3)
                    }

                    this@ZMPrismDatePickerView.selectedDayView = this

                    val drawable = ContextCompat.getDrawable(context, R.drawable.zm_prism_calendar_selected_date)
                    // 0.3 * 100 gives an alpha of 30 on the drawable's 0 to 255 scale.
                    drawable?.alpha = (0.3*100).toInt()

                    // The highlight is a square whose side is the cell's shorter dimension.
                    val size = if(height < width){
                        height
                    } else {
                        width
                    }

                    // Center a square highlight inside the cell
                    val layerDrawable = LayerDrawable(arrayOf(drawable))
                    // Example: a cell 120 px wide and 80 px high gives a size of 80, left and
                    // right insets of 20, and top and bottom insets of 0. The result is an 80 by
                    // 80 square in the middle of the cell.
                    val topOffset = (this@ZMPrismDatePickerView.selectedDayView!!.height - size) / 2
                    val leftOffset = (this@ZMPrismDatePickerView.selectedDayView!!.width - size) / 2

                    layerDrawable.setLayerInset(
                        0,
                        leftOffset, topOffset,
                        leftOffset, topOffset
                    )

                    background = layerDrawable

                    setTextColor(
                        ContextCompat.getColor(context, R.color.fill_fill_primary)
                    )
                    setTextAppearance(R.style.Title2_Emphsis)

                    // Works on a copy, so the shared calendar stays on day 1 of the month on show.
                    val selected = (calendar.clone() as Calendar).apply {
                        set(Calendar.DAY_OF_MONTH, i)
                        set(Calendar.MONTH, calendar.get(Calendar.MONTH))
                        set(Calendar.YEAR, calendar.get(Calendar.YEAR))
                    }
                    selectedDateListener?.invoke(selected)
                }
            }
            calendarGrid.addView(dayTv)
        }

        updateNavigationEnabled(calendar)
    }

    private fun updateNavigationEnabled(cal: Calendar) {
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        // Example: with a range of 2020 to 2030, January 2020 disables the previous button and
        // December 2030 disables the next button. Any month in between leaves both enabled.
        val isFirstMonth = year == startYear && month == Calendar.JANUARY
        val isLastMonth = year == endYear && month == Calendar.DECEMBER
        previousMonthButton.isEnabled = !isFirstMonth
        nextMonthButton.isEnabled = !isLastMonth
    }

    /**
     * Passes the range on to the selector and checks the buttons again right away for the month on
     * show.
     */
    fun setYearRange(startYear: Int, endYear: Int) {
        monthYearSelector.setYearRange(startYear, endYear)
        this.startYear = startYear
        this.endYear = endYear
        updateNavigationEnabled(calendar)
    }

    fun setOnSelectedDateListener(listener: (Calendar) -> Unit){
        this.selectedDateListener = listener
    }

    /**
     * Compares year, month and the given day number with the current date, which is read again on
     * every call. The day-of-month field of tmpCalendar is ignored, so passing the shared calendar
     * while it sits on day 1 still works.
     */
    private fun isToday(day: Int, tmpCalendar: Calendar): Boolean {
        val today = Calendar.getInstance()

        return tmpCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                tmpCalendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                day == today.get(Calendar.DAY_OF_MONTH)
    }

}
