package us.zoom.component.businessline.meeting.feature.videoeffects

import android.content.Context
import android.hardware.camera2.CameraManager
import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.libtools.ZmBaseApplication

/**
 * The video-effects page's camera preview: it shows one of the device's cameras (with the effects
 * unless told to ignore them) until it is stopped.
 */
class PreviewVideoEffectsDrawingUnit : ZmBaseRenderUnit() {

    /** Whether the preview leaves the effects out. */
    var ignoreEffects: Boolean = false
        private set

    private fun cameraIds(): List<String> {
        val manager = ZmBaseApplication.getAppContext()
            ?.getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return emptyList()
        return runCatching { manager.cameraIdList.toList() }.getOrDefault(emptyList())
    }

    /** Shows the camera when the device has it. */
    fun subscribeCamera(cameraId: String, ignoreEffects: Boolean): Boolean {
        if (cameraId !in cameraIds()) return false
        id = cameraId
        this.ignoreEffects = ignoreEffects
        mRunning = true
        return true
    }

    /** Only a preview that shows a camera turns. */
    fun rotateCamera(action: Int): Boolean = mRunning

    /** Stops showing the camera; [clear] also forgets where it was drawn. */
    fun stopRunning(clear: Boolean): Boolean {
        id = null
        mRunning = false
        if (clear) clearRender()
        return true
    }
}
