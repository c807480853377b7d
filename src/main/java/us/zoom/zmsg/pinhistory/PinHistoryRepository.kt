package us.zoom.zmsg.pinhistory

import android.content.Context
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.view.mm.MMMessageItem

/**
 * The pin history of the chat [sessionId] as the engine keeps it, read a page at a time, newest
 * pin first; a pinned message the chat no longer has is left out.
 */
class PinHistoryRepository(
    private val messengerInst: MessengerInstance,
    private val sessionId: String,
    private val context: Context,
) {
    /** The page of at most [count] pins after the first [offset]; empty when there are no more. */
    fun loadPage(offset: Int, count: Int): PinHistoryPage {
        val messenger = messengerInst.zoomMessenger ?: return PinHistoryPage(emptyList(), emptyList())
        val ids = messenger.getPinHistoryMessageIds(sessionId).drop(offset).take(count)
        val messages = ids.mapNotNull { loadItem(messengerInst, context, sessionId, it) }
        return PinHistoryPage(ids, messages)
    }

    companion object {
        /** The list item of the chat's message [messageId] as the engine has it; none when the chat lacks it. */
        fun loadItem(messengerInst: MessengerInstance, context: Context?, sessionId: String, messageId: String): MMMessageItem? {
            val messenger = messengerInst.zoomMessenger ?: return null
            val session = messenger.getSessionById(sessionId) ?: return null
            val message = session.getMessageById(messageId) ?: return null
            return MMMessageItem.create(
                messengerInst, null, context, messenger, message,
                MMMessageItem.Builder().setSessionId(sessionId).setGroup(session.isGroup)
            )
        }
    }
}
