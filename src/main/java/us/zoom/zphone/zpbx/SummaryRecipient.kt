package us.zoom.zphone.zpbx

import com.belrozo.videobox.ptapp.PhoneProtos
import kotlinx.parcelize.Parcelize
import us.zoom.zphone.zpbx.ui.voicemail.forward.Recipient

/**
 * Someone a call summary is shared with, or was: besides the jid, the name and email shown for
 * them and when the summary was shared.
 */
@Parcelize
class SummaryRecipient(
    override var jid: String? = null,
    override val option: Int = 0,
    var accountEmail: String? = null,
    var screenName: String? = null,
    var shareTime: Long = 0L,
) : Recipient(jid, option) {

    fun updateShareTime(time: Long) {
        shareTime = time
    }

    /** The engine's form of this recipient; none without a jid, since the summary goes to a jid. */
    fun toProto(): PhoneProtos.CallSummaryShareRecipientProto? {
        val jid = jid
        if (jid.isNullOrEmpty()) return null
        return PhoneProtos.CallSummaryShareRecipientProto.newBuilder()
            .setJid(jid)
            .setEmail(accountEmail ?: "")
            .setName(screenName ?: "")
            .setShareTime(shareTime)
            .build()
    }

    companion object {
        fun fromProto(proto: PhoneProtos.CallSummaryShareRecipientProto): SummaryRecipient =
            SummaryRecipient(
                jid = proto.jid,
                accountEmail = proto.email,
                screenName = proto.name,
                shareTime = proto.shareTime,
            )
    }
}
