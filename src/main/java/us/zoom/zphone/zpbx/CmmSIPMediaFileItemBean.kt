package us.zoom.zphone.zpbx

import com.belrozo.videobox.ptapp.PhoneProtos
import java.io.File

/**
 * The media file of a voicemail or recording as the phone keeps it: its id, where it is on the
 * device, its length (s), and whether a download of it is under way.
 */
class CmmSIPMediaFileItemBean {
    var id: String? = null
    var localFileName: String? = null
    var isFileDownloading = false
    private var fileDuration = 0L

    fun getFileDuration(): Long = fileDuration

    fun isFileExist(): Boolean = localFileName?.let { it.isNotEmpty() && File(it).exists() } == true

    /** Takes the file's details as the engine reports them after a download. */
    fun fromProto(proto: PhoneProtos.CmmSIPMediaFileItemProto) {
        id = proto.id
        localFileName = proto.localFileName
        fileDuration = proto.fileDuration.toLong()
        isFileDownloading = false
    }
}
