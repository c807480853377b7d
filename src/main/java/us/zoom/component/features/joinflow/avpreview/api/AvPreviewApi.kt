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

    // The preview's render views: the camera's and the lip-sync avatar's units, and their runs.
    fun getVideoDrawingUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit?
    fun getVideoKeyUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit?
    fun subscribeCamera(unit: ZmBaseRenderUnit, cameraId: String): Boolean
    fun unsubscribeCamera(unit: ZmBaseRenderUnit): Boolean
    fun rotateCamera(unit: ZmBaseRenderUnit, action: Int): Boolean
    fun getLipsyncAvatarDrawingUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit?
    fun getLipsyncAvatarKeyUnit(groupIndex: Int, width: Int, height: Int): ZmBaseRenderUnit?
    fun subscribeAvatar(unit: ZmBaseRenderUnit): Boolean
    fun unsubscribeAvatar(unit: ZmBaseRenderUnit): Boolean
}
