package us.zoom.zmsg.fragment

import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.zmsg.model.IMPerformanceInfo
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.view.CommandEditText

/**
 * A chat's input, as a page that sends a draft in the background places it: it shows no compose
 * box, takes its text from the engine's draft named in its arguments ([ARG_SCHEDULED_DRAFT_ID]),
 * tells the page's [ComposeMenuAnchor] once it is ready, and sends the text to its chat
 * ([ARG_SESSION_ID]), as a reply when it is in a thread ([ARG_THREAD_ID]). Text its page types or
 * puts into it (see MMCommMsgInputFragment) is sent in place of the draft's.
 */
abstract class MMChatInputFragment : ZMFragment() {

    private var backgroundSend = false
    private var sendListener: ComposeMenuAnchor? = null
    private var readyReported = false
    private var typedText = ""
    private var performanceInfo: IMPerformanceInfo? = null

    abstract fun getMessengerInst(): MessengerInstance

    /** A background input leaves its page once it has sent. */
    fun setBackgroundSend(background: Boolean) {
        backgroundSend = background
    }

    fun setSendListener(listener: ComposeMenuAnchor?) {
        sendListener = listener
    }

    override fun onResume() {
        super.onResume()
        if (!readyReported) {
            readyReported = true
            sendListener?.onInputReady()
        }
    }

    /** The typed text, else the draft's. */
    fun getInputText(): String {
        if (typedText.isNotEmpty()) return typedText
        val draftId = arguments?.getString(ARG_SCHEDULED_DRAFT_ID) ?: return ""
        return getMessengerInst().zoomMessenger?.draftMessageMgr?.getMessageDraftSync(draftId)?.draftText ?: ""
    }

    /** Puts [text] in the input, after what is typed when [append], else in its place. */
    fun setText(text: String, append: Boolean) {
        typedText = if (append) typedText + text else text
    }

    fun applyInputText(text: String) = setText(text, false)

    fun updateText(text: String) = setText(text, false)

    fun fillText(text: CharSequence) = setText(text.toString(), false)

    /** A message's action puts its value in the input. */
    fun handleAction(key: String, value: String) = setText(value, false)

    /** Mentions [buddy]: adds "@name " to the typed text. */
    fun onBuddySelected(buddy: ZmBuddyMetaInfo) = setText("@${buddy.screenName} ", true)

    /** True when no typed text waits to be sent, or when [force]d past it. */
    fun checkInputState(force: Boolean): Boolean = force || typedText.isEmpty()

    /** The record of the last send, until the page reports it. */
    fun getPerformanceInfo(): IMPerformanceInfo? = performanceInfo

    fun resetPerformanceInfo() {
        performanceInfo = null
    }

    /** Sends [text] as a message of [type] (every type is sent as text); true when the messenger took it. */
    fun sendText(text: CharSequence, extra: String?, type: CommandEditText.SendMsgType): Boolean =
        send(text.toString()) != null

    /** Sends the input's text; the listener hears the new message's (or reply's) id, or the failure. */
    fun sendMessage() {
        val listener = sendListener
        if (listener != null && listener.isInterceptingSend()) {
            return
        }
        send(getInputText())
        if (backgroundSend && isAdded) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    /** Sends [text] to the chat (a reply in a thread), tells the listener, and clears the typed text once sent. */
    private fun send(text: String): String? {
        val listener = sendListener
        val sessionId = arguments?.getString(ARG_SESSION_ID)
        val threadId = arguments?.getString(ARG_THREAD_ID)?.takeIf { it.isNotEmpty() }
        val messenger = getMessengerInst().zoomMessenger
        val messageId = if (messenger == null || text.isEmpty()) {
            null
        } else {
            messenger.sendText(sessionId, null, text, false, null, threadId, false, null)
        }
        when {
            messageId == null -> listener?.onSendFailed(sessionId, null)
            threadId != null -> listener?.onCommentSent(sessionId, threadId, messageId)
            else -> listener?.onMessageSent(sessionId, messageId)
        }
        if (messageId != null) {
            typedText = ""
            performanceInfo = IMPerformanceInfo(System.currentTimeMillis())
        }
        return messageId
    }

    companion object {
        const val ARG_SESSION_ID = "arg_session_id"
        const val ARG_THREAD_ID = "arg_thread_id"
        const val ARG_SCHEDULED_DRAFT_ID = "arg_scheduled_draft_id"
    }
}
