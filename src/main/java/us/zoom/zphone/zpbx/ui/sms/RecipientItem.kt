package us.zoom.zphone.zpbx.ui.sms

import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.utils.pbx.PbxUtils

/** One of the user's phone lines to pick as a fax's or message's line, and whether it is the one picked. */
class RecipientItem(val entry: CmmSIPCallManager.PhoneEntry, var isSelected: Boolean) {

    /** The line's number as shown. */
    val label: String?
        get() = PbxUtils.formatPhoneNumber(entry.phoneNumber)

    /** The phone entry carries only its number, so nothing shows under it. */
    val subLabel: String?
        get() = null
}
