package us.zoom.component.businessline.meeting.system

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import us.zoom.component.businessline.meeting.ZmMainMeetingActivity
import us.zoom.component.businessline.meeting.api.ActivityResultListener
import us.zoom.component.businessline.meeting.api.PermissionRequester
import us.zoom.component.clientbase.uicore.utils.PermissionChecker
import us.zoom.core.helper.Logger2

/**
 * The meeting's system permission agent: asks the meeting screen for the camera or microphone,
 * and hands the screen's activity results and permission answers to every registered listener.
 * Where no request can be made (no meeting screen, or the user chose not to be asked again),
 * the listeners hear the permission as denied.
 */
class SystemPermissionAgent : PermissionRequester, ActivityResultListener {

    // A set ignores a second registration and keeps the order of registering.
    private val listeners = mutableSetOf<ActivityResultListener>()

    override fun registerCallback(listener: ActivityResultListener) {
        listeners.add(listener)
    }

    override fun unregisterCallback(listener: ActivityResultListener) {
        listeners.remove(listener)
    }

    override fun requestVideoPermission(requestCode: Int) {
        val activity = ZmMainMeetingActivity.getActiveActivity()
        if (activity == null || PermissionChecker.requestCameraPermission(requestCode, activity)) {
            deny(requestCode, Manifest.permission.CAMERA)
        }
    }

    override fun requestAudioPermission(requestCode: Int) {
        val activity = ZmMainMeetingActivity.getActiveActivity()
        if (activity == null) {
            deny(requestCode, Manifest.permission.RECORD_AUDIO)
            return
        }
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        listeners.toList().forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        listeners.toList().forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }

    private fun deny(requestCode: Int, permission: String) {
        Logger2.info(TAG, "request $requestCode for $permission can't be made")
        onRequestPermissionsResult(requestCode, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_DENIED))
    }

    companion object {
        private const val TAG = "SystemPermissionAgent"
    }
}
