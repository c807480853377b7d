package us.zoom.component.businessline.meeting.business.dialog.params

/**
 * Why joining a meeting failed: the engine's error code, the network error code and the meeting's number.
 */
class JoinMeetingParams2(
    private val errorCode: Long,
    private val netErrorCode: Int = 0,
    private val meetingId: Long = 0L,
) {
    fun errorCode(): Long = errorCode
    fun netErrorCode(): Int = netErrorCode
    fun meetingId(): Long = meetingId
}
