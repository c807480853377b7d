package us.zoom.component.businessline.meeting.api

/**
 * Asks the meeting screen for the camera or microphone under a request code; the answer comes to
 * the registered listeners' onRequestPermissionsResult.
 */
interface PermissionRequester {
    fun registerCallback(listener: ActivityResultListener)

    fun unregisterCallback(listener: ActivityResultListener)

    fun requestVideoPermission(requestCode: Int)

    fun requestAudioPermission(requestCode: Int)
}
