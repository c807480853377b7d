package us.zoom.feature.shareout.api

/** The meeting's status that blocks or allows a share out. */
interface MeetingStatusApi {
    fun isFocusModeOn(): Boolean
    fun isInDocAsViewer(): Boolean
    fun isInFullScreenModeAsParticipant(): Boolean
    fun isViewOnlyMeeting(): Boolean
    fun isInWebwhiteBoardAsViewer(): Boolean
}
