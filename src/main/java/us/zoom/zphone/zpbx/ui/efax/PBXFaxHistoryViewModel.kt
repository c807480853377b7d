/*
 * Backs a fax history list screen by keeping one mixed list of fax records, drafts and an
 * empty-state placeholder, and reporting every change as a PBXFaxListOperate through the onOperate
 * callback, alongside LiveData for emptiness, loading, toasts, title and item clicks. fetchFaxData
 * rebuilds the list from PBXFaxManager using the folder number in filterType and, off tablets, the
 * type, status and line filter lists; when history is not cached yet it starts a query and raises
 * the loading flag. Listeners registered in init react to server events by refetching or by
 * patching the list in place, and onCleared unregisters them. UI actions arrive as list positions,
 * are mapped to ids and sent to PBXFaxManager, whose results come back through those listeners.
 * List edits go through dispatchOperate so the placeholder is added or dropped in step with the
 * content.
 */
package us.zoom.zphone.zpbx.ui.efax

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.repository.other.Event2
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.core.helper.Logger2
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.widget.recyclerview.RangeRemoveList
import us.zoom.videomeetings.R
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.efax.IPBXFaxDataStorageSinkUI
import us.zoom.zphone.zpbx.efax.IPBXFaxEventSinkUI
import us.zoom.zphone.zpbx.efax.PBXFaxManager
import us.zoom.zphone.zpbx.server.IDataServiceListenerUI
import us.zoom.zphone.zpbx.ui.FaxPreviewInfo
import us.zoom.zphone.zpbx.ui.phonetab.EmptyItem
import us.zoom.zphone.zpbx.ui.efax.listener.DownloadItemPreviewListener
import us.zoom.zphone.zpbx.ui.efax.listener.FaxBatchActionListener
import us.zoom.zphone.zpbx.ui.efax.listener.FaxItemActionListener

/**
 * Both listener interfaces identify items by position in dataList, so positions used by the UI
 * must match the list as last reported through onOperate.
 */
class PBXFaxHistoryViewModel : ViewModel(), FaxItemActionListener, FaxBatchActionListener {

    /**
     * Typed Any because it mixes ProgressListener entries (FaxHistoryItem records and FaxDraft
     * drafts) with non-fax entries such as EmptyItem placeholders; most helpers below filter by
     * type before acting.
     */
    private var dataList = RangeRemoveList<Any>()

    /**
     * Holds the same list instance as dataList and is never given a new value in this class, so
     * observers read the mutated list while fine-grained changes travel through onOperate.
     */
    private val dataLiveData = MutableLiveData(dataList)

    private val isEmptyLiveData = MutableLiveData<Boolean>()

    private val loadingLiveData = MutableLiveData<Boolean>()

    private val toastLiveData = MutableLiveData<Event2<String>>()

    private val itemClickLiveData = MutableLiveData<Event2<FaxPreviewInfo>>()

    private val titleLiveData = MutableLiveData<Event2<String>>()

    /**
     * Receives each list change as an insert, removal, change or reset; while null, changes are
     * made without notification.
     */
    private var onOperate: ((PBXFaxListOperate) -> Unit)? = null

    /**
     * Folder number, per the comments at its uses: 0 inbox, 1 sent, 2 follow-up, 3 drafts, 4
     * deleted; it is also the key into emptyItemMap.
     */
    private var filterType = 0

    /**
     * The three filter lists are passed as a FaxFilter on non-tablet devices only; resetFilters
     * seeds typeFilters with the current folder number.
     */
    private val typeFilters = mutableListOf<Int>()

    private val statusFilters = mutableListOf<Int>()

    private val lineFilters = mutableListOf<String>()

    companion object {
        private const val TAG = "PBXFaxHistoryViewModel"
    }

    fun getDataLiveData() : LiveData<out List<Any>> = dataLiveData

    fun getIsEmptyLiveData() : LiveData<Boolean> = isEmptyLiveData

    fun getLoadingLiveData() : LiveData<Boolean> = loadingLiveData

    fun getToastLiveData() : LiveData<Event2<String>> = toastLiveData
    fun getTitleLiveData() : LiveData<Event2<String>> = titleLiveData

    fun getItemClickLiveData() : LiveData<Event2<FaxPreviewInfo>> = itemClickLiveData

    fun getOnOperate(): ((PBXFaxListOperate) -> Unit)? {
        return onOperate
    }

    fun setOnOperate(function: ((PBXFaxListOperate) -> Unit)?) {
        onOperate = function
    }

    /**
     * Returns null for out-of-range positions, including the -1 returned by the index helpers, and
     * for entries that are not fax items, such as the placeholder.
     */
    fun getItemAt(pos: Int): ProgressListener? {
        return dataList.getOrNull(pos) as? ProgressListener
    }

    fun getFilterType() : Int = filterType

    /**
     * Only a real change does work: filters are reseeded for the new folder, the loading flag is
     * cleared and the list is emptied and refetched. Setting the same value again does nothing.
     */
    fun setFilterType(value: Int) {
        if (filterType != value) {
            filterType = value
            resetFilters()
            loadingLiveData.value = false
            clearAndReload()
        }
    }

    /**
     * Each call toggles one value: an absent value is added, a present one removed. Null data
     * returns before any fetch, while a payload of the wrong type or an empty line string changes
     * nothing but still triggers a refetch.
     */
    fun setFilterValue(type: FilterMenuItemType, data: Any?) {
        if (data == null)
            return

        when(type) {
            FilterMenuItemType.TYPE -> {
                if (data is Int) {
                    if (!typeFilters.contains(data)) {
                        // add filter
                        typeFilters.add(data)
                    } else {
                        // remove filter
                        typeFilters.remove(data)
                    }
                }
            }
            FilterMenuItemType.STATUS -> {
                if (data is Int) {
                    if (!statusFilters.contains(data)) {
                        // add filter
                        statusFilters.add(data)
                    } else {
                        // remove filter
                        statusFilters.remove(data)
                    }
                }
            }
            FilterMenuItemType.LINES -> {
                if (data is String && data.isNotEmpty()) {
                    if (!lineFilters.contains(data)) {
                        // add filter
                        lineFilters.add(data)
                    } else {
                        // remove filter
                        lineFilters.remove(data)
                    }
                }
            }
            else -> { }
        }
        fetchFaxData()
    }

    /**
     * Looks tag.value up in the list for its type; a value of the wrong type is simply not found
     * and gives false.
     */
    fun isFilterSelected(tag: FilterTag): Boolean {
        return when(tag.type) {
            FilterMenuItemType.TYPE    -> typeFilters.contains(tag.value)
            FilterMenuItemType.STATUS  -> statusFilters.contains(tag.value)
            FilterMenuItemType.LINES -> lineFilters.contains(tag.value)
        }
    }

    /**
     * Counts unread records in the history returned for the type list given; returns 0 when the
     * manager has no history loaded. Each entry is cast to FaxHistoryItem.
     */
    fun getBadgeCount() : Int {
        val list = PBXFaxManager.getHistoryList(listOf(6))
        return list?.count { (it as FaxHistoryItem).isUnread() } ?: 0
    }

    fun getUnreadCount(): Int {
        return PBXFaxManager.getUnreadCount()
    }

    /**
     * Rebuilds the list from scratch and returns without touching it when the fax feature is
     * disabled. A non-empty list is cleared with a Reset first, so later inserts start at index 0.
     */
    fun fetchFaxData() {
        Logger2.debug(TAG, "fetch fax data")
        val fetchManager = PBXFaxManager
        if (!fetchManager.isEnabled())
            return

        if (dataList.isNotEmpty()) {
            dataList.clear()
            dispatchOperate(PBXFaxListOperate.Reset)
        }

        // Tablets filter by folder number alone; other devices pass copies of the three filter
        // lists, so later toggles do not alter a filter already handed over.
        if (ZmDeviceUtils.isTabletNew()) {
            setFilter(filterType)
        } else {
            val params = FaxFilter(typeFilters.toList(), statusFilters.toList(), lineFilters.toList())
            Logger2.debug(TAG, "filter param: $params")
            // drafts
            if (filterType == 3) {
                // Drafts go to the front of the list; a null or empty result leaves the list empty
                // for updateEmptyState at the end.
                val draftList = fetchManager.getDraftList(params)
                if (!draftList.isNullOrEmpty()) {
                    prependItemsList(draftList.toMutableList())
                }
            } else {
                val historyList = fetchManager.getHistoryList(params)
                // A null history means nothing is cached yet: a query is started and the loading
                // flag stays up until onQueryFaxHistoryDone clears it.
                if (historyList == null) {
                    // data not loaded
                    fetchManager.queryFaxHistory(FaxHelper.actions.getRequestId())
                    loadingLiveData.value = true
                } else {
                    // follow-up
                    val filterFollowUp : Boolean = (filterType == 2)
                    // In the follow-up folder, records flagged as hidden in follow-up are dropped
                    // before display.
                    if (filterFollowUp) {
                        appendItems(historyList.filter { !it.isHiddenInFollowUp() }.toMutableList())
                    } else {
                        appendItems(historyList.toMutableList())
                    }
                }
            }
        }
        // Adds the folder's placeholder when nothing was inserted above.
        updateEmptyState()
    }

    /**
     * Tablet path of fetchFaxData, called with filterType, so its follow-up check on filterType
     * matches the argument. Drafts return early; otherwise the handling of a missing history and
     * of follow-up filtering mirrors the phone path.
     */
    private fun setFilter(filter: Int) {
        // drafts
        if (filter == 3) {
            val draftList = PBXFaxManager.getDraftList()
            if (!draftList.isNullOrEmpty()) {
                prependItemsList(draftList.toMutableList())
            }
            return
        }
        val fetchManager = PBXFaxManager
        val historyList = fetchManager.getHistoryList(listOf(filter))
        if (historyList != null) {
            // follow-up
            val filterFollowUp : Boolean = filterType == 2
            if (filterFollowUp) {
                appendItems(historyList.filter { !it.isHiddenInFollowUp() }.toMutableList())
            } else {
                appendItems(historyList.toMutableList())
            }
        } else {
            // data not loaded
            fetchManager.queryFaxHistory(FaxHelper.actions.getRequestId())
            loadingLiveData.value = true
        }
    }

    /**
     * Clearing and dispatching Reset here leaves the list empty before fetchFaxData runs, so
     * fetchFaxData's own clear branch is skipped.
     */
    private fun clearAndReload() {
        dataList.clear()
        dispatchOperate(PBXFaxListOperate.Reset)
        fetchFaxData()
    }

    /**
     * Calls resetSelection on every fax entry, including those selectAll skips as unselectable.
     */
    fun clearAllSelection() {
        dataList.forEach {
            if (it is ProgressListener) {
                it.resetSelection(true)
            }
        }
    }

    /**
     * Entries FaxHelper reports as unselectable keep their state; return@forEach skips only that
     * entry, not the rest of the loop.
     */
    fun selectAll(selectAll: Boolean) {
        dataList.forEach {
            if (it is ProgressListener) {
                if (FaxHelper.actions.isUnselectable(it)) {
                    return@forEach
                }
                it.setSelected(selectAll)
            }
        }
    }

    /**
     * True only when the call manager reports neither an active nor a pending call.
     */
    fun isCallIdle(): Boolean {
        return !CmmSIPCallManager.getInstance().hasActiveCall() && !CmmSIPCallManager.getInstance().hasPendingCall()

    }

    fun queryFaxHistory(): Boolean {
        return PBXFaxManager.queryFaxHistory(FaxHelper.actions.getRequestId())

    }

    /**
     * Counts exactly the entries selectAll would change, which lets callers compare it with the
     * number currently selected.
     */
    fun countSelectable(): Int {
        var selectable = 0
        dataList.forEach {
            if (it is ProgressListener && !FaxHelper.actions.isUnselectable(it)) {
                selectable++
            }
        }
        return selectable
    }

    /**
     * Clears cached display and search names only where a name was already resolved and the entry
     * matches one of the numbers. No Changed operation is dispatched; the return value tells the
     * caller whether anything needs redrawing.
     */
    fun updateNumbers(numbers: Set<String>): Boolean {
        var updated = false
        dataList.forEach {
            if (it is ProgressListener) {
                if (it.hasResolvedDisplayName() && it.matchesNumbers(numbers)) {
                    it.resetDisplayName()
                    updated = true
                }
                if (it.hasResolvedSearchName() && it.matchesNumbers(numbers)) {
                    it.resetSearchName()
                    updated = true
                }
            }
        }
        return updated
    }

    /**
     * Resets the display name of each fax entry that reports it as outdated and returns whether
     * any was reset, without dispatching a change.
     */
    fun updateDisplayNames(): Boolean {
        var updated = false
        dataList.forEach {
            if (it is ProgressListener) {
                if (it.isDisplayNameOutdated()) {
                    it.resetDisplayName()
                    updated = true
                }
            }
        }
        return updated
    }

    /**
     * For entries matching any changed contact id, both cached names are cleared. Null or empty
     * input only logs and returns false.
     */
    fun clearSearchNameOnBuddyInfoUpdate(infoChangeJids: List<String>?): Boolean {
        var updated = false
        if (!infoChangeJids.isNullOrEmpty()) {
            dataList.forEach {
                // 当有联系人列表信息更新时，需要清除搜索结果缓存。
                if (it is ProgressListener) {
                    if (it.matchesJids(infoChangeJids)) {
                        it.resetDisplayName()
                        it.resetSearchName()
                        updated = true
                    }
                }
            }
        } else {
            Logger2.info(TAG, "[clearDisplaySearchNameOnBuddyInfoUpdate] infoChangeJids is empty.")
        }
        return updated
    }

    /**
     * Registered in init and removed in onCleared. Most callbacks rebuild the whole list on
     * success, and failures either return silently or post a toast; additions and deletions patch
     * the list in place instead.
     */
    private val faxEventListener: DownloadItemPreviewListener =
        object : DownloadItemPreviewListener {
            override fun onUpdateFaxReadStatusDone(result: Boolean, reqId: String) {
                Logger2.debug(TAG, "OnUpdateFaxReadStatusDone, result: $result")
                if (!result) {
                    return
                }
                fetchFaxData()
            }

            override fun onRecoverFaxDone(result: Boolean, updatedFax: ByteArray?, reqId: String) {
                Logger2.debug(TAG, "OnRecoverFaxDone, result: $result")
                if (!result) {
                    return
                }
                fetchFaxData()
            }

            // Patches the list without a refetch. Parsed records are filtered to the current
            // folder and sorted newest first, which the first and last time checks in
            // insertHistoryDataList depend on. A parse failure is logged and leaves the list
            // unchanged.
            override fun onFaxHistoryAdded(addedFax: ByteArray?) {
                Logger2.debug(TAG, "OnFaxHistoryAdded")
                if (addedFax == null || addedFax.isEmpty()) return
                try {
                    val proto = PhoneProtos.CmmFaxHistoryItemListProto.parseFrom(addedFax)
                    val newItems = proto.faxHistorysList.map { FaxProtoConverter.fromProto(it) }
                    val validNewItems = FaxHelper.actions.filterByType(filterType, newItems)
                    if (validNewItems.isNotEmpty()) {
                        val sortedItems = validNewItems.sortedWith(CreateTimeDescComparator())
                        insertHistoryDataList(sortedItems.toMutableList())
                    }
                } catch (e: InvalidProtocolBufferException) {
                    Logger2.error(TAG, e, "[OnFaxHistoryAdded] exception")
                }
            }

            // Removes each listed id that is still present; ids not found map to -1, which
            // removeItemAt ignores.
            override fun onFaxHistoryDeleted(deletedFaxId: List<String>?) {
                Logger2.debug(TAG, "OnFaxHistoryDeleted")
                if (deletedFaxId.isNullOrEmpty()) return
                removeItemsByIdList(deletedFaxId)
            }

            override fun onFollowupFaxDone(result: Boolean, updatedFax: ByteArray?, reqId: String) {
                Logger2.debug(TAG, "OnFollowupFaxDone, result: $result")
                if (!result) {
                    postToast(appContext().getString(R.string.zm_pbx_fax_notification_unable_follow_up_914484))
                    return
                }
                fetchFaxData()
            }

            // Only clears the loading flag; the list itself is not refetched here.
            override fun onQueryFaxHistoryDone(result: Boolean, reqId: String) {
                Logger2.debug(TAG, "OnQueryFaxHistoryDone, result: $result")
                loadingLiveData.value = false
            }

            // A sendState of 0 posts nothing. Any other state posts a failure toast listing failed
            // recipients as name and number pairs joined by commas, or a generic failure toast
            // when the result has no recipient list. The list is not refreshed here.
            override fun onSendFaxDone(result: ByteArray?) {
                if (result == null || result.isEmpty()) return
                try {
                    val data = PhoneProtos.CmmSendFaxResultProto.parseFrom(result)
                    val dataNoPB = FaxProtoConverter.fromProto(data)
                    Logger2.debug(TAG, "[OnSendFaxDone] sendState: ${dataNoPB.sendState}")
                    if (dataNoPB.sendState != 0) {
                        val failedRecipients = dataNoPB.failedRecipients?.map { "${it.name} ${it.number}"  }
                        Logger2.debug(TAG, "[OnSendFaxDone] failedRecipients: $failedRecipients")
                        if (failedRecipients != null) {
                            val combined = failedRecipients.joinToString(", ")
                            postToast(appContext().getString(R.string.zm_pbx_fax_notification_send_failed_914484, combined))
                        } else {

                            postToast(appContext().getString(R.string.zm_pbx_fax_top_tip_send_failed_694391))
                        }
                    }
                } catch (ex: InvalidProtocolBufferException) {
                    Logger2.error(TAG, ex, "[OnSendFaxDone] exception")
                }
            }


            // On success, the returned records are removed from the list by id, skipping records
            // without id. With the trash feature on and outside folder 4 one fixed tip is posted;
            // otherwise the toast carries the record count, so three returned records give a count
            // of 3. Failure posts a toast and leaves the list unchanged.
            override fun onDeleteFaxDone(result: Boolean, softDeletedFax: ByteArray?, reqId: String) {
                Logger2.debug(TAG, "OnDeleteFaxDone, result: $result")
                if (!result) {
                    postToast(appContext().getString(R.string.zm_pbx_fax_notification_item_unable_delete_914484))
                    return
                }
                if (softDeletedFax == null || softDeletedFax.isEmpty()) return
                try {
                    val proto = PhoneProtos.CmmFaxHistoryItemListProto.parseFrom(softDeletedFax)
                    val historyItems = proto.faxHistorysList.map { FaxProtoConverter.fromProto(it) }

                    val faxIds = historyItems.mapNotNull { it.id }
                    removeItemsByIdList(faxIds)
                    // 4 is the deleted folder
                    if (ZPhoneFeatures.isFaxTrashEnabled() && filterType != 4) {
                        postToast(appContext().getString(R.string.zm_pbx_fax_top_tip_deleted_644913))
                    } else {
                        postToast(appContext().getString(R.string.zm_pbx_fax_notification_items_deleted_914484, historyItems.size))
                    }
                } catch (e: InvalidProtocolBufferException) {
                    Logger2.error(TAG, e, "[OnDeleteFaxDone] exception")
                }
            }

            // The clear is not dispatched itself: updateEmptyState appends the placeholder, and if
            // drafts exist their prepend removes that placeholder again inside dispatchOperate,
            // which then sends a Reset.
            override fun onClearAllLocalHistory() {
                Logger2.debug(TAG, "OnClearAllLocalHistory")
                dataList.clear()
                updateEmptyState()
                val draftList = PBXFaxManager.getDraftList()
                if (!draftList.isNullOrEmpty()) {
                    prependItemsList(draftList.toMutableList())
                }
            }

            // In the sent folder, updated records that failed to send are named in one toast as
            // display name and number pairs joined by commas. A parse failure returns before the
            // refetch; otherwise the list is always rebuilt.
            override fun onFaxHistoryUpdated(updatedFax: ByteArray?) {
                Logger2.debug(TAG, "OnFaxHistoryUpdated")
                if (updatedFax == null || updatedFax.isEmpty()) return
                try {
                    val proto = PhoneProtos.CmmFaxHistoryItemListProto.parseFrom(updatedFax)
                    val historyItems = proto.faxHistorysList.map { FaxProtoConverter.fromProto(it) }
                    // sent
                    if (filterType == 1) {
                        val failedRecipients = historyItems.filter { it.isSendFailed() }
                            .map { "${it.displayName} ${it.displayNumber}" }
                        if (failedRecipients.isNotEmpty()) {
                            val failedDisplay = failedRecipients.joinToString(", ")
                            postToast(appContext().getString(R.string.zm_pbx_fax_notification_send_failed_914484, failedDisplay))
                        }
                    }
                } catch (e: InvalidProtocolBufferException) {
                    Logger2.error(TAG, e, "[OnFaxHistoryUpdated] exception")
                    return
                }
                fetchFaxData()
            }
        }

    /**
     * Rebuilds the list once the storage reports that all fax data is loaded.
     */
    private val faxStorageListener: IPBXFaxDataStorageSinkUI.OnAllFaxDataLoadedListener =
        object : IPBXFaxDataStorageSinkUI.OnAllFaxDataLoadedListener {

            override fun onAllFaxDataLoaded() {
                Logger2.info(TAG, "[OnAllFaxDataLoaded]")
                fetchFaxData()
            }
        }

    /**
     * Inserts right after the last fax entry rather than at the very end, so a trailing non-fax
     * entry stays last. On a list with no fax entry lastIndexOfFax gives -1, so items go in at
     * index 0.
     */
    private fun appendItems(items: List<ProgressListener>) {
        val lastFaxIndex = lastIndexOfFax() + 1
        dataList.addAll(lastFaxIndex, items)
        dispatchOperate(PBXFaxListOperate.RangeInserted(lastFaxIndex, items.size))
    }

    /**
     * Places items just before the first history record, which keeps them after any drafts at the
     * head; with no record at all they follow the last fax entry.
     */
    private fun insertBeforeFirstRecord(items: List<ProgressListener>) {
        val insertIndex = if (indexOfFirstRecord() < 0) {
            lastIndexOfFax() + 1
        } else {
            indexOfFirstRecord()
        }
        dataList.addAll(insertIndex, items)
        dispatchOperate(PBXFaxListOperate.RangeInserted(insertIndex, items.size))
    }

    /**
     * Inserts at the head of the list; used for drafts.
     */
    private fun prependItemsList(items: List<ProgressListener>) {
        dataList.addAll(0, items)
        dispatchOperate(PBXFaxListOperate.RangeInserted(0, items.size))
    }

    /**
     * Newer items than all listed records go before them, older ones are appended,
     * otherwise each item is inserted by create time.
     */
    private fun insertHistoryDataList(items: List<FaxHistoryItem>) {
        // Expects items sorted newest first. With no record both bounds are -1, so any real create
        // time passes the first test. Example with records at 300 and 100: new items 500 and 400
        // have oldest 400 >= 300 and go before the first record; 50 and 20 have newest 50 <= 100
        // and are appended; 200 and 50 fall through to one-by-one insertion.
        Logger2.info(TAG, "insertHistoryDataList")
        val firstRecordTime = getItemAt(indexOfFirstRecord())?.createTime ?: -1L
        val lastRecordTime = getItemAt(lastIndexOfRecord())?.createTime ?: -1L
        val newestTime = items.firstOrNull()?.createTime ?: -1L
        if ((items.lastOrNull()?.createTime ?: -1L) >= firstRecordTime) {
            insertBeforeFirstRecord(items)
        } else if (newestTime <= lastRecordTime) {
            appendItems(items)
        } else {
            insertSortedItems(items)
        }
    }

    /**
     * Each item goes before the first record whose create time is not newer, with one Inserted
     * dispatched per item. Example: records at 300 and 100 and a new item at 200 give index 1; an
     * equal time lands before the existing record.
     */
    private fun insertSortedItems(validNewItems: List<FaxHistoryItem>) {
        for (item in validNewItems) {
            // Find the correct insertion point to maintain descending order of createTime
            var insertIndex = dataList.indexOfFirst {
                it is FaxHistoryItem && it.createTime <= item.createTime
            }

            // If no insertion point is found, insert the item after the last fax item.
            if (insertIndex == -1) {
                insertIndex = lastIndexOfFax() + 1
            }

            dataList.add(insertIndex, item)
            dispatchOperate(PBXFaxListOperate.Inserted(insertIndex))
        }
    }

    /**
     * Scans backwards; after previous() the iterator's nextIndex is the index of the element just
     * returned. Gives -1 when the list holds no history record.
     */
    private fun lastIndexOfRecord(): Int {
        val iter = dataList.listIterator(dataList.size)
        while (iter.hasPrevious()) {
            val item = iter.previous()
            if (item is FaxHistoryItem) {
                return iter.nextIndex()
            }
        }
        return -1
    }

    /**
     * Index of the first history record, skipping leading drafts; -1 when there is none.
     */
    private fun indexOfFirstRecord(): Int {
        for ((index, item) in dataList.withIndex()) {
            if (item is FaxHistoryItem) {
                return index
            }
        }
        return -1
    }

    /**
     * Same backward scan as lastIndexOfRecord, but any fax entry counts, including drafts.
     */
    private fun lastIndexOfFax(): Int {
        val iter = dataList.listIterator(dataList.size)
        while (iter.hasPrevious()) {
            val item = iter.previous()
            if (item is ProgressListener) {
                return iter.nextIndex()
            }
        }
        return -1
    }

    private fun indexOfFirstFax(): Int {
        for ((index, item) in dataList.withIndex()) {
            if (item is ProgressListener) {
                return index
            }
        }
        return -1
    }

    /**
     * Rebuilds the list after a successful PBX user-info query; unsuccessful results are ignored.
     */
    private val dataServiceListener: IDataServiceListenerUI.DefaultListener =
        object : IDataServiceListenerUI.DefaultListener() {
            override fun OnRequestDoneForQueryPBXUserInfo(
                isOk: Boolean,
                webResponseProto: PhoneProtos.CmmPBXWebResponseProto?
            ) {
                if (isOk) {
                    Logger2.info(TAG, "OnRequestDoneForQueryPBXUserInfo")
                    fetchFaxData()
                }
            }
        }

    /**
     * The entry is removed, and the toast posted, only when the manager reports the discard
     * succeeded; positions that are not drafts, or drafts without id, do nothing.
     */
    fun onDraftDiscard(pos: Int) {
        val draft = dataList.getOrNull(pos)
        if (draft !is FaxDraft) return
        val id = draft.id
        if (id != null && PBXFaxManager.discardDrafts(listOf(id))) {
            removeItemAt(pos)
            postToast(appContext().getString(R.string.zm_pbx_fax_history_drafts_draft_discarded_866916))
        }
    }

    private fun addLoadingItem(loading: Boolean) {
        val loadItem = LoadingItem(loading)
        val lastIndex = dataList.lastIndex
        val lastItem = dataList.getOrNull(lastIndex)
        val operate = if (lastItem is LoadingItem) {
            dataList[lastIndex] = loadItem
            PBXFaxListOperate.Changed(lastIndex)
        } else {
            dataList.add(loadItem)
            PBXFaxListOperate.Inserted(dataList.lastIndex)
        }
        dispatchOperate(operate)
    }

    private fun removeLoadingItem() {
        val lastIndex = dataList.lastIndex
        val lastItem = dataList.getOrNull(lastIndex)
        if (lastItem is LoadingItem) {
            dataList.removeAt(lastIndex)
            dispatchOperate(PBXFaxListOperate.Removed(lastIndex))
        }
    }

    /** 更新item数据 */
    private fun updateItems(dataItems: List<ProgressListener>) {
        if (dataList.isEmpty() || dataItems.isEmpty()) {
            return
        }
        val itemMap = HashMap<String, ProgressListener>()
        for (dataItem in dataItems) {
            val id = dataItem.id
            if (!id.isNullOrEmpty()) {
                itemMap[id] = dataItem
            }
        }
        for ((index, item) in dataList.withIndex()) {
            if (item is ProgressListener) {
                itemMap[item.id]?.let {
                    replaceItemAt(index, it)
                }
            }
        }
    }

    private fun addItem(item: Any) {
        dataList.add(item)
        dispatchOperate(PBXFaxListOperate.Inserted(dataList.lastIndex))
    }

    private fun removeItem(item: Any) {
        val index = dataList.indexOf(item)
        if (index < 0) {
            return
        }
        dataList.removeAt(index)
        dispatchOperate(PBXFaxListOperate.Removed(index))
    }

    private fun replaceItemAt(index: Int, dataItem: ProgressListener) {
        val item = dataList.getOrNull(index)
        if (item is ProgressListener) {
            dataList[index] = dataItem
            dispatchOperate(PBXFaxListOperate.Changed(index))
        }
    }

    /**
     * Out-of-range indexes are ignored, so -1 from a failed lookup is a no-op. The Removed
     * dispatch may add the placeholder and turn into a Reset.
     */
    private fun removeItemAt(index: Int) {
        if (index >= 0 && index < dataList.size) {
            dataList.removeAt(index)
            dispatchOperate(PBXFaxListOperate.Removed(index))
        }
    }

    /**
     * Each id is looked up again after earlier removals, so shifting indexes do not matter; only
     * the first entry with that id is removed per id.
     */
    private fun removeItemsByIdList(ids: List<String>?) {
        ids ?: return
        for (id in ids) {
            val index = dataList.indexOfFirst { it is ProgressListener && it.id == id }
            removeItemAt(index)
        }
    }

    /**
     * Returns true only when it appended the placeholder in this call. A list holding just a
     * LoadingItem counts as empty and is cleared first. The placeholder is added without its own
     * dispatch; on the Removed path dispatchOperate turns the operation into a Reset to cover it.
     */
    private fun updateEmptyState() : Boolean {
        if (dataList.isNotEmpty()) {
            if (dataList.size == 1 && dataList[0] is LoadingItem) {
                dataList.clear()
            } else {
                isEmptyLiveData.value = false
                return false
            }
        }
        dataList.add(emptyItemMap.getValue(filterType))
        isEmptyLiveData.value = true
        return true
    }

    /**
     * Finds the placeholder by equality with the entry for the current filterType and removes it
     * without dispatching; dispatchOperate sends a Reset when this returns true.
     */
    private fun removeFilterPlaceholder(): Boolean {
        val placeholder = emptyItemMap.getValue(filterType)
        val index = dataList.indexOf(placeholder)
        if (index < 0) {
            return false
        }

        dataList.removeAt(index)
        return true
    }

    /**
     * An index-based insert that also removed the placeholder, or a removal that emptied the list
     * and added it, no longer matches the list, so it is sent as Reset. Example: placeholder alone
     * at 0 and two drafts prepended gives drafts, drafts, placeholder; the placeholder is removed
     * and a Reset is sent. Changed and Reset pass through unchanged.
     */
    private fun dispatchOperate(operate: PBXFaxListOperate) {
        var finalOperate = operate
        when (operate) {
            is PBXFaxListOperate.Inserted,
            is PBXFaxListOperate.RangeInserted -> {
                if (removeFilterPlaceholder()) {
                    isEmptyLiveData.value = false
                    finalOperate = PBXFaxListOperate.Reset
                }
            }

            is PBXFaxListOperate.Removed -> {
                if (updateEmptyState()) {
                    finalOperate = PBXFaxListOperate.Reset
                }
            }

            else -> {
                // do nothing
            }
        }
        onOperate?.invoke(finalOperate)
    }

    private fun postToast(tip: String) {
        toastLiveData.value = Event2(tip)
    }

    /**
     * Keeps only the current folder number as a type filter and clears the status and line
     * filters; setFilterType must assign filterType before calling this.
     */
    private fun resetFilters() {
        typeFilters.clear()
        statusFilters.clear()
        lineFilters.clear()

        typeFilters.add(filterType)
    }

    /**
     * Unregisters the three listeners added in init so their callbacks stop reaching this model.
     */
    override fun onCleared() {
        super.onCleared()
        IPBXFaxEventSinkUI.getInstance().removeListener(faxEventListener)
        IPBXFaxDataStorageSinkUI.getInstance().removeListener(faxStorageListener)
        IDataServiceListenerUI.getInstance().removeListener(dataServiceListener)
    }

    /**
     * Linear search by id over fax entries; a null or empty id and a missing id both give -1.
     */
    fun indexOfFaxId(faxId: String?): Int {
        if (faxId.isNullOrEmpty()) {
            return -1
        }
        dataList.forEachIndexed { index, any ->
            if (any is ProgressListener && faxId == any.id) {
                return index
            }
        }
        return -1
    }

    /**
     * Positions outside the list, entries that are not records and records without id are skipped,
     * so drafts are not handled here. Deletable records go into one request, permanent in folder 4
     * and a normal delete elsewhere, while the rest are only counted for a toast. Example: three
     * records, two deletable, give one request with two ids and a toast with count 1. The list
     * changes later through onDeleteFaxDone.
     */
    override fun onItemsDelete(posList: MutableList<Int>) {
        val softDeletedList = mutableListOf<String>()
        var hardDelCount = 0

        posList.forEach { pos ->
            val item = dataList.getOrNull(pos) ?: return@forEach
            if (item is FaxHistoryItem) {
                val faxId  = item.id ?: return@forEach
                if (item.isDeletable()) {
                    softDeletedList += faxId
                } else {
                    hardDelCount += 1
                }
            }
        }
        // deleted folder
        if (filterType == 4) {
            PBXFaxManager.permanentlyDeleteFaxes(softDeletedList, FaxHelper.actions.getRequestId())
        } else {
            PBXFaxManager.deleteFaxes(softDeletedList, FaxHelper.actions.getRequestId())
        }
        if (hardDelCount > 0) {
            val tip = appContext().getString(R.string.zm_pbx_fax_history_delete_item_failed_866916, hardDelCount)
            postToast(tip)
        }
    }

    /**
     * Records that failed to send or are already followed up are skipped without notice. Of the
     * rest, those lacking permission are counted for a toast and the others batched into one
     * request; a false return from the manager posts the unable toast, so both toasts can appear
     * in one call.
     */
    override fun onItemsFollowUp(posList: MutableList<Int>) {
        val followUpList = ArrayList<String>()
        var noPermissionCount = 0
        posList.forEach { pos ->
            val item = dataList.getOrNull(pos)
            if (item is FaxHistoryItem) {
                val faxId = item.id
                if (faxId != null && !item.isSendFailed() && !item.isFollowUp()) {
                    if (!item.lacksFollowUpPermission()) {
                        followUpList.add(faxId)
                    } else {
                        noPermissionCount++
                    }
                }
            }
        }
        if (followUpList.isNotEmpty() &&
            !PBXFaxManager.followUpFaxes(followUpList, true, FaxHelper.actions.getRequestId())
        ) {
            postToast(appContext().getString(R.string.zm_pbx_fax_notification_unable_follow_up_914484))
        }
        if (noPermissionCount > 0) {
            postToast(
                appContext().getString(
                    R.string.zm_pbx_fax_history_follow_up_lack_permission_907556,
                    noPermissionCount
                )
            )
        }
    }

    /**
     * Records are sent to the manager and leave the list when onDeleteFaxDone reports them; drafts
     * are discarded directly and removed at once if that succeeds.
     */
    override fun onItemDelete(pos: Int) {
        val item = dataList.getOrNull(pos)
        if (item is FaxHistoryItem) {
            val faxId = item.id
            if (!faxId.isNullOrEmpty()) {
                PBXFaxManager.deleteFaxes(listOf(faxId), FaxHelper.actions.getRequestId())
            }
        } else if (item is FaxDraft) {
            val id = item.id
            if (id != null && id.isNotEmpty()) {
                if (PBXFaxManager.discardDrafts(listOf(id))) {
                    removeItemAt(pos)
                }
            }
        }
    }

    /**
     * Collects the ids of history records at the given positions and sends them in one download
     * request.
     */
    override fun onItemsDownload(posList: MutableList<Int>) {
        val list = mutableListOf<String>()
        posList.forEach { pos ->
            val item = dataList.getOrNull(pos)
            if (item is FaxHistoryItem) {
                val faxId = item.id
                if (faxId != null) {
                    list.add(faxId)
                }
            }
        }
        PBXFaxManager.downloadFaxes(list, FaxHelper.actions.getRequestId())
    }

    /**
     * Publishes the record's file path as the title event; other entries do nothing.
     */
    override fun onItemTitleClick(pos: Int) {
        val item = dataList.getOrNull(pos)
        if (item is FaxHistoryItem) {
            val title = item.filePath
            titleLiveData.value = Event2(title)
        }
    }

    override fun onItemDownload(pos: Int) {
        val item = dataList.getOrNull(pos)
        if (item is FaxHistoryItem) {
            val faxId = item.id
            if (faxId != null) {
                PBXFaxManager.downloadFaxes(listOf(faxId), FaxHelper.actions.getRequestId())
            }
        }
    }

    /**
     * Only history records are opened or shared, through FaxHelper with the record's file path;
     * the same holds for onItemShare.
     */
    fun onItemOpen(context: Context, pos: Int) {
        val item = dataList.getOrNull(pos)
        if (item is FaxHistoryItem) {
            FaxHelper.actions.openFax(context, item.filePath)
        }
    }

    fun onItemShare(context: Context, pos: Int) {
        val item = dataList.getOrNull(pos)
        if (item is FaxHistoryItem) {
            FaxHelper.actions.shareFax(context, item.filePath)
        }
    }

    /**
     * Sends a permanent delete for one record with an id; the list changes only when a later
     * callback arrives.
     */
    override fun onItemPermanentlyDelete(pos: Int) {
        val item = dataList.getOrNull(pos)
        if (item is FaxHistoryItem) {
            val faxId = item.id
            if (faxId != null) {
                PBXFaxManager.permanentlyDeleteFaxes(listOf(faxId), FaxHelper.actions.getRequestId())
            }
        }
    }

    /**
     * Requests the opposite of the record's current follow-up state, so repeated calls toggle it;
     * the list is refetched when onFollowupFaxDone reports success.
     */
    override fun onItemFollowUp(pos: Int) {
        val item = dataList.getOrNull(pos)
        if (item !is FaxHistoryItem) {
            return
        }
        val followUp = item.isFollowUp()
        item.id?.let {
            PBXFaxManager.followUpFaxes(listOf(it), !followUp, FaxHelper.actions.getRequestId())
        }
    }

    /**
     * Passes the record's current unread flag to updateFaxReadStatus; the list is refetched when
     * onUpdateFaxReadStatusDone reports success.
     */
    override fun onItemToggleRead(pos: Int) {
        val item = dataList.getOrNull(pos)
        if (item !is FaxHistoryItem) {
            return
        }
        val unread = item.isUnread()
        item.id?.let {
            PBXFaxManager.updateFaxReadStatus(listOf(it), unread, FaxHelper.actions.getRequestId())
        }
    }

    /**
     * Discards all selected drafts in one call and removes them from the list, with one toast,
     * only if the manager reports success.
     */
    override fun onDraftsDiscard(posList: MutableList<Int>) {
        val ids = mutableListOf<String>()
        posList.forEach { pos ->
            val item = dataList.getOrNull(pos)
            if (item is FaxDraft) {
                item.id?.let { ids.add(it) }
            }
        }
        if (PBXFaxManager.discardDrafts(ids)) {
            removeItemsByIdList(ids)
            postToast(appContext().getString(R.string.zm_pbx_fax_history_drafts_draft_discarded_866916))
        }
    }

    /**
     * Builds a preview event from the record's file path and display name; other entries do
     * nothing.
     */
    override fun onItemSelected(pos: Int) {
        val item = dataList.getOrNull(pos)
        if (item is FaxHistoryItem) {
            val title = item.filePath
            val displayName = item.displayName
            itemClickLiveData.value = Event2(FaxPreviewInfo(0, title, displayName, null))
        }
    }

    fun onPositionChanged(pos: Int) {
    }

    override fun onItemClick(pos: Int) {
    }

    /**
     * Loads strings from the application instance, so listener callbacks need no view context; the
     * !! throws if that instance is null.
     */
    private fun appContext(): Context {
        return ZmBaseApplication.getInstance()!!
    }

    /**
     * Keyed by folder number; numbers outside 0 to 4 get an inbox placeholder from withDefault,
     * which applies only through getValue. It is declared before init, so it is already built when
     * init calls fetchFaxData.
     */
    private val emptyItemMap: Map<Int, EmptyItem> = mapOf(
        // inbox
        0 to EmptyItem(
            appContext().getString(R.string.zm_pbx_fax_history_inbox_no_fax_title_866916),
            appContext().getString(R.string.zm_pbx_fax_history_inbox_no_fax_content_866916),
            R.drawable.zm_fax_history_no_faxes_inbox
        ),
        // follow-up
        2 to EmptyItem(
            appContext().getString(R.string.zm_pbx_fax_history_follow_up_no_fax_title_866916),
            appContext().getString(R.string.zm_pbx_fax_history_follow_up_no_fax_content_866916),
            R.drawable.zm_fax_history_no_faxes_follow_up
        ),
        // sent
        1 to EmptyItem(
            appContext().getString(R.string.zm_pbx_fax_empty_title_filter_sent_695833),
            appContext().getString(R.string.zm_pbx_fax_empty_message_filter_sent_695833),
            R.drawable.zm_fax_history_no_faxes_sent
        ),
        // drafts
        3 to EmptyItem(
            appContext().getString(R.string.zm_pbx_fax_history_drafts_no_fax_title_866916),
            appContext().getString(R.string.zm_pbx_fax_empty_message_filter_sent_695833),
            R.drawable.zm_fax_history_no_faxes_drafts
        ),
        // deleted
        4 to EmptyItem(
            appContext().getString(R.string.zm_pbx_fax_history_deleted_no_fax_title_866916),
            appContext().getString(R.string.zm_pbx_fax_history_deleted_no_fax_content_866916),
            R.drawable.zm_fax_history_no_faxes_deleted
        )
    ).withDefault {
        EmptyItem(
            appContext().getString(R.string.zm_pbx_fax_history_inbox_no_fax_title_866916),
            appContext().getString(R.string.zm_pbx_fax_history_inbox_no_fax_content_866916),
            R.drawable.zm_fax_history_no_faxes_inbox
        )
    }

    /**
     * Runs after every property initializer above it: the manager is initialized, listeners are
     * registered, filters are seeded from the default folder 0 and the first fetch is made.
     */
    init {
        PBXFaxManager.initialize()
        IPBXFaxEventSinkUI.getInstance().addListener(faxEventListener)
        IPBXFaxDataStorageSinkUI.getInstance().addListener(faxStorageListener)
        IDataServiceListenerUI.getInstance().addListener(dataServiceListener)
        resetFilters()
        fetchFaxData()
        updateEmptyState()
    }
}

/**
 * Orders newest first by swapping the arguments to compareValues; times 100 and 300 compare as
 * positive, which puts 300 first. Both arguments are cast to FaxHistoryItem, so only such items
 * may be sorted with it.
 */
class CreateTimeDescComparator : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        val a = o1 as FaxHistoryItem
        val b = o2 as FaxHistoryItem

        return compareValues(b.createTime, a.createTime)
    }
}
