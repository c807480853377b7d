package us.zoom.zmsg.chat.filehandle

import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.zmsg.model.MMZoomFile

/**
 * What the chat makes of a shared file.
 */
object FileHandleUtils {

    /** Whether [file] is a picture, by its name's extension. */
    @JvmStatic
    fun isImage(file: MMZoomFile): Boolean =
        ZmMimeTypeUtils.getMimeTypeOfFile(file.fileName)?.startsWith("image/") == true
}
