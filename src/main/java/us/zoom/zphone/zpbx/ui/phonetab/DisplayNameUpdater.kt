package us.zoom.zphone.zpbx.ui.phonetab

import us.zoom.zimmsg.module.MessengerModule

/**
 * Asks the messenger for the contact cards that a phone list's rows lack; the answers come back as
 * contact changes, which make the rows look their names up again.
 */
class DisplayNameUpdater {

    /** Asks for the cards of the chat contacts [jids]. */
    fun queryDisplayNames(jids: List<String>) {
        MessengerModule.getInstance().zoomMessenger?.refreshBuddyVCards(jids)
    }

    /** Asks for the cards (and so the pictures) of the contacts whose phone numbers are [numbers]. */
    fun queryAvatars(numbers: List<String>) {
        val messenger = MessengerModule.getInstance().zoomMessenger ?: return
        val jids = numbers.mapNotNull { messenger.getBuddyWithPhoneNumber(it)?.getJid() }
        if (jids.isNotEmpty()) {
            messenger.refreshBuddyVCards(jids)
        }
    }
}
