package us.zoom.zmsg.fragment.comm.business

import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.view.mm.MMMessageItem

/**
 * A message list that keeps its own messages: the engine's message and chat changes are handed to
 * it to find, rebuild and remove the messages it lists.
 */
interface MessageListCallback {
    /** The listed message [messageId] of the chat [sessionId]; none when it is not listed. */
    fun findMessage(sessionId: String, messageId: String): MMMessageItem?

    /** The list item of the engine's message; none when it cannot be built. */
    fun createMessageById(sessionId: String, messageId: String): MMMessageItem?

    /** Puts [message] in the list; with [onlyUpdate], only when it is listed already. */
    fun updateMessage(message: MMMessageItem, onlyUpdate: Boolean)

    /** Rebuilds the listed message [messageId]; with [onlyUpdate], a message not listed is left out. */
    fun refreshMessage(sessionId: String, messageId: String, onlyUpdate: Boolean)

    /** Rebuilds the listed message of [message]; the listed item, none when it is not listed. */
    fun refreshByZoomMessage(message: ZoomMessage): MMMessageItem?

    fun onMessageRemoved(sessionId: String, messageId: String)

    /** Removes the messages the contacts [fromJids] sent. */
    fun onMessageRemoved(fromJids: List<String>)

    fun onSessionRemoved(sessionId: String)

    fun onSessionRemoved(sessionIds: List<String>)
}
