package us.zoom.uicommon.utils

import android.content.Context
import android.text.format.DateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Times as the phone screens show them: a call's or voicemail's length, a day, a time of day
 * (12- or 24-hour as the device is set), and the day a time falls on.
 */
object TimeUtils {

    /** A length in seconds: "m:ss", or "h:mm:ss" from an hour on (95 gives "1:35"). */
    @JvmStatic
    fun formatDuration(seconds: Long): String {
        val total = seconds.coerceAtLeast(0)
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val secs = total % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.US, "%d:%02d", minutes, secs)
        }
    }

    /** The day of a time in milliseconds, in the device's medium date form ("Mar 5, 2024"). */
    @JvmStatic
    fun formatDate(context: Context?, time: Long): String =
        java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(time)

    @JvmStatic
    fun formatDate(context: Context?, calendar: Calendar): String = formatDate(context, calendar.timeInMillis)

    /** The day, led by its day of the week when asked ("Tue, Mar 5, 2024"). */
    @JvmStatic
    fun formatDate(context: Context?, time: Long, withDayOfWeek: Boolean): String =
        if (withDayOfWeek) java.text.SimpleDateFormat("EEE", Locale.getDefault()).format(time) + ", " + formatDate(context, time)
        else formatDate(context, time)

    /** The time of day of a time in milliseconds, in the device's 12- or 24-hour form. */
    @JvmStatic
    fun formatTime(context: Context?, time: Long): String {
        val pattern = if (context != null && DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
        return java.text.SimpleDateFormat(pattern, Locale.getDefault()).format(time)
    }

    /** The time of day of a time in milliseconds, to the minute ("14:05"). */
    @JvmStatic
    fun formatTimeMin(time: Long): String = java.text.SimpleDateFormat("HH:mm", Locale.getDefault()).format(time)

    @JvmStatic
    fun formatTime(context: Context?, calendar: Calendar): String = formatTime(context, calendar.timeInMillis)

    /** Day and time of day: "Mar 5, 2024 3:07 PM". */
    @JvmStatic
    fun formatDateTime(context: Context?, time: Long): String = formatDate(context, time) + " " + formatTime(context, time)

    /** A time of today as its time of day alone; any other day with its date as well. */
    @JvmStatic
    fun formatStyleV4(context: Context?, time: Long): String =
        if (truncateToDate(time) == truncateToDate(System.currentTimeMillis())) formatTime(context, time)
        else formatDateTime(context, time)

    /** The day a time in milliseconds falls on, as its local midnight: equal for two times of one day. */
    @JvmStatic
    fun getDay(time: Long): Long = truncateToDate(time)

    /** The day of a time in milliseconds in the context's date form. */
    @JvmStatic
    fun formatDateWithContext(context: Context?, time: Long): String = formatDate(context, time)

    /** The time of day of a time in milliseconds, without a context's 24-hour setting (12-hour form). */
    @JvmStatic
    fun formatTime(time: Long): String = formatTime(null, time)

    /** The start (local midnight) of the day that a time in milliseconds falls on. */
    @JvmStatic
    fun truncateToDate(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
