/*
 * Keeps a list of scheduled SMS messages, either for one session or for all sessions when no
 * session id is set, and publishes it to the UI with loading and empty flags through LiveData. The
 * data comes from CmmSIPMessageManager. fetchMessagesFromServer pages in items the manager already
 * holds. Sync and load-more requests ask the manager for more data and are tracked by request id
 * until the matching on...Done callback arrives. Create, update and delete callbacks patch the
 * same list in place, and each change republishes the single shared scheduleMessages instance.
 */
package us.zoom.zphone.zpbx.ui.sms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.ptapp.PhoneProtos
import kotlinx.coroutines.cancel
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.StringUtils2
import us.zoom.uicommon.widget.recyclerview.RangeRemoveList
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.CmmSIPMessageManager

class SmsScheduleMsgViewModel : ViewModel() {

    companion object {
        private const val TAG = "SmsScheduleMsgViewModel"
        private const val MAX_LOAD_COUNT: Int = 100
    }

    enum class SoftType(val value: Int) {
        Current(0), All(1);

        companion object {
            /**
             * Throws NoSuchElementException for any value other than 0 or 1, because first finds
             * no match.
             */
            fun fromValue(value: Int): SoftType = values().first { it.value == value }
        }
    }

    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableEmpty: MutableLiveData<Boolean> = MutableLiveData()

    val emptyState: LiveData<Boolean> = mutableEmpty

    /**
     * The same mutable instance is the value of messages, so observers see in-place edits; each
     * publish reassigns this one object rather than a copy.
     */
    val scheduleMessages: RangeRemoveList<SmsScheduleMessageItem> = RangeRemoveList()
    private val mutableMessages: MutableLiveData<List<SmsScheduleMessageItem>> =
        MutableLiveData(scheduleMessages)
    val messages: LiveData<List<SmsScheduleMessageItem>> = mutableMessages

    /**
     * When null or empty, no session filter applies: fetches, create and update callbacks accept
     * messages from every session.
     */
    private var sessionId: String? = null
    /**
     * Id of a pending full sync; null or empty means none is pending, and completion callbacks
     * compare their reqId against it to ignore stale replies.
     */
    private var loadPrevReqId: String? = null
    /**
     * Id of a pending incremental sync, matched in onSyncRequestDone.
     */
    private var loadNewReqId: String? = null
    /**
     * Id of a pending server load-more, matched in onLoadMoreRequestDone.
     */
    private var loadMoreReqId: String? = null

    // Merges added, updated and deleted schedule messages into the current list, if any id list is non-empty.
    private fun applyScheduleMessageChanges(newIds: List<String>?, updatedIds: List<String>?, deletedIds: List<String>?) {
        // The body runs once, for the first non-empty list, and handles all three lists in that
        // pass before break. If every list is null or empty, nothing changes and nothing is
        // published.
        for (ids in listOf(newIds, updatedIds, deletedIds)) {
            if (ids == null || ids.isEmpty()) {
                continue
            }
            // Keyed by schedule id, so a new id that is already present overwrites its entry
            // instead of duplicating it.
            val m = scheduleMessages.associateBy { it.getScheduleId() }.toMutableMap()
            // Without the service the method returns before publishing, leaving both the list and
            // the empty flag untouched.
            val mService = CmmSIPMessageManager.getInstance().getScheduleMessageService() ?: return
            newIds?.let {
                for (sid in it) {
                    val schedule = mService.getScheduleMessage(sid)
                    if (schedule != null) {
                        if (sessionId.isNullOrEmpty() || StringUtils2.isSameString(
                                sessionId,
                                schedule.sessionId
                            )
                        ) {
                            val item = SmsScheduleMessageItem.initFromPBXScheduleMessage(schedule)
                            m[sid] = item
                        }
                    }
                }
            }
            updatedIds?.let {
                for (sid in it) {
                    // Updates only touch messages already shown. For example, updatedIds ["b"] is
                    // skipped when "b" was never loaded.
                    if (!m.containsKey(sid)) {
                        continue
                    }
                    val schedule = mService.getScheduleMessage(sid) ?: continue
                    val item = SmsScheduleMessageItem.initFromPBXScheduleMessage(schedule)
                    m[sid] = item
                }
            }
            deletedIds?.let {
                for (sid in it) {
                    m.remove(sid)
                }
            }
            // replaceMessages clears the list, refills it from the map and re-sorts it, so map
            // ordering does not matter.
            replaceMessages(m.values)
            mutableEmpty.postValue(scheduleMessages.isEmpty())
            break
        }
    }

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    /**
     * Ids not in the list are ignored; the message is not added. Every matching entry is replaced,
     * and the list is re-sorted only if one was found, since its schedule time may have changed.
     */
    private fun updateScheduleMessage(scheduleId: String?) {
        val message = CmmSIPMessageManager.getInstance().getScheduleMessageById(scheduleId)
        if (message == null) {
            return
        }
        var isExist = false
        for (i in 0 until scheduleMessages.size) {
            val item = scheduleMessages[i]
            if (StringUtils2.isSameString(item.getScheduleId(), scheduleId)) {
                scheduleMessages[i] = SmsScheduleMessageItem.initFromPBXScheduleMessage((message))
                isExist = true
            }
        }

        if (isExist) {
            sortData(scheduleMessages)
            // setValue must run on the main thread, so callers of this path must be on it.
            mutableMessages.value = scheduleMessages
        }
    }


    fun isCallIdle(): Boolean {
        return !CmmSIPCallManager.getInstance().isInCall() && !CmmSIPCallManager.getInstance().hasPendingCall()
    }

    /**
     * Does nothing while either sync is pending. requestSyncNewScheduleMessages fills one of the
     * two ids, and the spinner shows only if the manager returned a non-empty id.
     */
    fun pullDownToRefresh() {
        Logger2.info(
            TAG,
            "doPullDownToRefresh mLoadNewReqId: %s",
            loadNewReqId,
        )
        if (!loadPrevReqId.isNullOrEmpty()) {
            return
        }

        if (!loadNewReqId.isNullOrEmpty()) {
            return
        }

        requestSyncNewScheduleMessages(false, 0)
        if (!StringUtils2.isEmptyOrNull(loadPrevReqId) || !StringUtils2.isEmptyOrNull(loadNewReqId)) {
            mutableLoading.postValue(true)
        }
    }

    /**
     * Unlike setSessionId, this also clears and reloads the list for the new filter.
     */
    fun onSessionChanged(sessionId: String?) {
        this.sessionId = sessionId
        loadMessages()
    }

    fun removeScheduleMessage(id: String?) {
        // Removes only the first entry with the id, then publishes and leaves the labelled block.
        run mutable@{
            val iterator = scheduleMessages.iterator()
            while (iterator.hasNext()) {
                val cur = iterator.next()
                if (StringUtils2.isEqualString(cur.getScheduleId(), id)) {
                    iterator.remove()
                    mutableMessages.value = scheduleMessages
                    mutableEmpty.postValue(scheduleMessages.isEmpty())
                    return@mutable
                }
            }
        }
    }

    // Newest schedule time first.
    private fun sortData(data: MutableCollection<SmsScheduleMessageItem>) {
        // Equal items compare as 0. Otherwise the comparison is reversed: times 5 and 9 order as
        // 9, 5.
        val sortedData = data.sortedWith { lhs, rhs ->
            if (lhs == rhs) {
                0
            } else {
                rhs.getScheduleTime().compareTo(lhs.getScheduleTime())
            }
        }
        // Sorts into a copy and then refills the collection, so the caller's instance, which may
        // be scheduleMessages itself, keeps its identity.
        data.clear()
        data.addAll(sortedData)
    }

    fun onScheduleMessageUpdated(scheduleId: String?, sessionId: String?) {
        Logger2.debug(
            TAG,
            "OnScheduleMessageUpdated : schedule_id: %s,sessionId:%s",
            scheduleId,
            sessionId,
        )
        // With no session filter every update is applied; otherwise only updates for the shown
        // session are applied.
        if (StringUtils2.isEmptyOrNull(this.sessionId)) {
            updateScheduleMessage(scheduleId)
        } else if (StringUtils2.isSameString(sessionId, this.sessionId)) {
            updateScheduleMessage(scheduleId)
        }
    }

    private fun replaceMessages(data: MutableCollection<SmsScheduleMessageItem>) {
        scheduleMessages.clear()
        scheduleMessages.addAll(data)
        sortData(scheduleMessages)
        mutableMessages.value = scheduleMessages
    }

    private fun addNewScheduleMessage(scheduleId: String?) {
        Logger2.debug(
            TAG,
            "addNewScheduleMessage item size: %d",
            scheduleMessages.size,
        )
        val message = CmmSIPMessageManager.getInstance().getScheduleMessageById(scheduleId)
        if (message != null) {
            val item = SmsScheduleMessageItem.initFromPBXScheduleMessage(message)
            // Any older copy with the same id is dropped first, so a repeated create leaves one
            // entry, placed at index 0 without re-sorting.
            scheduleMessages.removeAll { StringUtils2.isSameString(it.getScheduleId(), scheduleId) }
            scheduleMessages.add(0, item)
            Logger2.debug(
                TAG,
                "addNewScheduleMessage !items.contains(item)-> after add item size: %d",
                scheduleMessages.size,
            )
            mutableMessages.value = scheduleMessages
        } else {
            Logger2.debug(
                TAG,
                "addNewScheduleMessage: fail",
            )
        }
        // Posted even when the lookup failed, so the empty flag reflects the list as it now
        // stands.
        mutableEmpty.postValue(scheduleMessages.isEmpty())
    }

    fun requestSyncNewScheduleMessages(lazyMode: Boolean, delay: Int) {
        val manager = CmmSIPMessageManager.getInstance()
        val requestTime = manager.getScheduleMessageSyncToken()
        // Without a previous sync state a full sync is requested instead of an incremental one.
        if (requestTime.isNullOrEmpty()) {
            loadPrevReqId = manager.requestSyncScheduleMessages(lazyMode, delay)
        } else {
            loadNewReqId = manager.requestSyncNewScheduleMessages(lazyMode, delay)
            Logger2.info(
                TAG,
                "requestSyncNewScheduleMessages mLoadNewReqId: %s",
                loadNewReqId,
            )
        }
    }

    /**
     * Same as loadMessages; it does nothing while a full sync is pending.
     */
    fun onRefresh() {
        loadMessages()
    }

    fun onRequestDoneForLoadPrev(result: Int, reqId: String?) {
        if (!StringUtils2.isSameString(reqId, loadPrevReqId)) {
            return
        }

        // An empty id marks the full sync as finished, which unblocks loadMessages,
        // loadMoreMessages and pullDownToRefresh.
        loadPrevReqId = ""
        mutableLoading.postValue(false)
        if (result == 0) {
            // On success the list is rebuilt from scratch. On a non-zero result the current list
            // is kept and only the empty flag is refreshed.
            loadMessages()
        } else {
            mutableEmpty.postValue(scheduleMessages.isEmpty())
        }
    }

    fun onSyncRequestDone(result: Int, reqId: String?, newIds: List<String>?, updatedIds: List<String>?, deletedIds: List<String>?) {
        Logger2.info(
            TAG,
            "OnRequestDoneForISyncScheduleMessages mLoadNewReqId: %s, req_id:%s",
            loadNewReqId,
            reqId,
        )
        if (!StringUtils2.isSameString(reqId, loadNewReqId)) {
            return
        }

        loadNewReqId = ""
        mutableLoading.postValue(false)
        if (result == 0) {
            // On success only the reported ids are merged, rather than the whole list being
            // reloaded.
            applyScheduleMessageChanges(newIds, updatedIds, deletedIds)
        } else {
            mutableEmpty.postValue(scheduleMessages.isEmpty())
        }
    }

    fun onLoadMoreRequestDone(result: Int, reqId: String?, scheduleIds: List<String>?) {
        if (!StringUtils2.isSameString(loadMoreReqId, reqId)) {
            return
        }
        loadMoreReqId = ""
        mutableLoading.postValue(false)
        if (result == 0) {
            // After a successful server load, the newly held data is paged into the UI list
            // through the local path.
            loadMoreMessages()
        } else {
            mutableEmpty.postValue(scheduleMessages.isEmpty())
        }
    }


    fun onScheduleMessageCreated(scheduleId: String?, sessionId: String?) {
        Logger2.debug(
            TAG,
            "OnScheduleMessageCreated : schedule_id: %s,sessionId:%s",
            scheduleId,
            sessionId,
        )
        if (StringUtils2.isEmptyOrNull(this.sessionId)) {
            addNewScheduleMessage(scheduleId)
        } else if (StringUtils2.isSameString(sessionId, this.sessionId)) {
            addNewScheduleMessage(scheduleId)
        }
    }

    fun onScheduleMessagesDeleted(scheduleIds: List<String>?) {
        // Passing only deletedIds makes the merge remove those entries and publish the result.
        applyScheduleMessageChanges(null, null, scheduleIds)
    }

    private fun hasMoreMessages(): Boolean {
        val res = CmmSIPMessageManager.getInstance()
        val totalCnt = res.getScheduleMessageCount()
        val curUICnt = scheduleMessages.size
        Logger2.debug(
            TAG,
            "total count:%d, ui count:%d",
            totalCnt,
            curUICnt,
        )
        // For example, a total of 250 with 100 shown gives true, so the next page can come from
        // local data.
        return (curUICnt < totalCnt)
    }

    /**
     * Clears the list and hides the empty state before fetching the first page. The empty state is
     * posted true only if nothing came back and the manager reports no more messages; otherwise
     * the spinner is turned off.
     */
    fun loadMessages() {
        if (!loadPrevReqId.isNullOrEmpty()) {
            return
        }

        scheduleMessages.clear()
        mutableMessages.value = scheduleMessages
        mutableEmpty.postValue(false)
        fetchMessagesFromServer()
        if (scheduleMessages.isEmpty() && !CmmSIPMessageManager.getInstance().hasMoreScheduleMessages()) {
            mutableEmpty.postValue(true)
        } else {
            mutableLoading.postValue(false)
        }
    }

    /**
     * Skipped while a load-more or full sync is pending. If the manager holds more than is shown,
     * the next local page is appended. Otherwise up to MAX_LOAD_COUNT messages are requested from
     * the server, and the spinner shows only when a request id came back.
     */
    fun loadMoreMessages() {
        if (!StringUtils2.isEmptyOrNull(loadMoreReqId)) {
            return
        }

        if (!StringUtils2.isEmptyOrNull(loadPrevReqId)) {
            return
        }

        if (hasMoreMessages()) {
            fetchMessagesFromServer()
        } else {
            val isUserTrigger: Boolean = CmmSIPMessageManager.getInstance().hasMoreScheduleMessages()
            if (isUserTrigger) {
                loadMoreReqId = CmmSIPMessageManager.getInstance()
                    .requestLoadMoreScheduleMessages(MAX_LOAD_COUNT, false, 0)
                if (!loadMoreReqId.isNullOrEmpty()) {
                    mutableLoading.postValue(true)
                }
            }
        }
    }

    fun fetchMessagesFromServer() {
        val smsMgr = CmmSIPMessageManager.getInstance()
        // Stops when the UI already shows at least as many messages as the manager holds.
        if (smsMgr.getScheduleMessageCount() <= scheduleMessages.count()) {
            return
        }

        val existingScheduleIds: MutableList<String> = mutableListOf()
        var lastScheduleId: String = ""
        // Tracks the item with the earliest schedule time as the paging anchor. For example, times
        // 9 and 5 give the id of the item at 5.
        var lastScheduleTime = Long.MAX_VALUE
        for (item in scheduleMessages) {
            if (!StringUtils2.isEmptyOrNull(item.getScheduleId())) {
                existingScheduleIds.add(item.getScheduleId())
            }

            val messageTime = item.getScheduleTime()
            if (messageTime < lastScheduleTime) {
                lastScheduleTime = messageTime
                lastScheduleId = item.getScheduleId()
            }
        }

        val filterItems = mutableListOf<SmsScheduleMessageItem>()
        var data: PhoneProtos.PBXSmsScheduleMessageList? = null
        // A session-specific lookup that returns null falls back to the unfiltered list.
        if (sessionId != null) {
            data = smsMgr.getSessionScheduleMessages(sessionId!!, lastScheduleId, MAX_LOAD_COUNT)
        }

        if (data == null) {
            data = smsMgr.getScheduleMessages(lastScheduleId, MAX_LOAD_COUNT)
        }

        if (data != null && data.messagesCount > 0) {
            for (bean in data.messagesList) {
                // Drops messages already shown, so an overlapping page adds no duplicates.
                if (existingScheduleIds.contains(bean.scheduleId)) {
                    continue
                }

                val item = bean.let { SmsScheduleMessageItem.initFromPBXScheduleMessage(it) }
                filterItems.add(item)
            }
        }

        if (!filterItems.isNullOrEmpty()) {
            // With no anchor this is a first page, so it replaces and sorts the list; later pages
            // are appended as they are without re-sorting.
            if (StringUtils2.isEmptyOrNull(lastScheduleId)) {
                replaceMessages(filterItems)
            } else {
                scheduleMessages.addAll(filterItems)
                mutableMessages.value = scheduleMessages
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any coroutines launched in viewModelScope when the model is discarded.
        viewModelScope.cancel()
    }
}
