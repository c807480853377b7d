package us.zoom.zphone.zpbx.ui.sms

import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.zmsg.model.ZmBuddyMetaInfo

/**
 * Someone a phone message or fax goes to, or a member of a group message: the number, and the chat
 * contact behind it when one is known ([item]: its jid, name and email). Lists of them sort by
 * [sortKey].
 */
class PBXMessageContact @JvmOverloads constructor(
    val phoneNumber: String?,
    val item: ZmBuddyMetaInfo? = null,
    val jid: String? = item?.jid,
    val displayName: String? = null,
) {
    /** The name shown for the contact; the number when no name is known. */
    val screenName: String
        get() = getScreenName(true)

    /** The contact's name, or with [numberIfNoName] its number when it has none. */
    fun getScreenName(numberIfNoName: Boolean): String {
        val name = item?.screenName?.takeIf { it.isNotEmpty() } ?: displayName?.takeIf { it.isNotEmpty() }
        return name ?: if (numberIfNoName) phoneNumber.orEmpty() else ""
    }

    val sortKey: String
        get() = item?.sortKey?.takeIf { it.isNotEmpty() } ?: screenName.uppercase()

    companion object {
        @JvmStatic
        fun fromProto(proto: PhoneProtos.PBXMessageContact?): PBXMessageContact =
            PBXMessageContact(proto?.phoneNumber, null, proto?.jid, proto?.displayName)
    }
}
