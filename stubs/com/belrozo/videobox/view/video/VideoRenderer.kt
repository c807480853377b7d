/**
 * Stand-in for the meeting renderer (no GL renderer runs here): the kinds of video that a render
 * view is set up for (init), by the names its callers give them.
 */
package com.belrozo.videobox.view.video

object VideoRenderer {
    enum class Type {
        BaseVideo,
        GalleryVideo,
        StripeVideo,
        CameraPreview,
        ShareCamera,
        JoinPreview,
        JoinPreviewLipsync,
    }
}
