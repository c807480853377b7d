package us.zoom.zimmsg.navigation

import androidx.fragment.app.Fragment
import us.zoom.bridge.core.ServiceLocator
import us.zoom.core.helper.AppContextHelper
import us.zoom.module.api.chat.IIMJumpService
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.deeplink.ChatSessionHelper
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

/**
 * Whether the team chat may open a chat session's pages, and if not, why.
 */
object NavigationLimits {

    /** A session's pages open only while team chat is on. */
    @JvmStatic
    fun isNavigationSupported(sessionId: String): Boolean = MessengerModule.getInstance().isTeamChatEnabled

    /** The reason to show when [isNavigationSupported] says no; empty when it says yes. */
    @JvmStatic
    fun getLimitReason(sessionId: String): String {
        return if (isNavigationSupported(sessionId)) "" else AppContextHelper.getString(R.string.zm_im_navigation_limit_chat_off_s4)
    }

    /**
     * Opens, from [fragment], the channel [groupId], else the one-to-one chat with [buddy], through
     * the chat module's jump service (nothing opens while the router has none). [animated] is not
     * read: the jump service chooses how the chat comes in.
     */
    @JvmStatic
    fun openChat(fragment: Fragment, groupId: String?, buddy: ZoomBuddy?, animated: Boolean) {
        val service = ServiceLocator.getService(IIMJumpService::class.java) ?: return
        when {
            !groupId.isNullOrEmpty() -> service.jumpToGroupChat(fragment, groupId)
            buddy != null -> service.jumpToOneToOneChat(fragment, buddy.jid)
        }
    }

    /**
     * Opens, from [fragment]'s activity, the chat [sessionId] of [messenger] as [ChatSessionHelper.openSession]
     * does (nothing opens while the router has no jump service).
     *
     * @throws IllegalArgumentException when there is no messenger or it has no such chat.
     */
    @JvmStatic
    fun openChatSession(fragment: Fragment, messenger: ZoomMessenger?, sessionId: String?) {
        requireNotNull(messenger?.getSessionById(sessionId)) { "no chat session $sessionId" }
        ChatSessionHelper.openSession(fragment.requireActivity(), sessionId, null, null)
    }
}
