package us.zoom.zmsg.view.channelmeeting

/** What a meeting card's timer reports. */
interface MeetingTimerCallback {
    /** How long the running meeting has lasted, as "m:ss" or "h:mm:ss". */
    fun onDurationUpdated(time: String)

    /** Minutes left until the meeting starts; zero or less once it is due. */
    fun onCountdownUpdated(time: Int)
}
