package us.zoom.zimmsg.mentions

import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.view.mm.MMMessageItem

/** Tells whether a mention is still unread. */
object MentionUnreadHelper {

    /**
     * Marks [messageItem] unread while it is one of its chat's unread messages: the chat's newest
     * messages, as many as the chat counts unread.
     */
    @JvmStatic
    fun updateUnreadState(zoomMessenger: ZoomMessenger, messageItem: MMMessageItem) {
        val session = zoomMessenger.getSessionById(messageItem.sessionId)
        val unreadMessages = session?.messages.orEmpty().takeLast(session?.unreadMessageCount ?: 0)
        messageItem.isUnread = unreadMessages.any { it.messageID == messageItem.messageId }
    }
}
