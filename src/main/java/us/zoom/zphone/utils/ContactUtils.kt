package us.zoom.zphone.utils

import us.zoom.zimmsg.module.MessengerModule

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
}
