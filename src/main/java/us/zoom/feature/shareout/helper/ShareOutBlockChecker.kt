/*
 * Decides whether a share-out attempt must be blocked and which alert state to show, returning
 * null when sharing may proceed. The checks combine the given permission data source with global
 * use cases reached through ShareOutHolder.di and ShareBaseHolder.di. getNormalBlockAlertState
 * runs its checks in a fixed order and returns the first alert that applies. Every alert's
 * isCancelable is true only for clients that are not direct share clients.
 */
package us.zoom.feature.shareout.helper

import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.ShareOutHolder
import us.zoom.feature.shareout.datasource.SharePresenterPermissionDataSource
import us.zoom.feature.shareout.state.ShareOutBlockedAlertState
import us.zoom.share.base.ShareBaseContext as ShareBaseHolder

class ShareOutBlockChecker(
    private val dataSource: SharePresenterPermissionDataSource
) {
    /**
     * Returns null unless the permission use case reports the external limit.
     * afterSendingShareInterrupted is only logged and copied into the alert.
     */
    fun getBlockByExternalLimitAlertState(afterSendingShareInterrupted: Boolean): ShareOutBlockedAlertState? {
        Logger2.e(TAG, "[getBlockByExternalLimitAlertState] afterSendingShareInterrupted:$afterSendingShareInterrupted")
        val externalShareSetting = ShareOutHolder.di.permissionUseCase().isShareDisabledByExternalLimit()
        if (externalShareSetting) {
            Logger2.e(TAG, "[getBlockByExternalLimitAlertState] blcok by info external limit")
            return ShareOutBlockedAlertState.ExternalLimitAlert(
                afterSendingShareInterrupted = afterSendingShareInterrupted,
                isCancelable = isShareRestricted(),
                positiveBlock = { dataSource.stopPresentToRoomInDirectShareClient(false) }
            )
        }
        return null
    }

    /**
     * The positive button hands control to the caller's shareFileBlock, and the negative button
     * passes its path to deleteShareTmp.
     */
    fun getBlockByPtShareFileAlertState(tempFilePath: String, shareFileBlock: (String) -> Unit): ShareOutBlockedAlertState.PtShareFileTipBlockedAlert? {
        Logger2.e(TAG, "[getBlockByPtShareFileAlertState] tempFilePath:$tempFilePath")
        val ptShareFileTipables = dataSource.shouldShowShareFileFromPtTip()
        if (ptShareFileTipables) {
            Logger2.e(TAG, "[getBlockByPtShareFileAlertState] blcok by PT share file")
            return ShareOutBlockedAlertState.PtShareFileTipBlockedAlert(
                filePath = tempFilePath,
                isCancelable = isShareRestricted(),
                positiveBlock = shareFileBlock,
                negativeBlcok = { dataSource.deleteShareTmp(it) }
            )
        }
        return null
    }

    /**
     * An earlier block hides the later ones, so a user stopped by the information barrier never
     * sees the share-locked or others-sharing alerts. onOtherSharegrabedBlock is used only by the
     * final grab alert and may be null.
     */
    fun getNormalBlockAlertState(onOtherSharegrabedBlock: (() -> Unit)? = null): ShareOutBlockedAlertState? {

        var infoBarrier = dataSource.isShareDisabledByInfoBarrier()
        if (infoBarrier) {
            Logger2.e(TAG, "[getNormalBlockAlertState] blcok by info barrier")
            return ShareOutBlockedAlertState.InfoBarrierBlockedAlert(
                isCancelable = isShareRestricted(),
                positiveBlock = { dataSource.stopPresentToRoomInDirectShareClient(false) }
            )
        }

        val externalShareBlockAlertState = getBlockByExternalLimitAlertState(afterSendingShareInterrupted = false)
        if (externalShareBlockAlertState != null) {
            Logger2.e(TAG, "[getNormalBlockAlertState] blcok by info external limit")
            return externalShareBlockAlertState
        }

        val subscribeMainSessionFromBo = shouldSubscribeMainSession()
        if (subscribeMainSessionFromBo) {
            Logger2.e(TAG, "[getNormalBlockAlertState] blcok by main session share")
            return ShareOutBlockedAlertState.MainSessionShareSourceBlockedAlert(
                isShareRestricted()
            )
        }

        val hasReachedMaxWhenToGrabOthers = ShareOutHolder.di.permissionUseCase().hasReachedMaxWhenGrabOthers()
        if (hasReachedMaxWhenToGrabOthers) {
            Logger2.e(TAG, "[getNormalBlockAlertState] blcok by reached maximum when grab others")
            return ShareOutBlockedAlertState.GrabWhenReachMaxBlockedAlert(
                isCancelable = isShareRestricted()
            )
        }

        // isLocked is true for a host, co-host or breakout moderator, and such users skip the next
        // two alerts.
        val isLocked =
            dataSource.isHostOrCoHost() || dataSource.isBoModerator()
        val disabled = ShareOutHolder.di.permissionUseCase().isShareLocked()
        if (!isLocked && disabled) {
            Logger2.e(TAG, "[getNormalBlockAlertState] blcok by share locked")
            return ShareOutBlockedAlertState.ShareLockedBlockedAlert(
                isCancelable = isShareRestricted(),
                positiveBlock = { dataSource.stopPresentToRoomInDirectShareClient(false) }
            )
        }

        val viewStatus = ShareBaseHolder.di.viewStatusUseCase().getViewStatus()
        val isViewingCamera = viewStatus == 3
        val isViewingSharing =
            viewStatus == 2
        val isViewingOther =
            ShareBaseHolder.di.viewStatusUseCase().isViewingCameraShare(ShareBaseHolder.di.confUseCase().getConfInstType())
        val isSharing = isOtherShareActive()

        // Only users outside those roles can match here. They match when view status is not 2 and
        // either another share is active with view status not 3, or isViewingOther is true.
        if (!isLocked && !isViewingSharing && ((!isViewingCamera && isSharing) || isViewingOther)) {
            Logger2.e(TAG, "[getNormalBlockAlertState] blcok by other share")
            return ShareOutBlockedAlertState.OthersSharingBlockedAlert(
                isCancelable = isShareRestricted(),
                positiveBlock = { dataSource.stopPresentToRoomInDirectShareClient(false) }
            )
        }

        // Reaching this line means the test above failed. For example, a host with view status 1,
        // another share active and isViewingOther false fails both halves and gets the grab alert.
        // The same host with no share active gets null.
        if ((!isLocked && !isViewingSharing) || ((isViewingCamera || !isSharing) && !isViewingOther)) {
            Logger2.e(TAG, "[getNormalBlockAlertState] no alter")
            return null
        }
        Logger2.e(TAG, "[getNormalBlockAlertState] blcok by grab other share")

        // Unlike the other alerts, the negative button stops presenting with true.
        return ShareOutBlockedAlertState.GrabOtherShareBlockedAlert(
            isViewingPureComputerAudio = isViewingOther,
            isCancelable = isShareRestricted(),
            positiveBlock = onOtherSharegrabedBlock,
            negativeBlcok = { dataSource.stopPresentToRoomInDirectShareClient(true) }
        )
    }

    /**
     * In focus mode, a native source count above zero counts as active. Otherwise, the
     * share-source use case is asked for the current conference instance type.
     */
    private fun isOtherShareActive(): Boolean {
        if (dataSource.isFocusModeOn()) {
            val size = ShareOutHolder.di.nativeUseCase().getShareSourceCount()
            return size > 0
        } else {
            return ShareBaseHolder.di.shareSourceUseCase().hasShareSource(ShareBaseHolder.di.confUseCase().getConfInstType())
        }
    }

    private fun isShareRestricted(): Boolean {
        return !dataSource.isDirectShareClient()
    }

    /**
     * Mode 2 blocks in any session, mode 1 blocks only while in a breakout room, and any other
     * mode returns false.
     */
    private fun shouldSubscribeMainSession(): Boolean {
        val mainSessionShare = ShareBaseHolder.di.shareSourceUseCase().getMainSessionShareMode()
        if (mainSessionShare == 2) {
            Logger2.e(TAG, "[shouldSubscribeMainSessionFromBo] true (old)")
            return true
        }
        if (mainSessionShare == 1 && ShareBaseHolder.di.confUseCase().isInBreakoutRoom()) {
            Logger2.e(TAG, "[shouldSubscribeMainSessionFromBo] true (new)")
            return true
        }
        Logger2.e(TAG, "[shouldSubscribeMainSessionFromBo] false")
        return false
    }



    companion object {
        private const val TAG = "ShareOutBlockChecker"
    }
}
