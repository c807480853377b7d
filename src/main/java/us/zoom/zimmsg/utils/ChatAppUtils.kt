package us.zoom.zimmsg.utils

import us.zoom.uicommon.activity.ZMActivity
import us.zoom.zmsg.deeplink.ChatSessionHelper
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.view.mm.ChatListItem

/**
 * The team chat's message limits, and the opening of a chat list's chat.
 */
object ChatAppUtils {

    /** The most characters a message of the chat [sessionId] may hold: the messenger's option; none without one. */
    @JvmStatic
    fun getMaxMessageLength(inst: MessengerInstance, sessionId: String?): Int =
        inst.zoomMessenger?.getMaxMessageLength(sessionId) ?: Int.MAX_VALUE

    /** Opens the chat of [item] over the page [activity] shows, through the team chat's jump service. */
    @JvmStatic
    fun openItem(inst: MessengerInstance, activity: ZMActivity, item: ChatListItem) {
        ChatSessionHelper.openSession(activity, item.sessionId, null, null)
    }
}
