package us.zoom.zphone.zpbx.ui.efax

import com.belrozo.videobox.ptapp.PhoneProtos

/**
 * What the fax screen hands the fax service to send a fax or save it as a draft: the draft's id
 * (null for a new fax), the sending line, the sender's name and chat id, the recipients, the files
 * and the note.
 */
data class FaxDraftInput(
    val faxId: String?,
    val from: String?,
    val displayName: String,
    val jid: String,
    val recipients: List<FaxRecipient>,
    val attachmentPaths: List<String>,
    val note: String
) {
    /** The message that the fax service takes. */
    fun toProto(): PhoneProtos.CmmFaxInputProto = FaxProtoConverter.toProto(this)
}
