package us.zoom.zimmsg.viewmodel.bo

import us.zoom.zmsg.view.mm.MMMessageItem

/**
 * One of the user's sent messages as the sent-messages list takes it: its chat, its id and server
 * time, its thread's id and server time, the list item made of it and the text the list shows (empty:
 * the list formats the message itself).
 */
class ChatMessageItem(
    val sessionId: String,
    val messageId: String,
    val serverTime: Long,
    val threadId: String,
    val threadServerTime: Long,
    val messageItem: MMMessageItem,
    val displayText: CharSequence,
)
