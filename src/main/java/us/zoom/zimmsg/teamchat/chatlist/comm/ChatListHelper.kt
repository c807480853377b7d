package us.zoom.zimmsg.teamchat.chatlist.comm

import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.view.mm.ChatListItem

/**
 * Keeps the presence of the contacts a chat list shows up to date: for the one-to-one chats of a
 * loaded list (a one-to-one chat's id is its contact's jid) it asks the engine for the presence of
 * the contacts it has not asked for yet.
 */
object ChatListHelper {

    private val askedJids = HashSet<String>()

    fun handleList(items: List<ChatListItem>) {
        val messenger = MessengerModule.getInstance().getZoomMessenger() ?: return
        val jids = items.filter { !it.isGroup && askedJids.add(it.sessionId) }.map { it.sessionId }
        if (jids.isNotEmpty()) {
            messenger.getBuddiesPresence(jids, true)
        }
    }

    /** Forgets the contacts asked for, so the next list asks for all of its contacts again. */
    fun clear() {
        askedJids.clear()
    }
}
