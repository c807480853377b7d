package us.zoom.zmsg.fragment

/**
 * The page that placed a chat input, told how the input's send goes.
 */
interface ComposeMenuAnchor {

    /** Whether the page sends the input's text itself, so the input does not. */
    fun isInterceptingSend(): Boolean

    /** The input holds its text and can send it. */
    fun onInputReady()

    fun onSendFailed(sessionId: String?, messageId: String?)

    /** A reply [commentId] was sent in the thread of the message [messageId]. */
    fun onCommentSent(sessionId: String?, messageId: String?, commentId: String?)

    fun onMessageSent(sessionId: String?, messageId: String?)
}
