package us.zoom.zimmsg.navigation

import us.zoom.core.helper.AppContextHelper
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule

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
}
