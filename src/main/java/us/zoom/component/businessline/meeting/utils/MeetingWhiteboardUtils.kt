package us.zoom.component.businessline.meeting.utils

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstNative

/**
 * The current meeting's whiteboard security settings, as the engine holds them for the current
 * conference instance: whether whiteboards are allowed (and whether that is locked), who may grab
 * a shared whiteboard (0 the host, 1 everyone) and who may start one (0 the host, 1 internal
 * participants, 2 everyone).
 */
class MeetingWhiteboardUtils {

    companion object {

        private const val ALL_CAN_GRAB = 1

        private fun native(): ConfInstNative = MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative()

        private fun confInst(): ConfInstInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()

        fun isWhiteboardLocked(): Boolean = native().isWhiteboardLocked(confInst())

        fun isWhiteboardEnabled(): Boolean = native().isWhiteboardEnabled(confInst())

        fun setWhiteboardEnabled(enabled: Boolean) = native().setWhiteboardEnabled(confInst(), enabled)

        fun isAllCanGrabWhiteboard(): Boolean = native().getWhoCanGrabWhiteboard(confInst()) == ALL_CAN_GRAB

        fun setWhoCanGrabWhiteboard(who: Int) = native().setWhoCanGrabWhiteboard(confInst(), who)

        fun getWhoCanStartWhiteboard(): Int = native().getWhoCanStartWhiteboard(confInst())

        fun setWhoCanStartWhiteboard(who: Int) = native().setWhoCanStartWhiteboard(confInst(), who)
    }
}
