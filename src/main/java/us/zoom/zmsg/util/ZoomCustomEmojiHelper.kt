package us.zoom.zmsg.util

import android.graphics.BitmapFactory
import android.widget.ImageView
import java.io.File
import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * Shows a custom emoji (an image that a user uploaded, known to the chat engine by its file ID).
 */
object ZoomCustomEmojiHelper {

    /** The image file is not on this device, or can't be read as an image. */
    const val RESULT_NOT_LOADED = -1

    interface ImageLoadListener {
        fun onSuccess(localPath: String)
        fun onError(resultCode: Int)
        fun onSameRequest()
    }

    /** Puts the emoji's downloaded image into [imageView] and tells [listener] how it went. */
    @JvmStatic
    fun displayCustomEmoji(inst: MessengerInstance, imageView: ImageView, fileID: String, listener: ImageLoadListener) {
        val path = inst.customEmojiProvider?.createCustomEmojiFileInfoByFileID(fileID)?.localPath
        val bitmap = path?.takeIf { File(it).isFile }?.let { BitmapFactory.decodeFile(it) }
        if (path == null || bitmap == null) {
            listener.onError(RESULT_NOT_LOADED)
            return
        }
        imageView.setImageBitmap(bitmap)
        listener.onSuccess(path)
    }
}
