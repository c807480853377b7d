/*
 * Keeps a chosen share source and the displayed share subscription in step, reacting to listener
 * callbacks and user actions. A change to the private currentInfo runs onRecommendedInfoChanged.
 * Such a change comes from an auto-change callback or from switchShareSource. That method passes
 * the value to the repository and then calls updateDisplayShareSubscription. The subscription step
 * resolves which info to show: the repository's preferred display info first, otherwise the
 * candidate. Only if that differs from the displayed info in the states does it update the
 * repository, record the result, resync the content size notification and refresh state. Most
 * other methods log and forward to the repository or post a ShareSourceChangeReason.
 */
package us.zoom.meeting.sharesource.usecase

import kotlinx.coroutines.launch
import us.zoom.core.helper.Logger2
import us.zoom.meeting.sharesource.base.IShareSourceMgrHost
import us.zoom.meeting.sharesource.data.ShareInfo
import us.zoom.meeting.sharesource.data.ShareSourceChangeReason
import us.zoom.meeting.sharesource.data.ShareSourceInfo
import us.zoom.meeting.sharesource.data.ShareSourceList
import us.zoom.meeting.sharesource.helper.ShareSourceHelper
import us.zoom.meeting.sharesource.helper.ShareSourceListener
import us.zoom.meeting.sharesource.repository.ShareSourceRepository

/**
 * Use case for share source: tracks the recommended share source and keeps the
 * displayed share subscription in sync, forwarding work to the repository and host.
 */
internal class ShareSourceUseCaseImpl(
    private val repository: ShareSourceRepository,
    private val host: IShareSourceMgrHost
) : ShareSourceUseCase,
    ShareSourceListener, ShareSourceHelper by repository,IShareSourceMgrHost by host {

    companion object {
        private const val TAG = "ShareSourceUseCaseImpl"
    }

    /**
     * Attaches this object as the listener and then binds the repository. The init block has
     * already added it through addListener, so both registration calls reach the repository.
     */
    fun bind(){
        attachListener(this)
        repository.bind()
    }

    /**
     * Runs at construction, so the object is added as a listener before bind() is called.
     */
    init {
        addListener(this)
    }

    /**
     * Local copy of the chosen info, separate from getCurrentInfo(), which asks the repository.
     * Assigning an equal value does nothing, while a different value, including null, runs
     * onRecommendedInfoChanged.
     */
    private var currentInfo: ShareSourceInfo? = null
        set(value) {
            if (field != value) {
                field = value
                onRecommendedInfoChanged(value)
            }
        }

    /**
     * Update the field.
     */
    override fun onAutoShareSourceChanged(newInfo: ShareSourceInfo?) {
        Logger2.info(TAG, "[onShareSourceRequiredAutoChanged] from:$currentInfo, to:$newInfo")
        // Goes through the setter, so a repeated equal newInfo only logs.
        currentInfo = newInfo
    }

    /**
     * Update display subscription.
     */
    private fun onRecommendedInfoChanged(info: ShareSourceInfo?) {
        Logger2.info(TAG, "[onRecommendedShareSubscriptionInfoChanged] info:$info")
        // The repository learns the displayed and recommended info before the subscription is
        // recomputed, and oldInfo is read from the states only after that.
        setDisplayedInfo(info)
        repository.onRecommendedInfoChanged(info)

        // update display subscription
        updateDisplayShareSubscription(getDisplayedShareInfo(), info)
    }

    override fun onShareSourceListChanged(newList: ShareSourceList?) {
        Logger2.info(TAG, "[onShareSourceListChanged] form:${getShareSourceList()}, to:$newList")
        // The list is stored first. The subscription is then recomputed against the repository's
        // current info rather than the local field.
        getStates().setSourceList(newList)
        updateDisplayShareSubscription(getDisplayedShareInfo(), getCurrentInfo())
    }

    /**
     * Update display subscription when the displayed info changes.
     */
    private fun updateDisplayShareSubscription(oldInfo: ShareSourceInfo?, newInfo: ShareSourceInfo?) {
        // Example: with no preferred info, old A and new B give displayInfo B and a full update.
        // With preferred P and old P, any newInfo gives no change. A null displayInfo still counts
        // as a change when oldInfo is non-null.
        val displayInfo = repository.getPreferredDisplayInfo() ?: newInfo
        if (oldInfo == displayInfo) {
            Logger2.debug(TAG, "[updateDisplayShareSubscriptionInfo] no changes")
            return
        }
        repository.updateDisplayInfo(displayInfo)
        repository.onDisplayInfoChanged(oldInfo, displayInfo)
        Logger2.debug(TAG, "[updateDisplayShareSubscriptionInfo] newInfo:$newInfo")
        // The states record the resolved displayInfo, and the notification sync below also uses
        // displayInfo.
        getStates().setDisplayedInfo(displayInfo)

        // Runs only after the states hold displayInfo, and the repository refreshes last.
        syncNotificationSize(displayInfo)
        repository.refreshState()
    }

    /**
     * Check whether all fields are matched.
     */
    private fun isMatchedNormalShare(
        confInstanceType: Int,
        shareSourceId: Long,
        targetDisplayedInfo: ShareSourceInfo
    ): Boolean {
        // Returns true only when the displayed share is a NormalShare whose confInstType and
        // shareSourceId both equal the given values.
        val share = targetDisplayedInfo.shareInfo
        if (share !is ShareInfo.NormalShare) {
            Logger2.info(
                TAG,
                "[isMatchedNormalShareSubscriptionInfo] display share subscription info is not normal share"
            )
            return false
        }
        if (share.confInstType != confInstanceType || share.shareSourceId != shareSourceId) {
            Logger2.info(
                TAG,
                "[isMatchedNormalShareSubscriptionInfo] display share subscription info is not matched with notified one"
            )
            return false
        }
        return true
    }

    override fun getNormalShare(): ShareInfo.NormalShare? {
        // The safe cast yields null for any other kind of share, or when nothing is displayed.
        return getDisplayedShareInfo()?.shareInfo as? ShareInfo.NormalShare
    }

    private fun getDisplayedShareInfo(): ShareSourceInfo? {
        return getStates().displayedInfo
    }

    private fun getShareSourceList(): ShareSourceList? {
        return getStates().sourceList
    }

    override fun attachListener(listener: ShareSourceListener) {
        repository.attachListener(listener)
    }

    override fun addListener(listener: ShareSourceListener) {
        repository.addListener(listener)
    }

    override fun onNormalShareSourceSelected() {
        Logger2.info(TAG, "[onNormalShareSourceSelected]")
        postReason(ShareSourceChangeReason.NormalShareSourceSelected)
    }

    override fun onBindActivity() {
        Logger2.info(TAG,"[onBindActivityResume]")
        // Syncs the recommended source before posting BindActivity.
        synchronizeRecommended()
        postReason(ShareSourceChangeReason.BindActivity)
    }

    override fun synchronizeRecommended() {
        Logger2.info(TAG, "[synchronizeRecommendedShareSource]")
        repository.synchronizeRecommended()
    }

    override fun onActivityResume() {
        Logger2.info(TAG,"[onBindActivityResume]")
        // The repository receives the info currently recorded as displayed in the states.
        repository.onActivityResume(getDisplayedShareInfo())
    }

    /**
     * Re-sends the last normal share content size notification if it belongs to the displayed info.
     */
    private fun syncNotificationSize(info: ShareSourceInfo?) {
        Logger2.info(TAG, "[syncNormalShareContentSizeChangedNotification]")
        // With no stored last event nothing is sent. A null info skips the match check, so the
        // event is still sent. A non-null info must match the event's instance type and source id.
        val lastEvent = getNotifications().getLastNormalShareContentSize() ?: return
        if (info != null) {
            if (!isMatchedNormalShare(lastEvent.confInstanceType, lastEvent.shareSourceId, info)) {
                return
            }
        }

        // If there is no lifecycle scope, the notification is skipped. Otherwise it is sent from a
        // launched coroutine.
        getLifecycleScope()?.launch {
            getNotifications().notifyNormalShareContentSizeChanged(null)
        }
    }

    override fun onZoomDocsStatusChanged(enable: Boolean) {
        Logger2.info(TAG, "[onZoomDocsStatusChanged] enable:$enable")
        postReason(if (enable) ShareSourceChangeReason.ZoomDocsEnabled else ShareSourceChangeReason.ZoomDocsDisabled)
    }

    override fun onWhiteBoardStatusChanged(enable: Boolean) {
        Logger2.info(TAG, "[onWhiteBoardStatusChanged] enable:$enable")
        postReason(
            if (enable) ShareSourceChangeReason.WhiteboardEnabled else ShareSourceChangeReason.WhiteboardDisabled
        )
    }

    override fun onViewPresentingInGreenRoomStatusChanged(isViewing: Boolean) {
        Logger2.info(TAG, "[onViewPresentingInGreenRoomStatusChanged] isViewing:$isViewing")
        postReason(
            if (isViewing) ShareSourceChangeReason.GreenRoomViewingStarted else ShareSourceChangeReason.GreenRoomViewingStopped
        )
        // State is refreshed after the reason has been posted.
        repository.refreshState()
    }

    override fun onPrescribeShareSourceInProctoringMode(info: ShareSourceInfo) {
        Logger2.info(TAG, "[onPrescribeShareSourceInProctoringMode] info:$info")
        // The prescribed info is stored first, and info is the fallback when the repository has no
        // preferred display info.
        repository.setPrescribedInfo(info)
        updateDisplayShareSubscription(getDisplayedShareInfo(), info)
    }

    override fun onUnprescribeShareSourceInProctoringMode() {
        Logger2.info(TAG, "[onUnprescribeShareSourceInProctoringMode]")
        // Clearing it lets the recompute fall back to the repository's current info.
        repository.setPrescribedInfo(null)
        updateDisplayShareSubscription(getDisplayedShareInfo(), getCurrentInfo())
    }

    override fun hasShareSourceContent(): Boolean {
        // True when displayed info exists and carries a shareInfo.
        return getShareSource() != null
    }

    override fun getShareSource(): ShareInfo? {
        return getStates().displayedInfo?.shareInfo
    }

    override fun hasNormalShare(): Boolean {
        return getNormalShare() != null
    }

    override fun isValidShareSource(info: ShareSourceInfo): Boolean {
        return repository.isValidShareSource(info)
    }

    override fun getCurrentInfo(): ShareSourceInfo? {
        return repository.getCurrentInfo()
    }

    override fun switchShareSource(targetInfo: ShareSourceInfo) {
        // This check compares against the repository's info. The assignment at the end goes
        // through the local setter, which checks equality again against its own field.
        val currentInfo = getCurrentInfo()
        Logger2.info(TAG, "[switchShareSource] from:$currentInfo, to:$targetInfo")
        if (currentInfo == targetInfo) {
            Logger2.warn(TAG, "[switchShareSource] same share source")
            return
        }

        if (!isValidShareSource(targetInfo)) {
            Logger2.warn(TAG, "[switchShareSource] target info is invalid")
            return
        }
        // Reached only for a target that differs from the repository's info and that the
        // repository accepts as valid.
        this.currentInfo = targetInfo
    }

    override fun findShareSource(instanceType: Int, shareSourceId: Long): ShareSourceInfo? {
        return repository.findShareSource(instanceType, shareSourceId)
    }

    override fun showShareManually() {
        Logger2.info(TAG, "[showShareManually]")
        postReason(ShareSourceChangeReason.ShowShareManually)
    }

    override fun setRecommendedInfo(newInfo: ShareSourceInfo?) {
        repository.setRecommendedInfo(newInfo)
    }

    override fun setDisplayedInfo(info: ShareSourceInfo?) {
        repository.setDisplayedInfo(info)
    }

    override fun isSharingInstance(instanceType: Int): Boolean {
        return repository.isSharingInstance(instanceType)
    }

    override fun showShareSelection() {
        Logger2.info(TAG, "[showShareManually]")
        postReason(ShareSourceChangeReason.ShowShareSelection)
    }

    /**
     * Each user-action and status callback above sends its reason to the repository through this
     * method.
     */
    override fun postReason(reason: ShareSourceChangeReason) {
        repository.postReason(reason)
    }

    override fun release() {
        repository.release()
    }

    override fun updateInfo(info: ShareSourceInfo) {
        repository.updateInfo(info)
    }
}
