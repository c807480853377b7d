/**
 * Stand-in for the meeting engine's device manager (no engine and no device runs here): the
 * meeting lifecycle starts its camera part and tells it when the meeting is prepared and released.
 */
package us.zoom.component.sdk.meetingsdk.api.device

object DeviceManager {

    /** The engine's camera part. */
    object CameraManager {
        fun init(checkCameras: Boolean) {
        }
    }

    fun getCameraManager(): CameraManager = CameraManager

    fun onMeetingPrepared() {
    }

    fun onMeetingReleased() {
    }
}
