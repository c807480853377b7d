package us.zoom.zmsg.cmmlib

/**
 * The clock that engine times (an engagement's expiry, a meeting's start) are compared with:
 * milliseconds since the epoch.
 */
object CmmTime {

    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis()

    /** The same clock's present time. */
    @JvmStatic
    fun now(): Long = currentTime()
}
