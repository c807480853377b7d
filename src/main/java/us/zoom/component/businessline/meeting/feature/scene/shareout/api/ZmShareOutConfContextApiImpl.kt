/*
 * Implements ShareOutConfigApi mostly by forwarding each query or command to a MeetingService,
 * passing one ConfInstInfo that is looked up on first use and then reused. The MeetingService is
 * fetched again on every call, while the ConfInstInfo stays fixed for the lifetime of this object.
 * URL getters log whatever the service returns and turn null into an empty string. Whether sharing
 * is allowed and silent mode come from MeetingStateHelper instead, and camera lookup goes straight
 * to Android's CameraManager.
 */
package us.zoom.component.businessline.meeting.feature.scene.shareout.api

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import kotlin.LazyThreadSafetyMode
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingService
import us.zoom.component.businessline.meeting.utils.MeetingStateHelper
import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.api.ShareOutConfigApi
import us.zoom.libtools.ZmBaseApplication
import us.zoom.share.base.data.CloudFileType

/**
 * ShareOutConfigApi 的实现。
 */
class ZmShareOutConfContextApiImpl : ShareOutConfigApi {
    companion object {
        private const val TAG = "ZmShareOutConfContextApi"
    }

    /**
     * Captured once, on first access, without locking. Later changes to the current conference
     * instance are not seen by this object.
     */
    private val defaultConfInstInfo: ConfInstInfo by lazy(mode = LazyThreadSafetyMode.NONE) {
        MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
    }

    /**
     * Gives false for every CloudFileType, whatever the meeting state.
     */
    override fun isShareTypeSupported(type: CloudFileType): Boolean {
        return false
    }

    override fun getBoxUrl(): String {
        // The also block runs before the elvis operator, so the log shows "url:null" when no URL
        // exists, and the caller then gets "".
        return getMeetingService().getBoxRootPageUrl(defaultConfInstInfo).also {
            Logger2.e(TAG, "[getBoxUrl] url:$it")
        } ?: ""
    }

    override fun isSharingAllowed(): Boolean {
        return MeetingStateHelper.isCanShareOutContent()
    }

    override fun getGoogleDriveUrl(): String {
        return getMeetingService().getGoogleDriveRootPageUrl(defaultConfInstInfo).also {
            Logger2.e(TAG, "[getGoogleDriveUrl] url:$it")
        } ?: ""
    }

    override fun getSharePointUrl(): String {
        return getMeetingService().getSharePointUrl(defaultConfInstInfo).also {
            Logger2.e(TAG, "[getSharePointUrl] url:$it")
        } ?: ""
    }

    override fun getDropBoxUrl(): String {
        return getMeetingService().getDropboxRootPageUrl(defaultConfInstInfo).also {
            Logger2.e(TAG, "[getDropBoxUrl] url:$it")
        } ?: ""
    }

    override fun getOneDriveUrl(): String {
        return getMeetingService().getOneDriveRootPageUrl(defaultConfInstInfo).also {
            Logger2.e(TAG, "[getOneDriveUrl] url:$it")
        } ?: ""
    }

    override fun isScreenShareDisabled(): Boolean {
        return getMeetingService().getIsScreenShareDisabled(defaultConfInstInfo)
    }

    override fun isShareDesktopDisabled(): Boolean {
        return getMeetingService().getIsDesktopShareDisabled(defaultConfInstInfo)
    }

    override fun isInSilentMode(): Boolean {
        return MeetingStateHelper.isInSilentMode()
    }

    override fun isViewOnlyMeeting(): Boolean {
        return getMeetingService().isViewOnlyMeeting(defaultConfInstInfo)
    }

    override fun isVideoEffectsApplied(): Boolean {
        return getMeetingService().isVideoEffectsApplied(defaultConfInstInfo)
    }

    /**
     * The device's first camera that faces the asked way (front, else back); empty when it has none.
     */
    override fun getMatchedCameraId(isFront: Boolean): String {
        val facing = if (isFront) CameraCharacteristics.LENS_FACING_FRONT else CameraCharacteristics.LENS_FACING_BACK
        // Returns "" before any lookup when there is no app context or the service is not a
        // CameraManager.
        val manager = ZmBaseApplication.getAppContext()
            ?.getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return ""
        // Any exception from listing cameras or reading their characteristics becomes null, and so
        // "". Among several matching cameras, the first in cameraIdList order wins.
        val id = runCatching {
            manager.cameraIdList.firstOrNull {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == facing
            }
        }.getOrNull()
        Logger2.e(TAG, "[getMatchedCameraId] isFront:$isFront, id:$id")
        return id ?: ""
    }

    override fun isConfServiceAlive(): Boolean {
        return getMeetingService().isConfServiceAlive(defaultConfInstInfo)
    }

    override fun returnToConfByIntegrationActivity() {
        getMeetingService().returnToConf(defaultConfInstInfo)
    }

    override fun canStopCurDocs(): Boolean {
        return getMeetingService().canStopCurDocs(defaultConfInstInfo)
    }

    override fun stopDocs() {
        getMeetingService().stopCurDocs(defaultConfInstInfo)
    }

    /**
     * Not cached: each call goes through MeetingSdkHolder again.
     */
    private fun getMeetingService(): MeetingService {
        return MeetingSdkHolder.getInstance().getConfInstController().getConfContextNative()
    }
}
