package us.zoom.zmsg.fragment.comm.business

import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.view.mm.MMMessageItem

/**
 * The messages a message list shows, as its page keeps them: the list asks it to load, update and
 * remove messages as the engine reports changes.
 */
interface MessageListDataSource {
    /** The listed message [messageId] of the chat [sessionId]; none when it is not listed. */
    fun findMessage(sessionId: String, messageId: String): MMMessageItem?

    /** The message's item as the engine has it now; none when it can no longer be loaded. */
    fun loadMessage(sessionId: String, messageId: String): MMMessageItem?

    /** Puts [item] in the list in place of the listed one; [incrementUpdate] redraws only it. */
    fun updateMessage(item: MMMessageItem, incrementUpdate: Boolean)

    fun removeMessage(sessionId: String?, messageId: String)

    /** Removes the messages of each of the chats [sessionIds]. */
    fun removeSessions(sessionIds: List<String>)

    /** Removes the messages the contacts [jids] sent. */
    fun removeBuddyMessages(jids: List<String>)

    fun createMessageItem(message: ZoomMessage): MMMessageItem?

    /** Reloads the listed message; with [onlyUpdate], a message not listed is left out. */
    fun refreshMessage(sessionId: String?, messageId: String?, onlyUpdate: Boolean)
}

/**
 * Reload a message into the list, or remove it when it can no longer be loaded.
 * With [onlyUpdate], messages that are not in the list are ignored.
 */
fun MessageListDataSource.onMessageUpdate(sessionId: String?, msgId: String?, onlyUpdate: Boolean = false) {
    sessionId ?: return
    msgId ?: return

    // The lookup runs before loadMessage, so with onlyUpdate a message that is not already
    // listed is never loaded or touched.
    if (onlyUpdate && findMessage(sessionId, msgId) == null) {
        return
    }

    // A null load is treated as the message being gone, so the stale row is removed instead of
    // keeping old content. A successful load replaces the item with a non-incremental update.
    loadMessage(sessionId, msgId)?.also { item ->
        updateMessage(item, false)
    } ?: let {
        removeMessage(sessionId, msgId)
    }
}
