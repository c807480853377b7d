package us.zoom.meeting.sharesource.repository

import us.zoom.core.helper.Logger2
import us.zoom.meeting.sharesource.base.IShareSourceMgrHost
import us.zoom.meeting.sharesource.data.SelectedShareSource
import us.zoom.meeting.sharesource.data.ShareSourceChangeReason
import us.zoom.meeting.sharesource.data.ShareSourceInfo
import us.zoom.meeting.sharesource.data.ShareSourceList
import us.zoom.meeting.sharesource.helper.ShareSourceHelper
import us.zoom.meeting.sharesource.helper.ShareSourceListener
import us.zoom.meeting.sharesource.helper.ShareSourceSubscriptionHandler

/**
 * The share source part's data: the meeting's viewable sources (kept by the subscription handler),
 * the source the use case chose, the one proctoring mode prescribes and the one on screen. The
 * handler's changes reach the listeners added here (the share source use case) as list changes and
 * as automatic source changes.
 */
class ShareSourceRepository(
    private val host: IShareSourceMgrHost,
    private val handler: ShareSourceHelper = ShareSourceSubscriptionHandler(),
) : ShareSourceHelper by handler, ShareSourceListener {

    companion object {
        private const val TAG = "ShareSourceRepository"
    }

    private val listeners = mutableListOf<ShareSourceListener>()
    private var isBound = false
    private var currentInfo: ShareSourceInfo? = null
    private var prescribedInfo: ShareSourceInfo? = null
    private var displayInfo: ShareSourceInfo? = null

    /** Starts following the handler and reads the meeting's sources once. */
    fun bind() {
        if (isBound) {
            return
        }
        isBound = true
        registerShareSourceChangedListener(this)
        refreshShareSourceList(ShareSourceChangeReason.WHEN_INFO_SYNCHRONIZE)
    }

    /** Adds a listener ahead of those already added. */
    fun attachListener(listener: ShareSourceListener) {
        if (listener !in listeners) {
            listeners.add(0, listener)
        }
    }

    fun addListener(listener: ShareSourceListener) {
        if (listener !in listeners) {
            listeners.add(listener)
        }
    }

    override fun onShareSourceListChanged(newList: ShareSourceList?) {
        listeners.toList().forEach { it.onShareSourceListChanged(newList) }
    }

    /** With nothing selected, the meeting's first source is shown. */
    override fun onHighestPriorityShareSourceChanged(newInfo: ShareSourceInfo?) {
        if (getSelectedInfo() == null) {
            onAutoShareSourceChanged(newInfo)
        }
    }

    /** The selected source left the meeting: the handler's candidate takes its place. */
    override fun onCurrentSelectedShareSourceInvalid(candidate: ShareSourceInfo?) {
        setSelectedInfo(null)
        onAutoShareSourceChanged(candidate)
    }

    override fun onAutoShareSourceChanged(newInfo: ShareSourceInfo?) {
        listeners.toList().forEach { it.onAutoShareSourceChanged(newInfo) }
    }

    fun getCurrentInfo(): ShareSourceInfo? = currentInfo

    fun setRecommendedInfo(newInfo: ShareSourceInfo?) {
        currentInfo = newInfo
    }

    fun onRecommendedInfoChanged(info: ShareSourceInfo?) {
        Logger2.info(TAG, "[onRecommendedInfoChanged] info:$info")
        currentInfo = info
    }

    /** The source the use case shows is the handler's selection. */
    fun setDisplayedInfo(info: ShareSourceInfo?) {
        setSelectedInfo(info)
    }

    fun setPrescribedInfo(info: ShareSourceInfo?) {
        prescribedInfo = info
    }

    /** A source that proctoring mode prescribes is shown whatever else is chosen. */
    fun getPreferredDisplayInfo(): ShareSourceInfo? = prescribedInfo

    fun updateDisplayInfo(info: ShareSourceInfo?) {
        displayInfo = info
    }

    fun onDisplayInfoChanged(oldInfo: ShareSourceInfo?, newInfo: ShareSourceInfo?) {
        Logger2.info(TAG, "[onDisplayInfoChanged] from:$oldInfo, to:$newInfo")
    }

    /** Reads the meeting's sources again (an equal list changes nothing). */
    fun refreshState() {
        refreshShareSourceList(ShareSourceChangeReason.WHEN_INFO_SYNCHRONIZE)
    }

    /** A conf status change of an instance: the meeting's sources are read again. */
    fun onConfStatusChanged(confInstType: Int, ret: Long) {
        Logger2.info(TAG, "[onConfStatusChanged] confInstType:$confInstType, ret:$ret")
        refreshState()
    }

    fun synchronizeRecommended() {
        refreshShareSourceList(ShareSourceChangeReason.WHEN_INFO_SYNCHRONIZE)
    }

    fun onActivityResume(displayedInfo: ShareSourceInfo?) {
        displayedInfo?.let { synchronizeSpecificShareSource(it) }
    }

    fun updateInfo(info: ShareSourceInfo) {
        synchronizeSpecificShareSource(info)
    }

    fun postReason(reason: ShareSourceChangeReason) {
        refreshShareSourceList(reason)
    }

    fun isValidShareSource(info: ShareSourceInfo): Boolean = isShareSubscriptionInfoValid(info)

    fun findShareSource(instanceType: Int, shareSourceId: Long): ShareSourceInfo? =
        findShareSourceInfo(instanceType, shareSourceId)

    fun isSharingInstance(instanceType: Int): Boolean =
        host.getStates().sourceList?.list.orEmpty().any { it.shareInfo.confInstType == instanceType }

    /** The source on screen. */
    fun currentShareSource(): ShareSourceInfo? = displayInfo

    /** The user's pick is asked for as an automatic change, which the use case then shows. */
    fun selectShareSource(selected: SelectedShareSource) {
        notifyShareSourceRequiredAutoChanged(selected.info)
    }

    fun release() {
        unregisterShareSourceChangedListener(this)
        reset()
        listeners.clear()
        isBound = false
        currentInfo = null
        prescribedInfo = null
        displayInfo = null
    }
}
