package us.zoom.zmsg.msgapp.model

/**
 * One draft or scheduled message as the drafts pages list it: the chat [sessionId] (and the
 * thread [threadId] it replies in, empty for the chat itself) it belongs to and its text.
 * [updateTime] is when the draft was last changed and [scheduledTime] when a scheduled message is
 * sent, both in ms since the epoch.
 */
class ChatMessageItem(
    private val sessionId: String,
    private val threadId: String,
    val draftId: String = "",
    private val threadServerTime: Long = 0L,
    private val messageText: String = "",
    private val content: String = "",
    private val updateTime: Long = 0L,
    private val scheduledTime: Long = 0L,
) {
    fun getSessionId(): String = sessionId

    fun getThreadId(): String = threadId

    /** The server time of the thread's first message, which finds the thread. */
    fun getThreadServerTime(): Long = threadServerTime

    /** The text put into the compose box when the message is sent or edited. */
    fun getMessageText(): String = messageText

    /** The whole content the data-loss-prevention policy is checked against. */
    fun getContent(): String = content

    fun getUpdateTime(): Long = updateTime

    fun getScheduledTime(): Long = scheduledTime
}
