package us.zoom.zmsg.deeplink

import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.bridge.core.ServiceLocator
import us.zoom.module.api.chat.IIMJumpService

/**
 * What the drafts pages ask about the chats their drafts belong to: whether a chat is still there,
 * archived or open to the user's messages, its name, its threads, and the data-loss-prevention
 * (DLP) policy a message must pass before it is sent.
 */
interface ChatSessionHelper {

    /** What the user may post in a chat. */
    interface SessionInfo {
        fun canSendMessage(): Boolean

        fun canReplyInThread(): Boolean
    }

    fun getSessionInfo(sessionId: String): SessionInfo?

    /** The chat's name, by which drafts are sorted A to Z. */
    fun getSessionName(sessionId: String): String

    fun hasSession(sessionId: String): Boolean

    fun isSessionValid(sessionId: String): Boolean

    fun isSessionArchived(sessionId: String): Boolean

    /** Whether the chat does not let messages be scheduled. */
    fun isScheduleDisabled(sessionId: String): Boolean

    /**
     * Loads the thread [threadId] of the chat [sessionId]; [callback], when given, hears whether
     * it is there (and the engine's result code).
     */
    fun loadThread(sessionId: String, threadId: String, threadServerTime: Long, callback: ((Boolean?, Int) -> Unit)?)

    /** Checks that the thread [threadId] is there to reply in; [callback] hears the answer and the engine's result code. */
    fun checkThreadAvailable(sessionId: String, threadId: String, threadServerTime: Long, callback: (Boolean?, Int) -> Unit)

    /**
     * Checks [content] against the account's DLP policy: the outcome (0 pass, 1 pass and report,
     * 2 ask the user, 3 blocked) with the policy and the check's result.
     */
    fun checkDlpPolicy(content: String): Triple<Int, IMProtos.DlpPolicy?, IMProtos.DlpPolicyCheckResult?>

    /** Reports the user's or the policy's decision [action] on a checked message of the chat [sessionId]. */
    fun handleDlpAction(sessionId: String, action: Int, policy: IMProtos.DlpPolicy?, checkResult: IMProtos.DlpPolicyCheckResult?)

    companion object {

        /**
         * Opens the chat [sessionId] (where the draft of the thread [threadId], or of the chat when
         * empty, is edited) through the team chat's jump service, from the page the [activity] shows.
         * [messageId] (SharedSpaceUtils.navigateToMessage passes it) is not passed on: the jump service
         * opens the chat only. Nothing opens when the activity shows no page; the jump
         * service opens nothing yet for a chat: the chat page is absent (NavigationLimits.showChat).
         */
        @JvmStatic
        fun openSession(activity: FragmentActivity, sessionId: String?, threadId: String?, messageId: String?) {
            val service = ServiceLocator.getService(IIMJumpService::class.java) ?: return
            val page = activity.supportFragmentManager.fragments.lastOrNull { it.isVisible } ?: return
            service.jumpToSessionById(page, sessionId)
        }
    }
}
