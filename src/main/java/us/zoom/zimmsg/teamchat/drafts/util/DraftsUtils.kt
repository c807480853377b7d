package us.zoom.zimmsg.teamchat.drafts.util

import androidx.fragment.app.FragmentActivity
import us.zoom.bridge.core.ServiceLocator
import us.zoom.module.api.chat.IIMJumpService

/**
 * The drafts pages' ways into the chats.
 */
object DraftsUtils {

    /**
     * Opens the chat [sessionId] that holds the draft [draftId] (a reply in the thread [threadId]
     * when that is not empty), through the team chat's jump service from the page the [activity]
     * shows. Nothing opens when the activity shows no page; the jump service opens nothing yet for a
     * chat: the chat page is absent (NavigationLimits.showChat).
     */
    @JvmStatic
    fun openDraftEditor(activity: FragmentActivity, sessionId: String, threadId: String, draftId: String) {
        val service = ServiceLocator.getService(IIMJumpService::class.java) ?: return
        val page = activity.supportFragmentManager.fragments.lastOrNull { it.isVisible } ?: return
        service.jumpToSessionById(page, sessionId)
    }
}
