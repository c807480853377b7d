package us.zoom.zimmsg.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.SimpleActivity
import us.zoom.bridge.core.ServiceLocator
import us.zoom.core.helper.AppContextHelper
import us.zoom.module.api.chat.IIMJumpService
import us.zoom.searchapp.TabSource
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.search.IMSearchTabFragment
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
     * the chat module's jump service; the jump service opens nothing yet for a chat: the chat page is
     * absent ([showChat]). [animated] is not read: the jump service chooses how the chat comes in.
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
     * does; the jump service opens nothing yet for a chat: the chat page is absent ([showChatSession]).
     *
     * @throws IllegalArgumentException when there is no messenger or it has no such chat.
     */
    @JvmStatic
    fun openChatSession(fragment: Fragment, messenger: ZoomMessenger?, sessionId: String?) {
        requireNotNull(messenger?.getSessionById(sessionId)) { "no chat session $sessionId" }
        ChatSessionHelper.openSession(fragment.requireActivity(), sessionId, null, null)
    }
    /**
     * Opens, from [fragment], the chat page of the channel [sessionId], else of the one-to-one chat
     * with [buddy]. The chat page is absent from the tree (no chat activity or chat fragment), so
     * nothing opens yet; [animated] is not read. When the chat page is written, this must not
     * delegate to [openChat]: that goes through the jump service back here and would recurse forever.
     */
    @JvmStatic
    fun showChat(fragment: Fragment, sessionId: String?, buddy: ZoomBuddy?, animated: Boolean) {
    }

    /**
     * Opens, from [fragment], the chat page of the chat [sessionId] of [messenger]; the chat page is
     * absent from the tree, so nothing opens yet. When the chat page is written, this must not
     * delegate to [openChatSession]: that goes through the jump service back here and would recurse
     * forever.
     *
     * @throws IllegalArgumentException when [messenger] has no such chat.
     */
    @JvmStatic
    fun showChatSession(fragment: Fragment, messenger: ZoomMessenger, sessionId: String) {
        requireNotNull(messenger.getSessionById(sessionId)) { "no chat session $sessionId" }
    }

    /**
     * Opens the team chat's search page over [fragment]'s screen. [activity], [messenger] and
     * [tabSource] are not read: the page has no tabs yet.
     */
    @JvmStatic
    fun showSearch(activity: FragmentActivity?, fragment: Fragment, messenger: ZoomMessenger?, tabSource: TabSource) {
        SimpleActivity.show(fragment, IMSearchTabFragment::class.java.name, null, 0)
    }
}
