package us.zoom.feature.shareout.repository

import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.data.ShareAlert
import us.zoom.feature.shareout.datasource.SharePresenterPermissionDataSource
import us.zoom.feature.shareout.helper.ShareOutBlockChecker
import us.zoom.feature.shareout.state.ShareOutBlockedAlertState
import us.zoom.share.base.data.CloudFileType
import us.zoom.videomeetings.R

class SharePresenterPermissionRepository(
    sharePresenterPermissionDataSource: SharePresenterPermissionDataSource
) {

    companion object {
        private const val TAG = "SharePresenterPermissionRepository"
    }

    private val dataSource = sharePresenterPermissionDataSource

    /**
     * The checker is built on first use without locking, so it must only be reached from one
     * thread. Concurrent first calls could each create their own instance.
     */
    private val _shareOutBlockChecker by lazy(LazyThreadSafetyMode.NONE) {
        ShareOutBlockChecker(dataSource)
    }

    /**
     * Check whether user can share out without meeting status.
     */
    fun canShareOutWithoutMeetingStatus(): Boolean {
        return canShareOutWithoutMeetingStatusBlock()
    }

    /**
     * Check whether user can share out content other than the screen.
     * Blocked in silent mode and in full screen mode.
     */
    fun canShareOutExceptScreen(): Boolean {
        // Both blocks here only log and return false, with no alert. This differs from
        // canShareOutWithoutMeetingStatusBlock, which shows an alert for each block.
        if (dataSource.isInSilentMode()) {
            Logger2.warn(TAG, "[canShareOutExceptScreen] cannot share in silent mode")
            return false
        }

        if (dataSource.isInFullScreenModeAsParticipant()) {
            Logger2.warn(TAG, "[canShareOutExceptScreen] lcok by full screen mode")
            return false
        }
        return true
    }

    fun isShareOutAllowed(): Boolean {
        return dataSource.canShareAudio()
    }

    fun canShareOutForType(type: CloudFileType): Boolean {
        return dataSource.isCloudFilesSupportShare(type)
    }

    /**
     * Check whether to show an asking dialog if sharing files from a participant user.
     */
    fun checkShareFileFromPtAlert(
        tempFilePath: String,
        shareFileBlock: (String) -> Unit
    ): ShareOutBlockedAlertState.PtShareFileTipBlockedAlert? {
        // The log records only whether a state came back. A null result means no prompt is needed.
        return getShareOutBlockChecker().getBlockByPtShareFileAlertState(
            tempFilePath,
            shareFileBlock
        ).also {
            Logger2.info(
                TAG,
                "[checkShareOutBlockAlertWhenShareFileFromPT] state is null:${it == null}"
            )
        }
    }

    /**
     * If share is disabled by external limit, stop sharing and show the external limit alert;
     * otherwise dismiss that alert.
     */
    fun cancelExternalLimitAlertIfNeeded(
        stopSharingBlock: () -> Unit
    ) {
        // This reads the external-limit flag through isSilentMode(), not
        // dataSource.isInSilentMode(), so the two can disagree.
        val isShareDisabled = isSilentMode()
        Logger2.info(
            TAG,
            "[cancelShareDisabledByExternalLimitDialogIfNeed] " +
                "isShareDisabledByExternalLimit:$isShareDisabled"
        )
        if (isShareDisabled) {
            // Sharing is stopped before the alert is shown. If the checker returns null, nothing
            // is stopped, shown or dismissed.
            getShareOutBlockChecker().getBlockByExternalLimitAlertState(true)?.let {
                stopSharingBlock.invoke()
                dataSource.showShareOutBlockAlert(it)
            }
        } else {
            dataSource.dismissShareOutBlockedAlert(
                ShareOutBlockedAlertState.ExternalLimitAlert.EXTERNAL_LIMIT_ALERT_NAME
            )
        }
    }

    /**
     * Check whether the network needs to be checked before sharing out this type.
     * @param type
     * @return Whether it is needed to check network.
     */
    private fun isNetworkCheckNeeded(type: CloudFileType): Boolean {
        val needCheck = when {
            // Any CloudFileType not listed here skips the network check and counts as network OK.
            type is CloudFileType.SharePoint ||
                type is CloudFileType.Url ||
                type is CloudFileType.Dropbox ||
                type is CloudFileType.Box ||
                type is CloudFileType.GoogleDrive -> true

            type is CloudFileType.OneDrive -> true
            else -> false
        }
        Logger2.info(
            TAG,
            "[isNeedNetworkCheck] type:$type, result:$needCheck"
        )
        return needCheck
    }

    /**
     * Check whether to show a block alert when showing the share action sheet.
     */
    fun checkActionSheetBlockAlert(
        showActionSheetBlock: () -> Unit
    ): ShareOutBlockedAlertState? {
        return getShareOutBlockChecker().getNormalBlockAlertState(
            showActionSheetBlock
        ).also {
            Logger2.info(
                TAG,
                "[checkShareOutBlcokAlertWhenShowActionSheet] state is null:${it == null}"
            )
        }
    }

    /**
     * Check the network before share out if the type needs it.
     * @param type
     * Current share out file type.
     */
    fun isNetworkOkForShareOut(type: CloudFileType): Boolean {
        // When no check is needed, no dialog can appear. Otherwise a failed check shows the
        // disconnect dialog as a side effect before returning false.
        val result = if (!isNetworkCheckNeeded(type)) true else checkNetworkAndShowAlert()
        Logger2.info(
            TAG,
            "[checkNetWorkBeforeShareOut] type:$type, result:$result"
        )
        return result
    }

    /**
     * Check whether group-private share is possible for the conf inst type.
     * @param confInstType
     * Conf inst type.
     */
    fun canShareForConfInstType(confInstType: Int): Boolean {
        // When isZoomRoom() reports true, the result is false no matter what group-private
        // capability says.
        return dataSource.isGroupPrivateShareEnabled(confInstType) && !dataSource.isZoomRoom()
    }

    fun showSharePresentAlert(alert: ShareAlert) {
        Logger2.info(
            TAG,
            "[showSharePresentAlert] alert:$alert"
        )
        dataSource.showSharePresentAlert(alert)
    }

    fun showShareOutBlockAlert(alertState: ShareOutBlockedAlertState) {
        Logger2.info(
            TAG,
            "[showShareOutBlockAlert]"
        )
        dataSource.showShareOutBlockAlert(alertState)
    }

    fun showGrabOtherShareBlockedAlertWithPositiveBlock(
        alert: ShareOutBlockedAlertState,
        positiveBlock: () -> Unit
    ) {
        Logger2.info(
            TAG,
            "[showGrabOtherShareBlockedAlertWithPositiveBlock]"
        )
        showShareOutBlockAlert(
            if (alert is ShareOutBlockedAlertState.GrabOtherShareBlockedAlert) {
                // The alert is rebuilt so the caller's positiveBlock runs before the alert's own
                // positive block. The negative block is passed through unchanged. Title, message
                // and button text come back out of isPureComputerAudio, so the rebuilt dialog
                // matches the original. Any other alert type is shown as given, and positiveBlock
                // never runs for it.
                ShareOutBlockedAlertState.GrabOtherShareBlockedAlert(
                    alert.isPureComputerAudio,
                    alert.isCancelable,
                    {
                        positiveBlock()
                        // The original positive block may be null. In that case only positiveBlock
                        // runs.
                        alert.getPositiveBlock()?.invoke()
                    }
                ) {
                    alert.getNegativeBlock()?.invoke()
                }
            } else {
                alert
            }
        )
    }

    /**
     * Check whether the request code belongs to share out.
     * @param requestCode
     * Specific request code.
     */
    fun isShareRequestAllowed(requestCode: Int): Boolean {
        return dataSource.isShareOutRelativeRequestCode(requestCode)
    }

    /**
     * Update the group-private share status when requested to allow group-private share.
     * @param confInstType
     * Conf inst type.
     * @param enable
     * Whether to allow group-private share.
     */
    fun setConfInstShareEnabled(confInstType: Int, enable: Boolean) {
        dataSource.updateGroupPrivateShareStatus(
            confInstType,
            enable
        )
        // The status is always updated first. Receivers are added only when enabling while in full
        // screen mode as a participant. Disabling updates the status and nothing else.
        if (enable && dataSource.isInFullScreenModeAsParticipant()) {
            dataSource.addGroupPrivateShareReceivers(
                confInstType
            )
        }
    }

    /**
     * Check whether user can share out without meeting status.
     */
    private fun canShareOutWithoutMeetingStatusBlock(): Boolean {
        // The order of these checks decides which single alert the user sees: info barrier, then
        // web whiteboard, then doc, then full screen. The first match shows its alert and returns
        // false.
        if (dataSource.isShareDisabledByInfoBarrier()) {
            Logger2.warn(
                TAG,
                "[canShareOutWithoutMeetingStatusBlock] blcok by barrier"
            )
            dataSource.showCannotLaunchShareAlert()
            return false
        }

        if (dataSource.isInWebwhiteBoardAsViewer()) {
            Logger2.warn(
                TAG,
                "[canShareOutWithoutMeetingStatusBlock] blcok by web white board"
            )
            dataSource.showShareBlockByWebWhiteBoardAlert()
            return false
        }

        if (dataSource.isInDocAsViewer()) {
            Logger2.warn(
                TAG,
                "[canShareOutWithoutMeetingStatusBlock] blcok by doc"
            )
            dataSource.showShareBlockByDocAlert()
            return false
        }

        if (dataSource.isInFullScreenModeAsParticipant()) {
            Logger2.warn(
                TAG,
                "[canShareOutWithoutMeetingStatusBlock] blcok by full screen mode"
            )
            dataSource.showShareBlockByFullScreenModeAlert()
            return false
        }

        if (dataSource.isInFullScreenModeAsParticipant()) {
            Logger2.warn(
                TAG,
                "[canShowShareSheet] blcok by full screen mode"
            )
            dataSource.showShareBlockByFullScreenModeAlert()
            return false
        }
        return true
    }

    /**
     * Check network and show the disconnect alert when it is not available.
     * @return
     * Whether network is available for sharing.
     */
    private fun checkNetworkAndShowAlert(): Boolean {
        return dataSource.isShareOutSupported().also {
            Logger2.info(
                TAG,
                "[checkNetworkAndShowAlertWhenDisconnect] result:$it"
            )

            if (!it) {
                dataSource.showNetworkDisconnectDialog()
            }
        }
    }

    /**
     * The first call here creates the lazy checker.
     */
    private fun getShareOutBlockChecker(): ShareOutBlockChecker {
        return _shareOutBlockChecker
    }

    /**
     * Check whether user can share out. Blocked in silent mode, and for a direct share client
     * without share screen permission.
     */
    fun canShareOut(): Boolean {
        // Silent mode returns false without any alert. Only the direct share client case shows
        // one.
        if (dataSource.isInSilentMode()) {
            Logger2.warn(
                TAG,
                "[canShareOut] cannot share in silent mode"
            )
            return false
        }

        // Through short-circuit evaluation, screen permission is read and logged only for direct
        // share clients.
        if (dataSource.isDirectShareClient() && !hasShareScreenPermission()) {
            Logger2.warn(
                TAG,
                "[canShareScreenOut] cannot share in direct share client but can't share screen"
            )
            dataSource.showShareScreenDisabledAlert()
            return false
        }

        return true
    }

    /**
     * This runs the same checks as canShareOutWithoutMeetingStatus and shows the same alerts.
     */
    fun canShowShareSheet(): Boolean {
        return canShareOutWithoutMeetingStatusBlock()
    }

    /**
     * Check whether to block file share out with a block alert if there is one.
     */
    fun checkShareOutFileBlockAlert(): ShareOutBlockedAlertState? {
        return getShareOutBlockChecker().getNormalBlockAlertState().also {
            Logger2.info(
                TAG,
                "[checkShareOutBlockWhenShareOutFile] state is null:${it == null}"
            )
        }
    }

    /**
     * Check whether there is share screen permission.
     * @return
     * Whether there is share screen permission.
     */
    fun hasShareScreenPermission(): Boolean {
        return dataSource.hasShareScreenPermission().also {
            Logger2.info(
                TAG,
                "[hasShareScreenPermission] result:$it"
            )
        }
    }

    fun isFullScreenModeLocked(): Boolean {
        return dataSource.isGrabOthersReachedMaximum()
    }

    /**
     * Check whether share is disabled by external limit.
     * @return
     * Whether share is disabled by external limit.
     */
    fun isSilentMode(): Boolean {
        return dataSource.isShareDisabledByExternalLimit()
    }

    /**
     * Check whether meeting is locked for share.
     * @return
     * Whether it is locked for share.
     */
    fun isRestrictedMeeting(): Boolean {
        return dataSource.isShareLocked()
    }

    // if we already in view only meeting or just silent mode,
    // do not process external limit status changed action
    fun shouldSkipCheckShareExternalLimitStatusChanged(): Boolean {
        return when {
            // Silent mode is tested first, so when both conditions hold only the silent mode line
            // is logged. Either way the result is true.
            dataSource.isInSilentMode() -> {
                Logger2.info(
                    TAG,
                    "[shouldSkipCheckShareExternalLimitStatusChanged] in silent mode, skip"
                )
                true
            }

            dataSource.isInViewOnlyMeeting() -> {
                Logger2.info(
                    TAG,
                    "[shouldSkipCheckShareExternalLimitStatusChanged] in view only meeting, skip"
                )
                true
            }

            else -> {
                Logger2.info(
                    TAG,
                    "[shouldSkipCheckShareExternalLimitStatusChanged] should not skil"
                )
                false
            }
        }
    }

    /**
     * Show the invalid image alert.
     */
    fun showInvalidImageAlert() {
        Logger2.info(
            TAG,
            "[showInvalidImageAlert]"
        )
        showSharePresentAlert(
            ShareAlert.Message2(
                R.string.zm_alert_invalid_image
            )
        )
    }

    /**
     * Show the invalid URL alert.
     */
    fun showInvalidUrlAlert() {
        Logger2.info(
            TAG,
            "[showInvalidUrlAlert]"
        )
        showSharePresentAlert(
            ShareAlert.Message2(
                R.string.zm_alert_invlid_url
            )
        )
    }
}
