package us.zoom.zphone.zpbx.ui.efax

/**
 * A sent or received fax of the fax history: who sent it, its description, and the download of its
 * file (none until a download is asked for).
 */
data class FaxHistoryItem(
    val id: String,
    val createTime: Long,
    val isRead: Boolean,
    private val sender: Sender? = null,
    private val faxDescription: String = "",
    private val downloadInfo: DownloadInfo? = null,
) {
    fun getSender(): Sender? = sender

    fun getFaxDescription(): String = faxDescription

    fun getDownloadInfo(): DownloadInfo? = downloadInfo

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
