package us.zoom.zphone.zpbx.ui.efax

import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zphone.ZMPhoneSearchHelper

/**
 * A sent or received fax of the fax history, as the engine's fax data service describes it: who
 * sent it, its description, the download of its file (none until a download is asked for), which
 * way it went, its folder flags (followed up, deleted, spam, archived), whether its send failed or
 * is still under way, whether the user may only read it or may view its file, the other party, its
 * page count and preview image, and both ends as the details page shows them (recipient and line
 * label).
 */
data class FaxHistoryItem(
    override val id: String,
    override val createTime: Long,
    val isRead: Boolean,
    private val sender: Sender? = null,
    private val faxDescription: String = "",
    private val downloadInfo: DownloadInfo? = null,
    val isOutgoing: Boolean = false,
    private val followUp: Boolean = false,
    val isDeleted: Boolean = false,
    private val sendFailed: Boolean = false,
    val isPending: Boolean = false,
    val isReadOnly: Boolean = false,
    override val peerNumber: String? = null,
    override val peerJid: String? = null,
    override val peerName: String? = null,
    val isSpam: Boolean = false,
    val isArchived: Boolean = false,
    val canView: Boolean = false,
    val pageCount: Int = 0,
    val previewPath: String? = null,
    val toRecipient: FaxRecipient? = null,
    val fromRecipient: FaxRecipient? = null,
    val toLabel: String? = null,
    val fromLabel: String? = null,
) : ProgressListener() {
    fun getSender(): Sender? = sender

    fun getFaxDescription(): String = faxDescription

    fun getDownloadInfo(): DownloadInfo? = downloadInfo

    /** The downloaded fax file ("" until downloaded). */
    val filePath: String
        get() = downloadInfo?.getFilePath().orEmpty()

    val displayName: String?
        get() = peerName

    val displayNumber: String?
        get() = peerNumber

    /** The chat contact of the other party (by its chat id, else its number), or null. */
    val buddyMetaInfo: ZmBuddyMetaInfo?
        get() = ZMPhoneSearchHelper.getInstance().getBuddyMetaInfo(peerJid, peerNumber)

    fun isUnread(): Boolean = !isRead

    fun isFollowUp(): Boolean = followUp

    fun isSendFailed(): Boolean = sendFailed

    /** The follow-up folder leaves out deleted faxes. */
    fun isHiddenInFollowUp(): Boolean = isDeleted

    fun isDeletable(): Boolean = !isReadOnly

    fun lacksFollowUpPermission(): Boolean = isReadOnly

    /** The fax's sender, by the name to show. */
    class Sender(private val displayName: String?) {
        fun getDisplayName(): String? = displayName
    }

    /** The fax file's download: under way, or done once the local file is known. */
    class DownloadInfo(private val filePath: String?, private val downloading: Boolean) {
        fun getFilePath(): String? = filePath

        fun isDownloading(): Boolean = downloading

        fun isDownloaded(): Boolean = !downloading && !filePath.isNullOrEmpty()
    }
}
