package us.zoom.zphone.utils

import android.content.Context
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zphone.utils.pbx.PbxUtils2

/**
 * Contact ids as the phone pages keep them.
 */
object ContactUtils {

    /**
     * The chat id of a contact from its contact id: the messenger's domain is appended unless the
     * id already holds it (as the new personal contact page does). For example, id "u1" with domain
     * "d" becomes "u1@d". Without a domain the id is returned as is.
     */
    @JvmStatic
    fun toBuddyJid(contactId: String?): String? {
        if (contactId.isNullOrEmpty()) {
            return contactId
        }
        val domain = MessengerModule.getInstance().zoomMessenger?.xmppDomain
        if (domain.isNullOrEmpty() || contactId.contains(domain)) {
            return contactId
        }
        return "$contactId@$domain"
    }

    /**
     * Offers the ways to add [number] to an existing contact: [items] holds the ways the account allows
     * (1000: a cloud contact, 1001: a personal contact, 1002: a phone contact). Only the phone's own
     * contacts have a page here, so 1002 opens the phone's contact picker with the number.
     */
    @JvmStatic
    fun showAddContactActions(context: Context?, items: List<Int>, number: String?) {
        if (items.contains(1002)) {
            PbxUtils2.addToPhoneContacts(context, number, false)
        }
    }

    /** As [showAddContactActions], saving [number] as a new contact: 1002 opens the phone's new-contact page. */
    @JvmStatic
    fun showEditContactActions(context: Context?, items: List<Int>, number: String?) {
        if (items.contains(1002)) {
            PbxUtils2.addToPhoneContacts(context, number, true)
        }
    }
}
