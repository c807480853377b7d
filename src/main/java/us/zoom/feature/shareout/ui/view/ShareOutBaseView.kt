package us.zoom.feature.shareout.ui.view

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
}
