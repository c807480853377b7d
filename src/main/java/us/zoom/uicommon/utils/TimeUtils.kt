package us.zoom.uicommon.utils

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import us.zoom.core.helper.AppContextHelper
import java.util.Calendar
import java.util.Locale

/**
 * Times as the phone screens show them: a call's or voicemail's length, a day, a time of day
 * (12- or 24-hour as the device is set), and the day a time falls on.
 */
object TimeUtils {

    /** A length in seconds: "m:ss", or "h:mm:ss" from an hour on (95 gives "1:35"). */
    @JvmStatic
    fun formatDuration(seconds: Long): String = formatSeconds(seconds, "%d:%02d")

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
        if (isToday(time)) formatTime(context, time) else formatDateTime(context, time)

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
    /** Whether a time in milliseconds falls on today. */
    @JvmStatic
    fun isToday(time: Long): Boolean = truncateToDate(time) == truncateToDate(System.currentTimeMillis())

    /** The last millisecond of today. */
    @JvmStatic
    fun getTodayEnd(): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = truncateToDate(System.currentTimeMillis())
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return calendar.timeInMillis - 1
    }

    /** The last millisecond of this week (the week starting on the locale's first day). */
    @JvmStatic
    fun getWeekEnd(): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = truncateToDate(System.currentTimeMillis())
        val daysLeft = (calendar.firstDayOfWeek + 6 - calendar.get(Calendar.DAY_OF_WEEK) + 7) % 7
        calendar.add(Calendar.DAY_OF_MONTH, daysLeft + 1)
        return calendar.timeInMillis - 1
    }

    /** The number of days from the day of [from] to the day of [to]: 1 when [to] is the next day, -1 the day before. */
    @JvmStatic
    fun getDayDiff(from: Long, to: Long): Int {
        val start = Calendar.getInstance()
        start.timeInMillis = truncateToDate(from)
        val end = Calendar.getInstance()
        end.timeInMillis = truncateToDate(to)
        // Counted on the calendar, so a day that a clock change makes 23 or 25 hours long is still one day.
        var days = 0
        val step = if (end.before(start)) -1 else 1
        while (start.get(Calendar.YEAR) != end.get(Calendar.YEAR) ||
            start.get(Calendar.DAY_OF_YEAR) != end.get(Calendar.DAY_OF_YEAR)
        ) {
            start.add(Calendar.DAY_OF_MONTH, step)
            days += step
        }
        return days
    }

    /** The time of day of a time in milliseconds, in the device's 12- or 24-hour form. */
    @JvmStatic
    fun formatTimeOfDay(time: Long): String = formatTime(AppContextHelper.getContext(), time)

    /** A time of the day before or after today: "Yesterday"/"Tomorrow" and its time of day. */
    @JvmStatic
    fun formatRelativeDay(context: Context?, time: Long): String {
        val day = DateUtils.getRelativeTimeSpanString(
            truncateToDate(time), truncateToDate(System.currentTimeMillis()), DateUtils.DAY_IN_MILLIS
        )
        return day.toString() + " " + formatTime(context, time)
    }

    /** A list's date title: the day in the device's medium date form ("Mar 5, 2024"). */
    @JvmStatic
    fun formatStyleV3(context: Context?, time: Long): String = formatDate(context, time)

    /** Whether a time in milliseconds falls in the current year. */
    @JvmStatic
    fun isThisYear(time: Long): Boolean = getYear(time) == getYear(System.currentTimeMillis())

    /** The year a time in milliseconds falls in. */
    @JvmStatic
    fun getYear(time: Long): Int = Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.YEAR)

    /** The calendar months from [from] to [to] (negative when [to] is earlier); days are not counted. */
    @JvmStatic
    fun monthsBetween(from: Long, to: Long): Int {
        val a = Calendar.getInstance().apply { timeInMillis = from }
        val b = Calendar.getInstance().apply { timeInMillis = to }
        return (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12 + b.get(Calendar.MONTH) - a.get(Calendar.MONTH)
    }

    /** The day with its year, in the device's medium date form ("Mar 5, 2024"). */
    @JvmStatic
    fun formatFullDate(context: Context?, time: Long): String = formatDate(context, time)

    /** The day without its year ("Mar 5"). */
    @JvmStatic
    fun formatShortDate(time: Long): String = java.text.SimpleDateFormat("MMM d", Locale.getDefault()).format(time)

    /** The time left before a start, in seconds: "mm:ss", or "h:mm:ss" from an hour on (95 gives "01:35"). */
    @JvmStatic
    fun formatCountdown(seconds: Long): String = formatSeconds(seconds, "%02d:%02d")

    /** [seconds] (none below zero) as "h:mm:ss" from an hour on, else minutes and seconds in [minutesPattern]. */
    private fun formatSeconds(seconds: Long, minutesPattern: String): String {
        val total = seconds.coerceAtLeast(0)
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val secs = total % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.US, minutesPattern, minutes, secs)
        }
    }

    /** Whether a time in milliseconds falls on the day before today. */
    @JvmStatic
    fun isYesterday(time: Long): Boolean = getDayDiff(time, System.currentTimeMillis()) == 1
}
