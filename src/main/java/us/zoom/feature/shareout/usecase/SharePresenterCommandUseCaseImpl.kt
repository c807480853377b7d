/*
 * Turns share-out UI events into calls on two repositories: commandRepository carries out share
 * actions and reports share state, while permissionRepository decides whether sharing is allowed
 * and shows alerts. Image, document, web URL, zapp, screen-permission and PT-file shares each
 * check permission and validate input, then pass through handleShareOutBlockCheck, which either
 * runs the share or shows a block alert. Typed shares such as screen or old whiteboard go through
 * startSpecificShareType instead, which applies a block rule and a network check. Stop requests
 * mostly end in stopSendingContent, and onSendingContentStarted restores the status it clears.
 */
package us.zoom.feature.shareout.usecase

import android.content.Intent
import android.graphics.Bitmap
import android.media.projection.MediaProjection
import android.net.Uri
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle

import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.data.ShareExecution
import us.zoom.feature.shareout.data.ShareOutContentInfo
import us.zoom.feature.shareout.listener.ScreenShareStatusListener
import us.zoom.feature.shareout.repository.SharePresenerCommandRepository
import us.zoom.feature.shareout.repository.SharePresenterPermissionRepository
import us.zoom.feature.shareout.state.ShareOutBlockedAlertState
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.share.base.data.CloudFileType

/**
 * Holds no mutable fields, so every answer, such as isSharingOut or isCameraSharing, is read again
 * from the repositories on each call.
 */
class SharePresenterCommandUseCaseImpl(
    private val commandRepository: SharePresenerCommandRepository,
    private val permissionRepository: SharePresenterPermissionRepository,
) : ShareOutUseCase {

    companion object {
        private const val TAG = "SharePresenterCommandUseCaseImpl"
    }

    override fun onPtStartZappShare(previewUrl: String) {
        Logger2.info(TAG, "[onPtStartZappShare] url:$previewUrl")
        // A blank URL, empty or whitespace only, is dropped silently with no alert, unlike
        // changeSharedWebUrl. It is still logged, because logging runs before the check.
        if (previewUrl.isNotBlank()) {
            commandRepository.onPtStartZappShare(previewUrl)
        }
    }

    override fun changeSharedWebUrl(newUrl: String?) {
        // The value is trimmed only for this test, so " " becomes "" and shows the invalid URL
        // alert.
        if (newUrl?.trim().isNullOrEmpty()) {
            Logger2.warn(TAG, "[changeSharedWebUrl] invalid url")
            permissionRepository.showInvalidUrlAlert()
            return
        }

        // The original untrimmed value is forwarded, so " a.com " keeps its spaces here, unlike
        // shareSelectedWebUrlOut, which passes the trimmed URL.
        commandRepository.changeSharedWebUrl(newUrl)
    }

    override fun setScreenShareStatusChangedListener(
        listener: ScreenShareStatusListener,
        lifecycle: Lifecycle
    ) {
        Logger2.info(TAG, "[setScreenShareStatusChangedListener]")
        commandRepository.setScreenShareStatusChangedListener(listener, lifecycle)
    }

    override fun onVideoRotationChanged() {
        Logger2.info(TAG, "[onVideoRotationChanged]")
        commandRepository.onVideoRotationChanged()
    }

    override fun clickSpecificShareType(type: CloudFileType) {
        Logger2.info(TAG, "[clickSpecificShareType] type:$type")
        // Same path as directlyShareScreen, shareScreenInFullScreenMode and shareOldWhiteBoard,
        // which call startSpecificShareType with a fixed type.
        startSpecificShareType(type)
    }

    private fun startSpecificShareType(type: CloudFileType) {
        Logger2.info(TAG, "[startSpecificShareType] type:$type")
        // The block rule is checked before the network, so a blocked share returns without the
        // network check ever being made.
        if (commandRepository.shouldBlockShare(type)) {
            Logger2.warn(TAG, "[startSpecificShareType] share is blocked")
            return
        }

        if (!permissionRepository.isNetworkOkForShareOut(type)) {
            return
        }

        // Reached only when the type is not blocked and the network check passed.
        commandRepository.trackAndStartShare(type)
    }

    /**
     * When stopDirectShare() returns true, none of the teardown below runs. Otherwise the steps
     * run in a fixed order: annotation sync, stop sending, cancel the job, clear the status,
     * release the capture object, then leave the UI. onSendingContentStarted sets the status back
     * to true.
     */
    override fun stopSendingContent() {
        if (commandRepository.stopDirectShare()) {
            Logger2.info(TAG, "[stopSendingContent] direct share")
            return
        }

        Logger2.info(TAG, "[stopSendingContent]")

        // Sync annotation status
        commandRepository.syncAttendeeAnnotationStatus()

        // Stop sending share
        commandRepository.stopSendingShare()

        // Cancel processing job
        commandRepository.cancelShareOutProcessingJob()

        // Update status
        commandRepository.updateShareOutCurrentStatus(false)

        // Release capture object
        commandRepository.releaseCaptureObject()

        // Stop ShareOut UI
        commandRepository.leaveShareOutUi()
    }

    override fun shareSelectedImageOut(uri: Uri?, path: String?) {
        Logger2.info(TAG, "[shareSelectedImageOut]")
        // Images carry no password. isPicture = true makes a missing source show the invalid image
        // alert instead of the invalid URL alert.
        shareSelectedFileOut(uri, path, password = null, isPicture = true)
    }

    override fun shareSelectedDocumentOut(uri: Uri?, path: String?, password: String?) {
        Logger2.info(TAG, "[shareSelectedDocumentOut]")
        shareSelectedFileOut(uri, path, password, isPicture = false)
    }

    override fun shareSelectedWebUrlOut(url: String?) {
        // Trimmed once and then used for logging, validation and sharing. A null url stays null
        // and fails the check below.
        val realUrl = url?.trim()
        Logger2.info(TAG, "[shareSelectedWebUrlOut] url:$realUrl")
        // Permission is checked before the URL, so when sharing is not allowed even an empty URL
        // shows no alert.
        if (!permissionRepository.canShareOutExceptScreen()) {
            Logger2.warn(TAG, "[shareSelectedWebUrlOut] can not share out")
            return
        }

        if (realUrl.isNullOrEmpty()) {
            Logger2.warn(TAG, "[shareSelectedWebUrlOut] invalid url")
            permissionRepository.showInvalidUrlAlert()
            return
        }

        // realUrl is non-null and non-empty here, because isNullOrEmpty returned false above.
        handleShareOutBlockCheck { notifyInfo ->
            commandRepository.shareSelectedWebUrlOut(realUrl, notifyInfo)
        }
    }

    override fun shareSelectedZappOut(
        container: FrameLayout,
        webview: WebView,
        directlyShareOut: Boolean
    ) {
        Logger2.info(TAG, "[shareSelectedZappOut]")
        if (!permissionRepository.canShareOutExceptScreen()) {
            Logger2.warn(TAG, "[shareSelectedWebUrlOut] can not share out")
            return
        }

        // Only a ZmSafeWebView is shared. Any other WebView is logged as an error and nothing
        // happens.
        if (webview is ZmSafeWebView) {
            // directlyShareOut skips handleShareOutBlockCheck entirely and uses the overload
            // without notify info, so no block alert can stop this share.
            if (directlyShareOut) {
                commandRepository.shareSelectedZappOut(container, webview)
            } else {
                handleShareOutBlockCheck { notifyInfo ->
                    commandRepository.shareSelectedZappOut(container, webview, notifyInfo)
                }
            }

        } else {
            Logger2.error(TAG, "[shareSelectedWebUrlOut] not safe webview")
        }
    }

    override fun onScreenSharePermissonGranted(resultData: Intent) {
        // Uses canShareOut rather than canShareOutExceptScreen, which the file, URL and zapp paths
        // use.
        if (permissionRepository.canShareOut()) {
            handleShareOutBlockCheck { notifyInfo ->
                commandRepository.onScreenSharePermissonGranted(resultData, notifyInfo)
            }
        } else {
            Logger2.error(TAG, "[onScreenSharePermissonGranted] can not share screen out")
        }
    }

    override fun onCameraPictureTaken(bitmap: Bitmap, previewW: Int, previewH: Int) {
        Logger2.info(TAG, "[onCameraPictureTaken]")
        commandRepository.onCameraPictureTaken(bitmap, previewW, previewH)
    }

    override fun syncGroupPrivateShareStatus(confInstType: Int) {
        // The result is written back for the same confInstType, so enabling follows whatever
        // canShareForConfInstType reports at this moment.
        val shouldEnableGroupPrivateShare = permissionRepository.canShareForConfInstType(confInstType)
        Logger2.info(
            TAG,
            "[syncGroupPrivateShareStatus] confInstType:$confInstType, " +
                    "shouldEnableGroupPrivateShare:$shouldEnableGroupPrivateShare"
        )

        permissionRepository.setConfInstShareEnabled(confInstType, shouldEnableGroupPrivateShare)
    }

    override fun handleScreenShareExcution(excution: ShareExecution) {
        Logger2.info(TAG, "[handleScreenShareExcution] excution:$excution")
        commandRepository.handleScreenShareExcution(excution)
    }

    /**
     * Shared by clickShareButtonInToolbar and zappCallShareActionSheet. When the sheet may not be
     * shown, no alert is raised.
     */
    private fun tryShowShareActionSheet() {
        if (!permissionRepository.canShowShareSheet()) {
            Logger2.warn(TAG, "[tryShowShareActionSheet] can not show share sheet")
            return
        }

        // The lambda lets the alert show the sheet later. When an alert state comes back, only the
        // alert is shown now; when null is returned, the sheet is shown at once below.
        val alertState = permissionRepository.checkActionSheetBlockAlert {
            commandRepository.showShareSheet()
        }

        if (alertState != null) {
            Logger2.warn(TAG, "[tryShowShareActionSheet] has block alert need to show")
            permissionRepository.showShareOutBlockAlert(alertState)
        } else {
            Logger2.info(TAG, "[tryShowShareActionSheet] show share sheet directly")
            commandRepository.showShareSheet()
        }
    }

    private fun shareSelectedFileOut(
        uri: Uri?,
        path: String?,
        password: String?,
        isPicture: Boolean
    ) {
        Logger2.info(TAG, "[shareSelectedFileOut] uri:$uri, path:$path, isPiacture:$isPicture")
        if (!permissionRepository.canShareOutExceptScreen()) {
            Logger2.warn(TAG, "[shareSelectedFileOut] can not share out")
            return
        }

        // The source counts as missing only when both inputs fail. For example, uri = null with
        // path = "  " shows an alert, while uri = null with path = "/a.pdf" continues.
        if (uri == null && path.isNullOrBlank()) {
            Logger2.warn(TAG, "[shareSelectedFileOut] source is null")

            if (isPicture) {
                permissionRepository.showInvalidImageAlert()
            } else {
                permissionRepository.showInvalidUrlAlert()
            }
            return
        }

        // When both uri and path are present, uri wins and path is ignored.
        handleShareOutBlockCheck { notifyInfo ->
            if (uri != null) {
                commandRepository.shareSelectedFileOutByUri(uri, password, isPicture, notifyInfo)
            } else if (!path.isNullOrBlank()) {
                commandRepository.shareSelectedFileOutByPath(path, password, isPicture, notifyInfo)
            } else {
                Logger2.error(TAG, "[shareSelectedFileOut] invalid source")
            }
        }
    }

    /**
     * Has three outcomes. No alert state runs the share with null. A GrabOtherShareBlockedAlert
     * runs the share and passes that alert along. Any other state shows the alert and never runs
     * the share.
     */
    private fun handleShareOutBlockCheck(
        shareOutBlock: ((ShareOutBlockedAlertState.GrabOtherShareBlockedAlert?) -> Unit)
    ) {
        val alertState =
            permissionRepository.checkShareOutFileBlockAlert()

        Logger2.info(TAG, "[handleShareOutBlockCheck] alertState:$alertState")
        if (alertState == null) {
            shareOutBlock(null)
        } else if (alertState is ShareOutBlockedAlertState.GrabOtherShareBlockedAlert) {
            shareOutBlock(alertState)
        } else {
            permissionRepository.showShareOutBlockAlert(alertState)
        }
    }

    /**
     * Always shares by path with isPicture = false, so a PT file is treated as a document. Its
     * only caller is shareFileFromPT.
     */
    private fun shareFileFromPTDirectly(filePath: String, password: String?) {
        Logger2.info(TAG, "[shareFileFromPTDirectly]")
        handleShareOutBlockCheck { notifyInfo ->
            commandRepository.shareSelectedFileOutByPath(filePath, password, false, notifyInfo)
        }
    }

    override fun syncFlashLightStatusAfterShareStop() {
        // isCapturePending serves as the flashlight button flag, the same value
        // isFlashLightButtonOn returns.
        val isFlashLightButtonOn = commandRepository.isCapturePending()
        val shouldKeepFlashLightOn = commandRepository.isShareOutActive()
        Logger2.info(
            TAG,
            "[syncFlashLightStatusAfterShareStop] isOn:$isFlashLightButtonOn, " +
                    "shouldKeep:$shouldKeepFlashLightOn"
        )

        // The two checks are independent. With on = true and active = true, the torch is switched
        // off but its status is kept. With on = false and active = false, only the status is
        // cleared.
        if (isFlashLightButtonOn) {
            commandRepository.turnOnOrOffFlashlight(false)
        }

        if (!shouldKeepFlashLightOn) {
            commandRepository.updateFlashlightStatus(false)
        }
    }

    override fun clickStopShareButtonInToolbar() {
        // Priority order is web whiteboard, then docs, then the general stop. The first try that
        // returns true ends the click.
        if (commandRepository.tryStopWebWhiteBoard()) {
            Logger2.info(TAG, "[clickStopShareButtonInToolbar] stop web white board")
            return
        }

        if (commandRepository.tryStopCurDocs()) {
            Logger2.info(TAG, "[clickStopShareButtonInToolbar] stop docs")
            return
        }

        Logger2.info(TAG, "[clickStopShareButtonInToolbar] stop as share")
        stopSendingContent()
    }

    /**
     * Dismiss share sheet
     */
    override fun dismissShareSheet() {
        Logger2.info(TAG, "[dismissShareSheet]")
        commandRepository.dismissShareSheet()
    }

    override fun showInvalidUrlAlert() {
        Logger2.info(TAG, "[showInvalidUrlAlert]")
        permissionRepository.showInvalidUrlAlert()
    }

    override fun stopShareAndReturnConf() {
        Logger2.info(TAG, "[stopShareAndReturnConf]")
        // When a forced screen-share stop is handled, neither stopSendingContent nor the return to
        // the conference runs.
        if (commandRepository.forceStopScreenShareIfNeed()) {
            return
        }

        // Return to the conference runs even when stopSendingContent exits early through the
        // direct-share branch.
        stopSendingContent()
        commandRepository.returnToConfByIntegrationActivity()
    }

    override fun directlyShareScreen() {
        Logger2.info(TAG, "[directlyShareScreen]")
        startSpecificShareType(type = CloudFileType.Screen)
    }

    override fun onCameraSharePermissionGranted() {
        Logger2.info(TAG, "[onCameraSharePermissionGranted]")
        commandRepository.onCameraSharePermissionGranted()
    }

    override fun isCameraSharing(): Boolean {
        val isCameraSharing = commandRepository.isCameraSharing()
        Logger2.info(TAG, "[isCameraSharing] result:$isCameraSharing")
        return isCameraSharing
    }

    override fun shareFileFromPT() {
        val ptFilePath = commandRepository.getPTShareFilePath()
            ?: run {
                Logger2.warn(TAG, "[shareFileFromPT] file path is null")
                return
            }

        // This path uses canShareOutWithoutMeetingStatus instead of the checks used by the other
        // share entries.
        if (!permissionRepository.canShareOutWithoutMeetingStatus()) {
            Logger2.warn(TAG, "[shareFileFromPT] can not share file from PT")
            return
        }

        Logger2.info(TAG, "[shareFileFromPT] filePath:$ptFilePath")
        // The callback may receive a different path than ptFilePath. With an alert, that later
        // path is what gets shared. With no alert, the original path is shared right away. Either
        // way the password is null.
        val alertState =
            permissionRepository.checkShareFileFromPtAlert(ptFilePath) { newFilePath ->
                shareFileFromPTDirectly(newFilePath, null)
            }

        if (alertState != null) {
            permissionRepository.showShareOutBlockAlert(alertState)
        } else {
            shareFileFromPTDirectly(ptFilePath, null)
        }
    }

    override fun stopSendingShareAndOtherShare() {
        Logger2.info(TAG, "[stopSendingShareAndOtherShare]")
        // stop my sending content firstly
        stopSendingContent()

        // then stop the other share if exist.
        commandRepository.stopOthersShareContent()
    }

    override fun shareOldWhiteBoard() {
        Logger2.info(TAG, "[shareOldWhiteBoard]")
        startSpecificShareType(type = CloudFileType.OldWhiteBoard)
    }

    override fun onDrawOverlaysPermissionRequested() {
        Logger2.warn(TAG, "[onDrawOverlaysPermissionRequested]")
        commandRepository.onDrawOverlaysPermissionRequested()
    }

    override fun dismissShareBlockAlert() {
        Logger2.info(TAG, "[dismissShareBlockAlert]")
        // Dismisses both the share sheet and any share-related alert, in that order.
        commandRepository.dismissShareSheet()
        commandRepository.dismissShareRelativeAlert()
    }

    override fun onCameraIdChanged() {
        Logger2.info(TAG, "[onCameraIdChanged]")
        commandRepository.onCameraIdChanged()
    }

    override fun zappCallShareActionSheet() {
        Logger2.info(TAG, "[zappCallShareActionSheet]")
        tryShowShareActionSheet()
    }

    override fun isSharingOut(): Boolean {
        // Derived from getCurrentShareOutContentInfo, which logs too, so each call writes two log
        // lines.
        val isSharingOut = getCurrentShareOutContentInfo() != null
        Logger2.info(TAG, "[isSharingOut] result:$isSharingOut")
        return isSharingOut
    }

    override fun isFlashLightButtonOn(): Boolean {
        val isOn = commandRepository.isCapturePending()
        Logger2.info(TAG, "[isFlashLightButtonOn] result:$isOn")
        return isOn
    }

    override fun showInvalidImageAlert() {
        Logger2.info(TAG, "[showInvalidImageAlert]")
        permissionRepository.showInvalidImageAlert()
    }

    override fun onStopSendShareForScreenShare() {
        Logger2.info(TAG, "[onStopSendShareForScreenShare]")
        commandRepository.stopSendingScreenShare()
    }

    override fun closeAudioShareIfNeed() {
        // Audio share is closed only when isShareOutAllowed returns false; otherwise nothing
        // changes.
        val canShareAudio = permissionRepository.isShareOutAllowed()
        Logger2.info(TAG, "[closeAudioShareIfNeed] canShareAudio:$canShareAudio")
        if (!canShareAudio) {
            commandRepository.closeAudioShare()
        }
    }

    override fun shareScreenInFullScreenMode() {
        Logger2.info(TAG, "[shareScreenInFullScreenMode]")
        startSpecificShareType(type = CloudFileType.Screen)
    }

    override fun onShareExternalLimitStatusChanged() {
        // When the skip check returns true, neither the return to the conference nor the alert
        // handling runs.
        if (permissionRepository.shouldSkipCheckShareExternalLimitStatusChanged()) {
            Logger2.info(TAG, "[onShareExternalLimitStatusChanged] skip")
            return
        }

        Logger2.info(TAG, "[onShareExternalLimitStatusChanged]")
        // The return to the conference happens first. Content is stopped later, inside the
        // callback, and only when a sharing status is set.
        commandRepository.returnToConfWhenShareDisabledByExternalLimit()
        permissionRepository.cancelExternalLimitAlertIfNeeded {
            if (commandRepository.isSharingStatusSet()) {
                stopSendingContent()
            }
        }
    }

    override fun getScreenShareMediaProjection(): MediaProjection? {
        Logger2.info(TAG, "[getScreenShareMediaProjection]")
        return commandRepository.getScreenShareMediaProjection()
    }

    override fun onAudioSharePermissionRequested() {
        Logger2.info(TAG, "[onAudioSharePermissionRequested]")
        commandRepository.onAudioSharePermissionGranted()
    }

    /**
     * Reverses stopSendingContent's teardown: the status becomes true, the inside scene is shown,
     * and a capture object is matched in place of the one released there.
     */
    override fun onSendingContentStarted() {
        Logger2.info(TAG, "[onSendingContentStarted]")
        commandRepository.updateShareOutCurrentStatus(true)
        commandRepository.showShareOutInsideScene()
        commandRepository.setMatchedCaptureObject()
    }

    override fun isScreenSharePrepared(): Boolean {
        val isScreenSharePrepared = commandRepository.isScreenSharePrepared()
        Logger2.info(TAG, "[isScreenSharePrepared] result:$isScreenSharePrepared")
        return isScreenSharePrepared
    }

    override fun clickFlashLightButton() {
        Logger2.info(TAG, "[clickFlashLightButton]")
        commandRepository.clickFlashLightButton()
    }

    override fun stopCameraShare() {
        // When no camera share is running this does nothing, so any other kind of share keeps
        // going.
        val isCameraSharing = commandRepository.isCameraSharing()
        Logger2.info(TAG, "[stopCameraShare] isCameraSharing:$isCameraSharing")
        if (isCameraSharing) {
            stopSendingContent()
        }
    }

    override fun clickShareButtonInToolbar() {
        Logger2.info(TAG, "[clickShareButtonInToolbar]")
        tryShowShareActionSheet()
    }

    override fun clickPauseResumeCameraShareButton() {
        Logger2.info(TAG, "[clickPauseResumeCameraShareButton]")
        commandRepository.switchCameraSharePauseResumeStatus()
    }

    override fun switchToShareCameraPicture() {
        Logger2.info(TAG, "[switchToShareCameraPicture]")
        commandRepository.switchToShareCameraPicture()
    }

    /**
     * Cancels only the processing job. Unlike stopSendingContent, it does not stop sending, clear
     * the status or leave the UI.
     */
    override fun cancelShareOutProcessingJob() {
        Logger2.info(TAG, "[cancelShareOutProcessingJob]")
        commandRepository.cancelShareOutProcessingJob()
    }

    override fun getCurrentShareOutContentInfo(): ShareOutContentInfo? {
        val info = commandRepository.getCurrentShareInfo()
        Logger2.info(TAG, "[getCurrentShareOutContentInfo] info:$info")
        return info
    }
}
