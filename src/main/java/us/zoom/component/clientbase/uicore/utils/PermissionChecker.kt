package us.zoom.component.clientbase.uicore.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The meeting screens' checks and requests of the device permissions they need: camera (video),
 * microphone (audio) and the floating window that the picture-in-picture view draws in.
 */
object PermissionChecker {

    val instance: PermissionChecker
        get() = this

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun hasCameraPermission(context: Context): Boolean = isGranted(context, Manifest.permission.CAMERA)

    fun hasVideoPermission(context: Context): Boolean = hasCameraPermission(context)

    fun hasAudioPermission(context: Context): Boolean = isGranted(context, Manifest.permission.RECORD_AUDIO)

    fun hasPipPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    /** Opens the system screen where the user lets the app draw over others; the answer comes to onActivityResult. */
    fun requestPipPermission(requestCode: Int, activity: Activity) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Asks for the camera. Returns true where the system will not ask again (the user refused
     * before and chose not to be asked), so the caller tells the user instead.
     */
    fun requestCameraPermission(requestCode: Int, activity: Activity): Boolean {
        val permission = Manifest.permission.CAMERA
        val askedBefore = activity.getPreferences(Context.MODE_PRIVATE).getBoolean(permission, false)
        if (askedBefore && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            return true
        }
        activity.getPreferences(Context.MODE_PRIVATE).edit().putBoolean(permission, true).apply()
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
        return false
    }

    /** Asks for the microphone unless it is granted; the answer comes to onRequestPermissionsResult. */
    fun checkMicrophonePermission(requestCode: Int, activity: Activity) {
        if (!hasAudioPermission(activity)) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), requestCode)
        }
    }
}
