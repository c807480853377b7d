package us.zoom.component.businessline.meeting.feature.joinflow.avpreview

import android.content.Context
import android.hardware.camera2.CameraManager
import androidx.fragment.app.FragmentActivity
import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.render.KeyRenderUnit
import us.zoom.component.clientbase.uicore.image.PrismVariation
import us.zoom.component.features.joinflow.avpreview.api.AvPreviewApi
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * The meeting side of the audio/video preview: the device's cameras (the chosen one, and a switch
 * to the next), and the user's picture, which the engine holds (none here).
 */
class ZmAvPreviewApiImpl(
    private val appCtx: Context,
    private val sdk: MeetingSdk,
) : AvPreviewApi {

    private var selectedCamera: String? = null

    private fun cameraIds(): List<String> {
        val manager = appCtx.getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return emptyList()
        return runCatching { manager.cameraIdList.toList() }.getOrDefault(emptyList())
    }

    /** No 3D avatar is offered in the join flow. */
    override fun isShow3DAvatarInNewJoinFlow(): Boolean = false

    override fun getUserPic(): PrismVariation = PrismVariation()

    /** The camera chosen last, else the device's first; empty without a camera. */
    override fun getUserSelectedCamera(): String {
        val ids = cameraIds()
        return selectedCamera?.takeIf { it in ids } ?: ids.firstOrNull() ?: ""
    }

    /** The switch button's spoken label names no camera here. */
    override fun getCameraBtnAxTextId(cameraId: String): Int? = null

    override fun isSupportSwitchCamera(): Boolean = getNumberOfCameras() > 1

    override fun getNumberOfCameras(): Int = cameraIds().size

    /** Chooses the camera after the chosen one, round the device's list; false with fewer than two. */
    override fun switchToNextCam(byUser: Boolean): Boolean {
        val ids = cameraIds()
        if (ids.size < 2) return false
        selectedCamera = ids[(ids.indexOf(getUserSelectedCamera()) + 1) % ids.size]
        return true
    }

    /** Opens the meeting's video-effects screen, as the tool bar's navigator does. */
    override fun launchVEPage(activity: FragmentActivity) {
        MeetingComponent.getDependencies().getUiDependencies().getNavigator().openSettings(activity)
    }

    override fun getVideoDrawingUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit = ZmBaseRenderUnit()

    override fun getVideoKeyUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit = KeyRenderUnit()

    /** The unit shows the camera when the device has it; it is then the chosen camera. */
    override fun subscribeCamera(unit: ZmBaseRenderUnit, cameraId: String): Boolean {
        if (cameraId !in cameraIds()) return false
        unit.id = cameraId
        selectedCamera = cameraId
        return true
    }

    override fun unsubscribeCamera(unit: ZmBaseRenderUnit): Boolean {
        unit.id = null
        return true
    }

    /** Only a unit that shows a camera turns. */
    override fun rotateCamera(unit: ZmBaseRenderUnit, action: Int): Boolean = unit.id != null

    override fun getLipsyncAvatarDrawingUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit = ZmBaseRenderUnit()

    override fun getLipsyncAvatarKeyUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit = KeyRenderUnit()

    /** No avatar is offered in the join flow (see isShow3DAvatarInNewJoinFlow), so none runs. */
    override fun subscribeAvatar(unit: ZmBaseRenderUnit): Boolean = false

    override fun unsubscribeAvatar(unit: ZmBaseRenderUnit): Boolean = true
}
