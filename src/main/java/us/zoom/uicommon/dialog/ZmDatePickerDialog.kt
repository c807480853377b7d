package us.zoom.uicommon.dialog

import android.app.DatePickerDialog
import android.content.Context

/**
 * A date picker dialog whose choosable days can be bounded.
 */
class ZmDatePickerDialog(
    context: Context,
    listener: OnDateSetListener?,
    year: Int,
    month: Int,
    dayOfMonth: Int,
) : DatePickerDialog(context, listener, year, month, dayOfMonth) {

    fun setMinDate(minDate: Long) {
        datePicker.minDate = minDate
    }

    fun setMaxDate(maxDate: Long) {
        datePicker.maxDate = maxDate
    }
}
