package us.zoom.zimmsg.draft.sentmessage.model

/** Where a sent message is: its chat, its id and server time, its thread's id and server time. */
class SentMessageInfo(
    val sessionId: String,
    val messageId: String,
    val serverTime: Long,
    val threadId: String,
    val threadServerTime: Long,
)
