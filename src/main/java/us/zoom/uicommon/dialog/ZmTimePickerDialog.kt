package us.zoom.uicommon.dialog

import android.app.TimePickerDialog
import android.content.Context

/**
 * A time picker dialog in the 12- or 24-hour form the caller asks for.
 */
class ZmTimePickerDialog(
    context: Context,
    listener: OnTimeSetListener?,
    hourOfDay: Int,
    minute: Int,
    is24HourView: Boolean,
) : TimePickerDialog(context, listener, hourOfDay, minute, is24HourView)
