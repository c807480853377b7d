package us.zoom.feature.shareout.ui.view

import android.graphics.Canvas
import android.view.View

/**
 * A view that shows the content being shared out (the camera, an image, a document, a web page):
 * the share-out screen starts, pauses, resumes and stops it with the sharing, turns it with the
 * video, and releases it when another content takes its place.
 */
interface ShareOutBaseView {
    fun start()
    fun pause()
    fun resume()
    fun stop()
    fun releaseResource()
    fun onVideoRotationChanged()

    /** Whether the content takes the whole screen. */
    fun needsFullScreen(): Boolean

    /** The meeting's toolbar was shown or hidden; [toolbarHeight] is its height. */
    fun onToolbarVisibilityChanged(isVisible: Boolean, toolbarHeight: Int, isInHalfOpenMode: Boolean) {
    }

    /** The width of the shared content, in pixels: the view's own width. */
    fun getShareContentWidth(): Int = (this as? View)?.width ?: 0

    /** The height of the shared content, in pixels: the view's own height. */
    fun getShareContentHeight(): Int = (this as? View)?.height ?: 0

    /** Draws the shared content (the view as it shows) on [canvas], the frame being captured. */
    fun drawOnCanvas(canvas: Canvas) {
        (this as? View)?.draw(canvas)
    }

    /** Whether annotation can be drawn over this content: only over content whose frames are captured. */
    fun isAnnotationSupported(): Boolean = false
}
