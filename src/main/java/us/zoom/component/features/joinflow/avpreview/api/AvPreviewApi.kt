package us.zoom.component.features.joinflow.avpreview.api

import androidx.fragment.app.FragmentActivity
import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.component.clientbase.uicore.image.PrismVariation

/**
 * The meeting side's camera and user picture, as the audio/video preview reads them.
 */
interface AvPreviewApi {
    fun isShow3DAvatarInNewJoinFlow(): Boolean
    fun getUserPic(): PrismVariation
    fun getUserSelectedCamera(): String
    fun getCameraBtnAxTextId(cameraId: String): Int?
    fun isSupportSwitchCamera(): Boolean
    fun getNumberOfCameras(): Int
    fun switchToNextCam(byUser: Boolean): Boolean
    fun launchVEPage(activity: FragmentActivity)

    // The preview's render views: the camera's and the lip-sync avatar's units, and their runs
    // (none, and no run, where the meeting side renders nothing).
    fun getVideoDrawingUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit? = null
    fun getVideoKeyUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit? = null
    fun subscribeCamera(unit: ZmBaseRenderUnit, cameraId: String): Boolean = false
    fun unsubscribeCamera(unit: ZmBaseRenderUnit): Boolean = false
    fun rotateCamera(unit: ZmBaseRenderUnit, action: Int): Boolean = false
    fun getLipsyncAvatarDrawingUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit? = null
    fun getLipsyncAvatarKeyUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit? = null
    fun subscribeAvatar(unit: ZmBaseRenderUnit): Boolean = false
    fun unsubscribeAvatar(unit: ZmBaseRenderUnit): Boolean = false
}
