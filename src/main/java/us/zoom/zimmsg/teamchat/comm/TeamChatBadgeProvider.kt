package us.zoom.zimmsg.teamchat.comm

import us.zoom.android.navigation.BadgeItemBuilder
import us.zoom.android.navigation.ZmNavigationTab
import us.zoom.zimmsg.module.MessengerModule

/** The Team Chat tab's number: the unread messages over the messenger's chat sessions. */
class TeamChatBadgeProvider : BadgeItemBuilder.BadgeProvider {

    override fun attach(tab: ZmNavigationTab) {
        val messenger = MessengerModule.getInstance().getZoomMessenger() ?: return
        tab.badgeCount = messenger.getChatSessionIds().sumOf {
            messenger.getSessionById(it)?.unreadMessageCount ?: 0
        }
    }
}
