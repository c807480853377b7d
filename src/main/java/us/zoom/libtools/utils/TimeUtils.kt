package us.zoom.libtools.utils

import java.util.TimeZone

object TimeUtils {

    /**
     * The offset from UTC of the time zone timeZoneId now (daylight saving included), in
     * milliseconds; an unknown id reads as UTC.
     */
    @JvmStatic
    fun getTimeZoneOffset(timeZoneId: String): Long {
        return TimeZone.getTimeZone(timeZoneId).getOffset(System.currentTimeMillis()).toLong()
    }
}
