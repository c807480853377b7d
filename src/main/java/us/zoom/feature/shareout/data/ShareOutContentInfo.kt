package us.zoom.feature.shareout.data

import android.graphics.Bitmap
import android.net.Uri
import android.widget.FrameLayout
import us.zoom.hybrid.safeweb.core.ZmSafeWebView

/**
 * What is shared out: an image, a document, a web page, the camera, a camera picture, the screen or
 * the old whiteboard, or a shared app (its container and web view). Each content remembers whether the
 * capture took it up and whether the share-out screen was opened for it.
 */
sealed class ShareOutContentInfo {
    private var captureObjectMatched = false
    private var insideSceneShown = false

    /** The meeting's capture now takes its frames from this content. */
    fun setCaptureObjectMatched() {
        captureObjectMatched = true
    }

    fun isCaptureObjectMatched(): Boolean = captureObjectMatched

    /** Whether the share-out screen was opened for this content (it opens once per content). */
    fun isInsideSceneShown(): Boolean = insideSceneShown

    fun setInsideSceneShown(shown: Boolean) {
        insideSceneShown = shown
    }

    data class ImageContentInfo(val uri: Uri?) : ShareOutContentInfo()

    data class PdfContentInfo(val path: String?, val password: String?) : ShareOutContentInfo()

    data class WebViewContentInfo(val url: String?) : ShareOutContentInfo()

    data class CameraContentInfo(val cameraId: String?) : ShareOutContentInfo()

    data class CameraPictureContentInfo(val bitmap: Bitmap) : ShareOutContentInfo()

    class ScreenShareContentInfo : ShareOutContentInfo()

    class OldWhiteBoardContentInfo : ShareOutContentInfo()

    class ZappContentInfo(val container: FrameLayout, val webview: ZmSafeWebView) : ShareOutContentInfo()
}
