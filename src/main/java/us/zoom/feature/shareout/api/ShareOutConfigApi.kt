package us.zoom.feature.shareout.api

import us.zoom.share.base.data.CloudFileType

/**
 * The conference's context as the share presenter reads it (ZmShareOutConfContextApiImpl is the
 * meeting's): which kinds may be shared, the cloud storages' pages, what the meeting disables, its
 * docs, and the conference service.
 */
interface ShareOutConfigApi {
    fun isShareTypeSupported(type: CloudFileType): Boolean
    fun isSharingAllowed(): Boolean
    fun getSharePointUrl(): String
    fun getBoxUrl(): String
    fun getGoogleDriveUrl(): String
    fun getDropBoxUrl(): String
    fun getOneDriveUrl(): String
    fun isScreenShareDisabled(): Boolean
    fun isShareDesktopDisabled(): Boolean
    fun isInSilentMode(): Boolean
    fun isViewOnlyMeeting(): Boolean
    fun isVideoEffectsApplied(): Boolean
    fun getMatchedCameraId(isFront: Boolean): String
    fun isConfServiceAlive(): Boolean
    fun returnToConfByIntegrationActivity()
    fun canStopCurDocs(): Boolean
    fun stopDocs()
}
