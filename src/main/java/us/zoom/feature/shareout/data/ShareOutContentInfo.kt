package us.zoom.feature.shareout.data

import android.graphics.Bitmap
import android.net.Uri

/**
 * What is shared out: an image, a document, a web page, the camera, a camera picture, the screen or
 * the old whiteboard. A shared app (ZappContentInfo: its container and web view) comes in with the
 * safe web view.
 */
sealed class ShareOutContentInfo {
    data class ImageContentInfo(val uri: Uri?) : ShareOutContentInfo()

    data class PdfContentInfo(val path: String?, val password: String?) : ShareOutContentInfo()

    data class WebViewContentInfo(val url: String?) : ShareOutContentInfo()

    data class CameraContentInfo(val cameraId: String?) : ShareOutContentInfo()

    data class CameraPictureContentInfo(val bitmap: Bitmap) : ShareOutContentInfo()

    class ScreenShareContentInfo : ShareOutContentInfo()

    class OldWhiteBoardContentInfo : ShareOutContentInfo()
}
