package us.zoom.zimmsg.teamchat.chatlist.comm.receivers

import us.zoom.zmsg.ptapp.mm.NotificationSettingMgr
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.view.mm.ChatListItem

internal class UnreadBadgeSettingPredicate(
    private val isCmcSetting: Boolean,
    private val showUnread: Boolean,
    private val mgr: NotificationSettingMgr,
    private val messenger: ZoomMessenger,
    private val receiver: CSLChatListCallReceiver,
) : (ChatListItem) -> Boolean {
    override fun invoke(it: ChatListItem): Boolean {
        // A CMC-only setting skips non-CMC items and leaves them unchanged.
        if (isCmcSetting && !it.isCmcSession) {
            return false
        }
        if (showUnread) {
            // Mute state is refreshed only when unread is shown.
            it.isMuted = mgr.isMutedSession(it.sessionId)
        }
        // Items without a session still count as matched.
        messenger.getSessionById(it.sessionId)?.let { session ->
            receiver.updateItemForSession(session)
        }
        return true
    }
}
