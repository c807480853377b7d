package us.zoom.zphone.zpbx.ui.efax

/**
 * A saved fax draft, as the engine's fax data service describes it: whom it goes to, the line it
 * goes from (with the sender's name and chat id), its files, its fax id, its note and when it was
 * saved. In the fax list its other party is its first recipient.
 */
data class FaxDraft(
    override val id: String,
    val recipients: List<FaxRecipient>? = null,
    val selectedRecipient: FaxRecipient? = null,
    val attachmentPaths: List<String>? = null,
    val faxId: String? = null,
    val note: String? = null,
    override val createTime: Long = 0L
) : ProgressListener() {

    override val peerNumber: String?
        get() = recipients?.firstOrNull()?.phoneNumber

    override val peerJid: String?
        get() = recipients?.firstOrNull()?.jid?.takeIf { it.isNotEmpty() }

    override val peerName: String?
        get() = recipients?.firstOrNull()?.displayName
}
