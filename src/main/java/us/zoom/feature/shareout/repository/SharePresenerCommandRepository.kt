/*
 * Routes share-out commands from the presenter UI to three data sources: one for commands, one for
 * permissions and one for shared state such as the current content and the sending flag. Starting
 * a share begins in trackAndStartShare, which selects a picker, a URL, a direct start or a
 * permission chain from the CloudFileType. The screen chain runs audio permission, then overlay
 * permission, then screen-capture permission, and finishes in onScreenSharePermissonGranted.
 * Camera, picture and whiteboard content start through startSendingContent. Every stop path first
 * tries stopDirectShare and returns early when it succeeds; otherwise it stops the channel, clears
 * the sending status and releases capture.
 */
package us.zoom.feature.shareout.repository

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.projection.MediaProjection
import android.net.Uri
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle

import java.nio.ByteBuffer

import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.base.ISharePresenterHost
import us.zoom.feature.shareout.data.ShareAlert
import us.zoom.feature.shareout.data.ShareAlert.Message2
import us.zoom.feature.shareout.data.ShareExecution
import us.zoom.feature.shareout.data.ShareOutContentInfo
import us.zoom.feature.shareout.data.ShareOutContentInfo.CameraContentInfo
import us.zoom.feature.shareout.data.ShareOutContentInfo.CameraPictureContentInfo
import us.zoom.feature.shareout.data.ShareOutContentInfo.OldWhiteBoardContentInfo
import us.zoom.feature.shareout.data.ShareOutContentInfo.ScreenShareContentInfo
import us.zoom.feature.shareout.data.ShareOutContentInfo.WebViewContentInfo
import us.zoom.feature.shareout.datasource.ShareCommonDataSource
import us.zoom.feature.shareout.datasource.SharePresenerCommandDataSource
import us.zoom.feature.shareout.datasource.SharePresenterPermissionDataSource
import us.zoom.feature.shareout.helper.ShareOutJobHelper
import us.zoom.feature.shareout.helper.ShareScreenHelper
import us.zoom.feature.shareout.listener.ScreenShareStatusListener
import us.zoom.feature.shareout.state.FeedDataState.FeedDataActive
import us.zoom.feature.shareout.state.FeedDataState.FeedDataInactive
import us.zoom.feature.shareout.state.ShareOutBlockedAlertState.GrabOtherShareBlockedAlert
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.share.base.ShareBaseContext
import us.zoom.share.base.data.CloudFileType
import us.zoom.telemetry.jni.TelemetryHelper
import us.zoom.telemetry.jni.entities.TelemetryEventInfo
import us.zoom.videomeetings.R

/**
 * Every ISharePresenterHost member is delegated to host through Kotlin's by clause. The helpers
 * below therefore receive this repository both as the command surface and as an
 * ISharePresenterHost.
 */
class SharePresenerCommandRepository(
    private val host: ISharePresenterHost,
    private val commandDataSource: SharePresenerCommandDataSource,
    private val permissionDataSource: SharePresenterPermissionDataSource,
    private val commonDataSource: ShareCommonDataSource
) : ISharePresenterHost by host {

    companion object {

        private const val TAG = "SharePresenerCommandRepository"

    }

    /**
     * LazyThreadSafetyMode.NONE creates the helper on first access without synchronization, so
     * concurrent first calls from two threads could build two instances. The helper performs the
     * actual file, URL, web view and screen share-out jobs.
     */
    private val _shareOutJobHelper by lazy(LazyThreadSafetyMode.NONE) { ShareOutJobHelper(this) }

    /**
     * The result of this helper's isPrepared() gates direct stop, release, execution handling, the
     * PT file path and the inside-scene UI throughout this class.
     */
    private val _screenShareHelper by lazy(LazyThreadSafetyMode.NONE) { ShareScreenHelper(this) }

    fun deleteTemplateShareFile(path: String?) {
        Logger2.info(TAG, "[deleteTemplateShareFile] path:$path")
        commandDataSource.deleteShareTmp(path)
    }

    /**
     * The content type and the telemetry event are recorded before dispatch. They are recorded
     * even for a type that startShare only logs as unhandled.
     */
    fun trackAndStartShare(type: CloudFileType) {
        Logger2.info(TAG, "[trackAndStartShare] type:$type")
        commonDataSource.trackContentType(type)
        val entity = TelemetryEventInfo()
        TelemetryHelper.getInstance().trackEvent(513, 74, 107, 216, 2, entity)
        startShare(type)
    }

    /**
     * keepSendingShareStatus=true leaves isSendingShare untouched. The camera restart path uses
     * this so the status is not cleared between stopping the old content and starting the new one.
     */
    fun stopCurrentShareOutInternally(keepSendingShareStatus: Boolean = false) {
        Logger2.info(TAG, "[stopCurrentShareOutInternally] keep sending share status:$keepSendingShareStatus")
        val result = stopDirectShare()
        // A successful direct stop ends the method here, so the channel stop, the status update
        // and the capture release below are all skipped.
        if (result) return
        stopSendingShare()
        if (!keepSendingShareStatus) {
            updateShareOutCurrentStatus(false)
        }
        releaseCaptureObject()
    }

    /**
     * With the default true, the direct stop is tried only while the screen share helper is
     * prepared; otherwise the method returns false without calling the data source. Passing false
     * forces the call, as the overlay-denied path does.
     */
    fun stopDirectShare(shouldCheckScreenSharePrepared: Boolean = true): Boolean {
        var result = false
        if (shouldCheckScreenSharePrepared) {
            val isReady = getScreenShareHelper().isPrepared()
            if (isReady) {
                result = commandDataSource.stopPresentToRoomDirectly(true)
                Logger2.info(TAG, "[stopDirectShare] prepared, result:$result")
            } else {
                Logger2.info(TAG, "[stopDirectShare] false, not prepared")
            }
        } else {
            result = commandDataSource.stopPresentToRoomDirectly(true)
            Logger2.info(TAG, "[stopDirectShare] result:$result")
        }
        return result
    }

    fun dismissShareRelativeAlert() {
        Logger2.info(TAG, "[dismissShareRelativeAlert]")
        commandDataSource.dismissShareRelativeAlert()
    }

    /**
     * Only the recorded flashlight state changes here, with no call to the camera.
     * turnOnOrOffFlashlight is the reverse: it drives the hardware without recording the state.
     */
    fun updateFlashlightStatus(isOn: Boolean) {
        Logger2.info(TAG, "[updateFlashlightStatus] isOn:$isOn")
        commonDataSource.trackingEnabled = isOn
    }

    fun updateShareOutCurrentStatus(isSendingShare: Boolean) {
        Logger2.info(
            TAG,
            "[updateShareOutCurrentStatus] isSendingShare:$isSendingShare"
        )
        commonDataSource.isSendingShare = isSendingShare
    }

    fun setScreenShareStatusChangedListener(
        listener: ScreenShareStatusListener,
        lifecycle: Lifecycle
    ) {
        Logger2.info(TAG, "[setScreenShareStatusChangedListener]")
        getScreenShareHelper().setStatusChangedListener(listener, lifecycle)
    }

    fun turnOnOrOffFlashlight(isOn: Boolean) {
        Logger2.info(TAG, "[turnOnOrOffFlashlight] isOn:$isOn")
        commandDataSource.setFlashlightEnabled(isOn)
    }

    fun dismissShareSheet() {
        Logger2.info(TAG, "[dismissShareSheet]")
        commandDataSource.dismissShareSheet()
    }

    /**
     * Returns the helper's own answer, which callers can use to tell whether a screen share had to
     * be stopped.
     */
    fun forceStopScreenShareIfNeed(): Boolean {
        val wasSharing = getScreenShareHelper().forceStopIfNeed()
        Logger2.info(TAG, "[forceStopScreenShareIfNeed] result:$wasSharing")
        return wasSharing
    }

    /**
     * Photo, file, URL, bookmark and web whiteboard types open a selector or a picker, and cloud
     * storage types open a web URL. Camera and old whiteboard start sharing at once. Both screen
     * types enter the permission chain, but ScreenWithoutAudio skips the audio permission step.
     */
    private fun startShare(type: CloudFileType) {
        Logger2.info(TAG, "[startShare] type:$type")
        when (type) {
            is CloudFileType.Photo -> {
                commandDataSource.openNativePhotoPicker()
            }
            is CloudFileType.PhotoFromFile -> {
                commandDataSource.openNativePhotoPickerFromFile()
            }
            is CloudFileType.WebUrl -> {
                commandDataSource.showUrlSelector()
            }
            is CloudFileType.Bookmark -> {
                commandDataSource.showBookmarkSelector()
            }
            is CloudFileType.SharePoint, is CloudFileType.Box, is CloudFileType.GoogleDrive,
            is CloudFileType.Dropbox, is CloudFileType.OneDrive -> {
                // The URL comes from the data source for the given storage type and is opened
                // directly, so the rest of that flow happens outside this class.
                val url = commandDataSource.getWebShareUrl(type)
                commandDataSource.openUrl(url)
            }
            is CloudFileType.LocalFile -> {
                commandDataSource.openFilePicker()
            }
            is CloudFileType.Screen -> {
                // Both screen branches set the skip flag explicitly, so a value left by an earlier
                // choice never carries into this share.
                getScreenShareHelper().setSkipAudioShare(false)
                checkAudioSharePermissionInScreenShareProcess()
            }
            is CloudFileType.OldWhiteBoard -> {
                startOldWhiteBoardShare()
            }
            is CloudFileType.Camera -> {
                startShareCamera()
            }
            is CloudFileType.ScreenWithoutAudio -> {
                getScreenShareHelper().setSkipAudioShare(true)
                checkDrawOverlaysPermissionInScreenShareProcess()
            }
            is CloudFileType.WebWhiteBoard -> {
                commandDataSource.startWebWhiteBoard()
            }
            else -> {
                Logger2.error(TAG, "[startShare] wrong type witch cannot handle")
            }
        }
    }

    fun showAlert(alert: ShareAlert) {
        Logger2.info(TAG, "[showAlert] alert:$alert")
        commandDataSource.showAlert(alert)
    }

    /**
     * Toggles the flashlight relative to the recorded state. Example: trackingEnabled is false, so
     * true is requested. If setFlashlightEnabled returns false, trackingEnabled stays false and
     * the next click requests true again.
     */
    fun clickFlashLightButton() {
        Logger2.info(TAG, "[clickFlashLightButton]")
        val newStatus = !isCapturePending()
        val openFlashlightSuccess = commandDataSource.setFlashlightEnabled(newStatus)
        if (openFlashlightSuccess) {
            commonDataSource.trackingEnabled = newStatus
        }
    }

    /**
     * The invalid-image or invalid-URL message is chosen from isPicture and passed to the job
     * helper as the alert it may show. alertState is forwarded unchanged.
     */
    fun shareSelectedFileOutByUri(
        uri: Uri,
        password: String?,
        isPicture: Boolean,
        alertState: GrabOtherShareBlockedAlert? = null
    ) {
        // A missing application context aborts the share with only a log line. No alert is shown
        // from here.
        val context = appCtx ?: run {
            Logger2.error(TAG, "[shareSelectedFileOutByUri] appCtx is null")
            return
        }
        Logger2.info(TAG, "[shareSelectedFileOutByUri] uri:$uri, isPicture:$isPicture")
        getShareOutJobHelper().shareOutFileByUri(
            uri,
            password,
            context,
            if (isPicture) Message2(R.string.zm_alert_invalid_image) else Message2(R.string.zm_alert_invlid_url),
            alertState
        )
    }

    fun closeAudioShare() {
        Logger2.info(TAG, "[closeAudioShare]")
        commandDataSource.closeAudioShare()
    }

    fun onPtStartZappShare(previewUrl: String) {
        Logger2.info(TAG, "[onPtStartZappShare] url:$previewUrl")
        commandDataSource.onPtStartZappShare(previewUrl)
    }

    /**
     * Without camera permission the method returns before touching the current share;
     * onCameraSharePermissionGranted calls it again later. The camera id is fetched before the
     * current share stops. The new CameraContentInfo then goes through startSendingContent, which
     * can still fail and show an alert.
     */
    private fun startShareCamera(keepSendingShareStatus: Boolean = false) {
        val hasPermission = permissionDataSource.requestShareCameraPermission()
        Logger2.info(TAG, "[startShareCamera] hasPermission:$hasPermission")
        if (!hasPermission) return
        val rearId = commandDataSource.getMatchedCameraId()
        stopCurrentShareOutInternally(keepSendingShareStatus)
        val info = CameraContentInfo(rearId)
        startSendingContent(info)
    }

    /**
     * When overlays are allowed the chain moves on to the screen-capture permission. Otherwise it
     * requests overlay permission and resumes in onDrawOverlaysPermissionRequested.
     */
    private fun checkDrawOverlaysPermissionInScreenShareProcess() {
        Logger2.info(TAG, "[checkDrawOverlaysPermissionInScreenShareProcess]")
        val curAuthorize = permissionDataSource.canDrawOverlays(false)
        if (curAuthorize) {
            permissionDataSource.requireScreenSharePermission()
        } else {
            permissionDataSource.requireDrawOverlaysPermission()
        }
    }

    /**
     * Unlike the URI variant, this needs no application context, so it never returns early.
     */
    fun shareSelectedFileOutByPath(
        path: String,
        password: String?,
        isPicture: Boolean,
        alertState: GrabOtherShareBlockedAlert? = null
    ) {
        Logger2.info(TAG, "[shareSelectedFileOutByPath] path:$path, isPicture:$isPicture")
        getShareOutJobHelper().shareOutFileByPath(
            path,
            password,
            if (isPicture) Message2(R.string.zm_alert_invalid_image) else Message2(R.string.zm_alert_invlid_url),
            alertState
        )
    }

    fun shareSelectedWebUrlOut(url: String, alertState: GrabOtherShareBlockedAlert? = null) {
        Logger2.info(TAG, "[shareSelectedWebUrlOut] url:$url")
        getShareOutJobHelper().shareOutWebViewByUrl(url, alertState)
    }

    fun shareSelectedZappOut(
        container: FrameLayout,
        webview: ZmSafeWebView,
        alertState: GrabOtherShareBlockedAlert? = null
    ) {
        Logger2.info(TAG, "[shareSelectedZappOut]")
        getShareOutJobHelper().shareOutZapp(container, webview, alertState)
    }

    /**
     * This is the last step of the screen permission chain. The permission result intent goes to
     * the job helper, which performs the screen share-out.
     */
    fun onScreenSharePermissonGranted(
        resultData: Intent,
        alertState: GrabOtherShareBlockedAlert? = null
    ) {
        Logger2.info(TAG, "[onScreenSharePermissonGranted]")
        getShareOutJobHelper().shareOutScreen(resultData, alertState)
    }

    /**
     * copy keeps every other field of the web content and replaces only the URL. Any other current
     * content is left unchanged, with a warning logged.
     */
    fun changeSharedWebUrl(newUrl: String) {
        Logger2.info(TAG, "[changeSharedWebUrl] newUrl:$newUrl")
        val cur = commonDataSource.currentContentInfo
        if (cur is WebViewContentInfo) {
            val newWebInfo = cur.copy(url = newUrl)
            commonDataSource.currentContentInfo = newWebInfo
        } else {
            Logger2.warn(TAG, "[changeSharedWebUrl] current is not share webview")
        }
    }

    fun changeShareLoadingUiVisibility(isVisible: Boolean) {
        Logger2.info(TAG, "[changeShareLoadingUiVisibility] isVisible:$isVisible")
        commandDataSource.changeShareLoadingUiVisibility(isVisible)
    }

    /**
     * Without camera permission the whole share stops, not just the picture. Otherwise the feed is
     * marked inactive first. When content can switch directly and no stream interruption is
     * requested, only the content info is replaced and the capture object re-matched, with no port
     * restart. In every other case the camera restarts through startShareCamera(true), which keeps
     * the sending status.
     */
    private fun resumeCameraShare(needInteruptShareStream: Boolean) {
        Logger2.info(TAG, "[resumeCameraShare]")
        val hasPermission = permissionDataSource.requestShareCameraPermission()
        if (!hasPermission) {
            // no camera permission: stop the current share
            stopCurrentShareOutInternally()
            return
        }
        commonDataSource.runWhileBusy {
            commandDataSource.updateShareOutFeedDataState(FeedDataInactive)
        }
        val isInternalCamera = ShareBaseContext.di.getShareConfig().canSwitchContentDirectly()
        if (!needInteruptShareStream && isInternalCamera) {
            val rearId = commandDataSource.getMatchedCameraId()
            val info = CameraContentInfo(rearId)
            commonDataSource.currentContentInfo = info
            setMatchedCaptureObject()
        } else {
            startShareCamera(true)
        }
    }

    fun cancelShareOutProcessingJob() {
        Logger2.info(TAG, "[cancelShareOutProcessingJob]")
        getShareOutJobHelper().cancelShareOutJob()
    }

    /**
     * The port mode request is issued before the native port starts. currentContentInfo changes
     * only on success, so after a failed start the failure alert shows and the previous content
     * info remains.
     */
    fun startSendingContent(info: ShareOutContentInfo) {
        Logger2.info(TAG, "[startSendingContent] info:$info")
        commandDataSource.requestUpdateSharePortMode(info)
        val success = commandDataSource.startNativeSharePort()
        if (success) {
            commonDataSource.currentContentInfo = info
            commandDataSource.stopListenShareWhenSendingShare()
        } else {
            commandDataSource.showStartShareFailedAlert()
        }
    }

    /**
     * Follows the same start order as startSendingContent. After the port starts, it also notifies
     * the direct share client and starts capture with the permission intent, before listening for
     * others' shares is stopped.
     */
    fun startScreenShare(resultData: Intent) {
        Logger2.info(TAG, "[StartScreenShare]")
        val info = ScreenShareContentInfo()
        commandDataSource.requestUpdateSharePortMode(info)
        val success = commandDataSource.startNativeSharePort()
        if (success) {
            commonDataSource.currentContentInfo = info

            commandDataSource.notifyDirectShareClientStart()

            getScreenShareHelper().startCapture(resultData)
            commandDataSource.stopListenShareWhenSendingShare()
        } else {
            commandDataSource.showStartShareFailedAlert()
        }
    }

    /**
     * When audio can be shared, a false result from the permission request ends the chain here,
     * and onAudioSharePermissionGranted continues it later. When audio cannot be shared, the chain
     * goes straight to the overlay check.
     */
    private fun checkAudioSharePermissionInScreenShareProcess() {
        val canShareAudio = permissionDataSource.canShareAudio()
        Logger2.info(
            TAG,
            "[checkAudioSharePermissionInScreenShareProcess] canShareAudio:$canShareAudio"
        )
        if (canShareAudio) {
            val requireResult = permissionDataSource.requestAudioSharePermission()
            if (!requireResult) return
        }
        checkDrawOverlaysPermissionInScreenShareProcess()
    }

    /**
     * Forwards the frame geometry and buffer to the command data source unchanged. No check of the
     * rectangle against width, height or stride happens in this method.
     */
    fun pushScreenFrame(
        width: Int,
        height: Int,
        stride: Int,
        rect_x: Int,
        rect_y: Int,
        rect_width: Int,
        rect_height: Int,
        buffer: ByteBuffer
    ) {
        commandDataSource.pushFrame(
            width,
            height,
            stride,
            rect_x,
            rect_y,
            rect_width,
            rect_height,
            buffer
        )
    }

    /**
     * Executions arriving while the screen share helper is not prepared are dropped. Trigger runs
     * the helper's execution and WithParam passes its parameter; any other execution type is
     * ignored.
     */
    fun handleScreenShareExcution(excution: ShareExecution) {
        val isPrepared = getScreenShareHelper().isPrepared()
        Logger2.info(
            TAG,
            "[handleScreenShareExcution] excution:$excution, isPrepared:$isPrepared"
        )
        if (!isPrepared) return
        when (excution) {
            is ShareExecution.Trigger -> {
                getScreenShareHelper().performExecution()
            }
            is ShareExecution.WithParam -> {
                getScreenShareHelper().performExecutionWithParam(excution.getParam())
            }
            else -> {
                // ignore
            }
        }
    }

    /**
     * The session flag makes this a one-shot callback. It is set just before takePicture and
     * cleared here before conversion, so a second delivery is dropped. It also stays cleared when
     * conversion fails.
     */
    fun onCameraPictureTaken(bitmap: Bitmap, previewW: Int, previewH: Int) {
        val property = commonDataSource.sessionFlag
        if (!property) {
            Logger2.error(TAG, "[onCameraPictureTaken] not property")
            return
        }
        commonDataSource.sessionFlag = false
        val shareBitmap = commonDataSource.convertBitmapToShare(bitmap, previewW, previewH)
        if (shareBitmap == null) {
            Logger2.error(TAG, "[onCameraPictureTaken] convert failed")
            return
        }
        Logger2.info(TAG, "[onCameraPictureTaken]")
        commonDataSource.runWhileBusy {
            commandDataSource.updateShareOutFeedDataState(FeedDataInactive)
        }
        // When content can switch directly, the picture replaces the current info and the capture
        // object is re-matched on the running port. Otherwise the picture starts through
        // startSendingContent, which restarts the port and shows an alert on failure.
        val isInternalCamera = ShareBaseContext.di.getShareConfig().canSwitchContentDirectly()
        if (isInternalCamera) {
            commonDataSource.currentContentInfo = CameraPictureContentInfo(shareBitmap)
            setMatchedCaptureObject()
        } else {
            val info = CameraPictureContentInfo(shareBitmap)
            startSendingContent(info)
        }
    }

    /**
     * Only camera shares can be blocked: if video effects are applied, the block alert is shown
     * and true is returned. Every other type returns false with no alert.
     */
    fun shouldBlockShare(type: CloudFileType): Boolean {
        Logger2.info(TAG, "[shouldBlockShare]")
        if (type is CloudFileType.Camera) {
            val hit = commandDataSource.isVideoEffectsApplied()
            if (hit) {
                commandDataSource.showVEBlockCameraShareAlert()
                return true
            }
        }
        return false
    }

    /**
     * The previous share is stopped with the default status handling, so isSendingShare is cleared
     * before the whiteboard content starts, unless the direct stop succeeded.
     */
    private fun startOldWhiteBoardShare() {
        Logger2.info(TAG, "[startShareOldWhiteBoard]")
        stopCurrentShareOutInternally()
        val info = OldWhiteBoardContentInfo()
        startSendingContent(info)
    }

    private fun getScreenShareHelper() = _screenShareHelper

    private fun getShareOutJobHelper() = _shareOutJobHelper

    fun onFileSharing() {
        Logger2.info(TAG, "[onFileSharing]")
        commandDataSource.clearPTSharedFile()
    }

    fun onVideoRotationChanged() {
        Logger2.info(TAG, "[onVideoRotationChanged]")
        commonDataSource.onVideoRotationChanged()
    }

    /**
     * The screen helper is released only while it is prepared. The shared share status in
     * commonDataSource is reset on every call.
     */
    fun releaseCaptureObject() {
        Logger2.info(TAG, "[releaseCaptureObject]")
        if (getScreenShareHelper().isPrepared()) {
            getScreenShareHelper().release()
        }
        commonDataSource.resetCurrentShareStatus()
    }

    fun returnToConfByIntegrationActivity() {
        Logger2.info(TAG, "[returnToConfByIntegrationActivity]")
        commandDataSource.returnToConfByIntegrationActivity()
    }

    /**
     * Both conditions are required: an external limit that disables sharing while no screen share
     * is prepared leads only to the skip log.
     */
    fun returnToConfWhenShareDisabledByExternalLimit() {
        val isDisabled = permissionDataSource.isShareDisabledByExternalLimit()
        if (isDisabled && getScreenShareHelper().isPrepared()) {
            Logger2.info(TAG, "[returnToConfWhenShareDisabledByExternalLimit]")
            returnToConfByIntegrationActivity()
        } else {
            Logger2.info(TAG, "[returnToConfWhenShareDisabledByExternalLimit] skip")
        }
    }

    /**
     * With no current content info nothing happens, and the feed state is left as it was.
     * Otherwise the info is marked matched, the screen helper is told if it is prepared, and the
     * feed becomes active with that same info object.
     */
    fun setMatchedCaptureObject() {
        Logger2.info(TAG, "[setMatchedCaptureObject]")
        val shareInfo = getCurrentShareInfo() ?: return
        shareInfo.setCaptureObjectMatched()
        if (getScreenShareHelper().isPrepared()) {
            getScreenShareHelper().onCaptureObjectMatched()
        }
        commandDataSource.updateShareOutFeedDataState(FeedDataActive(shareInfo))
    }

    /**
     * Skipped for screen share content and whenever the screen helper is prepared. The shown flag
     * lives on the content info object, so the UI is attempted once per info instance. The flag is
     * set even when the UI was already open.
     */
    fun showShareOutInsideScene() {
        val info = getCurrentShareInfo()
        if (info == null) {
            Logger2.warn(TAG, "[showShareOutInsideScene] no info")
            return
        }
        if (info is ScreenShareContentInfo || getScreenShareHelper().isPrepared()) {
            Logger2.info(TAG, "[showShareOutInsideScene] screen share not need share out inside ui")
            return
        }
        if (info.isInsideSceneShown()) {
            Logger2.info(TAG, "[showShareOutInsideScene] info flag has setted")
            return
        }
        if (!commandDataSource.isInShareOutUi()) {
            Logger2.info(TAG, "[showShareOutInsideScene] try show")
            commandDataSource.showShareOutUi()
        } else {
            Logger2.info(TAG, "[showShareOutInsideScene] already shown")
        }
        info.setInsideSceneShown(true)
    }

    fun showShareSheet() {
        Logger2.info(TAG, "[showShareSheet]")
        commandDataSource.showShareSheet()
    }

    fun stopOthersShareContent() {
        Logger2.info(TAG, "[stopOthersShareContent]")
        commandDataSource.stopOthersShareContent()
    }

    /**
     * Follows the same stop order as stopCurrentShareOutInternally with the status cleared, then
     * returns to the conference. A successful direct stop returns early and skips that return too.
     */
    fun stopSendingScreenShare() {
        Logger2.info(TAG, "[stopSendingScreenShare]")
        val result = stopDirectShare()
        if (result) return
        stopSendingShare()
        updateShareOutCurrentStatus(false)
        releaseCaptureObject()
        returnToConfByIntegrationActivity()
    }

    /**
     * The feed is marked inactive before the sending channel stops.
     */
    fun stopSendingShare() {
        Logger2.info(TAG, "[stopSendingShare]")
        commandDataSource.updateShareOutFeedDataState(FeedDataInactive)
        commandDataSource.stopSendingShareChannel()
    }

    /**
     * Acts as a pause/resume toggle. Live camera content takes a picture, and sessionFlag is set
     * first so onCameraPictureTaken accepts the result. Picture content returns to the live camera
     * with a stream interruption. Any other content only logs an error.
     */
    fun switchCameraSharePauseResumeStatus() {
        val curInfo = commonDataSource.currentContentInfo
        if (curInfo is CameraContentInfo) {
            Logger2.info(TAG, "[switchCameraSharePauseResumeStatus] try to take picture")
            commonDataSource.sessionFlag = true
            commonDataSource.takePicture()
        } else if (curInfo is CameraPictureContentInfo) {
            Logger2.info(TAG, "[switchCameraSharePauseResumeStatus] return to share camera")
            resumeCameraShare(true)
        } else {
            Logger2.error(
                TAG,
                "[switchCameraSharePauseResumeStatus] wrong info:$curInfo"
            )
        }
    }

    /**
     * Unlike the toggle, picture content is left alone here: only live camera content takes a
     * picture.
     */
    fun switchToShareCameraPicture() {
        val isCameraSharing = commonDataSource.currentContentInfo is CameraContentInfo
        Logger2.info(TAG, "[switchToShareCameraPicture] is camera share:$isCameraSharing")
        if (isCameraSharing) {
            commonDataSource.sessionFlag = true
            commonDataSource.takePicture()
        }
    }

    fun syncAttendeeAnnotationStatus() {
        val isScreenShare =
            commonDataSource.currentContentInfo is ScreenShareContentInfo
        Logger2.info(TAG, "[syncAttendeeAnnotationStatus] isScreenShare:$isScreenShare")
        // only work for screen share
        if (isScreenShare) {
            commandDataSource.syncDisableAttendeeAnnotationStatus()
        }
    }

    fun trackScreenShareRotate() {
        Logger2.info(TAG, "[trackScreenShareRotate]")
        commonDataSource.trackScreenShareRotate()
    }

    fun trackScreenShareStart() {
        Logger2.info(TAG, "[trackScreenShareStart]")
        commonDataSource.trackScreenShareStart()
    }

    fun trackScreenShareStop() {
        Logger2.info(TAG, "[trackScreenShareStop]")
        commonDataSource.trackScreenShareStop()
        TelemetryHelper.getInstance().trackEvent(334, 74, 1, 236, 2)
    }

    /**
     * Returns whether the current docs could be stopped. stopDocs runs only when that check
     * passes.
     */
    fun tryStopCurDocs(): Boolean {
        Logger2.info(TAG, "[tryStopCurDocs]")
        val canStop = commandDataSource.canStopCurDocs()
        if (canStop) {
            commandDataSource.stopDocs()
        }
        return canStop
    }

    /**
     * Differs from tryStopCurDocs in the check and the stop call it uses, which ends the docs
     * session. It returns true only when the stop was issued.
     */
    fun tryStopDocs(): Boolean {
        Logger2.info(TAG, "[tryStopDocs]")
        val needStop = commandDataSource.canStopDocs()
        if (needStop) {
            commandDataSource.stopDocsSession()
            return true
        }
        return false
    }

    fun tryStopWebWhiteBoard(): Boolean {
        Logger2.info(TAG, "[tryStopWebWhiteBoard]")
        val canStop = commandDataSource.canStopWebWhiteBoard()
        if (canStop) {
            commandDataSource.stopWebWhiteBoard()
        }
        return canStop
    }

    fun getCurrentShareInfo(): ShareOutContentInfo? {
        return commonDataSource.currentContentInfo
    }

    fun isShareOutActive(): Boolean {
        return commonDataSource.busy
    }

    /**
     * Checks run in order: missing path, direct share client, screen sharing, view-only meeting,
     * then read permission. Each failure except the last clears the pending shared file. A missing
     * read permission keeps it, so a later call can return the path once permission is granted and
     * the other checks pass.
     */
    fun getPTShareFilePath(): String? {
        val path = commandDataSource.getPTSharedFile()?.path
        if (path == null) {
            val errTip = "file path is null"
            Logger2.warn(TAG, "[getPTShareFilePath] $errTip")
            commandDataSource.clearPTSharedFile()
            return null
        }
        if (commandDataSource.isDirectShareClient()) {
            val errTip = "in direct share client"
            Logger2.warn(TAG, "[getPTShareFilePath] $errTip")
            commandDataSource.clearPTSharedFile()
            return null
        }
        if (getScreenShareHelper().isPrepared()) {
            val errTip = "in screen sharing"
            Logger2.warn(TAG, "[getPTShareFilePath] $errTip")
            commandDataSource.clearPTSharedFile()
            return null
        }
        if (commandDataSource.isViewOnlyMeeting()) {
            val errTip = "in view only meeting"
            Logger2.warn(TAG, "[getPTShareFilePath] $errTip")
            commandDataSource.clearPTSharedFile()
            return null
        }
        if (!permissionDataSource.checkReadLocalFilePermission()) {
            val errTip = "no read local file permission"
            Logger2.warn(TAG, "[getPTShareFilePath] $errTip")
            return null
        }
        Logger2.debug(TAG, "[getPTShareFilePath] path:$path")
        return path
    }

    fun getScreenShareLeftTopOffset(): Int {
        val offset = commandDataSource.getScreenShareLeftTopOffset()
        Logger2.info(TAG, "[getScreenShareLeftTopOffset] result:$offset")
        return offset
    }

    fun getScreenShareMediaProjection(): MediaProjection? {
        Logger2.info(TAG, "[getScreenShareMediaProjection]")
        return getScreenShareHelper().getMediaProjection()
    }

    /**
     * Both live camera and captured picture content count as camera sharing.
     */
    fun isCameraSharing(): Boolean {
        val info = commonDataSource.currentContentInfo
        val isCameraSharing = (info is CameraContentInfo) || (info is CameraPictureContentInfo)
        Logger2.info(TAG, "[isCameraSharing] result:$isCameraSharing")
        return isCameraSharing
    }

    fun isConfServiceAlive(): Boolean {
        val result = commandDataSource.isConfServiceAlive()
        Logger2.info(TAG, "[isConfServiceAlive] result:$result")
        return result
    }

    /**
     * Returns the same flag that updateFlashlightStatus writes and clickFlashLightButton inverts.
     */
    fun isCapturePending(): Boolean {
        return commonDataSource.trackingEnabled
    }

    fun isSDKCustomizeUIMode(): Boolean {
        val result = commandDataSource.isSDKCustomizeUIMode()
        Logger2.info(TAG, "[isSDKCustomizeUIMode] result:$result")
        return result
    }

    fun isScreenSharePrepared(): Boolean {
        val result = getScreenShareHelper().isPrepared()
        Logger2.info(TAG, "[isScreenSharePrepared] result:$result")
        return result
    }

    fun isSharingStatusSet(): Boolean {
        return commonDataSource.isSendingShare
    }

    /**
     * Leaving is requested only while the share-out UI is showing, so repeated calls after the
     * first do nothing.
     */
    fun leaveShareOutUi() {
        val hasShown = commandDataSource.isInShareOutUi()
        if (hasShown) {
            Logger2.info(TAG, "[leaveShareOutUi] in share out ui now")
            commandDataSource.leaveShareOutUi()
        } else {
            Logger2.info(TAG, "[leaveShareOutUi] skip")
        }
    }

    fun onAudioSharePermissionGranted() {
        Logger2.info(TAG, "[onAudioSharePermissionGranted]")
        checkDrawOverlaysPermissionInScreenShareProcess()
    }

    /**
     * A fresh CameraContentInfo with the newly matched id replaces the old one and is marked
     * matched at once. setMatchedCaptureObject is not called, so neither the feed state nor the
     * screen helper is updated. Picture and other content stay unchanged.
     */
    fun onCameraIdChanged() {
        val curInfo = commonDataSource.currentContentInfo
        if (curInfo is CameraContentInfo) {
            val oldId = curInfo.cameraId
            val newId = commandDataSource.getMatchedCameraId()
            Logger2.info(TAG, "[onCameraIdChanged] oldId:$oldId, newId:$newId")
            val newNewInfo = CameraContentInfo(newId)
            newNewInfo.setCaptureObjectMatched()
            commonDataSource.currentContentInfo = newNewInfo
        } else {
            Logger2.warn(TAG, "[onCameraIdChanged] current is not camera share")
        }
    }

    /**
     * Re-enters startShareCamera, which asks for permission again and proceeds only if it is now
     * granted.
     */
    fun onCameraSharePermissionGranted() {
        Logger2.info(TAG, "[onCameraSharePermissionGranted]")
        startShareCamera()
    }

    /**
     * The overlay listener is stopped before the check so it cannot fire again for this request.
     * When permission is granted the chain moves on to screen capture. When it is denied,
     * stopDirectShare(false) calls the direct stop without the prepared check.
     */
    fun onDrawOverlaysPermissionRequested() {
        Logger2.info(TAG, "[onDrawOverlaysPermissionRequested]")
        permissionDataSource.stopDrawOverlaysPermissionListener()
        val result = permissionDataSource.canDrawOverlays(true)
        if (result) {
            permissionDataSource.requireScreenSharePermission()
        } else {
            stopDirectShare(false)
        }
    }

}
