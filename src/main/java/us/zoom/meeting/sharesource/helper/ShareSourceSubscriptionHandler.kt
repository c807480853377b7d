/*
 * Keeps the list of share sources that can be subscribed to, and tells registered listeners when
 * that list, its highest-priority entry or the usefulness of the selected entry changes.
 * refreshShareSourceList builds a list for one instance type once that type's share session
 * reports completed. It stores the list through setShareSourceList, which notifies list listeners
 * and then recomputes the highest-priority entry. It then checks whether the selected entry is
 * still in the list. synchronizeSpecificShareSource runs that refresh inside
 * synchronizeInfoLocker.RunWithLock, and notifyListeners drops every callback while the locker
 * reports IsLocked.
 */
package us.zoom.meeting.sharesource.helper

import kotlin.LazyThreadSafetyMode
import us.zoom.core.helper.Logger2
import us.zoom.meeting.sharesource.ShareSourceProvider
import us.zoom.meeting.sharesource.data.ShareInfo
import us.zoom.meeting.sharesource.data.ShareSourceChangeReason
import us.zoom.meeting.sharesource.data.ShareSourceInfo
import us.zoom.meeting.sharesource.data.ShareSourceList
import us.zoom.share.base.ShareBaseContext

internal class ShareSourceSubscriptionHandler : ShareSourceHelper {
    companion object {
        private const val TAG = "ShareSourceSubscriptionHelper"
    }

    /**
     * Changed only through setSelectedInfo or reset, never by a refresh; a refresh only reports
     * when this entry has dropped out of the list.
     */
    private var selectedInfo: ShareSourceInfo? = null
    /**
     * Recomputed from the list on every list change, so it is null whenever the list is null.
     */
    private var highestPriorityInfo: ShareSourceInfo? = null
    private var shareSourceList: ShareSourceList? = null
    private val listeners = mutableListOf<ShareSourceListener>()
    /**
     * NONE skips synchronisation of the lazy initialiser, so first access is expected on a single
     * thread.
     */
    private val synchronizeInfoLocker by lazy(LazyThreadSafetyMode.NONE) { SynchronizeInfoLocker() }
    /**
     * Caches only positive answers from isShareSessionCompleted; a negative answer is asked again
     * on the next call, until reset clears the set.
     */
    private val completedInstanceTypes = mutableSetOf<Int>()

    override fun setSelectedInfo(info: ShareSourceInfo?) {
        selectedInfo = info
    }

    override fun getSelectedInfo(): ShareSourceInfo? = selectedInfo

    override fun isShareSubscriptionInfoValid(info: ShareSourceInfo): Boolean {
        // A null list counts as empty, so every info is invalid before the first successful
        // refresh.
        val validation = shareSourceList?.list.orEmpty().contains(info)
        Logger2.e(TAG, "[isShareSubscriptionInfoValid] info:$info, validation:$validation")
        return validation
    }

    override fun reset() {
        Logger2.e(TAG, "[resetShareSourceSubscriptionHelper]")
        // Clearing the list already notifies listeners and sets the highest-priority entry to
        // null, so the next call changes nothing; the selected entry is then cleared without any
        // notification.
        setShareSourceList(null)
        setHighestPriorityShareSource(null)
        setSelectedInfo(null)
        completedInstanceTypes.clear()
    }

    override fun refreshShareSourceList(reason: ShareSourceChangeReason) {
        // The elvis covers the whole chain, so the related instance type is used both when there
        // is no main share type and when the main type's list is null, e.g. its session is not
        // completed or it yields no valid entries.
        val newList = if (!ShareBaseContext.di.shareMainInfo.isInteprepteing) {
            ShareBaseContext.di.shareMainInfo
                .getCurrMainShareInstType()
                ?.let { getValidShareSubscriptionList(it) }
                ?: getValidShareSubscriptionList(
                    ShareBaseContext.di.shareInstTypeManager.relatedInstanceType
                )
        } else {
            getValidShareSubscriptionList(
                ShareBaseContext.di.shareInstTypeManager.relatedInstanceType
            )
        }
        Logger2.e(TAG, "[refreshShareSourceList] reason:$reason, new list:$newList")
        // No list or priority callbacks fire when the new list equals the stored one, but the
        // selected entry is still checked.
        setShareSourceList(newList)
        checkCurrentSelectedShareSource()
    }

    override fun synchronizeSpecificShareSource(info: ShareSourceInfo) {
        // Nothing to synchronise when the info is already selected.
        if (selectedInfo == info) {
            return
        }
        synchronizeInfoLocker.RunWithLock {
            refreshShareSourceList(ShareSourceChangeReason.WHEN_INFO_SYNCHRONIZE)
        }
        if (selectedInfo == info) {
            Logger2.w(TAG, "[synchronizeSpecificShareSource] process error!")
            return
        }
        // An info missing from the refreshed list is dropped without telling listeners.
        val filterInfo = if (isShareSubscriptionInfoValid(info)) info else null
        if (filterInfo != null) {
            notifyShareSourceRequiredAutoChanged(filterInfo)
        }
    }

    override fun registerShareSourceChangedListener(listener: ShareSourceListener) {
        Logger2.e(TAG, "[registShareSourceChangedListener] listener@${listener.hashCode()}")
        listeners.add(listener)
    }

    override fun unregisterShareSourceChangedListener(listener: ShareSourceListener) {
        Logger2.e(TAG, "[unregistShareSourceChangedListener] listener@${listener.hashCode()}")
        listeners.remove(listener)
    }

    override fun notifyShareSourceRequiredAutoChanged(newInfo: ShareSourceInfo) {
        Logger2.e(TAG, "[notifyShareSourceRequiredAutoChanged]")
        // Listeners are asked to switch only to a different entry; a request for the already
        // selected entry is logged and ignored.
        if (selectedInfo != newInfo) {
            notifyListeners(listeners) { this.onAutoShareSourceChanged(newInfo) }
        } else {
            Logger2.w(TAG, "[notifyShareSourceRequiredAutoChanged] WRONG USAGE")
        }
    }

    override fun findShareSourceInfo(
        instanceType: Int,
        shareSourceId: Long
    ): ShareSourceInfo? {
        // Returns the first entry matching both instance type and source id, or null when no list
        // has been built.
        return shareSourceList?.list?.find {
            it.shareInfo.confInstType == instanceType &&
                    it.shareInfo.shareSourceId == shareSourceId
        }
    }

    private fun setShareSourceList(value: ShareSourceList?) {
        // Compares with equals, so a rebuilt list with the same contents causes no notifications.
        if (shareSourceList != value) {
            shareSourceList = value
            onShareSourceListChanged(value)
        }
    }

    private fun setHighestPriorityShareSource(value: ShareSourceInfo?) {
        if (highestPriorityInfo != value) {
            highestPriorityInfo = value
            notifyListeners(listeners) { this.onHighestPriorityShareSourceChanged(value) }
        }
    }

    private fun checkCurrentSelectedShareSource() {
        // With nothing selected, there is nothing that could have become invalid.
        val selectedInfo = selectedInfo ?: return
        // valid
        if (shareSourceList?.list.orEmpty().contains(selectedInfo)) {
            Logger2.e(TAG, "[checkCurrentSelectedShareSource] valid")
            return
        }
        Logger2.d(TAG, "[checkCurrentSelectedShareSource] invalid, should select new one")
        // The replacement offered is the current highest-priority entry, which is null when the
        // list is null.
        notifyListeners(listeners) { this.onCurrentSelectedShareSourceInvalid(highestPriorityInfo) }
    }

    override fun isShareSessionCompleted(instanceType: Int): Boolean {
        if (completedInstanceTypes.contains(instanceType)) {
            Logger2.i(
                TAG,
                "[isShareSessionCompleted] share session is already completed, inst type:$instanceType"
            )
            return true
        }

        // A missing api counts as not completed, so no list is built for that type.
        val result = ShareSourceProvider.api?.isShareSessionCompleted(instanceType) ?: false
        if (result) {
            Logger2.e(TAG, "[isShareSessionCompleted] share session is completed")
        } else {
            Logger2.w(TAG, "[isShareSessionCompleted] share session is not completed")
        }
        if (result) {
            completedInstanceTypes.add(instanceType)
        }
        return result
    }

    private fun getValidShareSubscriptionList(instanceType: Int): ShareSourceList? {
        // share session not completed
        if (!isShareSessionCompleted(instanceType)) {
            Logger2.w(TAG, "[getValidShareSubscriptionList] share session not completed!")
            return null
        }
        Logger2.e(TAG, "[getValidShareSubscriptionList] inst type:$instanceType")
        val infos = mutableListOf<ShareSourceInfo>()
        ShareBaseContext.di
            .shareShowContent
            .getUserShareInfos(instanceType)
            ?.infosList
            ?.forEach {
                // Entries with an unrecognised category become null and are skipped, so one bad
                // entry does not discard the others.
                val shareInfo = when (it.category) {
                    3 -> ShareInfo.DocShareInfo(
                        instanceType,
                        it.shareSourceId,
                        it.presenterId.toLong()
                    )

                    2 -> ShareInfo.WebWhiteboardType(
                        instanceType,
                        it.shareSourceId,
                        it.presenterId.toLong()
                    )

                    1 -> ShareInfo.NormalShare(
                        instanceType,
                        it.shareSourceId,
                        it.presenterId.toLong()
                    )

                    else -> {
                        Logger2.w(
                            TAG,
                            "[getValidShareSubscriptionList] wrong category:${it.category}"
                        )
                        null
                    }
                }?.let { shareType ->
                    if (isValidShareType(shareType)) shareType else null
                }
                shareInfo?.let { shareType ->
                    infos.add(ShareSourceInfo(shareType))
                }
            }
        // An empty result is returned as null rather than an empty list, so callers and listeners
        // see only null for "nothing available".
        return if (infos.isEmpty()) {
            null
        } else {
            ShareSourceList(list = infos)
        }
    }

    // we should filter shareType which not satisfied some special requirement
    private fun isValidShareType(shareType: ShareInfo): Boolean {
        // Whiteboards are blocked when the api asks for it or when they come from another
        // conference instance; docs only in the second case; every other type passes.
        when (shareType) {
            is ShareInfo.WebWhiteboardType -> {
                val shouldBlockWebWb =
                    ShareSourceProvider.api?.shouldBlockWebWb() ?: false
                val isFromOtherConfInstance =
                    shareType.confInstType != ShareBaseContext.di.shareMainInfo.sDKInstance
                if (shouldBlockWebWb || isFromOtherConfInstance) {
                    Logger2.i(
                        TAG,
                        "[isValidShareType] should block white board in special case shouldBlockWebWb=${shouldBlockWebWb} isFromOtherConfInstance=$isFromOtherConfInstance"
                    )
                    return false
                }
            }

            is ShareInfo.DocShareInfo -> {
                val isFromOtherConfInstance =
                    shareType.confInstType != ShareBaseContext.di.shareMainInfo.sDKInstance
                if (isFromOtherConfInstance) {
                    Logger2.i(
                        TAG,
                        "[isValidShareType] should block docs in special case isFromOtherConfInstance=${isFromOtherConfInstance}"
                    )
                    return false
                }
            }

            else -> Unit
        }
        return true
    }

    private fun onShareSourceListChanged(newList: ShareSourceList?) {
        Logger2.e(TAG, "[onShareSourceListChanged] new list:$newList")
        // Listeners get the new list before the highest-priority entry changes, so they can read
        // it when the priority callback arrives.
        notifyListeners(listeners) { this.onShareSourceListChanged(newList) }
        // change high priority info if needed
        setHighestPriorityShareSource(newList?.getHighestPriorityInfo())
    }

    private fun notifyListeners(
        list: List<ShareSourceListener>,
        block: ShareSourceListener.() -> Unit
    ) {
        // Callbacks made while locked are discarded rather than queued, so listeners never learn
        // about list changes made during a synchronising refresh.
        if (!synchronizeInfoLocker.IsLocked()) {
            list.forEach(block)
        } else {
            Logger2.d(TAG, "[notifyChanged] info is locked ")
        }
    }

}
