package us.zoom.libtools.utils

import java.util.TimeZone

/** Time zones by their ids. */
object TimeZoneUtils {

    /** The zone with the id [id] ("Asia/Tokyo"); the device's zone when [id] is empty, GMT when unknown. */
    @JvmStatic
    fun getTimeZone(id: String?): TimeZone =
        if (id.isNullOrEmpty()) TimeZone.getDefault() else TimeZone.getTimeZone(id)
}
