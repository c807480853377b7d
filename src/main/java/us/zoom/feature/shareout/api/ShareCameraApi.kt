package us.zoom.feature.shareout.api

import com.belrozo.nydus.camera.ZMCameraMgr

/**
 * Which of the device's cameras the camera share uses: the rear one unless turned to the front;
 * and the camera's flashlight.
 */
class ShareCameraApi {
    private var frontCamera = false

    fun isFrontCamera(): Boolean = frontCamera

    fun setFrontCamera(front: Boolean) {
        frontCamera = front
    }

    private var flashLightOn = false

    private var savedFlashLightOn = false

    fun isFlashLightOn(): Boolean = flashLightOn

    /** Turns the flashlight on when off and off when on; it stays as it was when the camera can't. */
    fun toggleFlashLight() {
        val on = !flashLightOn
        if (ZMCameraMgr.turnOnOrOffFlashlight(on)) {
            flashLightOn = on
        }
    }

    /** The camera share stopped: keeps whether the flashlight was on. */
    fun saveFlashLightStatus() {
        savedFlashLightOn = flashLightOn
    }
}
