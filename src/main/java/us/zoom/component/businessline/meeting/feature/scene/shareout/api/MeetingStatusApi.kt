/*
 * Answers the share-out feature's status questions by asking the SDK's conference context about
 * the current conference. Each query looks up both the context and the current conference afresh,
 * so nothing is cached, and every answer follows whichever conference is current when the call is
 * made.
 */
package us.zoom.component.businessline.meeting.feature.scene.shareout.api

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingService
import us.zoom.feature.shareout.api.MeetingStatusApi as ShareOutMeetingStatusApi

/**
 * The meeting's status that blocks or allows a share out, as the engine tells it for the current
 * conference.
 */
class MeetingStatusApi : ShareOutMeetingStatusApi {

    private fun service(): MeetingService =
        MeetingSdkHolder.getInstance().getConfInstController().getConfContextNative()

    private fun confInst() = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()

    override fun isFocusModeOn(): Boolean = service().isFocusModeOn(confInst())

    override fun isInDocAsViewer(): Boolean = service().isInDocAsViewer(confInst())

    override fun isInFullScreenModeAsParticipant(): Boolean = service().isInFullScreenModeAsParticipant(confInst())

    override fun isViewOnlyMeeting(): Boolean = service().isViewOnlyMeeting(confInst())

    override fun isInWebwhiteBoardAsViewer(): Boolean = service().isInWebWhiteboardAsViewer(confInst())
}
