package us.zoom.zmsg.util

import androidx.fragment.app.FragmentActivity
import us.zoom.bridge.core.ServiceLocator
import us.zoom.module.api.chat.IIMJumpService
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
     * Opens the chat [sessionId] through the team chat's jump service from the page [activity] shows
     * (as DraftsUtils.openDraftEditor does); nothing opens while the router has no jump service.
     */
    @JvmStatic
    fun navigateToSession(inst: MessengerInstance, activity: FragmentActivity?, sessionId: String) {
        val service = ServiceLocator.getService(IIMJumpService::class.java) ?: return
        val page = activity?.supportFragmentManager?.fragments?.lastOrNull { it.isVisible } ?: return
        service.jumpToSessionById(page, sessionId)
    }

    /** Opens the chat that holds the message; the jump service opens chats only, not a message in one. */
    @JvmStatic
    fun navigateToMessage(
        inst: MessengerInstance,
        navContext: NavContext,
        activity: FragmentActivity?,
        sessionId: String,
        threadId: String?,
        messageId: String?,
        serverTime: Long
    ) = navigateToSession(inst, activity, sessionId)
}
