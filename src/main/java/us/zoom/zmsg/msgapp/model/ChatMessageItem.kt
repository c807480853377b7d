package us.zoom.zmsg.msgapp.model

import us.zoom.zmsg.util.FontStyleItem

/**
 * One draft or scheduled message as the drafts pages list it: the chat [sessionId] (and the
 * thread [threadId] it replies in, empty for the chat itself) it belongs to and its text.
 * [updateTime] is when the draft was last changed and [scheduledTime] when a scheduled message is
 * sent, both in ms since the epoch. The list rows also read its sync state ([syncStatus],
 * [errorCode], [isPending]), its attachments ([imageCount], [fileCount]) and the [fontStyle] of its
 * text.
 */
class ChatMessageItem(
    @get:JvmName("sessionIdValue") val sessionId: String,
    private val threadId: String,
    val draftId: String = "",
    private val threadServerTime: Long = 0L,
    private val messageText: String = "",
    @get:JvmName("contentValue") val content: String = "",
    private val updateTime: Long = 0L,
    private val scheduledTime: Long = 0L,
    val syncStatus: Int = 0,
    val errorCode: Int = 0,
    val isPending: Boolean = false,
    val imageCount: Int = 0,
    val fileCount: Int = 0,
    private val fontStyle: List<FontStyleItem>? = null,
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

    /** The rows' name for [updateTime]: when the draft was last edited. */
    val draftTime: Long get() = updateTime

    /** The rows' name for [scheduledTime]. */
    val scheduleTime: Long get() = scheduledTime

    /** The message a thread reply answers: the thread's first message, whose id is [threadId]. */
    val messageId: String get() = threadId

    fun getFontStyle(): List<FontStyleItem>? = fontStyle
}
