/**
 * Stand-in for the native camera engine's capturer (the camera engine is not part of this build),
 * as the share-out part calls it: the one capturer of the process, asked to take a picture of what
 * the camera shares. Without a camera no picture is taken and none comes back.
 */
package com.belrozo.nydus

class VideoCapturer private constructor() {

    fun takePicture() {
    }

    /** Zooming the shared camera: without a camera there is nothing to zoom. */
    fun canZoomIn(): Boolean = false

    fun canZoomOut(): Boolean = false

    fun zoomIn() {
    }

    fun zoomOut() {
    }

    companion object {
        private val instance = VideoCapturer()

        @JvmStatic
        fun getInstance(): VideoCapturer = instance
    }
}
