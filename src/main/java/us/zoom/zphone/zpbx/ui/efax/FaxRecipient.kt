package us.zoom.zphone.zpbx.ui.efax

/** One recipient of a fax: the fax number and, when known, the contact's name and chat id. */
data class FaxRecipient(val phoneNumber: String?, val displayName: String, val jid: String)
