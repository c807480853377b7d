package us.zoom.zimmsg.teamchat.chatlist.comm.receivers

import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.view.mm.ChatListItem

internal class MioLicenseChangedPredicate(
    private val messenger: ZoomMessenger,
) : (ChatListItem) -> Boolean {
    override fun invoke(it: ChatListItem): Boolean {
        val sessionId = it.sessionId
        // Matches only Mio group chats under the limit; a match also refreshes its license flag as
        // a side effect.
        return if (it.isMioSession && it.isGroup && messenger.isMioLimitChat(sessionId)) {
            it.isMioLicenseEnabled = messenger.isMioLicenseEnabled
            true
        } else {
            false
        }
    }
}
