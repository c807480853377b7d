package us.zoom.component.businessline.meeting.business

import us.zoom.component.blbase.blcore.messenger.interfaces.BLReceiver
import us.zoom.component.blbase.blcore.messenger.messages.meeting.IZmMeetingAwareMessage
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.core.helper.Logger2

/**
 * The meeting process's handler of the main (PT) side's messages (IZmMeetingAwareMessage, sent as
 * ordinals). It answers the ones the meeting's own code can: leaving the current meeting, and
 * whether the meeting shares its screen. Any other message is logged and left unhandled (false,
 * or null so that the caller's fallback applies).
 */
class MeetingMessageHandler : BLReceiver {

    override fun sendNativeMessage(to: Int, message: ByteArray) {
        Logger2.i(TAG, "sendNativeMessage not handled, size=${message.size}")
    }

    override fun doAction(to: Int, requestId: String, action: Int, param: ByteArray?): Boolean {
        return when (action) {
            IZmMeetingAwareMessage.ACTION_LEAVE_CURRENT_MEETING.ordinal -> {
                MeetingUtils.leaveMeeting()
                true
            }
            else -> {
                Logger2.i(TAG, "doAction not handled: ${IZmMeetingAwareMessage.nameOf(action)}")
                false
            }
        }
    }

    override fun sendResponse(to: Int, requestId: String, response: ByteArray?) {
        Logger2.i(TAG, "sendResponse not handled, requestId=$requestId")
    }

    override fun queryBoolean(to: Int, requestId: String, query: Int, param: ByteArray?): Boolean? {
        return when (query) {
            IZmMeetingAwareMessage.QUERY_IS_SHARING.ordinal -> MeetingComponent.getShareState().isSharing()
            else -> {
                Logger2.i(TAG, "queryBoolean not handled: ${IZmMeetingAwareMessage.nameOf(query)}")
                null
            }
        }
    }

    override fun queryLong(to: Int, requestId: String, query: Int, param: ByteArray?): Long? = notHandled(query)

    override fun queryString(to: Int, requestId: String, query: Int, param: ByteArray?): String? = notHandled(query)

    override fun queryBytes(to: Int, requestId: String, query: Int, param: ByteArray?): ByteArray? = notHandled(query)

    private fun <T> notHandled(query: Int): T? {
        Logger2.i(TAG, "query not handled: ${IZmMeetingAwareMessage.nameOf(query)}")
        return null
    }

    companion object {
        private const val TAG = "MeetingMessageHandler"
    }
}
