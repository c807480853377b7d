package us.zoom.zphone.zpbx.ui.efax

/**
 * A file attached to a fax being composed: [id] is where it was picked from (a draft's file has
 * its own path), [path] the local file that is uploaded, with its name and size in bytes.
 */
data class FaxAttachment(val id: String, val path: String, val name: String, val fileSize: Long) {
    /** The file that is uploaded: [path]. */
    val uploadPath: String get() = path
}
