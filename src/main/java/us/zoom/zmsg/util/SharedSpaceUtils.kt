package us.zoom.zmsg.util

import androidx.fragment.app.FragmentActivity
import us.zoom.zmsg.deeplink.ChatSessionHelper
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.navigation.NavContext

/**
 * Helpers for the chats of a messenger instance.
 */
object SharedSpaceUtils {
    /** The chat of the shared space [sharedSpaceId]; the engine keeps the shared spaces, so none without it. */
    fun getSessionIdBySharedSpace(inst: MessengerInstance, sharedSpaceId: String): String? = null


    /**
     * Hands [callback] the id of the group whose members are exactly [jids], or null when the
     * messenger knows none (or there is no messenger).
     */
    @JvmStatic
    fun findExistingGroup(inst: MessengerInstance, jids: List<String>, callback: (String?) -> Unit) {
        callback(inst.zoomMessenger?.getGroupIdWithMembers(jids))
    }

    /**
     * Opens the chat [sessionId] from the page [activity] shows, through [ChatSessionHelper.openSession];
     * nothing opens without an activity.
     */
    @JvmStatic
    fun navigateToSession(inst: MessengerInstance, activity: FragmentActivity?, sessionId: String) {
        if (activity != null) ChatSessionHelper.openSession(activity, sessionId, null, null)
    }

    /**
     * Opens the chat that holds the message through [ChatSessionHelper.openSession]; the jump service
     * opens chats only, not a message in one.
     */
    @JvmStatic
    fun navigateToMessage(
        inst: MessengerInstance,
        navContext: NavContext,
        activity: FragmentActivity?,
        sessionId: String,
        threadId: String?,
        messageId: String?,
        serverTime: Long
    ) {
        if (activity != null) ChatSessionHelper.openSession(activity, sessionId, threadId, messageId)
    }
}
