package us.zoom.zmsg.model

import us.zoom.zmsg.view.mm.MMMessageItem

/**
 * What a message list's adapter asks of its page: which messages the page takes and what a
 * tapped row does; the engine's thread and sender notices do nothing unless the page overrides them.
 */
interface MessageListCallbacks {
    /** Whether the page lists [messageItem] (an adapter leaves out the messages it does not). */
    fun canHandleMessage(messageItem: MMMessageItem): Boolean

    /** The row of message [messageId] of the chat [sessionId] was tapped; true when the page handled it. */
    fun onMessageSelected(sessionId: String?, messageId: String?): Boolean

    /** A row's sender [sendJid] needs the page's notice. */
    fun onSendJidReceived(sendJid: String?) {}

    /** The engine synced the thread [guid] (server time [threadSvr]) of the chat [sessionId]. */
    fun onThreadSynced(sessionId: String?, guid: String?, threadSvr: Long) {}
}
