package us.zoom.zmsg.model

/**
 * A file shared in a chat, as the chat engine describes it: its type code (100 a plain file, 6 a
 * code snippet), its name and where it lies on the device once downloaded. Its other members come
 * in with the screens that read them.
 */
open class MMZoomFile(
    var fileType: Int = 0,
    var fileName: String? = null,
    var localPath: String? = null,
)
