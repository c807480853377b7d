package us.zoom.zphone.zpbx.ui.voicemail.forward

import us.zoom.zmsg.model.ZmBuddyMetaInfo

/**
 * One contact row of the voicemail (or call summary) forward picker: the contact, the kind of
 * share it was found as (4: a contact found by an email search, whose address the row shows), and
 * whether it is picked.
 */
class BuddyListItem(val buddy: ZmBuddyMetaInfo, val type: Int, var isSelected: Boolean = false) {

    /** The contact, under the name the picker's view model sorts by. */
    val info: ZmBuddyMetaInfo
        get() = buddy

    /** The kind of share, under the name the picker hands on as the recipient's option. */
    val option: Int
        get() = type
}
