package us.zoom.component.businessline.meeting.api

/**
 * Where the meeting's state listeners register and unregister.
 */
interface MeetingInfoRegistry {
    fun registerListener(listener: MeetingInfoListener)

    fun unregisterListener(listener: MeetingInfoListener)
}
