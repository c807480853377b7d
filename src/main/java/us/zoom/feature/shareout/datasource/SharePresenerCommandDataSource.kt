/*
 * Turns presenter commands into calls on a delegated host. User-facing requests such as pickers,
 * selectors and alerts become actions or alerts sent on the host's notifications inside its
 * lifecycleScope. UI changes go through uiState, and meeting queries go through the conference and
 * share interfaces of api. When lifecycleScope is null, launched sends are dropped without
 * logging; when api is null, queries fall back to false, 0, an empty string or null. The sharing
 * id is read from ShareBaseHolder.di on every call, so each command acts on whichever share is
 * current at that moment.
 */
package us.zoom.feature.shareout.datasource

import android.net.Uri
import com.belrozo.nydus.camera.ZMCameraMgr
import java.nio.ByteBuffer
import kotlinx.coroutines.launch
import us.zoom.core.helper.Logger2 as Logger
import us.zoom.feature.shareout.ShareOutHolder
import us.zoom.feature.shareout.base.ISharePresenterHost
import us.zoom.feature.shareout.data.ShareOutAlert
import us.zoom.feature.shareout.data.ShareAlert
import us.zoom.feature.shareout.data.ShareOutContentInfo
import us.zoom.feature.shareout.state.FeedDataState
import us.zoom.share.base.ShareBaseContext as ShareBaseHolder
import us.zoom.share.base.data.CloudFileType
import us.zoom.share.base.data.ShareDataContext
import us.zoom.videomeetings.R

/**
 * Delegating ISharePresenterHost to host means the unqualified lifecycleScope, notifications,
 * uiState and api used below are the host's own members. The class keeps no state of its own.
 */
class SharePresenerCommandDataSource(
    private val host: ISharePresenterHost
) : ISharePresenterHost by host {

    companion object {
        private const val TAG = "SharePresenerCommandDataSource"
    }

    fun showShareSheet() {
        Logger.info(TAG, "[showShareSheet]")
        // The send runs as a coroutine in the host's scope, so a suspending send does not block
        // the caller and is tied to that scope. With a null scope the call only logs and sends
        // nothing.
        lifecycleScope?.launch {
            notifications.sendAction(ShareOutAlert.ShareSheetAlert)
        }
    }

    fun dismissShareSheet() {
        Logger.info(TAG, "[dismissShareSheet]")
        lifecycleScope?.launch {
            notifications.sendAction(ShareOutAlert.DismissShareSheetAlert)
        }
    }

    fun dismissShareRelativeAlert() {
        Logger.info(TAG, "[dismissShareRelativeAlert]")
        lifecycleScope?.launch {
            notifications.sendAction(ShareOutAlert.DismissRelativeAlert)
        }
    }

    fun openNativePhotoPickerFromFile() {
        Logger.info(TAG, "[openNativePhotoPickerFromFile]")
        lifecycleScope?.launch {
            notifications.sendAction(ShareOutAlert.NativePhotoPickerFromFileAlert)
        }
    }

    fun openNativePhotoPicker() {
        Logger.info(TAG, "[openNativePhotoPicker]")
        lifecycleScope?.launch {
            notifications.sendAction(ShareOutAlert.NativePhotoPickerAlert)
        }
    }

    fun openFilePicker() {
        Logger.info(TAG, "[openFilePicker]")
        lifecycleScope?.launch {
            notifications.sendAction(ShareOutAlert.FilePickerAlert)
        }
    }

    fun showBookmarkSelector() {
        Logger.info(TAG, "[showBookmarkSelector]")
        lifecycleScope?.launch {
            notifications.sendAction(ShareOutAlert.BookmarkSelectorAlert)
        }
    }

    fun showUrlSelector() {
        Logger.info(TAG, "[showUrlSelector]")
        lifecycleScope?.launch {
            notifications.sendAction(ShareOutAlert.UrlSelectorAlert)
        }
    }

    fun openUrl(url: String) {
        // A blank URL is rejected before anything is sent. For example, "   " logs an error and
        // emits no OpenUrlAlert.
        if (url.isBlank()) {
            Logger.error(TAG, "[openUrl] url is blank")
            return
        }
        // Only the method label is logged here, not the URL itself.
        Logger.info(TAG, "[openUrl]")
        lifecycleScope?.launch {
            notifications.sendAction(ShareOutAlert.OpenUrlAlert(url))
        }
    }

    fun canStopCurDocs(): Boolean {
        // Each safe call collapses to null when api is missing, which the elvis below turns into
        // false.
        val result = api?.getConfApi()?.canStopCurDocs()
        Logger.info(TAG, "[canStopCurDocs] result:${result}")
        return result ?: false
    }

    fun stopDocs() {
        Logger.info(TAG, "[stopDocs]")
        api?.getConfApi()?.stopDocs()
    }

    fun isViewOnlyMeeting(): Boolean {
        val result = api?.getConfApi()?.isViewOnlyMeeting()
        Logger.info(TAG, "[isViewOnlyMeeting] result:${result}")
        return result ?: false
    }

    fun disableAttendeeAnnotationForMySharedContent() {
        Logger.info(TAG, "[disableAttendeeAnnotationForMySharedContent]")
        // This goes straight to ShareBaseHolder.di, so it runs even when api is null.
        ShareBaseHolder.di.getAnnotationApi().disableAttendeeAnnotationForMySharedContent()
    }

    fun isVideoEffectsApplied(): Boolean {
        val result = api?.getConfApi()?.isVideoEffectsApplied()
        Logger.info(TAG, "[isVideoEffectsApplied] result:${result}")
        return result ?: false
    }

    fun setFlashlightEnabled(isOn: Boolean): Boolean {
        // The camera manager is called directly, and its result is returned unchanged whether or
        // not api is present.
        val result = ZMCameraMgr.turnOnOrOffFlashlight(isOn)
        Logger.info(TAG, "[turnOnOrOffFlashlight] isOn:$isOn, result:${result}")
        return result
    }

    fun getMatchedCameraId(): String {
        // The camera facing is read first and passed on. When api is null the method returns ""
        // even though the facing was queried.
        val isFront = ShareOutHolder.di.getCameraApi().isFrontCamera()
        val result = api?.getConfApi()?.getMatchedCameraId(isFront)
        Logger.info(TAG, "[getMatchedCameraId] result:${result}")
        return result ?: ""
    }

    fun isConfServiceAlive(): Boolean {
        val result = api?.getConfApi()?.isConfServiceAlive()
        Logger.info(TAG, "[isConfServiceAlive] result:${result}")
        return result ?: false
    }

    fun changeShareLoadingUiVisibility(isVisible: Boolean) {
        Logger.info(TAG, "[changeShareLoadingUiVisibility] isVisible:${isVisible}")
        lifecycleScope?.launch {
            // UI state updates are also launched in the host scope, so they are skipped when that
            // scope is null.
            uiState.changeShareLoadingUiVisibility(isVisible)
        }
    }

    fun showShareOutUi() {
        Logger.info(TAG, "[showShareOutUi]")
        api?.getShareApi()?.showShareOutUi()
    }

    fun getScreenShareLeftTopOffset(): Int {
        val result = api?.getShareApi()?.getScreenShareLeftTopOffset()
        Logger.info(TAG, "[getScreenShareLeftTopOffset] result:${result}")
        // A missing api yields an offset of 0.
        return result ?: 0
    }

    fun isInShareOutUi(): Boolean {
        val result = api?.getShareApi()?.isInShareOutUi()
        Logger.info(TAG, "[isInShareOutUi] result:${result}")
        return result ?: false
    }

    fun isSDKCustomizeUIMode(): Boolean {
        val result = api?.getShareApi()?.isSDKCustomizeUIMode()
        Logger.info(TAG, "[isSDKCustomizeUIMode] result:${result}")
        return result ?: false
    }

    fun leaveShareOutUi() {
        Logger.info(TAG, "[leaveShareOutUi]")
        api?.getShareApi()?.leaveShareOutUi()
    }

    fun syncDisableAttendeeAnnotationStatus() {
        Logger.info(TAG, "[syncDisableAttendeeAnnotationForMySharedContentStatus]")
        // The sync is keyed by the sharing id current at call time.
        ShareBaseHolder.di.getAnnotationApi()
            .syncDisableAttendeeAnnotationStatus(ShareBaseHolder.di.getSharingInfoApi().getSharingId())
    }

    fun updateShareOutFeedDataState(state: FeedDataState) {
        Logger.info(TAG, "[updateShareOutFeedDataState] state:${state}")
        lifecycleScope?.launch {
            uiState.updateShareOutFeedDataState(state)
        }
    }

    fun clearPTSharedFile() {
        Logger.info(TAG, "[clearPTSharedFile]")
        api?.getShareApi()?.clearPTSharedFile()
    }

    fun isDirectShareClient(): Boolean {
        val result = ShareBaseHolder.di.getClientApi().isDirectShareClient()
        Logger.info(TAG, "[isDirectShareClient] result:${result}")
        return result
    }

    fun canStopWebWhiteBoard(): Boolean {
        val result = api?.getShareApi()?.canStopWebWhiteBoard()
        Logger.info(TAG, "[canStopWebWhiteBoard] result:${result}")
        return result ?: false
    }

    fun stopWebWhiteBoard() {
        Logger.info(TAG, "[stopWebWhiteBoard]")
        api?.getShareApi()?.stopWebWhiteBoard()
    }

    fun startWebWhiteBoard() {
        Logger.info(TAG, "[startWebWhiteBoard]")
        lifecycleScope?.launch {
            notifications.sendAction(ShareOutAlert.WebWhiteBoardAlert)
        }
    }

    fun getWebShareUrl(type: CloudFileType): String {
        // Only the five listed cloud types map to a URL getter. Any other type logs an error and
        // yields "" directly, so the null check below does not fire for it.
        val url = when {
            type == CloudFileType.SharePoint -> api?.getConfApi()?.getSharePointUrl()
            type == CloudFileType.Box -> api?.getConfApi()?.getBoxUrl()
            type == CloudFileType.GoogleDrive -> api?.getConfApi()?.getGoogleDriveUrl()
            type == CloudFileType.Dropbox -> api?.getConfApi()?.getDropBoxUrl()
            type == CloudFileType.OneDrive -> api?.getConfApi()?.getOneDriveUrl()
            else -> {
                Logger.error(TAG, "[getWebShareUrl] wrong share out option type")
                ""
            }
        }
        // A listed type with a null api or a null getter result ends up here. For example, Box
        // with api null logs "url is null" and returns "".
        if (url == null) {
            Logger.error(TAG, "[getWebShareUrl] url is null")
        }
        return url ?: ""
    }

    fun showVEBlockCameraShareAlert() {
        Logger.info(TAG, "[showVEBlockCameraShareAlert]")
        lifecycleScope?.launch {
            // The alert carries a string resource id, and the text is resolved by whoever handles
            // Message2.
            notifications.sendAlert(ShareAlert.Message2(R.string.zm_alert_ve_block_camera_share_846755))
        }
    }

    fun showAlert(alert: ShareAlert) {
        Logger.info(TAG, "[showAlert] alert:${alert}")
        lifecycleScope?.launch {
            notifications.sendAlert(alert)
        }
    }

    fun showStartShareFailedAlert() {
        Logger.info(TAG, "[showStartShareFailedAlert]")
        lifecycleScope?.launch {
            notifications.sendAlert(ShareAlert.Message2(R.string.zm_alert_start_share_fail))
        }
    }

    fun startNativeSharePort(): Boolean {
        // The native share port is started for the sharing id read at this moment.
        val result = api?.getShareApi()?.startNativeSharePort(ShareBaseHolder.di.getSharingInfoApi().getSharingId())
        Logger.info(TAG, "[startNativeSharePort] result:${result}")
        return result ?: false
    }

    fun returnToConfByIntegrationActivity() {
        // Direct share clients return early and never reach the conference API.
        if (ShareBaseHolder.di.getClientApi().isDirectShareClient()) {
            Logger.info(TAG, "[returnToConfByIntegrationActivity] skip for sdk")
            return
        }
        Logger.info(TAG, "[returnToConfByIntegrationActivity]")
        api?.getConfApi()?.returnToConfByIntegrationActivity()
    }

    fun stopListenShareWhenSendingShare() {
        Logger.info(TAG, "[stopListenShareWhenSendingShare]")
        // The listen share is stopped only while a sending share is active; otherwise the call
        // just logs.
        if (ShareBaseHolder.di.getSendingShareApi().isSendingShare()) {
            Logger.info(TAG, "[stopListenShareWhenSendingShare] is sending share")
            ShareBaseHolder.di.getShareViewApi().stopListenShare()
        }
    }

    fun stopPresentToRoomDirectly(showPresentToRoomCancelStatus: Boolean): Boolean {
        Logger.info(TAG, "[stopPresentToRoomDirectly]")
        // The return value reports only whether the client is a direct share client. It is true
        // even when api is null and no stop was actually issued.
        if (ShareBaseHolder.di.getClientApi().isDirectShareClient()) {
            api?.getShareApi()?.stopPresentToRoom(showPresentToRoomCancelStatus)
            return true
        }
        return false
    }

    fun stopDocsSession() {
        Logger.info(TAG, "[stopDocs]")
        api?.getShareApi()?.stopDocsSession()
    }

    fun notifyDirectShareClientStart() {
        // For clients that are not direct share clients nothing is logged or called.
        if (ShareBaseHolder.di.getClientApi().isDirectShareClient()) {
            Logger.info(TAG, "[notifyDirectShareClientStart]")
            api?.getShareApi()?.notifyDirectShareClientStart()
        }
    }

    fun getPTSharedFile(): Uri? {
        // The URI from the share API is passed through as is, and it is null when api is missing.
        val uri = api?.getShareApi()?.getPTSharedFile()
        Logger.info(TAG, "[getPTSharedFile] uri:${uri}")
        return uri
    }

    fun onPtStartZappShare(previewUrl: String) {
        Logger.info(TAG, "[onPtStartZappShare] url:${previewUrl}")
        api?.getShareApi()?.onPtStartZappShare(previewUrl)
    }

    // Stops the current share content when this instance or another source is sharing.
    fun stopOthersShareContent() {
        Logger.info(TAG, "[stopOthersShareContent]")
        // Both conditions are checked against different ids, but the stop always targets this
        // instance's sharingId. For example, if this id is not sharing and the active source has a
        // sharing count of 2, stopShareContent(sharingId) still runs for this id.
        val sharingId = ShareBaseHolder.di.getSharingInfoApi().getSharingId()
        val isSharingPt = ShareBaseHolder.di.getSendingShareApi().isSharing(sharingId)
        val anotherSharingId = ShareBaseHolder.di.getShareSourceApi().getActiveSourceId()
        val hasAnotherSharePt = ShareBaseHolder.di.getShareSourceApi().getSharingCount(anotherSharingId) > 0
        if (isSharingPt || hasAnotherSharePt) {
            api?.getShareApi()?.stopShareContent(sharingId)
        }
    }

    /**
     * Stops the sending channel only while a sending share is active, then records that state as
     * finished.
     */
    fun stopSendingShareChannel() {
        Logger.info(TAG, "[stopSendingShareChannel]")
        val baseContext = ShareBaseHolder.di
        if (baseContext.getSendingShareApi().isSendingShare()) {
            val sharingId = baseContext.getSharingInfoApi().getSharingId()
            api?.getShareApi()?.stopSendingShare(sharingId)
            // The shared state flag is cleared even when api is null and stopSendingShare was not
            // called. This keeps the state store consistent with the intent to stop.
            baseContext.getShareStateApi().setShareState(ShareDataContext.SendingShare, false)
        }
    }

    fun closeAudioShare() {
        // Copying api into a local lets the compiler smart-cast it to non-null. It also guarantees
        // that both share API calls below go to the same instance.
        val currentApi = api
        if (currentApi == null) {
            Logger.info(TAG, "[closeAudioShare] api is null")
            return
        }
        // The sharing id is read separately for the check and for the close, so both calls use the
        // id current at each moment.
        val isAudioShareEnabled = currentApi.getShareApi()
            .isAudioShareEnabled(ShareBaseHolder.di.getSharingInfoApi().getSharingId())
        Logger.info(TAG, "[closeAudioShare] isAudioShareEnabled:${isAudioShareEnabled}")
        if (isAudioShareEnabled) {
            currentApi.getShareApi().closeAudioShare(ShareBaseHolder.di.getSharingInfoApi().getSharingId())
        }
    }

    fun requestUpdateSharePortMode(info: ShareOutContentInfo) {
        Logger.info(TAG, "[requestUpdateSharePortMode] info: $info")
        api?.getShareApi()?.requestUpdateSharePortMode(info)
    }

    fun pushFrame(
        width: Int,
        height: Int,
        stride: Int,
        rect_x: Int,
        rect_y: Int,
        rect_width: Int,
        rect_height: Int,
        buffer: ByteBuffer
    ) {
        // Frames are forwarded unchanged and without logging. If api is null the frame is silently
        // dropped.
        api?.getShareApi()?.pushFrame(width, height, stride, rect_x, rect_y, rect_width, rect_height, buffer)
    }

    fun deleteShareTmp(path: String?) {
        Logger.info(TAG, "[delShareTmp] path:${path}")
        // A null path is logged but causes no deletion.
        path?.let {
            api?.getShareApi()?.delShareTmp(it)
        }
    }

    fun canStopDocs(): Boolean {
        // This reads from the share API, unlike canStopCurDocs, which asks the conference API. A
        // missing api yields false.
        val result = api?.getShareApi()?.canStopDocs()
        Logger.info(TAG, "[canStopDocs] result:${result}")
        return result ?: false
    }
}
