package us.zoom.feature.shareout.api

/**
 * Which of the device's cameras the camera share uses: the rear one unless turned to the front.
 */
class ShareCameraApi {
    private var frontCamera = false

    fun isFrontCamera(): Boolean = frontCamera

    fun setFrontCamera(front: Boolean) {
        frontCamera = front
    }
}
