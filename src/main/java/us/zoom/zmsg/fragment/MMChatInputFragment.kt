package us.zoom.zmsg.fragment

import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * A chat's input, as a page that sends a draft in the background places it: it shows no compose
 * box, takes its text from the engine's draft named in its arguments ([ARG_SCHEDULED_DRAFT_ID]),
 * tells the page's [ComposeMenuAnchor] once it is ready, and sends the text to its chat
 * ([ARG_SESSION_ID]), as a reply when it is in a thread ([ARG_THREAD_ID]).
 */
abstract class MMChatInputFragment : ZMFragment() {

    private var backgroundSend = false
    private var sendListener: ComposeMenuAnchor? = null
    private var readyReported = false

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

    private fun getInputText(): String {
        val draftId = arguments?.getString(ARG_SCHEDULED_DRAFT_ID) ?: return ""
        return getMessengerInst().zoomMessenger?.draftMessageMgr?.getMessageDraftSync(draftId)?.draftText ?: ""
    }

    /** Sends the input's text; the listener hears the new message's (or reply's) id, or the failure. */
    fun sendMessage() {
        val listener = sendListener
        if (listener != null && listener.isInterceptingSend()) {
            return
        }
        val sessionId = arguments?.getString(ARG_SESSION_ID)
        val threadId = arguments?.getString(ARG_THREAD_ID)?.takeIf { it.isNotEmpty() }
        val text = getInputText()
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
        if (backgroundSend && isAdded) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        const val ARG_SESSION_ID = "arg_session_id"
        const val ARG_THREAD_ID = "arg_thread_id"
        const val ARG_SCHEDULED_DRAFT_ID = "arg_scheduled_draft_id"
    }
}
