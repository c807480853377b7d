package us.zoom.zphone.zpbx.ui.voicemail.forward

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Someone a voicemail, a call or a call summary is shared with: the contact's jid and the share
 * option picked for them. The share screens hand picked recipients to each other in a Bundle.
 */
@Parcelize
open class Recipient(open var jid: String?, open val option: Int) : Parcelable {

    /** The share option, under the name the voicemail share sends it as (the recipient's type). */
    val recipientType: Int
        get() = option
}
