package us.zoom.feature.videoeffects.utils

import android.content.Context
import android.hardware.camera2.CameraManager
import us.zoom.videomeetings.R

/** The device's cameras as the video-effects page shows them. */
class VideoEffectsUtils(private val appCtx: Context) {

    fun getCameraCount(): Int {
        val manager = appCtx.getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return 0
        return runCatching { manager.cameraIdList.size }.getOrDefault(0)
    }

    /** The switch button's icon; one icon serves every camera. */
    fun getSwitchBtnIcon(camera: String): Int = R.drawable.icon_topbar_switch_camera
}
