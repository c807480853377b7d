package us.zoom.feature.shareout.helper

import android.graphics.Bitmap
import java.nio.ByteBuffer
import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.datasource.SharePresenerCommandDataSource

/**
 * Takes the frames that the share-out screen captures of the shared content (an image, a
 * document, a web page) and pushes each, whole, to the meeting's share port. While the screen's
 * capturing is paused, frames are not pushed.
 */
class ShareOutCaptureController(
    private val commandDataSource: SharePresenerCommandDataSource
) {
    private var paused = false

    fun onFrameCaptured(bitmap: Bitmap) {
        if (paused || bitmap.isRecycled) {
            Logger2.warn(TAG, "[onFrameCaptured] skipped, paused:$paused")
            return
        }
        val buffer = ByteBuffer.allocateDirect(bitmap.rowBytes * bitmap.height)
        bitmap.copyPixelsToBuffer(buffer)
        buffer.rewind()
        commandDataSource.pushFrame(
            bitmap.width, bitmap.height, bitmap.rowBytes,
            0, 0, bitmap.width, bitmap.height,
            buffer
        )
    }

    fun onCapturePaused() {
        Logger2.info(TAG, "[onCapturePaused]")
        paused = true
    }

    fun onCaptureResumed() {
        Logger2.info(TAG, "[onCaptureResumed]")
        paused = false
    }

    companion object {
        private const val TAG = "ShareOutCaptureController"
    }
}
