package us.zoom.unifywebview.internal.observer

/**
 * Told when the device's time zone or its 24-hour setting changes.
 */
interface TimeChangeObserver {
    fun onTimeFormatChanged(is24Hour: Boolean)

    /**
     * offsetInMin is the zone's offset from UTC in minutes.
     */
    fun onTimeZoneChanged(timeZoneId: String, offsetInMin: Long)
}
