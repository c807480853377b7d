package us.zoom.zphone.zpbx.ui.efax

/**
 * A saved fax draft, as the engine's fax data service describes it: whom it goes to, the line it
 * goes from (with the sender's name and chat id), its files, its fax id and its note.
 */
data class FaxDraft(
    val id: String,
    val recipients: List<FaxRecipient>? = null,
    val selectedRecipient: FaxRecipient? = null,
    val attachmentPaths: List<String>? = null,
    val faxId: String? = null,
    val note: String? = null
)
