/*
 * Answers share-permission and meeting-state questions, and raises share alerts, on behalf of a
 * share presenter, using the api, appCtx, lifecycleScope and notifications members it gets by
 * delegating to an ISharePresenterHost. Most queries go through the nullable api to a share, conf,
 * user-role or meeting-status sub-API, log the result, and turn a null answer into false. Alert
 * methods launch a coroutine on the host's lifecycleScope and hand a ShareAlert or an action to
 * notifications, so nothing is sent while that scope is null. Some checks build on others:
 * canShareAudio first requires hasShareScreenPermission. The overlay listener that
 * requireDrawOverlaysPermission starts is stopped by stopDrawOverlaysPermissionListener.
 */
package us.zoom.feature.shareout.datasource

import kotlinx.coroutines.launch
import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.base.ISharePresenterHost
import us.zoom.feature.shareout.data.ShareOutAlert.ShareOutBlockedAlertTagAlert
import us.zoom.feature.shareout.data.ShareAlert
import us.zoom.feature.shareout.state.ShareOutBlockedAlertState
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.helper.DrawOverlaysHelper
import us.zoom.libtools.utils.OverlayPermissionUtils
import us.zoom.libtools.utils.ScreenSharePermissionUtils
import us.zoom.libtools.utils.ShareOutStatusUtils
import us.zoom.share.base.ShareBaseContext
import us.zoom.share.base.data.CloudFileType
import us.zoom.videomeetings.R

/**
 * Interface delegation forwards every ISharePresenterHost member to host, so this class owns no
 * state and sees whatever api, context and scope the host holds at each call.
 */
class SharePresenterPermissionDataSource(
    private val host: ISharePresenterHost
) : ISharePresenterHost by host {

    companion object {
        /**
         * Used as the log tag for every Logger2 call in this class.
         */
        private const val TAG = "SharePresenterPermissionDataSource"
    }

    /**
     * Forwards the given alert unchanged. The log line is written even when no scope exists and
     * the alert is dropped.
     */
    fun showSharePresentAlert(alert: ShareAlert) {
        Logger2.info(TAG, "[showSharePresentAlert] alert:$alert")

        // Calls sendAlert inside launch, so the call runs on the host's scope. If lifecycleScope
        // is null the safe call skips it without any error.
        lifecycleScope?.launch {
            notifications.sendAlert(alert)
        }
    }

    /**
     * Outside a direct share client this only logs. Inside one, the flag is passed straight
     * through to stopPresentToRoom.
     */
    fun stopPresentToRoomInDirectShareClient(showPresentToRoomCancelStatus: Boolean) {
        val isDirectShareClient = isDirectShareClient()
        Logger2.info(
            TAG,
            "[stopPresentToRoomInDirectShareClient] isDirectShareClient:$isDirectShareClient, showPresentToRoomCancelStatus:$showPresentToRoomCancelStatus"
        )
        if (isDirectShareClient) {
            api?.getShareApi()?.stopPresentToRoom(showPresentToRoomCancelStatus)
        }
    }

    fun isShareOutSupported(): Boolean {
        // also logs the result and returns it unchanged. This check uses the application instance,
        // not appCtx, so it cannot fail on a null context.
        return ShareOutStatusUtils.isNetworkAvailable(ZmBaseApplication.getInstance()).also {
            Logger2.info(TAG, "[ShareOutStatusRepository] result:$it")
        }
    }

    /**
     * Wraps the state in ShareAlert.BlockedAlert before sending it, so callers never build the
     * alert themselves.
     */
    fun showShareOutBlockAlert(alertState: ShareOutBlockedAlertState) {
        Logger2.info(TAG, "[showShareOutBlockAlert]")
        lifecycleScope?.launch {
            notifications.sendAlert(ShareAlert.BlockedAlert(alertState))
        }
    }

    /**
     * When api is null the log shows result:null and the method returns false, which tells a
     * missing api apart from a real false in the logs.
     */
    fun isShareOutRelativeRequestCode(requestCode: Int): Boolean {
        val result = api?.getShareApi()?.isShareOutRelativeRequestCode(requestCode)
        Logger2.info(TAG, "[isShareOutRelativeRequestCode] requestCode:$requestCode, result:$result")
        return result ?: false
    }

    fun deleteShareTmp(path: String) {
        Logger2.info(TAG, "[delShareTmp] path:$path")
        api?.getShareApi()?.delShareTmp(path)
    }

    fun checkReadLocalFilePermission(): Boolean {
        val result = api?.getShareApi()?.checkReadLocalFilePermission()
        Logger2.info(TAG, "[checkReadLocalFilePermission] result:$result")
        return result ?: false
    }

    fun isCloudFilesSupportShare(type: CloudFileType): Boolean {
        val result = api?.getConfApi()?.isShareTypeSupported(type)
        Logger2.info(TAG, "[isCloudFilesSupportShare] requestCode:$type, result:$result")
        return result ?: false
    }

    /**
     * Dismissal goes through sendAction, not sendAlert, and carries only the tag string wrapped in
     * ShareOutBlockedAlertTagAlert.
     */
    fun dismissShareOutBlockedAlert(shareOutBlockedAlertStateTag: String) {
        Logger2.info(TAG, "[dismissShareOutBlockedAlert] tag:$shareOutBlockedAlertStateTag")
        lifecycleScope?.launch {
            notifications.sendAction(
                ShareOutBlockedAlertTagAlert(shareOutBlockedAlertStateTag)
            )
        }
    }

    /**
     * Screen-share permission comes first. If hasShareScreenPermission is false, audio sharing is
     * reported as false without asking the share api, even if that api would say true.
     */
    fun canShareAudio(): Boolean {
        val canShareScreen = hasShareScreenPermission()
        if (!canShareScreen) {
            Logger2.info(TAG, "[canShareAudio] no share screen permission")
            return false
        }

        val result = api?.getShareApi()?.canShareAudio()
        Logger2.info(TAG, "[canShareAudio] result:$result")
        return result ?: false
    }

    fun isGroupPrivateShareEnabled(confInstType: Int): Boolean {
        val result = api?.getShareApi()?.isGroupPrivateShareEnabled(confInstType)
        Logger2.info(TAG, "[isGroupPrivateShareEnabled] confInstType:$confInstType, result:$result")
        return result ?: false
    }

    /**
     * Two sources can grant overlays. The first is the system check, with
     * needDrawOverlaysPermission treated as false when api is null. The second is the adapter
     * helper, consulted only when checkAdapterHelper is true. Example: the system check fails and
     * checkAdapterHelper is false, so the result is false even if the helper could draw.
     */
    fun canDrawOverlays(checkAdapterHelper: Boolean): Boolean {
        val ctx = appCtx
        if (ctx == null) {
            Logger2.error(TAG, "[canDrawOverlays] appCtx is null")
            return false
        }

        val needDrawOverlaysPermission = api?.getShareApi()?.needDrawOverlaysPermission()
        Logger2.info(TAG, "[canDrawOverlays] needDrawOverlaysPermission:$needDrawOverlaysPermission")
        if (OverlayPermissionUtils.canDrawOverlays(ctx, needDrawOverlaysPermission ?: false)) {
            Logger2.info(TAG, "[canDrawOverlays] settings enable")
            return true
        }

        // Because && short-circuits, the helper's canDrawOverlays is only asked once isSupported
        // has returned true.
        if (checkAdapterHelper
            && DrawOverlaysHelper.getInstance().isSupported()
            && DrawOverlaysHelper.getInstance().canDrawOverlays()
        ) {
            Logger2.info(TAG, "[canDrawOverlays] adapter helper enable")
            return true
        }

        Logger2.info(TAG, "[canDrawOverlays] can not draw")
        return false
    }

    fun updateGroupPrivateShareStatus(confInstType: Int, enable: Boolean) {
        Logger2.info(TAG, "[updateGroupPrivateShareStatus] confInstType:$confInstType, enable:$enable")
        api?.getShareApi()?.updateGroupPrivateShareStatus(confInstType, enable)
    }

    fun addGroupPrivateShareReceivers(confInstType: Int) {
        Logger2.info(TAG, "[addGroupPrivateShareReceivers] confInstType:$confInstType")
        api?.getShareApi()?.addGroupPrivateShareReceivers(confInstType)
    }

    /**
     * NonHostWhiteboard, like Disabled, NonHostDocs and FullScreenMode below, is sent without
     * arguments, so the alert carries no per-call data.
     */
    fun showShareBlockByWebWhiteBoardAlert() {
        Logger2.info(TAG, "[showShareBlockByWebWhiteBoardAlert]")
        lifecycleScope?.launch {
            notifications.sendAlert(
                ShareAlert.NonHostWhiteboard
            )
        }
    }

    fun showShareScreenDisabledAlert() {
        Logger2.info(TAG, "[showShareScreenDisabledAlert]")
        lifecycleScope?.launch {
            notifications.sendAlert(
                ShareAlert.Disabled
            )
        }
    }

    /**
     * Undoes the startListener call made in requireDrawOverlaysPermission. It does nothing when
     * there is no context or the helper is unsupported.
     */
    fun stopDrawOverlaysPermissionListener() {
        // The local copy shadows the property, so the null check smart-casts and the same context
        // is used for stopListener.
        val appCtx = appCtx
        if (appCtx == null) {
            Logger2.error(TAG, "[stopDrawOverlaysPermissionListener] appCtx is null")
            return
        }

        Logger2.info(TAG, "[stopDrawOverlaysPermissionListener]")
        DrawOverlaysHelper.getInstance().apply {
            if (isSupported()) {
                stopListener(appCtx)
            }
        }
    }

    /**
     * Applies gates in order and returns false at the first one that fails: context present, api
     * present, the platform allows screen sharing given the overlay requirement, screen share not
     * disabled, desktop share not disabled. After that the share api's SDK check decides.
     */
    fun hasShareScreenPermission(): Boolean {
        val appCtx = appCtx
        if (appCtx == null) {
            Logger2.error(TAG, "[hasShareScreenPermission] appCtx is null")
            return false
        }

        // Copying api into a local value lets the later calls skip safe-calls and keeps one api
        // instance for all the checks.
        val api = this.api
        if (api == null) {
            Logger2.error(TAG, "[hasShareScreenPermission] api is null")
            return false
        }

        // Unlike canDrawOverlays, this reads needDrawOverlaysPermission from a non-null api, so no
        // default of false applies here.
        val needDrawOverlaysPermission = api.getShareApi().needDrawOverlaysPermission()
        Logger2.info(
            TAG,
            "[hasShareScreenPermission] needDrawOverlaysPermission:$needDrawOverlaysPermission"
        )
        if (!ScreenSharePermissionUtils.canShareScreen(appCtx, needDrawOverlaysPermission)) {
            Logger2.warn(TAG, "[hasShareScreenPermission] not support share screen")
            return false
        }

        if (api.getConfApi().isScreenShareDisabled()) {
            Logger2.warn(TAG, "[hasShareScreenPermission] screen share disabled")
            return false
        }

        if (api.getConfApi().isShareDesktopDisabled()) {
            Logger2.warn(TAG, "[hasShareScreenPermission] share desktop disabled")
            return false
        }

        // This last SDK result is returned without being logged, unlike the earlier gates.
        return api.getShareApi().canShareScreenForSDK()
    }

    /**
     * This and the following role and status queries share one pattern: a safe-call chain, a log
     * line, and false when api or the sub-API result is null.
     */
    fun isBoModerator(): Boolean {
        val result = api?.getUserRoleApi()?.isBoModerator()
        Logger2.info(TAG, "[isBoModerator] result:$result")
        return result ?: false
    }

    fun isDirectShareClient(): Boolean {
        // This reads client info from ShareBaseContext rather than the api, so it still answers
        // when api is null. apply only logs and returns the same Boolean.
        return ShareBaseContext.di.getClientInfo().isDirectShareClient().apply {
            Logger2.info(TAG, "[isDirectShareClient] result:$this")
        }
    }

    fun isZoomRoom(): Boolean {
        val result = api?.getUserRoleApi()?.isZoomRoom()
        Logger2.info(TAG, "[isZoomRoom] result:$result")
        return result ?: false
    }

    fun isFocusModeOn(): Boolean {
        val result = api?.getMeetingStatusApi()?.isFocusModeOn()
        Logger2.info(TAG, "[isFocusModeOn] result:$result")
        return result ?: false
    }

    /**
     * Returns true only in a webinar that is not in gr, with multi-share active and the visible
     * share count at the maximum. Every earlier exit, including a null api, returns false.
     */
    fun isGrabOthersReachedMaximum(): Boolean {
        val api = this.api
        if (api == null) {
            Logger2.info(TAG, "[isGrabOthersReachedMaximum] api is null")
            return false
        }

        // Meeting and share-source details come from ShareBaseContext.di, not from api, so only
        // the multi-share and maximum checks depend on api.
        val holder = ShareBaseContext
        if (!holder.di.getMeetingInfo().isWebinar()) {
            Logger2.info(TAG, "[isGrabOthersReachedMaximum] not in webinar")
            return false
        }

        if (holder.di.getMeetingInfo().isInGr()) {
            Logger2.info(TAG, "[isGrabOthersReachedMaximum] is in gr")
            return false
        }

        if (!api.getShareApi().isInMultiShare()) {
            Logger2.info(TAG, "[isGrabOthersReachedMaximum] is not in multi share")
            return false
        }

        // The visible-source count is asked for relative to the user currently sharing, whose id
        // is read first.
        val sharingUserId = holder.di.getShareSourceInfo().getSharingUserId()
        val otherVisibleShareSourceCount =
            holder.di.getShareSourceInfo().getOtherVisibleShareSourceCount(sharingUserId)
        val webinarMaxShareCount = api.getShareApi().getWebinarMaxShareCount()
        // Using >= means reaching the limit counts as full. Example: a maximum of 2 with 2 other
        // visible sources gives true, while 1 gives false.
        val result = otherVisibleShareSourceCount >= webinarMaxShareCount
        Logger2.info(
            TAG,
            "[isGrabOthersReachedMaximum] otherVisibleShareSourceCount:$otherVisibleShareSourceCount, webinarMaxShareCount:$webinarMaxShareCount"
        )
        return result
    }

    fun isHostOrCoHost(): Boolean {
        val result = api?.getUserRoleApi()?.isHostOrCoHost()
        Logger2.info(TAG, "[isHostOrCoHost] result:$result")
        return result ?: false
    }

    fun isInDocAsViewer(): Boolean {
        val result = api?.getMeetingStatusApi()?.isInDocAsViewer()
        Logger2.info(TAG, "[isInDocAsViewer] result:$result")
        return result ?: false
    }

    fun isInFullScreenModeAsParticipant(): Boolean {
        val result = api?.getMeetingStatusApi()?.isInFullScreenModeAsParticipant()
        Logger2.info(TAG, "[isInFullScreenModeAsParticipant] result:$result")
        return result ?: false
    }

    /**
     * Silent mode is read from the conf api, not the meeting-status api used by the neighbouring
     * checks.
     */
    fun isInSilentMode(): Boolean {
        val result = api?.getConfApi()?.isInSilentMode()
        Logger2.info(TAG, "[isInSilentMode] result:$result")
        return result ?: false
    }

    fun isInViewOnlyMeeting(): Boolean {
        val result = api?.getMeetingStatusApi()?.isViewOnlyMeeting()
        Logger2.info(TAG, "[isInViewOnlyMeeting] result:$result")
        return result ?: false
    }

    fun isInWebwhiteBoardAsViewer(): Boolean {
        val result = api?.getMeetingStatusApi()?.isInWebwhiteBoardAsViewer()
        Logger2.info(TAG, "[isInWebwhiteBoardAsViewer] result:$result")
        return result ?: false
    }

    /**
     * A null api yields false, so a missing api never reports sharing as disabled by this limit.
     */
    fun isShareDisabledByExternalLimit(): Boolean {
        val api = this.api
        if (api == null) {
            Logger2.info(TAG, "[isShareDisabledByExternalLimit] api is null")
            return false
        }

        return api.getShareApi().isShareDisabledByExternalLimit().also {
            Logger2.info(TAG, "[isShareDisabledByExternalLimit] result:$it")
        }
    }

    fun isShareDisabledByInfoBarrier(): Boolean {
        val api = this.api
        if (api == null) {
            Logger2.info(TAG, "[isShareDisabledByInfoBarrier] api is null")
            return false
        }

        return api.getShareApi().isShareDisabledByInfoBarrier().also {
            Logger2.info(TAG, "[isShareDisabledByInfoBarrier] result:$it")
        }
    }

    /**
     * Unlike the checks around it, the locked result is returned without being logged.
     */
    fun isShareLocked(): Boolean {
        val api = this.api
        if (api == null) {
            Logger2.info(TAG, "[isShareLocked] api is null")
            return false
        }
        return api.getShareApi().isShareLocked()
    }

    /**
     * The log line here omits the result, and a null api gives false.
     */
    fun requestAudioSharePermission(): Boolean {
        val result = api?.getShareApi()?.requestAudioSharePermission()
        Logger2.info(TAG, "[requestAudioSharePermission]")
        return result ?: false
    }

    fun requestShareCameraPermission(): Boolean {
        val result = api?.getShareApi()?.requestShareCameraPermission()
        Logger2.info(TAG, "[requestShareCameraPermission] result:$result")
        return result ?: false
    }

    /**
     * When the helper is supported, this starts its listener before asking the share api for the
     * permission. The listener stays active until stopDrawOverlaysPermissionListener is called.
     */
    fun requireDrawOverlaysPermission() {
        val appCtx = appCtx
        if (appCtx == null) {
            Logger2.error(TAG, "[requireDrawOverlaysPermission] appCtx is null")
            return
        }

        Logger2.info(TAG, "[requireDrawOverlaysPermission]")
        DrawOverlaysHelper.getInstance().apply {
            if (isSupported()) {
                startListener(appCtx)
            }
        }
        val result = api?.getShareApi()?.requireDrawOverlaysPermission()
        // Only an explicit failure shows the alert; an unknown result stays silent.
        lifecycleScope?.takeIf { result == false }?.launch {
            notifications.sendAlert(
                ShareAlert.Plain(R.string.zm_alert_start_share_fail)
            )
        }
    }

    fun requireScreenSharePermission() {
        Logger2.info(TAG, "[requireScreenSharePermission]")
        api?.getShareApi()?.requireScreenSharePermission()
    }

    fun shouldShowShareFileFromPtTip(): Boolean {
        val result = api?.getShareApi()?.shouldShowShareFileFromPtTip()
        Logger2.info(TAG, "[shouldShowShareFileFromPtTip] result:$result")
        return result ?: false
    }

    /**
     * Sends a titled alert built from separate title and message string resources.
     */
    fun showCannotLaunchShareAlert() {
        Logger2.info(TAG, "[showCannotLaunchShareAlert]")
        lifecycleScope?.launch {
            notifications.sendAlert(
                ShareAlert.Titled(
                    R.string.zm_unable_to_share_in_meeting_title_93170,
                    R.string.zm_unable_to_share_in_meeting_msg_93170
                )
            )
        }
    }

    /**
     * Despite the method name, this sends a Plain alert through notifications, the same way the
     * other alert methods do.
     */
    fun showNetworkDisconnectDialog() {
        Logger2.info(TAG, "[showNetworkDisconnectDialog]")
        lifecycleScope?.launch {
            notifications.sendAlert(
                ShareAlert.Plain(R.string.zm_alert_network_disconnected)
            )
        }
    }

    fun showShareBlockByDocAlert() {
        Logger2.info(TAG, "[showShareBlockByDocAlert]")
        lifecycleScope?.launch {
            notifications.sendAlert(
                ShareAlert.NonHostDocs
            )
        }
    }

    fun showShareBlockByFullScreenModeAlert() {
        Logger2.info(TAG, "[showShareBlockByFullScreenModeAlert]")
        lifecycleScope?.launch {
            notifications.sendAlert(
                ShareAlert.FullScreenMode
            )
        }
    }
}
