package us.zoom.zphone.zpbx.ui.sms

/** A phone number to pick as a fax's or message's line: the number as shown, a line under it, and whether it is the one picked. */
class RecipientItem(val label: String?, val subLabel: String?, var isSelected: Boolean)
