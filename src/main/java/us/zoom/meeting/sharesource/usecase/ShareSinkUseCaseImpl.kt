/*
 * Routes share-sink events from the conference layer to a repository and to the host's api and
 * notifications. State such as listeners, registered share source info, the change reason,
 * subscription and barrier status lives in the repository, and most methods only forward to it.
 * The host's states, api, notifications and lifecycleScope are reached through interface
 * delegation ("by host"), so every unqualified use of them reads the host's current value. Several
 * events first ask states whether the source is the one on display and ignore the rest, and
 * notification work runs inside lifecycleScope. When api or lifecycleScope is null, that step is
 * skipped without any log.
 */
package us.zoom.meeting.sharesource.usecase

import kotlinx.coroutines.launch
import us.zoom.core.helper.Logger2
import us.zoom.meeting.sharesource.base.IShareSourceMgrHost
import us.zoom.meeting.sharesource.data.ShareContentSize
import us.zoom.meeting.sharesource.data.ShareInfo
import us.zoom.meeting.sharesource.data.ShareSourceChangeReason
import us.zoom.meeting.sharesource.data.ShareSourceInfo
import us.zoom.meeting.sharesource.helper.ShareSourceHelper
import us.zoom.meeting.sharesource.helper.ShareSourceListener
import us.zoom.meeting.sharesource.repository.ShareSourceRepository
import us.zoom.share.base.ShareBaseContext

/**
 * Implementation of the ShareSinkUseCase interface that coordinates share sink operations.
 *
 * @param shareSourceRepository Repository responsible for managing the state of shared content
 * @param host Host that provides the api, notifications, states and lifecycle scope
 */
class ShareSinkUseCaseImpl(
    private val shareSourceRepository: ShareSourceRepository,
    private val host: IShareSourceMgrHost
) : ShareSinkUseCase, ShareSourceHelper, IShareSourceMgrHost by host {
    
    /**
     * Answer comes straight from the repository per instance type; runOnSessionReady relies on it
     * to gate spotlight updates.
     */
    override fun isSessionReady(instanceType: Int): Boolean {
        return shareSourceRepository.isSessionReady(instanceType)
    }
    
    override fun addListener(listener: ShareSourceListener) {
        shareSourceRepository.addListener(listener)
    }

    override fun release() {
        shareSourceRepository.release()
    }
    
    /**
     * Events for sources not on display are dropped. The provider returns a pair whose first and
     * second values go into ShareContentSize in that order, e.g. Pair(1280, 720) for source 5
     * gives ShareContentSize(confInstType, 5, 1280, 720). With a null lifecycleScope, no size is
     * fetched and nothing is notified.
     */
    override fun onShareContentSizeChanged(confInstType: Int, shareSourceId: Long) {
        val isDisplayShareSource = states.isDisplayShareSource(confInstType, shareSourceId)
        if (!isDisplayShareSource) {
            return
        }
        // Get share content size and notify it
        lifecycleScope?.launch {
            ShareBaseContext.ShareBaseHolder.getDi().getShareSourceProvider().getShareContentSize(confInstType, shareSourceId).also {
                notifications.notifyShareContentSizeChanged(ShareContentSize(confInstType, shareSourceId, it.first, it.second))
            }
        }
    }
    
    override fun updateInfo(newInfo: ShareSourceInfo?) {
        shareSourceRepository.updateInfo(newInfo)
    }
    
    override fun getShareSourceInfo(confInstType: Int, shareSourceId: Long): ShareSourceInfo? {
        return shareSourceRepository.getShareSourceInfo(confInstType, shareSourceId)
    }
    
    override fun getCurrentInfo(): ShareSourceInfo? {
        return shareSourceRepository.getCurrentInfo()
    }

    override fun setShareSourceChangeReason(reason: ShareSourceChangeReason) {
        shareSourceRepository.setShareSourceChangeReason(reason)
    }
    
    override fun removeInfo(info: ShareSourceInfo?) {
        shareSourceRepository.removeInfo(info)
    }
    
    /**
     * Follows the same path as onShareContentSizeChanged, so the first frame of the displayed
     * source also produces a content-size notification.
     */
    override fun onFirstFrameReceived(confInstType: Int, shareSourceId: Long) {
        val isDisplayShareSource = states.isDisplayShareSource(confInstType, shareSourceId)
        if (!isDisplayShareSource) {
            return
        }
        // Get share content size and notify it
        lifecycleScope?.launch {
            ShareBaseContext.ShareBaseHolder.getDi().getShareSourceProvider().getShareContentSize(confInstType, shareSourceId).also {
                notifications.notifyShareContentSizeChanged(ShareContentSize(confInstType, shareSourceId, it.first, it.second))
            }
        }
    }
    
    /**
     * The notification carries no arguments, so listeners have to read the send state themselves;
     * only the displayed source triggers it.
     */
    override fun onShareSourceSendStatusChanged(
        confInstType: Int,
        shareSourceId: Long,
        paused: Boolean
    ) {
        val isDisplayShareSource = states.isDisplayShareSource(confInstType, shareSourceId)
        if (!isDisplayShareSource) {
            return
        }
        lifecycleScope?.launch {
            notifications.notifyShareSourceSendStatusChanged()
        }
    }
    
    /**
     * No display filter here: api hears about every closed source, together with the flag. The
     * reason is stored before refreshShareSource runs, so the recorded reason is already
     * ShareSourceClosed during the refresh.
     */
    override fun onShareSourceClosed(confInstType: Int, shareSourceId: Long) {
        val isDisplayShareSource = states.isDisplayShareSource(confInstType, shareSourceId)
        Logger2.info(
            TAG,
            "[OnShareSourceClosed] confInstType:$confInstType, shareSourceId:$shareSourceId, isDisplayShareSource:$isDisplayShareSource"
        )
        api?.onShareSourceClosed(confInstType, shareSourceId, isDisplayShareSource)
        // Update share source change reason
        shareSourceRepository.setShareSourceChangeReason(ShareSourceChangeReason.ShareSourceClosed)
        shareSourceRepository.refreshShareSource()
    }
    
    override fun isSubscribable(info: ShareSourceInfo): Boolean {
        return shareSourceRepository.isSubscribable(info)
    }
    
    /**
     * api is told for every source along with the display flag, while notifications only fire for
     * the displayed one. The flag is read once and used for both.
     */
    override fun onStartReceivingShareContent(confInstType: Int, shareSourceId: Long) {
        val isDisplayShareSource = states.isDisplayShareSource(confInstType, shareSourceId)
        api?.onStartReceivingShareContent(confInstType, shareSourceId, isDisplayShareSource)
        if (!isDisplayShareSource) {
            return
        }
        lifecycleScope?.launch {
            notifications.notifyStartReceivingShareContent()
        }
    }
    
    override fun registerInfo(info: ShareSourceInfo) {
        shareSourceRepository.registerInfo(info)
    }
    
    /**
     * Two guards must pass before api is told: the source must be subscribed, and the repository
     * must not report sending in edit mode. Only the boolean reaches api; the conference type and
     * source id are used for the check and the log.
     */
    override fun onAnnotationSupportChanged(
        confInstType: Int,
        shareSourceId: Long,
        supportAnnotation: Boolean
    ) {
        Logger2.info(
            TAG,
            "[onShareSourceAnnotationSupportPropertyChanged] confInstType:$confInstType, shareSourceId:$shareSourceId, supportAnnotation:$supportAnnotation"
        )
        if (!shareSourceRepository.isSubscribed(confInstType, shareSourceId)) {
            Logger2.warn(TAG, "[onShareSourceAnnotationSupportPropertyChanged] not subscribed user")
            return
        }
        if (shareSourceRepository.isSendingShareInEditMode()) {
            Logger2.warn(
                TAG,
                "[onShareSourceAnnotationSupportPropertyChanged] is sending share and in edit mode"
            )
            return
        }
        api?.onShareSourceAnnotationSupportChanged(supportAnnotation)
    }
    
    /**
     * type is only logged; api receives just the conference instance type.
     */
    override fun onShareSettingTypeChanged(confInstType: Int, type: Int) {
        Logger2.info(
            TAG,
            "[onShareSettingTypeChanged] confInstType:$confInstType, type:$type"
        )
        api?.onShareSettingTypeChanged(confInstType)
    }
    
    /**
     * Runs block synchronously when the session is ready. Otherwise it logs a warning and drops
     * block, with no retry or queue, so callers lose that event.
     */
    private fun runOnSessionReady(confInstType: Int, block: () -> Unit) {
        if (isSessionReady(confInstType)) {
            block()
            return
        }
        Logger2.warn(TAG, "[runOnSessionReady] share session no ready, confInstType:$confInstType")
    }
    
    /**
     * Only the source id is forwarded; confInstType is used for the log alone.
     */
    override fun onStopViewPureComputerAudio(confInstType: Int, shareSourceId: Long) {
        Logger2.info(TAG, "[onStopViewPureComputerAudio] confInstType:$confInstType, shareSourceId:$shareSourceId")
        api?.onStopViewPureComputerAudio(shareSourceId)
    }

    /**
     * The repository decides from ret whether sharing must be disabled. This method only ever
     * disables, and nothing here enables sharing again.
     */
    override fun handleBarrierChanged(confInstType: Int, ret: Long) {
        // Check if sharing should be disabled due to barrier changes
        val shouldDisableShareByBarrier = shareSourceRepository.shouldDisableShareByBarrier(ret)
        Logger2.info(
            TAG,
            "[handleBarrierChanged] confInstType:$confInstType, ret:$ret, shouldDisableShareByBarrier:$shouldDisableShareByBarrier"
        )
        if (shouldDisableShareByBarrier) {
            shareSourceRepository.disableShareByBarrier()
        }
    }
    
    override fun onStartViewPureComputerAudio(confInstType: Int, shareSourceId: Long) {
        Logger2.info(TAG, "[onStartViewPureComputerAudio] confInstType:$confInstType, shareSourceId:$shareSourceId")
        api?.onStartViewPureComputerAudio(shareSourceId)
    }
    
    /**
     * Logged under the api method's name rather than this override's name, which matters when
     * searching logs.
     */
    override fun onProctoringShareRequested() {
        Logger2.info(TAG, "[onRequestedToStartShareDesktopForProctoringMode]")
        api?.onRequestedToStartShareDesktopForProctoringMode()
    }
    
    override fun removeListener(listener: ShareSourceListener) {
        shareSourceRepository.removeListener(listener)
    }
    
    /**
     * Only the reason is recorded here. Unlike onShareSourceClosed, no refresh or share info
     * update follows.
     */
    override fun onShareSessionCompleted(confInstType: Int) {
        Logger2.info(TAG, "[OnShareSessionCompleted] confInstType:$confInstType")
        shareSourceRepository.setShareSourceChangeReason(ShareSourceChangeReason.ShareSessionCompleted)
    }
    
    /**
     * The share type is looked up synchronously on the calling thread, not in lifecycleScope, and
     * then passed to api. sharePortId is only logged.
     */
    override fun onStartSendShare(confInstType: Int, sharePortId: String, shareSourceId: Long) {
        Logger2.info(
            TAG,
            "[onStartSendShare] confInstType:$confInstType, sharePortId:$sharePortId, shareSourceId:$shareSourceId"
        )
        ShareBaseContext.ShareBaseHolder.getDi().getShareSourceProvider().getShareType(confInstType, shareSourceId).also {
            api?.onStartSendShare(it)
        }
    }
    
    /**
     * Forwarded without any display or subscription check.
     */
    override fun onShareContentFlashDetected(confInstType: Int, shareSourceId: Long) {
        Logger2.info(
            TAG,
            "[onShareContentFlashDetected] confInstType:$confInstType, shareSourceId:$shareSourceId"
        )
        api?.onShareContentFlashDetected(confInstType, shareSourceId)
    }
    
    /**
     * api gets no arguments, so it cannot tell which port or instance stopped sending.
     */
    override fun onStopSendShare(confInstType: Int, sharePortId: String) {
        Logger2.info(TAG, "[onStopSendShare] confInstType:$confInstType, sharePortId:$sharePortId")
        api?.onStopSendShare()
    }
    
    /**
     * api is notified first. The repository then records the NewShareSourceViewable reason before
     * the NormalShare info, so the reason is already set when the share info changes.
     */
    override fun onNewShareSourceViewable(confInstType: Int, shareSourceId: Long) {
        Logger2.info(
            TAG,
            "[OnNewShareSourceViewable] confInstType:$confInstType, shareSourceId:$shareSourceId"
        )
        api?.onNewShareSourceViewable(confInstType, shareSourceId)
        // Update share source change reason
        shareSourceRepository.setShareSourceChangeReason(ShareSourceChangeReason.NewShareSourceViewable)
        // Update share source info
        shareSourceRepository.setShareInfo(
            ShareInfo.NormalShare(
                confInstType,
                shareSourceId
            )
        )
    }
    
    /**
     * The spotlight change is applied only if the session for this instance type is ready.
     * Otherwise runOnSessionReady discards it.
     */
    override fun onShareSpotlightChanged(confInstType: Int, shareSourceId: Long) {
        Logger2.info(
            TAG,
            "[OnShareSpotlightChanged] confInstType:$confInstType, shareSourceId:$shareSourceId"
        )
        runOnSessionReady(confInstType) {
            shareSourceRepository.updateSpotlight(shareSourceId)
        }
    }
    
    /**
     * Forwarded unconditionally with both identifiers.
     */
    override fun onSharerScreensParamUpdated(confInstType: Int, shareSourceId: Long) {
        Logger2.info(
            TAG,
            "[onSharerScreensParamUpdated] confInstType:$confInstType, shareSourceId:$shareSourceId"
        )
        api?.onSharerScreensParamUpdated(confInstType, shareSourceId)
    }
    
    companion object {
        /**
         * Prefix for every log line written by this class.
         */
        private const val TAG = "ShareSinkUseCaseImpl"
    }
}
