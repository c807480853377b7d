package us.zoom.zphone.zpbx.ui.sms

/** Told when a contact's number is picked for, or taken off, the recipients of a message or fax. */
interface PBXContactSelectionListener {
    fun onContactSelectionChanged(messageContact: PBXMessageContact, isSelected: Boolean)
}
