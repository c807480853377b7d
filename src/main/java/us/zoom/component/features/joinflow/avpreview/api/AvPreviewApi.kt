package us.zoom.component.features.joinflow.avpreview.api

import androidx.fragment.app.FragmentActivity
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
}
