/*
 * Backs a call history list screen. It keeps one mixed row list of call logs plus prompt, empty
 * and load-more rows, and reports every change to the screen as a ListOperate. Rows come from a
 * call log view that is opened for each CallHistoryFilter. The view's sink callbacks add, update,
 * delete or clear rows, and paging asks it for 50 local rows at a time before asking for web data.
 * Filter, select-mode, trash and action-menu state are published as LiveData or Event2 values.
 * Block, buddy, line and recording events from singleton sinks patch rows in place, and the
 * listeners registered in init are removed again in onCleared.
 */
package us.zoom.zphone.zpbx.ui.history

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.repository.other.Event2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import us.zoom.bridge.ServiceBridge
import us.zoom.business.buddy.BuddyManager
import us.zoom.business.buddy.model.IBuddyExtendProfileListener
import us.zoom.business.common.CommonManager
import us.zoom.core.helper.Logger2
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.eventbus.EventBus
import us.zoom.libtools.utils.CollectionUtils
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.ShareOutStatusUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.module.api.IMainService
import us.zoom.module.api.sign.ZmLoginApp
import us.zoom.prism.menu.MenuItem2
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.uicommon.widget.recyclerview.RangeRemoveList
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zphone.PhoneNumberHelper
import us.zoom.zphone.ZMPhoneSearchHelper
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.eventbus.CallLogEvent
import us.zoom.zphone.eventbus.CallLogSelectionEvent
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.CmmSIPRestrictionUtils
import us.zoom.zphone.server.PhoneSettingsManager
import us.zoom.zphone.ui.CallerIdItem
import us.zoom.zphone.ui.FilterItem
import us.zoom.zphone.utils.pbx.PbxUtils2
import us.zoom.zphone.zpbx.CmmRecordingTranscriptBean
import us.zoom.zphone.zpbx.CmmSIPRecordingItemBean
import us.zoom.zphone.zpbx.history.CallHistoryFilter
import us.zoom.zphone.zpbx.history.CallLogAddItem
import us.zoom.zphone.zpbx.history.CallLogBean
import us.zoom.zphone.zpbx.history.CmmCallLogServiceSinkUI
import us.zoom.zphone.zpbx.history.CmmCallLogView
import us.zoom.zphone.zpbx.history.CmmCallLogViewSinkUI
import us.zoom.zphone.zpbx.history.CmmPBXCallHistoryNewManager
import us.zoom.zphone.zpbx.history.CmmRecordingServiceSinkUI
import us.zoom.zphone.zpbx.server.IDataServiceListenerUI
import us.zoom.zphone.zpbx.server.ISIPLineMgrEventSinkUI
import us.zoom.zphone.zpbx.ui.CallMenuItem
import us.zoom.zphone.zpbx.ui.billing.BillingManager
import us.zoom.zphone.zpbx.ui.coverview.CoverExpandType
import us.zoom.zphone.zpbx.ui.phonetab.DisplayNameUpdater
import us.zoom.zphone.zpbx.ui.phonetab.EmptyItem
import us.zoom.zphone.zpbx.ui.phonetab.TrashPromptItem
import us.zoom.zphone.zpbx.ui.sms.util.SmsPolicyUtils

/**
 * The class is also a lifecycle observer. onStart reloads contacts while a buddy add is pending,
 * and onPause clears the unread count once markPendingRefresh has been called. List edits change
 * items first and then go through handleListOperate, which may turn an insert or a remove into a
 * Reset when the empty row appears or disappears.
 */
class PhonePBXHistoryNewViewModel : ViewModel(), DefaultLifecycleObserver {

    /**
     * Filter whose call log view is currently open. It is set only by openCallLogView and cleared
     * when that view is closed, so each getCallLogView(currentFilter) lookup here finds the live
     * view or none.
     */
    private var currentFilter: CallHistoryFilter? = null

    /**
     * The methods below keep this row layout: an optional TrashPromptItem at index 0, then
     * CallLogBean rows, then an optional trailing LoadMoreItem. With no call logs the list may
     * hold only the EmptyItem. The index math in insertItem, addDataList and getSelectState
     * depends on this layout.
     */
    private val items = RangeRemoveList<Any>()

    /**
     * Holds the same list instance for its whole life. Rows change in place, and the view learns
     * of each change through listener rather than through a new LiveData value.
     */
    private val _itemsLive = MutableLiveData<RangeRemoveList<Any>>(items)
    val itemsLive: LiveData<out MutableList<Any>> = _itemsLive

    /**
     * Number that the buddy listener turns into a VIP group item once the contacts cache updates;
     * startBuddyListening sets it.
     */
    private var phoneNumber: String? = null
    private var isBuddyListening = false
    /**
     * Set by markPendingRefresh. The next onPause clears the unread count once and then resets
     * this flag.
     */
    private var pendingRefresh = false
    /**
     * The debounced filter check launched by doFilterUpdate. Cancelling it before starting a new
     * one keeps only the last request of a burst.
     */
    private var filterJob: Job? = null
    /**
     * Receives each ListOperate after items has changed. handleListOperate is the only caller, and
     * it may pass Reset in place of the requested insert or remove.
     */
    var listener: ((ListOperate) -> Unit)? = null

    /**
     * Menus, dialog data, item menus and the toast payload below are wrapped in Event2; the other
     * LiveData hold view state built as HistoryViewState.
     */
    private val _menuItems = MutableLiveData<Event2<MutableList<MenuItem2>>>()
    val menuItems: LiveData<Event2<MutableList<MenuItem2>>> = _menuItems

    private val _filterItems = MutableLiveData<Event2<MutableList<FilterItem>>>()
    val filterItems: LiveData<Event2<MutableList<FilterItem>>> = _filterItems

    private val _lineFilterItems = MutableLiveData<Event2<MutableList<FilterItem>>>()
    val lineFilterItems: LiveData<Event2<MutableList<FilterItem>>> = _lineFilterItems

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _selectMode = MutableLiveData<Boolean>()
    val selectMode: LiveData<Boolean> = _selectMode

    private val _hasItems = MutableLiveData<Boolean>()
    val hasItems: LiveData<Boolean> = _hasItems

    private val _editVisible = MutableLiveData<HistoryViewState>()
    val editVisible: LiveData<HistoryViewState> = _editVisible

    private val _filterHeader = MutableLiveData<HistoryViewState>()
    val filterHeader: LiveData<HistoryViewState> = _filterHeader

    private val _selectTitle = MutableLiveData<HistoryViewState>()
    val selectTitle: LiveData<HistoryViewState> = _selectTitle

    private val _filterFooter = MutableLiveData<HistoryViewState>()
    val filterFooter: LiveData<HistoryViewState> = _filterFooter

    private val _moreMenuVisibility = MutableLiveData<HistoryViewState>()
    val moreMenuVisibility: LiveData<HistoryViewState> = _moreMenuVisibility

    /**
     * Label of the selected lines from buildFilterLabel. openCallLogView posts it with postValue.
     */
    private val _searchText = MutableLiveData<String>()
    val searchText: LiveData<String> = _searchText

    private val _actionState = MutableLiveData<HistoryViewState>()
    val actionState: LiveData<HistoryViewState> = _actionState

    private val _menuData = MutableLiveData<Event2<ItemDetailsState>>()
    val menuData: LiveData<Event2<ItemDetailsState>> = _menuData

    private val _toastEvent = MutableLiveData<Event2<Long>>()
    val toastEvent: LiveData<Event2<Long>> = _toastEvent

    /**
     * True while the trash prompt row should sit at index 0. insertItem, addDataList,
     * addDataListToTop and getSelectState shift their indexes by one while it is set.
     */
    private var hasTrashPrompt = false
    /**
     * Built by createEmptyView and null until that runs with an app context. While it is null,
     * showEmptyItemIfNeed clears the list without adding a row.
     */
    private var emptyItem: EmptyItem? = null
    private var trashPrompt: TrashPromptItem? = null
    /**
     * Last computed edit and trash entries of the more-actions menu. updateActions rebuilds both
     * and generateMoreActionsMenuData reads them.
     */
    private var editAction: HistoryViewState =
        HistoryViewState(isAvailable = true, visibility = View.VISIBLE)
    private var trashAction: HistoryViewState =
        HistoryViewState(isAvailable = true, visibility = View.VISIBLE)
    /**
     * True while the deleted-items filter (type 3) is applied. It changes the delete and clear
     * calls, the empty row, load-more handling, and when hasItems is published.
     */
    var isTrashView = false
    private val zmLoginApp: ZmLoginApp? by lazy {
        ServiceBridge.getInstance().getService(ZmLoginApp::class.java)
    }
    private val displayNameUpdater = DisplayNameUpdater()
    /**
     * Set from loadNextPageData until a view callback reports new rows or a failed data request,
     * or until no more data remains. refreshCallLog refuses to refresh while it is set, and
     * onRequestCallLogDataDone ignores callbacks while it is clear.
     */
    var isLoadingMore = false
        private set
    /**
     * Ids of the call logs picked in select mode. They are kept by id rather than by position, so
     * rows replaced by updateDataList stay selected. The set is cleared by setSelectMode and after
     * a successful batch delete or recover.
     */
    private val selectedIds: MutableSet<String> = HashSet()

    /**
     * Results of the delete, clear, recover, block and spam requests sent through the manager.
     * Most failures appear as a message, and most successes are only logged.
     */
    private val callLogListener: CmmCallLogServiceSinkUI.CallLogListenerAdapter =
        object : CmmCallLogServiceSinkUI.CallLogListenerAdapter() {
            override fun onRequestDeleteCallLogDone(
                reqId: String,
                errorCode: Int,
                deleteData: MutableList<String>?
            ) {
                Logger2.e(TAG, "[onRequestDeleteCallLogDone] errorCode = $errorCode")
                // Any non-zero code counts as a failure and shows the remove network error text.
                // On success nothing is shown, because rows change through the call log view
                // callbacks or through the local removal in deleteInSelectMode.
                if (errorCode != 0) {
                    appContext()?.resources?.getString(R.string.zm_pbx_trash_tips_remove_network_error_232709)
                        ?.let {
                            CmmSIPCallManager.getInstance().showErrorMessage(it)
                        }
                }
            }

            override fun onRequestClearCallLogDone(reqId: String, errorCode: Int) {
                Logger2.e(TAG, "[onRequestClearCallLogDone] errorCode = $errorCode")
                if (errorCode != 0) {
                    appContext()?.resources?.getString(R.string.zm_pbx_trash_tips_remove_network_error_232709)
                        ?.let {
                            CmmSIPCallManager.getInstance().showErrorMessage(it)
                        }
                }
            }

            override fun onRequestClearUnreadCountDone(reqId: String, errorCode: Int) {
                Logger2.e(TAG, "[onRequestClearUnreadCountDone] errorCode = $errorCode")
            }

            override fun onRequestRecoverAllCallLogDone(reqId: String, errorCode: Int) {
                Logger2.e(TAG, "[onRequestRecoverAllCallLogDone] errorCode = $errorCode")
                if (errorCode != 0) {
                    appContext()?.resources?.getString(R.string.zm_pbx_trash_tips_recover_network_error_232709)
                        ?.let {
                            CmmSIPCallManager.getInstance().showErrorMessage(it)
                        }
                }
            }

            // Rebuilds the empty row with text that matches whether old entries exist. The list
            // itself is rebuilt only while it shows the empty row at index 0, so a list of call
            // logs is left alone.
            override fun onOldCallLogInfoUpdated(isTrash: Boolean) {
                createEmptyView()
                if (items.isNotEmpty() && items[0] is EmptyItem) {
                    showEmptyItemIfNeed()
                    handleListOperate(ListOperate.Reset)
                    updateHasItems()
                }
            }

            override fun onRequestRecoverCallLogDone(reqId: String, errorCode: Int) {
                Logger2.e(TAG, "[onRequestRecoverCallLogDone] errorCode = $errorCode")
                if (errorCode != 0) {
                    appContext()?.resources?.getString(R.string.zm_pbx_trash_tips_recover_network_error_232709)
                        ?.let {
                            CmmSIPCallManager.getInstance().showErrorMessage(it)
                        }
                }
            }

            override fun onBlockPhoneNumberDone(
                retCode: Int,
                phoneNumbers: PhoneProtos.CmmSIPCallBlockNumberParamList?
            ) {
                Logger2.e(TAG, "[onBlockPhoneNumberDone] retCode = $retCode")
                // Only the first parameter of the list is reported. A missing or empty list, or a
                // blank number in that parameter, shows nothing.
                if (phoneNumbers == null || phoneNumbers.paramsCount == 0) {
                    return
                }
                val param = phoneNumbers.getParams(0)
                if (!param.phoneNumber.isNullOrEmpty()) {
                    val ownerName = param.ownerName
                    // The message holds the owner name, a space and the formatted number, or only
                    // the number when the owner name is empty. retCode 0 picks the success text
                    // and any other value picks the failure text.
                    var logInfo = PbxUtils2.formatPhoneNumber(param.phoneNumber)
                    if (ownerName.isNotEmpty()) {
                        logInfo = "$ownerName $logInfo"
                    }
                    appContext()?.let { ctx ->
                        val showInfo = if (retCode == 0) {
                            ctx.getString(R.string.zm_sip_block_number_success_125232, logInfo)
                        } else {
                            ctx.getString(R.string.zm_sip_block_number_fail_125232, logInfo)
                        }
                        CmmSIPCallManager.getInstance().showTipMessage(showInfo)
                    }
                }
            }

            override fun onUnblockPhoneNumberDone(
                retCode: Int,
                phoneNumbers: PhoneProtos.CmmSIPCallUnblockNumberParamList?
            ) {
                Logger2.e(TAG, "[onUnblockPhoneNumberDone] retCode = $retCode")
                if (phoneNumbers == null || phoneNumbers.paramsCount == 0) {
                    return
                }
                val param = phoneNumbers.getParams(0)
                if (!param.phoneNumber.isNullOrEmpty()) {
                    val ownerName = param.ownerName
                    var logInfo = PbxUtils2.formatPhoneNumber(param.phoneNumber)
                    if (ownerName.isNotEmpty()) {
                        logInfo = "$ownerName $logInfo"
                    }
                    appContext()?.let { ctx ->
                        val showInfo = if (retCode == 0) {
                            ctx.getString(R.string.zm_sip_unblock_number_success_183009, logInfo)
                        } else {
                            ctx.getString(R.string.zm_sip_unblock_number_fail_183009, logInfo)
                        }
                        CmmSIPCallManager.getInstance().showTipMessage(showInfo)
                    }
                }
            }

            override fun onMarkPhoneNumbersNotSpamDone(
                retCode: Int,
                phoneNumbers: PhoneProtos.CmmSIPCallUnblockNumberParamList?
            ) {
                Logger2.e(TAG, "[onMarkPhoneNumbersNotSpamDone] retCode = $retCode")
                if (phoneNumbers == null || phoneNumbers.paramsCount == 0) {
                    return
                }
                val param = phoneNumbers.getParams(0)
                if (!param.phoneNumber.isNullOrEmpty()) {
                    val ownerName = param.ownerName
                    var logInfo = PbxUtils2.formatPhoneNumber(param.phoneNumber)
                    if (ownerName.isNotEmpty()) {
                        logInfo = "$ownerName $logInfo"
                    }
                    // Unlike block and unblock, only a failure shows a message here.
                    if (retCode != 0) {
                        appContext()?.let { ctx ->
                            val showInfo = ctx.getString(
                                R.string.zm_sip_unmark_spam_number_fail_183009,
                                logInfo
                            )
                            CmmSIPCallManager.getInstance().showErrorMessage(showInfo)
                        }
                    }
                }
            }
        }

    /**
     * Callbacks from the open call log view. They arrive through the CmmCallLogViewSinkUI
     * singleton, which openCallLogView registers on each new view.
     */
    private val callLogViewListener: CmmCallLogViewSinkUI.SimpleListener =
        object : CmmCallLogViewSinkUI.SimpleListener() {
            override fun onRequestRefreshDone(reqId: String?, errorCode: Int) {
                Logger2.e(TAG, "[onRequestRefreshDone] errorCode = $errorCode")
                // Stops the spinner that loading drives; the refresh whose result arrives here is
                // started by refreshCallLog.
                _loading.value = false
            }

            override fun onRequestCallLogDataDone(reqId: String?, errorCode: Int) {
                Logger2.e(TAG, "[onRequestCallLogDataDone] errorCode = $errorCode")
                // Only a load-more in progress uses this result. Success runs loadNextPageData
                // again so the fetched web rows are paged in; failure ends the load-more and drops
                // the trailing row.
                if (!isLoadingMore) {
                    return
                }
                if (errorCode == 0) {
                    loadNextPageData()
                } else {
                    isLoadingMore = false
                    hideLoadMore()
                }
            }

            override fun onCallLogViewAddInOrder(callLogList: List<CallLogBean>, order: Int) {
                Logger2.e(
                    TAG,
                    "[onCallLogViewAddInOrder] callLogList.size = ${callLogList.size}, order = $order"
                )
                // New rows end any load-more. The trailing row is removed first so that
                // addDataList's index, just after the last call log, is the list end. The prompt
                // is set up before any rows are inserted below it.
                isLoadingMore = false
                hideLoadMore()
                showTrashPromptIfNeed()
                // 1: 追加到底部，2: 插入到顶部
                when (order) {
                    1 -> addDataList(callLogList)
                    2 -> addDataListToTop(callLogList)
                }
                // The load-more row is added back only when at least one call log exists.
                // showLoadMore may still hide it when there is no more web data and no older
                // entries.
                if (firstCallLogIndex() >= 0) {
                    showLoadMore(false)
                }
                updateActions()
                updateHasItems()
                // The event carries REFRESH_DELAY_MS (1000) as its payload.
                _toastEvent.setValue(Event2(REFRESH_DELAY_MS))
            }

            override fun onCallLogViewAdd(callLogList: List<CallLogAddItem>) {
                Logger2.e(TAG, "[onCallLogViewAdd] callLogList.size = ${callLogList.size}")
                // Each entry carries its own index. insertItem shifts that index past the trash
                // prompt, and entries without a call log are skipped.
                callLogList.forEach {
                    if (it.getCallLog() != null) {
                        insertItem(it.getIndex(), it.getCallLog()!!)
                    }
                }
                updateHasItems()
                updateActions()
            }

            override fun onCallLogViewUpdate(callLogList: List<CallLogBean>?) {
                Logger2.e(TAG, "[onCallLogViewUpdate] callLogList.size = ${callLogList?.size ?: -1}")
                updateDataList(callLogList)
                updateHasItems()
                updateActions()
            }

            override fun onCallLogViewDelete(callLogIdList: List<String>?) {
                Logger2.e(TAG, "[onCallLogViewDelete] callLogList.size = ${callLogIdList?.size ?: -1}")
                removeDataList(callLogIdList)
                updateHasItems()
                updateActions()
            }

            override fun onCallLogViewClear() {
                Logger2.e(TAG, "[onCallLogViewClear]")
                clearData()
                updateHasItems()
                updateActions()
            }
        }

    private val buddyListener: IBuddyExtendProfileListener =
        object : IBuddyExtendProfileListener() {
            override fun onContactsCacheUpdated() {
                // Does nothing until startBuddyListening runs. The listener stays registered from
                // init, so other cache updates reach this point and return early.
                if (!isBuddyListening) {
                    return
                }
                Logger2.e(TAG, "[onContactsCacheUpdated]")
                // Both early returns keep listening on, so a later cache update tries again. Past
                // them, the listener stops and unregisters itself whether or not a contact matched
                // phoneNumber.
                val zoomMessenger = MessengerModule.getInstance().zoomMessenger ?: return
                val buddyGroup = CmmSIPCallManager.getInstance().getVipBuddyGroup(
                    zoomMessenger
                ) ?: return
                // A matching contact becomes a VIP group item holding its screen name and labelled
                // phones. It is sent to the group whose id comes from the VIP buddy group.
                val buddy = BuddyManager.getInstance().getContactByNumber(phoneNumber)
                if (buddy != null) {
                    val item = IMProtos.VipGroupItem.newBuilder()
                        .setFirstName(buddy.screenName)
                        .putAllLabelPhones(
                            CmmSIPCallManager.getInstance().getLabelPhones(
                                buddy
                            )
                        )
                        .setType(34)
                    zoomMessenger.requestVipGroupAddItems(
                        IMProtos.VipGroup.newBuilder()
                            .setGroupId(buddyGroup.xmppGroupID)
                            .addItems(item.build())
                            .build()
                    )
                }
                // removeListener also drops the registration made in init, so startBuddyListening
                // has to add the listener again for the next use.
                isBuddyListening = false
                BuddyManager.getInstance().removeListener(this)
            }
        }

    /**
     * Every line or registration change goes to doFilterUpdate, whose 500 ms debounce turns a
     * burst of events into one filter check.
     */
    private val lineListener: ISIPLineMgrEventSinkUI.Listener =
        object : ISIPLineMgrEventSinkUI.Listener() {
            override fun onLineRegisterStateChanged(lineId: String, register: Boolean, reason: Int) {
                doFilterUpdate()
            }

            override fun onLineDeleted(lineId: String) {
                doFilterUpdate()
            }

            override fun onLineUsersUpdated(
                addUsers: List<String>,
                removedUser: List<String>,
                updatedUsers: List<String>
            ) {
                doFilterUpdate()
            }

            override fun onLineUpdated(lineId: String) {
                doFilterUpdate()
            }

            override fun onRegisterStateChanged(register: Boolean, reason: Int) {
                doFilterUpdate()
            }

            override fun onLineSettingsChanged(settings: Long) {
                doFilterUpdate()
            }
        }

    private val recordingListener: CmmRecordingServiceSinkUI.DefaultRecordingListener =
        object : CmmRecordingServiceSinkUI.DefaultRecordingListener() {

            override fun onRequestRecordingDone(
                reqId: String?,
                errorCode: Int,
                recording: CmmSIPRecordingItemBean?,
                callLogId: String?
            ) {
                // Non-zero results are dropped. attachRecording puts the recording on the call log
                // with callLogId and redraws that row.
                if (errorCode == 0) {
                    attachRecording(callLogId, recording)
                }
            }

            override fun onMediaFileDownloadFinished(result: Int, errorCode: Int, audioFileId: String?) {
                // Result 0 refreshes the downloaded media file on its row. Results 201 and 219
                // each show their own message, and any other result is ignored.
                when (result) {
                    0 -> {
                        onMediaFileDownloadFinished(audioFileId)
                    }

                    201 -> {
                        // 无下载权限
                        appContext()?.let { ctx ->
                            val message = ctx.getString(R.string.zm_pbx_voicemail_download_no_permission_msg_330349)
                            ToastHelper.showToast(message, Toast.LENGTH_LONG)
                        }
                    }

                    219 -> {
                        appContext()?.let { ctx ->
                            val message =
                                ctx.getString(R.string.zm_sip_recording_PII_failed_566183)
                            CmmSIPCallManager.getInstance().showErrorMessage(message)
                        }
                    }
                }
            }

            override fun onRequestRecordingTranscriptDone(
                reqId: String?,
                result: Int,
                recordingId: String?,
                transcript: CmmRecordingTranscriptBean?
            ) {
                // The result is stored as the recording's transcript status even when it is not
                // zero, and the row is redrawn.
                applyTranscript(recordingId, result, transcript)
            }

            override fun onRequestDoneForUpdateTranscript(
                result: Int,
                id: String?,
                lang: String?,
                isSetDefault: Boolean
            ) {
                // Only a successful update that has both an id and a language is applied;
                // isSetDefault is not used.
                if (result == 0 && !StringUtils2.isEmptyOrNull(id) && !StringUtils2.isEmptyOrNull(lang)) {
                    applyTransLang(id, lang)
                }
            }
        }

    private val dataServiceListener: IDataServiceListenerUI.DefaultListener =
        object : IDataServiceListenerUI.DefaultListener() {
            override fun NotifyRestrictByIPControl(is_restrict: Boolean) {
                // Only a full redraw is requested; no rows are reloaded.
                handleListOperate(ListOperate.Reset)
            }
        }

    /**
     * Each listener added here is removed in onCleared. The initial filter is loaded last, once
     * the view sink listener is in place to receive the new view's callbacks.
     */
    init {
        CmmCallLogServiceSinkUI.getInstance().addListener(callLogListener)
        CmmCallLogViewSinkUI.getInstance().addListener(callLogViewListener)
        BuddyManager.getInstance().addListener(buddyListener)
        PhoneSettingsManager.getInstance().addListener(lineListener)
        IDataServiceListenerUI.getInstance().addListener(dataServiceListener)
        CmmPBXCallHistoryNewManager.getInstance().addRecordingListener(recordingListener)
        loadInitialFilter()
    }

    /**
     * Reads false until setSelectMode first sets a value.
     */
    val isSelectMode: Boolean
        get() = _selectMode.value ?: false

    val selectedCount: Int
        get() = selectedIds.size

    fun loadInitialFilter() {
        // A fresh load always starts outside trash view. loadFirstPageData then opens a new call
        // log view for whichever filter is chosen below.
        isTrashView = false
        val defaultFilter = CmmPBXCallHistoryNewManager.getInstance().getSavedFilter()
        // 3: 已删除过滤器，初始化时不直接进入
        val filterBean = if (defaultFilter.getFilterTypes().contains(3)) {
            CallHistoryFilter(0)
        } else {
            defaultFilter
        }
        loadFirstPageData(filterBean)
    }

    private fun appContext(): Context? {
        return ZmBaseApplication.getAppContext()
    }

    /**
     * Skips a trash prompt at index 0. It returns -1 when only prompt, empty or load-more rows
     * exist; for [prompt, log, log, loadMore] it returns 1.
     */
    private fun firstCallLogIndex(): Int {
        for ((i, item) in items.withIndex()) {
            if (item is CallLogBean) return i
        }
        return -1
    }

    /**
     * Scans from the end past a trailing load-more row. For [prompt, log, log, loadMore] it
     * returns 2, and -1 means no call log is shown.
     */
    private fun lastCallLogIndex(): Int {
        for (i in items.indices.reversed()) {
            if (items[i] is CallLogBean) return i
        }
        return -1
    }

    private fun isWebSignedOn(): Boolean {
        return loginApp()?.isWebSignedOn ?: false
    }

    private fun loginApp() = zmLoginApp

    /**
     * Returns an empty list when the manager returns null, so callers can check the size without
     * testing for null.
     */
    private fun lineFilters(): MutableList<CallerIdItem> {
        return CmmPBXCallHistoryNewManager.getInstance().getLineFilterList() ?: ArrayList()
    }

    private fun filterTypes(): IntArray {
        return CmmPBXCallHistoryNewManager.getInstance().getAvailableFilterTypes() ?: intArrayOf()
    }

    /**
     * Returns null outside the span from the first to the last call log. For [prompt, log, log,
     * loadMore], positions 1 and 2 give rows, while 0 and 3 give null.
     */
    fun getCallLogAt(position: Int): CallLogBean? {
        if (!isPositionInRange(position)) {
            return null
        }
        return items[position] as? CallLogBean
    }

    fun isPositionInRange(pos: Int): Boolean {
        val first = firstCallLogIndex()
        return first >= 0 && first <= pos && pos <= lastCallLogIndex()
    }

    fun hasCallLogItems(): Boolean {
        return lastCallLogIndex() >= 0
    }

    /**
     * Returns true only when the list was replaced by the empty row, or left empty when there is
     * no empty row. Returns false when call logs remain. Outside trash view it also returns false
     * when more web data can be loaded, and shows a load-more row instead.
     */
    private fun showEmptyItemIfNeed(): Boolean {
        if (lastCallLogIndex() >= 0) {
            return false
        }
        if (!isTrashView) {
            val callLogView =
                CmmPBXCallHistoryNewManager.getInstance().getCallLogView(currentFilter)
            if (callLogView != null && callLogView.hasMoreWebData()) {
                showLoadMore(false)
                return false
            }
        }
        Logger2.e(TAG, "[showEmptyItemIfNeed]")
        // Clearing first also drops a trash prompt or load-more row, so the empty row ends up
        // alone at index 0.
        items.clear()
        emptyItem?.let {
            items.add(it)
        }
        return true
    }

    /**
     * When old entries exist, the row gets no headline and a detail string. When they don't, it
     * gets a headline and no detail. This runs for each new view and whenever the old entry info
     * changes.
     */
    private fun createEmptyView() {
        val isOldExist =
            CmmPBXCallHistoryNewManager.getInstance().isOldCallLogExist(isTrashView)
        appContext()?.let { context ->
            val emptyContent = if (isOldExist) {
                ""
            } else {
                context.getString(R.string.zm_lbl_search_result_empty)
            }
            val emptyDetail = if (isOldExist) {
                context.getString(R.string.zm_pbx_history_empty_visit_web_default_642005)
            } else {
                ""
            }
            emptyItem = EmptyItem(emptyContent, emptyDetail, 0)
            Logger2.e(TAG, "[createEmptyView] emptyItem = ${emptyItem.toString()}")
        }
    }

    /**
     * Resets both the flag and the stored row. Only a prompt that sits at index 0 is removed from
     * the list and reported.
     */
    private fun doHideTrashPrompt() {
        Logger2.e(TAG, "[doHideTrashPrompt]")
        hasTrashPrompt = false
        trashPrompt = null
        if (items.isNotEmpty() && items[0] is TrashPromptItem) {
            items.removeAt(0)
            handleListOperate(ListOperate.Remove(0))
        }
    }

    /**
     * hasItems is published only in trash select mode; everywhere else the last value stays as it
     * was.
     */
    fun updateHasItems() {
        if (isTrashView && isSelectMode) {
            _hasItems.setValue(hasCallLogItems())
        }
    }

    fun checkCurrentZRAOption() {
        Logger2.e(TAG, "[checkCurrentZRAOption]")
        val filterBean = currentFilter ?: return
        // These are the same three checks that applyFilterBean writes into every filter it
        // applies. A filter loaded before the option changed therefore shows up as out of date
        // here.
        val isOptionEnable = CmmSIPRestrictionUtils.isZraEnabled() && ZPhoneFeatures.isZraFeatureEnabled()
                && ZPhoneFeatures.isZraOptionEnabled()
        // Reloads only when the option changed; a copy of the current filter is edited.
        if (filterBean.isZraEnabled() == isOptionEnable) {
            return
        }
        Logger2.e(TAG, "[checkCurrentZRAOption] need reload")
        val newFilterBean = filterBean.deepCopy()
        newFilterBean.setZraEnabled(isOptionEnable)
        loadFirstPageData(newFilterBean)
    }

    /**
     * In trash view this needs a network; outside it, select mode ends first. Rows are cleared
     * locally before the manager clears the logs and the unread count, and errors come back
     * through onRequestClearCallLogDone.
     */
    fun clearAllInSelectMode() {
        Logger2.e(TAG, "[clearAllInSelectMode]")

        if (isTrashView && !ShareOutStatusUtils.isNetworkAvailable(appContext())) {
            appContext()?.resources?.getString(
                R.string.zm_pbx_trash_tips_remove_network_error_232709
            )?.let { CmmSIPCallManager.getInstance().showErrorMessage(it) }
            return
        }
        if (!isTrashView) {
            setSelectMode(false)
        }
        clearData()
        CmmPBXCallHistoryNewManager.getInstance().clearCallLogs(isTrashView)
        CmmPBXCallHistoryNewManager.getInstance().clearUnreadCount()
        showEmptyItemIfNeed()
        updateHasItems()
    }

    /**
     * 清除默认搜索名的显示缓存，有清除时返回 true
     */
    fun isAnyDisplayNameCleared(): Boolean {
        // No ListOperate is sent, so callers that get true must redraw the rows themselves to show
        // the cleared names.
        var isAnyDisplayNameCleared = false
        for (item in items) {
            if (item is CallLogBean) {
                if (item.isDisplaySearchNameInDefault()) {
                    Logger2.e(
                        TAG,
                        "[clearDisplaySearchNameOnBuddyListUpdated] isDisplaySearchNameInDefault: %b, getPeerPhoneNumber: %s",
                        item.isDisplaySearchNameInDefault(),
                        item.getPeerPhoneNumber()
                    )
                    item.clearDisplaySearchName()
                    isAnyDisplayNameCleared = true
                }
            }
        }
        return isAnyDisplayNameCleared
    }

    /**
     * Trash view needs a network. Selected rows are removed from items without a per-row
     * operation. The final Reset, sent directly in trash view or through setSelectMode(false)
     * otherwise, redraws the list.
     */
    fun deleteInSelectMode() {
        Logger2.e(TAG, "[deleteInSelectMode]")

        if (isTrashView && !ShareOutStatusUtils.isNetworkAvailable(appContext())) {
            appContext()?.resources?.getString(
                R.string.zm_pbx_trash_tips_remove_network_error_232709
            )?.let { CmmSIPCallManager.getInstance().showErrorMessage(it) }
            return
        }

        if (selectedIds.isNotEmpty()) {
            val ids = ArrayList<String>()
            for (id in selectedIds) {
                // Ids that are no longer in the list are left out of the request, so only rows
                // still shown are deleted.
                val index = items.indexOfFirst { it is CallLogBean && it.getId() == id }
                if (index >= 0) {
                    items.removeAt(index)
                    ids.add(id)
                }
            }
            if (ids.isNotEmpty()) {
                val isDeleteSuccess = CmmPBXCallHistoryNewManager.getInstance()
                    .deleteCallLogs(ids, isTrashView)
                val log =
                    "deleteInSelectMode " + (if (isDeleteSuccess) "success" else "fail") + " size = " + ids.size
                Logger2.e(TAG, log)
                // Selection is cleared and the new count posted only when the manager accepts the
                // request. Outside trash view, setSelectMode(false) clears the selection anyway.
                if (isDeleteSuccess) {
                    showEmptyItemIfNeed()
                    updateHasItems()
                    selectedIds.clear()
                    updateSelectionEvent()
                }
            }
            if (!isTrashView) {
                setSelectMode(false)
            } else {
                handleListOperate(ListOperate.Reset)
            }
        }
    }

    /**
     * Each call cancels the pending job and waits FILTER_UPDATE_DELAY again, so five line events
     * 100 ms apart lead to one check 500 ms after the last. When resetInvalidFilters applies a new
     * filter, that path has already refreshed the layout, so only the no-reset case refreshes it
     * here.
     */
    fun doFilterUpdate() {
        Logger2.e(TAG, "[doFilterUpdate]")
        filterJob?.cancel()
        filterJob = viewModelScope.launch {
            delay(FILTER_UPDATE_DELAY)
            if (!resetInvalidFilters()) {
                refreshFilterLayout()
            }
        }
    }

    /**
     * The footer is refreshed before the early return, so it updates even when there are no filter
     * options.
     */
    fun generateFilterDialogData() {
        Logger2.e(TAG, "[generateFilterDialogData]")
        updateFilterFooter()
        val filteredArray = CmmPBXCallHistoryNewManager.getInstance().getFilterOptions()
        val filteredList: MutableList<FilterItem> = ArrayList()
        if (filteredArray == null || filteredArray.isEmpty()) {
            return
        }
        for (historyFilter in filteredArray) {
            val filterItem = FilterItem(historyFilter)
            filterItem.setMultiSelect(true)
            filterItem.init(appContext())
            // Entries whose type stays at -1 or below after init are left out of the dialog.
            if (filterItem.filterType <= -1) {
                continue
            }
            // 4: 线路过滤器，只有多条线路时展示
            if (filterItem.filterType == 4) {
                val callerIdItems = lineFilters()
                // The line filter is listed only when there are two or more lines. Its subtitle is
                // the same label as searchText, for example "Main +1" when two lines are selected.
                if (callerIdItems.size <= 1) {
                    continue
                }
                filterItem.setSubtitle(buildFilterLabel(callerIdItems, currentFilter))
            }
            filteredList.add(filterItem)
        }
        _filterItems.setValue(Event2(filteredList))
    }

    /**
     * Keeps only the entries whose filterType initLine leaves at -1 or below. Each one starts
     * selected when the current filter already lists its line id.
     */
    fun generateLineFilterDialogData() {
        Logger2.e(TAG, "[generateLineFilterDialogData]")
        val lineFilters: MutableList<CallerIdItem> = lineFilters()
        if (lineFilters.isEmpty()) {
            return
        }
        val result: MutableList<FilterItem> = ArrayList()
        val filterBean = currentFilter
        val filterLineList = filterBean?.getLineNumbers()
        for (callerIdItem in lineFilters) {
            val filterItem = FilterItem(null)
            filterItem.setMultiSelect(true)
            filterItem.initLine(appContext(), callerIdItem)
            if (filterItem.filterType > -1) {
                continue
            }
            val isSelect = filterLineList?.contains(callerIdItem.getLineId()) == true
            filterItem.setSelected(isSelect)
            result.add(filterItem)
        }
        _lineFilterItems.setValue(Event2(result))
    }

    /**
     * updateActions runs first so the entries match the current list and sign-in state. A hidden
     * action is left out, and an unavailable one is listed but disabled.
     */
    fun generateMoreActionsMenuData() {
        Logger2.e(TAG, "[generateMoreActionsMenuData]")
        updateActions()
        val result: MutableList<MenuItem2> = ArrayList()
        if (trashAction.visibility == View.VISIBLE) {
            val trashToolbarItem = MenuItem2(trashAction.text)
            val trashMenuItem = trashToolbarItem.getMenuItem()
            trashMenuItem.setEnabled(trashAction.isAvailable)
            trashToolbarItem.setAction(MoreMenuAction.TRASH_FILTER)
            result.add(trashToolbarItem)
        }
        if (editAction.visibility == View.VISIBLE) {
            val editToolbarItem = MenuItem2(editAction.text)
            val editMenuItem = editToolbarItem.getMenuItem()
            editMenuItem.setEnabled(editAction.isAvailable)
            editToolbarItem.setAction(MoreMenuAction.EDIT)
            result.add(editToolbarItem)
        }
        _menuItems.setValue(Event2(result))
    }

    /**
     * Clears the rows and sends Reset right away. It then opens the filter's view inside
     * viewModelScope and loads all of its call logs on Dispatchers.IO. Because viewModelScope runs
     * on Dispatchers.Main.immediate, a call from the main thread runs the block up to that IO
     * switch before launch returns. currentFilter therefore already names the new filter for
     * callers such as applyFilterBean.
     */
    fun loadFirstPageData(filterBean: CallHistoryFilter) {
        items.clear()
        handleListOperate(ListOperate.Reset)
        viewModelScope.launch {
            _loading.value = true
            // When no view can be created, loading stops and the list stays empty, with no empty
            // row.
            val callLogView = openCallLogView(filterBean) ?: run {
                _loading.value = false
                return@launch
            }
            val allCallLogs = withContext(Dispatchers.IO) {
                callLogView.loadAllCallLogs()
            }
            val filter = filterBean.getFilterTypes()
            Logger2.e(
                TAG, "[loadFirstPageData] filter={$filter}, " +
                        "allCallLogs.size=${allCallLogs.size}"
            )
            // The order matters: the empty row is removed first, the prompt takes index 0, the
            // rows follow it, and the load-more row is appended after them.
            if (allCallLogs.isNotEmpty()) {
                hideEmptyItem()
                showTrashPromptIfNeed()
                addDataList(allCallLogs)
                showLoadMore(false)
            } else {
                showEmptyItemIfNeed()
                handleListOperate(ListOperate.Reset)
            }
            updateHasItems()
            _loading.value = false
        }
    }

    /**
     * Only the request is sent and the actions are recomputed; a failure comes back through
     * onRequestRecoverCallLogDone.
     */
    fun recoverCallLog(id: String) {
        CmmPBXCallHistoryNewManager.getInstance().recoverCallLogs(arrayListOf(id))
        updateActions()
    }

    /**
     * If currentFilter has a call log view, unregisters and destroys it and clears currentFilter.
     */
    private fun closeCurrentCallLogView() {
        val oldCallLogView = CmmPBXCallHistoryNewManager.getInstance().getCallLogView(currentFilter)
        // When no view is found, currentFilter keeps its value; onCleared clears it separately
        // after calling this.
        if (oldCallLogView != null) {
            oldCallLogView.unregisterSink(CmmCallLogViewSinkUI.getInstance())
            CmmPBXCallHistoryNewManager.getInstance().destroyCallLogView(currentFilter)
            currentFilter = null
        }
    }

    /**
     * The old view is closed before the new one is created. On success, the new view registers the
     * sink singleton that callLogViewListener listens on. It also becomes currentFilter, gets a
     * fresh empty row, and has its line label posted as searchText.
     */
    private fun openCallLogView(filterBean: CallHistoryFilter): CmmCallLogView? {
        closeCurrentCallLogView()
        val newCallLogView = CmmPBXCallHistoryNewManager.getInstance().createCallLogView(filterBean)
        if (newCallLogView != null) {
            newCallLogView.registerSink(CmmCallLogViewSinkUI.getInstance())
            currentFilter = filterBean
            createEmptyView()
            _searchText.postValue(buildFilterLabel(lineFilters(), currentFilter))
        }
        return newCallLogView
    }

    /**
     * Pull-to-refresh is refused during a call, in select mode, or when the call manager has it
     * turned off.
     */
    fun canRefresh(): Boolean {
        return !CmmSIPCallManager.getInstance().isInCall() && !isSelectMode && !CmmSIPCallManager.getInstance()
            .isPullRefreshDisabled()
    }

    /**
     * Old subscriptions are dropped before the range is checked, so an invalid range leaves none.
     * The range is clamped to the call log span: 0..10 over [prompt, log, log, log, loadMore]
     * becomes 1..3. Each distinct non-blank number is then subscribed once, in first-seen order.
     */
    fun subscribeRangeBlockSink(start: Int, end: Int) {
        Logger2.e(TAG, "[subscribeRangeBlockSink]%d , %d", start, end)

        CmmPBXCallHistoryNewManager.getInstance().clearBlockNumberSubscriptions()
        val numberSet: MutableSet<String> = LinkedHashSet()
        val lastIndex = lastCallLogIndex()
        if (lastIndex < 0 || start > end) {
            return
        }
        val realStart = start.coerceAtLeast(firstCallLogIndex())
        val realEnd = end.coerceAtMost(lastIndex)
        for (i in realStart..realEnd) {
            items[i].let {
                if (it is CallLogBean) {
                    val number = it.getPeerPhoneNumber()
                    if (!number.isNullOrBlank() && !numberSet.contains(number)) {
                        numberSet.add(number)
                        Logger2.e(TAG, "[subscribeRangeBlockSink] number = $number")
                    }
                }
            }
        }
        if (numberSet.isNotEmpty()) {
            Logger2.e(TAG, "[subscribeRangeBlockSink] numbers.size() = ${numberSet.size}")
            CmmPBXCallHistoryNewManager.getInstance().subscribeBlockNumbers(numberSet.toList())
        }
    }

    /**
     * When isLoading is false and there is no web data, the row stays only if older entries exist.
     * Those are checked as recordings when the filter includes type 1, and as call logs otherwise.
     * A trailing load-more row is replaced in place and sent as an Update. In trash view the
     * trailing row is removed and none is added, and no row is ever appended after the empty row.
     */
    private fun showLoadMore(isLoading: Boolean) {
        val callLogView = CmmPBXCallHistoryNewManager.getInstance().getCallLogView(currentFilter)
        val hasWebData = callLogView != null && callLogView.hasMoreWebData()
        val filter = currentFilter?.getFilterTypes() ?: listOf(0)
        Logger2.e(
            TAG,
            "[showLoadMore] loading = $isLoading, hasMoreWebData = $hasWebData"
        )
        if (!isLoading && !hasWebData) {
            val isOldEntryExists = if (filter.contains(1)) {
                CmmPBXCallHistoryNewManager.getInstance().isOldRecordingExist(isTrashView)
            } else {
                CmmPBXCallHistoryNewManager.getInstance().isOldCallLogExist(isTrashView)
            }
            Logger2.e(TAG, "[showLoadMore] isOldExist = $isOldEntryExists")
            if (!isOldEntryExists) {
                hideLoadMore()
                return
            }
        }
        val loadMoreItem = LoadMoreItem(isLoading, hasWebData, filter)
        val lastIndex = items.lastIndex
        val last = items.getOrNull(lastIndex)
        if (last is LoadMoreItem) {
            if (isTrashView) {
                hideLoadMore()
            } else {
                items[lastIndex] = loadMoreItem
                handleListOperate(ListOperate.Update(lastIndex))
            }
        } else if (last !is EmptyItem && !isTrashView) {
            items.add(loadMoreItem)
            handleListOperate(ListOperate.Insert(items.lastIndex))
        }
        viewModelScope.launch {
            Logger2.e(TAG, "[showLoadMore] updated, loading = $isLoading, hasMoreWebData = $hasWebData")
        }
    }

    /**
     * The index is shifted by one while the trash prompt is shown, so index 0 lands just below the
     * prompt at 1. An index outside 0..items.size is dropped without adding a row or sending an
     * operation.
     */
    private fun insertItem(index: Int, item: CallLogBean) {
        var actualIndex = index
        if (hasTrashPrompt) {
            actualIndex++
        }
        if (actualIndex >= 0 && actualIndex <= items.size) {
            items.add(actualIndex, item)
            handleListOperate(ListOperate.Insert(actualIndex))
        }
    }

    /**
     * Rows go right after the last call log so a trailing load-more row stays last; for [prompt,
     * log, log, loadMore] they start at 3. With no call logs they start at 1 under a prompt and at
     * 0 otherwise. If an empty row was present, handleListOperate then removes it.
     */
    private fun addDataList(dataList: List<CallLogBean>) {
        Logger2.e(TAG, "[addDataList] dataList.size = ${dataList.size}")
        val insertIndex = if (lastCallLogIndex() < 0 && hasTrashPrompt) {
            1
        } else {
            lastCallLogIndex() + 1
        }
        items.addAll(insertIndex, dataList)
        handleListOperate(ListOperate.InsertRange(insertIndex, dataList.size))
    }

    /**
     * New rows go above all call logs but below the trash prompt.
     */
    private fun addDataListToTop(dataList: List<CallLogBean>) {
        Logger2.e(TAG, "[addDataListToTop] dataList.size = ${dataList.size}")
        val insertIndex = if (hasTrashPrompt) 1 else 0
        items.addAll(insertIndex, dataList)
        handleListOperate(ListOperate.InsertRange(insertIndex, dataList.size))
    }

    /**
     * Each id removes the first matching row and sends its own Remove. Removing the last call log
     * can turn that Remove into a Reset once the empty row appears.
     */
    private fun removeDataList(callLogIdList: List<String>?) {
        if (callLogIdList == null) {
            return
        }
        for (id in callLogIdList) {
            val index = items.indexOfFirst { it is CallLogBean && it.getId() == id }
            if (index >= 0) {
                val removeResult = items.removeAt(index)
                Logger2.e(TAG, "[removeDataList] removeResult:$removeResult")
                handleListOperate(ListOperate.Remove(index))
            }
        }
    }

    /**
     * Rows are matched by id and each match is replaced by the incoming object at the same index,
     * with one Update per row. Incoming ids not in the list are ignored, and entries with an empty
     * id never match. For rows [A, B] and the update {B'}, only index 1 changes.
     */
    fun updateDataList(callLogList: List<CallLogBean>?) {
        if (items.isEmpty() || callLogList.isNullOrEmpty()) {
            return
        }
        val idMap = HashMap<String?, CallLogBean>()
        for (callLog in callLogList) {
            val id = callLog.getId()
            if (!id.isNullOrEmpty()) {
                idMap[id] = callLog
            }
        }
        items.forEachIndexed { index, any ->
            if (any is CallLogBean) {
                val newItem = idMap[any.getId()]
                if (newItem != null && items.getOrNull(index) is CallLogBean) {
                    items[index] = newItem
                    handleListOperate(ListOperate.Update(index))
                }
            }
        }
    }

    /**
     * An insert removes the empty row, and a remove may bring it back; either change shifts every
     * index, so the operation becomes Reset. A Remove that leaves call logs in place keeps its own
     * index. So does a Remove outside trash view while more web data remains.
     */
    private fun handleListOperate(initOperate: ListOperate) {
        Logger2.e(TAG, "[handleListOperate] operate:$initOperate")
        var operate = initOperate
        when (operate) {
            is ListOperate.Insert, is ListOperate.InsertRange -> {
                if (hideEmptyItem()) {
                    operate = ListOperate.Reset
                }
            }

            is ListOperate.Remove -> {
                if (showEmptyItemIfNeed()) {
                    operate = ListOperate.Reset
                }
            }

            else -> {}
        }
        listener?.invoke(operate)
    }

    /**
     * Only request code 12 is handled. When it is granted, contacts load and phoneNumber is added
     * to the phone contacts; when it is denied, the pending buddy add is dropped.
     */
    fun onPermissionResult(code: Int, granted: Boolean) {
        if (code == 12) {
            if (granted) {
                BuddyManager.getInstance().loadContacts()
                PbxUtils2.addToPhoneContacts(appContext(), phoneNumber, false)
            } else {
                isBuddyListening = false
            }
        }
    }

    /**
     * Sends the delete for one id with the current trash flag; items is not changed here.
     */
    fun deleteCallLogWithTrashFlag(callLogID: String) {
        CmmPBXCallHistoryNewManager.getInstance().deleteCallLogs(
            arrayListOf(callLogID),
            isTrashView
        )
        updateActions()
    }

    /**
     * 在当前过滤器中切换 [selectItem] 对应的线路
     */
    fun selectFilterLine(selectItem: FilterItem) {
        val filterType = selectItem.filterType
        val line = selectItem.getLineItem()
        Logger2.e(
            TAG,
            "[selectFilterLine] select filter = $filterType, line = ${line?.getLineId()}"
        )

        // A copy is edited so that currentFilter keeps describing the open view until
        // applyFilterBean replaces it.
        val filterBean = currentFilter?.deepCopy()
        selectItem.getLineItem()?.getLineId()?.let { lineNum ->
            if (filterBean == null) {
                applyFilterSingle(0, lineNum)
            } else {
                // Choosing a line while trash is applied replaces the types with [0]. The line id
                // is then removed if present and added if not, so tapping the same line twice
                // turns it on and off.
                filterBean.setFilterTypes(
                    if (filterBean.getFilterTypes().contains(3)) mutableListOf(0) else filterBean.getFilterTypes()
                )
                val lineList: MutableList<String> = filterBean.getLineNumbers()
                if (!lineList.remove(selectItem.getLineItem()?.getLineId())) {
                    lineList.add(selectItem.getLineItem()?.getLineId()!!)
                }
                applyFilterBean(filterBean)
            }
        }
    }

    /**
     * While the prompt is hidden, only the stored row changes; the list is touched only when
     * hasTrashPrompt is set.
     */
    fun updateTrashPrompt(prompt: CharSequence) {
        trashPrompt = TrashPromptItem(prompt)
        if (hasTrashPrompt) {
            refreshTrashPrompt()
        }
    }

    /**
     * A null id is never selected; other ids are looked up in selectedIds.
     */
    fun isItemSelected(id: String?): Boolean {
        if (id == null) {
            return false
        }
        return selectedIds.indexOf(id) >= 0
    }

    private fun doShowTrashPrompt(prompt: CharSequence) {
        Logger2.e(TAG, "[doShowTrashPrompt] prompt = $prompt")
        hasTrashPrompt = true
        trashPrompt = TrashPromptItem(prompt)
        refreshTrashPrompt()
    }

    /**
     * Keeps the prompt at index 0. On an empty list the prompt is inserted with an Insert. A
     * prompt or empty row at index 0 is replaced with an Update. A call log at index 0 gets the
     * prompt inserted above it. When index 0 holds a load-more row, nothing changes.
     */
    private fun refreshTrashPrompt() {
        val prompt = trashPrompt ?: return
        if (items.isEmpty()) {
            items.add(0, prompt)
            handleListOperate(ListOperate.Insert(0))
        } else if (items[0] is TrashPromptItem || items[0] is EmptyItem) {
            items[0] = prompt
            handleListOperate(ListOperate.Update(0))
        } else if (items[0] is CallLogBean) {
            items.add(0, prompt)
            handleListOperate(ListOperate.Insert(0))
        }
    }

    /**
     * The unread count is cleared at most once for each markPendingRefresh.
     */
    private fun releaseIfPendingRefresh() {
        if (pendingRefresh) {
            CmmPBXCallHistoryNewManager.getInstance().clearUnreadCount()
            pendingRefresh = false
        }
    }

    /**
     * Deletes only when the current filter includes type 7 and the id is not empty; otherwise
     * nothing is sent.
     */
    fun deleteCallLogIfAllowed(callId: String?) {
        val filterBean = currentFilter
        val filters = filterBean?.getFilterTypes()
        if (filters == null || !filters.contains(7) || callId.isNullOrEmpty()) {
            return
        }
        CmmPBXCallHistoryNewManager.getInstance().deleteCallLogs(arrayListOf(callId), isTrashView)
        updateActions()
    }

    /**
     * @param filters 过滤器类型
     * @param lineCallIds 线路过滤器的数据数组
     */
    private fun applyFilter(filters: List<Int>, lineCallIds: List<String>) {
        val filterBean = CallHistoryFilter(filters, lineCallIds)
        applyFilterBean(filterBean)
    }

    /**
     * The ZRA flag is taken from the current settings before anything else. A filter with type 3
     * opens trash view without being saved. Any other filter is saved, and when the manager
     * accepts it, the saved copy is loaded in place of the argument. A rejected save leaves
     * isTrashView as it was.
     */
    private fun applyFilterBean(bean: CallHistoryFilter) {
        var filterBean = bean
        filterBean.setZraEnabled(
            CmmSIPRestrictionUtils.isZraEnabled() && ZPhoneFeatures.isZraFeatureEnabled()
                    && ZPhoneFeatures.isZraOptionEnabled()
        )
        if (filterBean.getFilterTypes().contains(3)) {
            isTrashView = true
        } else if (CmmPBXCallHistoryNewManager.getInstance().updateSavedFilter(filterBean) == true) {
            isTrashView = false
            filterBean = CmmPBXCallHistoryNewManager.getInstance().getSavedFilter()
        }
        _loading.value = false
        loadFirstPageData(filterBean)
        refreshFilterLayout()
    }

    /**
     * The range is clamped to the call log span, as in subscribeRangeBlockSink. A row is redrawn
     * when its display name changed, its search name needs a reload, a pending local-name clear
     * runs, or its presence changed. The last two flags are reset here, so each causes one redraw.
     * Peer jids that need a buddy or contact name, and the numbers of rows with no jid, are then
     * queried in one batch each.
     */
    fun checkRangeNeedUpdateDisplayName(start: Int, end: Int) {
        Logger2.e(TAG, "[checkRangeNeedUpdateDisplayName]%d , %d", start, end)
        val queryDisplayNameList = ArrayList<String>()
        val queryAvatarList = ArrayList<String>()
        val lastIndex = lastCallLogIndex()
        if (lastIndex < 0 || start > end) {
            return
        }
        val realStart = start.coerceAtLeast(firstCallLogIndex())
        val realEnd = end.coerceAtMost(lastIndex)
        for (i in realStart..realEnd) {
            val item = items[i]
            if (item !is CallLogBean) {
                continue
            }
            var isCallLogUpdate = item.isDisplayNameChanged()
            if (item.needReloadSearchName()) {
                isCallLogUpdate = true
            }
            if (item.isNeedClearLocalName()) {
                item.clearLocalName()
                item.setNeedClearLocalName(false)
                isCallLogUpdate = true
            }
            if (item.isPresenceChanged()) {
                item.setPresenceChanged(false)
                isCallLogUpdate = true
            }
            if (isCallLogUpdate) {
                Logger2.e(
                    TAG,
                    "[doCheckAdapterVisibleDatasetDisplayName] update position: $i, displayName: ${item.getDisplayName()}"
                )
                handleListOperate(ListOperate.Update(i))
            }

            if (!item.isNameQueried() && item.needQueryBuddyName()) {
                val number = item.getPeerJid() ?: ""
                if (!StringUtils2.isEmptyOrNull(number)) {
                    queryDisplayNameList.add(number)
                }
            }
            if (!item.isNameQueried() && item.needQueryContactName()) {
                val number = item.getPeerJid() ?: ""
                if (!StringUtils2.isEmptyOrNull(number)) {
                    queryDisplayNameList.add(number)
                }
            }
            val jid = item.getPeerJid()
            if (StringUtils2.isEmptyOrNull(jid) && !StringUtils2.isEmptyOrNull(item.getPeerPhoneNumber())) {
                queryAvatarList.add(item.getPeerPhoneNumber()!!)
            }
        }
        if (!CollectionUtils.isEmpty(queryDisplayNameList)) {
            displayNameUpdater.queryDisplayNames(queryDisplayNameList)
        }
        if (!CollectionUtils.isEmpty(queryAvatarList)) {
            displayNameUpdater.queryAvatars(queryAvatarList)
        }
    }

    /**
     * Clears cached search names and avatars only for rows whose peer number is in numbers. No
     * operation is sent, so a true result means the caller has to redraw.
     */
    fun updateCallLogsByNumbers(numbers: Set<String>): Boolean {
        var isLogsUpdated = false;
        for (item in items) {
            if (item is CallLogBean) {
                if (item.hasDisplaySearchName() && numbers.contains(item.getPeerPhoneNumber())) {
                    item.clearDisplaySearchName()
                    isLogsUpdated = true;
                }
                if (item.hasDisplayAvatar() && numbers.contains(item.getPeerPhoneNumber())) {
                    item.clearDisplayAvatar()
                    isLogsUpdated = true;
                }
            }
        }
        return isLogsUpdated
    }

    /**
     * 联系人信息或在线状态变化时，标记对应的通话记录需要刷新
     */
    fun onBuddyInfoChanged(
        presenceChangeJids: List<String?>?,
        infoChangeJids: List<String?>?
    ): Boolean {
        // An info change clears the cached name and avatar at once. A presence change only sets a
        // flag, which checkRangeNeedUpdateDisplayName turns into a redraw when the row is in
        // range. Returns false when both lists are null or empty, and true when any row was
        // touched.
        var hasBuddiesUpdated = false
        if (infoChangeJids.isNullOrEmpty() && presenceChangeJids.isNullOrEmpty()) {
            Logger2.e(TAG, "[clearDisplaySearchNameOnBuddyInfoUpdate] jids is empty.")
            return hasBuddiesUpdated
        }
        items.forEach {
            if (it !is CallLogBean) {
                return@forEach
            }
            if (infoChangeJids != null) {
                if (infoChangeJids.contains(it.getPeerJid())) {
                    Logger2.e(
                        TAG,
                        "[clearDisplaySearchNameOnBuddyInfoUpdate] " +
                                "isDisplaySearchNameInDefault: %b, " +
                                "hasDisplayAvatar: %b, getPeerPhoneNumber: %s",
                        it.isDisplaySearchNameInDefault(),
                        it.hasDisplayAvatar(),
                        it.getPeerPhoneNumber()
                    )
                    it.clearDisplaySearchName()
                    it.clearDisplayAvatar()
                    hasBuddiesUpdated = true
                }
            }
            if (null != presenceChangeJids && presenceChangeJids.contains(it.getPeerJid())) {
                Logger2.e(
                    TAG,
                    "[isPresenceChanged] jid: %s, PeerPhoneNumber: %s",
                    it.getPeerJid(),
                    it.getPeerPhoneNumber()
                )
                it.setPresenceChanged(true)
                hasBuddiesUpdated = true
            }
        }
        return hasBuddiesUpdated
    }

    /**
     * 号码的阻止状态改变后，刷新可见范围内对应的通话记录
     */
    fun updateBlockDataChange(numbers: List<String>?, start: Int, end: Int) {
        Logger2.e(TAG, "[updateBlockDataChange] %d , %d", start, end)
        if (null == numbers || numbers.isEmpty()) {
            return
        }
        val lastIndex = lastCallLogIndex()
        if (lastIndex < 0 || start > end) {
            return
        }

        // The matching rows are passed to updateDataList unchanged. Each is written back into its
        // own index, with one Update per row.
        val dataList = mutableListOf<CallLogBean>()
        val realStart = start.coerceAtLeast(firstCallLogIndex())
        val realEnd = end.coerceAtMost(lastIndex)
        for (i in realStart..realEnd) {
            val item = items[i]
            if (item !is CallLogBean) {
                continue
            }
            if (numbers.contains(item.getPeerPhoneNumber())) {
                dataList.add(item)
                Logger2.e(TAG, "[updateBlockDataChange] index[$i] = ${item.getPeerPhoneNumber()}")
            }
        }
        if (dataList.isNotEmpty()) {
            Logger2.e(TAG, "[updateBlockDataChange] numbers.size() = ${numbers.size}")
            updateDataList(dataList)
        }
    }

    /**
     * 清除选中任务
     * @param selectMode true-进入选择模式，false-退出选择模式
     */
    fun setSelectMode(selectMode: Boolean) {
        // Any earlier selection is dropped in both directions. Entering select mode hides the
        // load-more row; leaving shows it again if more data exists. The Reset redraws every row
        // for the new mode.
        selectedIds.clear()
        _selectMode.value = selectMode
        if (selectMode) {
            hideLoadMore()
        } else {
            showLoadMore(false)
        }
        handleListOperate(ListOperate.Reset)
    }

    /**
     * 更新选项状态
     * @param id 选中的id
     * @param isSelect true-选中，false-取消
     */
    fun selectById(id: String?, isSelect: Boolean) {
        if (id == null) {
            return
        }

        // Unlike selectPosition, no row operation is sent; only the selection event is posted.
        if (isSelect) {
            selectedIds.add(id)
        } else {
            selectedIds.remove(id)
        }
        updateSelectionEvent()
    }

    /**
     * 根据具体位置更新选项状态
     * @param position 具体位置
     * @param isSelect true-选中，false-取消
     */
    fun selectPosition(position: Int, isSelect: Boolean) {
        // Positions outside the call log span, and rows without an id, are ignored. The Update
        // carries the new checked state for that one row.
        getCallLogAt(position)?.let {
            val id = it.getId() ?: return
            if (isSelect) {
                selectedIds.add(id)
            } else {
                selectedIds.remove(id)
            }
            handleListOperate(ListOperate.Update(position, isSelect))
            updateSelectionEvent()
        }
    }

    /**
     * Takes the first line, in lineCallIds order, that the filter selects, using its display name
     * or else its id. It adds " +N" for the other selected lines: three selected lines where the
     * first is named "Main" give "Main +2". Returns "" when there is no filter or no line matches.
     */
    private fun buildFilterLabel(
        lineCallIds: MutableList<CallerIdItem>,
        filterBean: CallHistoryFilter?
    ): String {
        filterBean?.let {
            val selectLines = filterBean.getLineNumbers()

            if (!selectLines.isNullOrEmpty() && lineCallIds.isNotEmpty()) {
                lineCallIds.forEach {
                    if (selectLines.contains(it.getLineId())) {
                        val lineName = it.getDisplayName() ?: it.getLineId()
                        val lineSize = if (selectLines.size >= 2) " +${selectLines.size - 1}"
                        else ""
                        return "$lineName$lineSize"
                    }
                }
            }
        }
        return ""
    }

    /**
     * 在当前过滤器中切换 [selectItem] 对应的过滤类型，已删除过滤器单独生效
     */
    fun selectFilter(selectItem: FilterItem) {
        val filterType = selectItem.filterType
        Logger2.e(TAG, "[selectFilter] filter = $filterType")

        val filterBean = currentFilter?.deepCopy()
        // Type 3 always replaces the whole filter and drops other types and lines. Any other type
        // is toggled on a copy that keeps the selected lines.
        if (filterType == 3) {
            applyFilterSingle(3, "")
            return
        }
        if (filterBean == null) {
            applyFilterSingle(filterType, "")
        } else {
            val isEnabled = filterBean.getFilterTypes().remove(filterType)
            if (!isEnabled) {
                filterBean.getFilterTypes().add(filterType)
            }
            applyFilterBean(filterBean)
        }
    }

    /**
     * 以单个过滤类型创建过滤器
     * @param filter 过滤器类型
     * @param lineNumber 线路号码，为空时不按线路过滤
     */
    private fun applyFilterSingle(filter: Int, lineNumber: String) {
        // An empty lineNumber gives no line list, rather than a list that holds "".
        applyFilter(listOf(filter), if (lineNumber.isEmpty()) emptyList() else listOf(lineNumber))
    }

    /**
     * Collects menu entries, tip lines and a display name for one row, and publishes them together
     * in menuData. The network, call and sign-in checks are read once at the start.
     */
    fun showItemMenu(
        position: Int,
        item: CallLogBean,
        visibleType: CoverExpandType?
    ) {
        val menuItems: MutableList<CallMenuItem> = ArrayList()

        val inCall = CmmSIPCallManager.getInstance().hasActiveCall() || PbxUtils2.isInCallMode()
        val networkConnected = ShareOutStatusUtils.isNetworkAvailable(appContext())
        // Without an app context nothing is published.
        val context = appContext() ?: return

        // A non-null visibleType switches to the edit-style menu. The call back, play recording
        // and summary entries are left out, and an export recording entry may appear instead.
        val showEditActions = visibleType != null

        val callLogManager = CmmPBXCallHistoryNewManager.getInstance()
        // Deleted rows get only the two trash entries, and only with a network and web sign-in.
        // Without a network an error is shown and no menu is published.
        if (item.isDeleted()) {
            // 已删除过滤器的menu操作
            if (!networkConnected) {
                CmmSIPCallManager.getInstance()
                    .showErrorMessage(context.getString(R.string.zm_msg_net_error_52777))
                return
            }
            if (!isWebSignedOn()) return
            menuItems.add(CallMenuItem(context.getString(R.string.zm_pbx_trash_btn_recover_232709), 15))
            menuItems.add(CallMenuItem(context.getString(R.string.zm_lbl_delete), 16))
        } else {
            // 常规menu操作
            val number = item.getPeerPhoneNumber()
            if (networkConnected && !item.isHiddenNumber() && !inCall && isWebSignedOn() && !showEditActions) {
                menuItems.add(CallMenuItem(context.getString(R.string.zm_lbl_context_menu_call_back), 0))
            }
            val callType = item.getCallType()
            // Playing needs a recording id, permission on the item, and the playable flag for the
            // call's direction. Call type 20 is checked against the incoming flag and 10 against
            // the outgoing flag, and any other call type is not playable.
            val playPermission = !item.getRecordingId().isNullOrEmpty() && item.hasRecordingPermission() &&
                    ((ZPhoneFeatures.isIncomingRecordingPlayable() && callType == 20) ||
                            (ZPhoneFeatures.isOutgoingRecordingPlayable() && callType == 10))
            if (!item.getRecordingId().isNullOrEmpty() && isWebSignedOn() && !showEditActions && playPermission) {
                // When recording sharing is restricted, the entry still appears but is disabled,
                // with the reason text attached.
                if (CmmSIPRestrictionUtils.isRecordingSharingDisabled()) {
                    val callMenuItem = CallMenuItem(
                        context.getString(R.string.zm_sip_play_recording_104213),
                        7
                    )
                    callMenuItem.setDisabled(true)
                    callMenuItem.setDisabledReason(
                        context.getString(R.string.zm_pbx_voicemail_sharing_disable_386885)
                    )
                    menuItems.add(callMenuItem)
                } else {
                    menuItems.add(CallMenuItem(context.getString(R.string.zm_sip_play_recording_104213), 7))
                }
            }
            if (item.getSummaryCount() > 0 && !showEditActions) {
                val callMenuItem = CallMenuItem(
                    context.getString(R.string.zm_pbx_call_summary_history_view_summary_611081),
                    33
                )
                // The summary entry is listed whenever the count is positive, but stays disabled
                // until the item has a summary id.
                callMenuItem.setDisabled(StringUtils2.isEmptyOrNull(item.getSummaryId()))
                menuItems.add(callMenuItem)
            }
            if (showEditActions && playPermission && item.getRecording().isCanDownload) {
                if (CmmSIPRestrictionUtils.isRecordingSharingDisabled()) {
                    val callMenuItem = CallMenuItem(
                        context.getString(R.string.zm_pbx_history_call_menu_export_recording_711090),
                        34
                    )
                    callMenuItem.setDisabled(true)
                    callMenuItem.setDisabledReason(
                        context.getString(R.string.zm_pbx_voicemail_sharing_disable_386885)
                    )
                    menuItems.add(callMenuItem)
                } else {
                    menuItems.add(
                        CallMenuItem(context.getString(R.string.zm_pbx_history_call_menu_export_recording_711090), 34)
                    )
                }
            }

            if (!item.isHiddenNumber()) {
                val hasZoomMessenger = MessengerModule.getInstance().hasZoomMessenger()
                val buddy = ZMPhoneSearchHelper.getInstance().getBuddyMetaInfo(item.getPeerJid(), number)
                val isGuest = loginApp()?.isGuestUser() == true
                if (networkConnected && hasZoomMessenger && isWebSignedOn() && !isGuest
                    && buddy != null && PbxUtils2.canMeetWith(buddy)
                ) {
                    // callStatus 0 adds both meet entries when the login app does not flag a
                    // no-license user and the contact has needIndicateZoomUser set. callStatus 2
                    // adds the invite entry unless hasF2fMeetingNow reports true; a missing main
                    // service counts as false.
                    val callStatus = CommonManager.getInstance().getMeetingInfo().callStatus
                    if (callStatus == 0 && loginApp()?.isNoMeetingLicenseUser != true && buddy.needIndicateZoomUser) {
                        menuItems.add(CallMenuItem(context.getString(R.string.zm_sip_meet_with_video_284954), 17))
                        menuItems.add(CallMenuItem(context.getString(R.string.zm_sip_meet_without_video_284954), 18))
                    } else if (callStatus == 2) {
                        val mainService = ServiceBridge.getInstance().getService(IMainService::class.java)
                        if (mainService == null || !mainService.hasF2fMeetingNow()) {
                            menuItems.add(CallMenuItem(context.getString(R.string.zm_sip_invite_to_meeting_284954), 21))
                        }
                    }
                    if (!buddy.isZPAContact && !buddy.isCloudContact) {
                        menuItems.add(CallMenuItem(context.getString(R.string.zm_sip_chat_284954), 19))
                    }
                }
                if (networkConnected && SmsPolicyUtils.isSmsEnabled() && isWebSignedOn()) {
                    // External numbers can always be messaged. Otherwise the matched contact must
                    // have cloud or contact numbers and must not be a ZPA contact, and with no
                    // contact there is no entry.
                    val canSendMessage = if (PbxUtils2.isExternalNumber(number)) {
                        true
                    } else if (buddy == null) {
                        false
                    } else {
                        val hasCloudNumbers =
                            buddy.buddyExtendInfo?.externalCloudNumbers?.isNotEmpty() == true
                        val hasNumbers =
                            hasCloudNumbers || !buddy.contact?.phoneNumberList.isNullOrEmpty()
                        hasNumbers && !buddy.isZPAContact
                    }
                    if (canSendMessage) {
                        menuItems.add(CallMenuItem(context.getString(R.string.zm_sip_send_message_117773), 11))
                    }
                }
                if (networkConnected && isWebSignedOn() && !inCall && MessengerModule.getInstance()
                        .isTeamChatEnabled() && ZPhoneFeatures.isShareCallDetailsEnabled()
                ) {
                    menuItems.add(
                        CallMenuItem(context.getString(R.string.zm_pbx_share_call_details_title_502188), 24)
                    )
                }
                val zoomMessenger = MessengerModule.getInstance().zoomMessenger
                if (zoomMessenger != null && networkConnected && hasZoomMessenger
                    && isWebSignedOn() && buddy != null
                    && PbxUtils2.canStarContact(buddy, zoomMessenger)
                ) {
                    if (zoomMessenger.isStarSession(buddy.jid)) {
                        menuItems.add(CallMenuItem(context.getString(R.string.zm_lbl_unstar_contact_312668), 23))
                    } else {
                        menuItems.add(CallMenuItem(context.getString(R.string.zm_lbl_star_contact_312668), 22))
                    }
                }
                // Copy number is added for every row whose number is not hidden.
                menuItems.add(CallMenuItem(context.getString(R.string.zm_sip_copy_number_85339), 5))
                if (!item.getRecordingId().isNullOrEmpty() && item.getRecording().transcriptStatus == 1) {
                    val text = item.getRecording().transcriptBean?.lines
                    if (text != null && text.isNotEmpty()) {
                        menuItems.add(
                            CallMenuItem(context.getString(R.string.zm_sip_copy_transcript_971403), 42)
                        )
                    }
                }
                if (hasZoomMessenger && null != buddy) {
                    menuItems.add(CallMenuItem(context.getString(R.string.zm_sip_view_profile_94136), 6))
                }
                // Addable numbers give one add entry and removable numbers give a remove entry.
                // When there are neither, no personal contact holds the number, and VIP contacts
                // can be created, a second add entry with a different code is offered.
                if (hasZoomMessenger && networkConnected && CmmSIPCallManager.getInstance()
                        .isVipContactEnabled()
                ) {
                    val callVipItems = CmmSIPCallManager.getInstance().getAddableVipNumbers(buddy)
                    val callUnvipItems = CmmSIPCallManager.getInstance().getRemovableVipNumbers(buddy)
                    if (callVipItems != null && callVipItems.isNotEmpty()) {
                        menuItems.add(CallMenuItem(context.getString(R.string.zm_mi_add_vip_contact_362284), 29))
                    }
                    if (callUnvipItems != null && callUnvipItems.isNotEmpty()) {
                        menuItems.add(CallMenuItem(context.getString(R.string.zm_mi_remove_vip_contact_362284), 30))
                    }
                    if ((callVipItems == null || callVipItems.isEmpty())
                        && (callUnvipItems == null || callUnvipItems.isEmpty())
                        && ZMPhoneSearchHelper.getInstance().findPersonalContact(number) == null
                        && CmmSIPCallManager.getInstance().canCreateVipContact()
                    ) {
                        menuItems.add(CallMenuItem(context.getString(R.string.zm_mi_add_vip_contact_362284), 31))
                    }
                }

                if (PbxUtils2.isExternalNumber(number)) {
                    if (zoomMessenger != null) {
                        // The create and add-to-contact entries appear when personal contacts may
                        // be created for a non-company number. They also appear when no personal
                        // contact has the number yet, or when cloud contacts are enabled.
                        val ownerCanCreatePersonal =
                            zoomMessenger.personalContactsGetOption() == 1 && zoomMessenger.enableCreatePersonalContacts()
                                    && !PhoneNumberHelper.isCompanyNumber(number)
                        val notPersonalContact = ZMPhoneSearchHelper.getInstance().findPersonalContact(number) == null
                        if (ownerCanCreatePersonal || notPersonalContact ||
                            ServiceBridge.getInstance().getService(IMainService::class.java)
                                ?.enableCloudContact() == true
                        ) {
                            menuItems.add(
                                CallMenuItem(context.getString(R.string.zm_mm_contact_menu_item_create_title_836058), 8)
                            )
                            menuItems.add(
                                CallMenuItem(
                                    context.getString(R.string.zm_mm_contact_menu_item_add_to_contact_859197),
                                    9
                                )
                            )
                        }
                    }
                    if (networkConnected && isWebSignedOn()) {
                        if (hasZoomMessenger && (null == buddy || !buddy.isMyContact)) {
                            menuItems.add(
                                CallMenuItem(context.getString(R.string.zm_im_invite_as_zoom_contact_221346), 10)
                            )
                        }
                        if (!inCall) {
                            if (ServiceBridge.getInstance().getService(
                                    IMainService::class.java
                                )?.policyHideZoomPhoneBlockNumber() != true
                                && callLogManager.isBlockNumberEnabled()
                            ) {
                                val isSpamBlockEnabled = ZPhoneFeatures.isSpamBlockEnabled()
                                val isBlockEnabled = ZPhoneFeatures.isBlockNumberEnabled()
                                val isOrgBlockEnabled = ZPhoneFeatures.isOrgBlockEnabled()

                                val blockNumberStatus: Int =
                                    callLogManager.getBlockStatus(item.getPeerPhoneNumber())
                                val isBlocked = callLogManager.getBlockFlag(item.getPeerPhoneNumber()) == 1
                                val spamNumber = callLogManager.getSpamType(item.getPeerPhoneNumber())
                                // 2: 垃圾号码，3: 疑似垃圾号码
                                val isSpamNumber = spamNumber == 2 || spamNumber == 3
                                val isManualBlocked =
                                    callLogManager.getManualBlockFlag(item.getPeerPhoneNumber()) == 1
                                // Entries follow the block status. Status 0 or 1 offers block;
                                // with spam blocking on, it also offers not-spam for spam type 3,
                                // or for type 2 that was not blocked by hand, since && binds
                                // before ||. Status 2 or 3 offers unblock for spam not blocked by
                                // hand, or for non-spam without the block flag. Status 5 offers
                                // unblock only with org blocking on. Example: status 2, spam type
                                // 2, spam blocking on, not blocked by hand gives one unblock
                                // entry.
                                if (blockNumberStatus == 0 || blockNumberStatus == 1) {
                                    if (isBlockEnabled || isSpamBlockEnabled) {
                                        menuItems.add(
                                            CallMenuItem(context.getString(R.string.zm_sip_block_number_233217), 3)
                                        )
                                    }
                                    if (isSpamBlockEnabled && (spamNumber == 3 || spamNumber == 2 && !isManualBlocked)) {
                                        menuItems.add(
                                            CallMenuItem(context.getString(R.string.zm_sip_mark_not_spam_183009), 14)
                                        )
                                    }
                                } else if (blockNumberStatus == 2 || blockNumberStatus == 3) {
                                    if (isSpamNumber && isSpamBlockEnabled && !isManualBlocked) {
                                        menuItems.add(
                                            CallMenuItem(context.getString(R.string.zm_sip_unblock_number_233217), 4)
                                        )
                                    } else if (!isSpamNumber && isBlockEnabled && !isBlocked) {
                                        menuItems.add(
                                            CallMenuItem(context.getString(R.string.zm_sip_unblock_number_233217), 4)
                                        )
                                    }
                                } else if (blockNumberStatus == 5) {
                                    if (isBlockEnabled && isOrgBlockEnabled && !isBlocked) {
                                        menuItems.add(
                                            CallMenuItem(context.getString(R.string.zm_sip_unblock_number_233217), 4)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (networkConnected) {
                val list = CmmSIPRestrictionUtils.getTranscriptLanguages()
                // Transcribe-to needs at least two languages and a loaded recording that matches
                // the row's recording id. Its transcription status must not be 6, and the language
                // feature must be on.
                if ((list?.size ?: 0) > 1) {
                    if (!item.getRecordingId().isNullOrEmpty() &&
                        item.getRecording().id == item.getRecordingId() &&
                        item.getRecording().recordingTransStatus != 6 &&
                        ZPhoneFeatures.isTranscribeLanguageEnabled()
                    ) {
                        menuItems.add(
                            CallMenuItem(
                                context.getString(R.string.zm_pbx_voicemail_transcribe_to_511356),
                                32,
                                true
                            )
                        )
                    }
                }
            }

            if (networkConnected && isWebSignedOn()) {
                menuItems.add(
                    CallMenuItem(
                        context.getString(R.string.zm_sip_delete_item_61381),
                        1,
                        context.resources.getColor(
                            R.color.text_text_alternative_error
                        )
                    )
                )
            }
            val hasBilling = item.hasBillingRecord()
            // Billing is offered only for calls with a positive duration and no billing record
            // yet; its title depends on the billing hour.
            if (networkConnected && isWebSignedOn() && !inCall && !hasBilling && BillingManager.isBillingEnabled()
                && item.getDuration() > 0L
            ) {
                val hourB = item.getBillingHour()
                Logger2.i(TAG, "cmmBillingHourBean: $hourB")
                val titleResId = if (hourB != null) {
                    if (hourB.getClientCode().isNullOrEmpty()) {
                        R.string.zm_pbx_view_billing_details_and_add_client_code_827443 // Has bill, no client code
                    } else {
                        R.string.zm_pbx_view_billing_details_title_827443 // Has bill with client code
                    }
                } else {
                    R.string.zm_pbx_mark_as_billable_859197 // Has no bill
                }

                val title = context.getString(titleResId)
                val menuItem = CallMenuItem(title, 41)
                menuItems.add(menuItem)
                Logger2.i(TAG, "add billing item: $title")
            }
        }
        val tipList: MutableList<String> = ArrayList()
        if (item.isParked()) {
            tipList.add(context.getString(R.string.zm_sip_pickup_parked_call_131324))
        }
        val durationInfo = context.getString(
            R.string.zm_pbx_info_call_duration_179220,
            TimeUtils.formatDuration(item.getDuration())
        )
        tipList.add(durationInfo)
        // A null time description only skips that line, but an empty one ends the method without
        // publishing the menu.
        val timeInfo = item.getTimeDescription(true)
        if (timeInfo != null) {
            if (timeInfo.isEmpty()) {
                return
            }
            if (item.isMissedCall()) {
                tipList.add(context.getString(R.string.zm_sip_history_missed_106004) + " - " + timeInfo)
            } else {
                tipList.add(timeInfo)
            }
        }
        // The park time and duration are added and multiplied by 1000 before formatting: a park
        // time of 100 and a duration of 20 give 120000.
        if (item.hasParkTime()) {
            // display park time
            val park =
                (item.getParkTime() + item.getDuration()) * 1000L
            val parkTime: String = TimeUtils.formatStyleV4(context, park)
            tipList.add(context.getString(R.string.zm_sip_park_time_131324, parkTime))
        }
        if (item.isE2eeCall()) {
            tipList.add(context.getString(R.string.zm_pbx_e2ee_call_title_267074))
        }

        var displayName = item.getDisplayName()
        // Unless the spam check is skipped, spam types 2 and 3 replace the name with the matching
        // spam label. An empty name falls back to getFallbackName.
        if (!item.isSpamCheckSkipped()) {
            val spamNumber = callLogManager.getSpamType(item.getPeerPhoneNumber())
            if (spamNumber == 2) {
                displayName = context.getString(R.string.zm_sip_history_spam_183009)
            } else if (spamNumber == 3) {
                displayName = context.getString(R.string.zm_sip_history_maybe_spam_183009)
            }
        }
        if (StringUtils2.isEmptyOrNull(displayName)) {
            displayName = item.getFallbackName()
        }
        _menuData.value = Event2(ItemDetailsState(position, item, menuItems, tipList, displayName))
    }

    fun onCallLogEvent(event: CallLogEvent) {
        // Looks up the event's log by id. Every row with the same call id then gets its
        // in-current-view flag from the open view and is redrawn through updateDataList. Rows are
        // matched by call id, not by log id.
        val callLog = CmmPBXCallHistoryNewManager.getInstance().getCallLogById(event.id) ?: return
        if (items.isNotEmpty()) {
            items.forEach { item ->
                if (item is CallLogBean && item.getCallId() == callLog.getCallId()) {
                    val callLogView = CmmPBXCallHistoryNewManager.getInstance().getCallLogView(currentFilter)
                    item.setInCurrentView(callLogView != null && callLogView.containsCallId(item.getCallId()))
                    updateDataList(arrayListOf(item))
                }
            }
        }
    }

    /**
     * Adds the buddy listener again because onContactsCacheUpdated removes it after use; the VIP
     * add itself happens in that callback.
     */
    fun startBuddyListening(phoneNumber: String) {
        this.phoneNumber = phoneNumber
        isBuddyListening = true
        BuddyManager.getInstance().addListener(buddyListener)
    }

    /**
     * 更新匹配录音的转写语言
     */
    private fun applyTransLang(recordingId: String?, transLang: String?) {
        // Only the first row whose loaded recording matches is changed, and no row operation is
        // sent.
        if (StringUtils2.isEmptyOrNull(recordingId) || StringUtils2.isEmptyOrNull(transLang)) {
            return
        }
        if (items.isEmpty()) {
            return
        }
        for (item in items) {
            if (item is CallLogBean) {
                if (item.getRecordingId() == recordingId) {
                    if (item.getRecording().id == recordingId) {
                        item.getRecording().transLang = transLang
                        return
                    }
                }
            }
        }
    }

    /**
     * 更新匹配录音的转写结果并刷新该项
     */
    private fun applyTranscript(
        recordingId: String?,
        result: Int,
        transcript: CmmRecordingTranscriptBean?
    ) {
        // Matches on the id of the loaded recording and stops at the first match.
        if (recordingId.isNullOrEmpty()) {
            return
        }

        items.forEachIndexed { index, any ->
            if (any is CallLogBean) {
                if (any.getRecording().id == recordingId) {
                    any.getRecording().transcriptStatus = result
                    any.getRecording().transcriptBean = transcript
                    handleListOperate(ListOperate.Update(index))
                    return
                }
            }
        }
    }

    /**
     * 为匹配的通话记录设置录音并刷新该项
     */
    private fun attachRecording(callLogId: String?, recording: CmmSIPRecordingItemBean?) {
        // Only the first row with this id gets the recording.
        if (callLogId.isNullOrEmpty() || recording == null) {
            return
        }

        items.forEachIndexed { index, any ->
            if (any is CallLogBean) {
                if (any.getId() == callLogId) {
                    any.setRecording(recording)
                    handleListOperate(ListOperate.Update(index))
                    return
                }
            }
        }
    }

    /**
     * 下载完成后更新匹配的媒体文件并刷新该项
     */
    private fun onMediaFileDownloadFinished(audioFileId: String?) {
        // The row is redrawn even when the manager has no media item for the id; its file data
        // then stays as it was.
        if (audioFileId.isNullOrEmpty()) {
            return
        }

        items.forEachIndexed { index, any ->
            if (any is CallLogBean) {
                val mediaFile = any.getRecording().mediaFile
                if (mediaFile?.id == audioFileId) {
                    val mediaFileProto = CmmPBXCallHistoryNewManager.getInstance()
                        .getMediaFileItem(audioFileId)
                    if (mediaFileProto != null) {
                        any.getRecording().mediaFile?.fromProto(mediaFileProto)
                    }
                    handleListOperate(ListOperate.Update(index))
                    return
                }
            }
        }
    }

    /**
     * Rows go first. Then either the empty row or, outside trash view with web data, a load-more
     * row is set, and one Reset covers both.
     */
    private fun clearData() {
        Logger2.e(TAG, "[clearData]")
        items.clear()
        showEmptyItemIfNeed()
        handleListOperate(ListOperate.Reset)
    }

    /**
     * Removes the empty row wherever it sits and sends no operation; handleListOperate turns a
     * true result into Reset.
     */
    private fun hideEmptyItem(): Boolean {
        val empty = emptyItem ?: return false

        val indexOf = items.indexOf(empty)
        return if (indexOf < 0) false else {
            Logger2.e(TAG, "[hideEmptyItem] index = $indexOf")
            items.removeAt(indexOf)
            true
        }
    }

    /**
     * The Remove goes through handleListOperate, so dropping the last row of a list with no call
     * logs may bring up the empty row with a Reset.
     */
    private fun hideLoadMore() {
        Logger2.e(TAG, "[hideLoadMore]")
        val lastIndex = items.lastIndex
        if (items.getOrNull(lastIndex) is LoadMoreItem) {
            items.removeAt(lastIndex)
            handleListOperate(ListOperate.Remove(lastIndex))
        }
    }

    /**
     * 加载本地下一页数据，不足50条时从服务端拉取剩余数据
     */
    private fun loadNextPageData() {
        // isLoadingMore and the spinning row are set before loading starts. A full page of 50
        // leaves isLoadingMore set until a view callback clears it. If only 30 rows arrive and web
        // data remains, a web request follows, and onRequestCallLogDataDone runs this again on
        // success. With no web data left, the load-more ends here.
        val callLogView = CmmPBXCallHistoryNewManager.getInstance().getCallLogView(currentFilter) ?: return

        Logger2.e(TAG, "[loadNextPageData]")
        isLoadingMore = true
        showLoadMore(true)
        val loadCount = callLogView.loadNextPage(50)
        if (loadCount < 50) {
            Logger2.e(
                TAG, "[loadNextPageData] loadCount = $loadCount," +
                        " hasWebDataRemained = ${callLogView.hasMoreWebData()}"
            )
            if (callLogView.hasMoreWebData()) {
                callLogView.requestMoreWebData()
            } else {
                isLoadingMore = false
                showLoadMore(false)
            }
        }
    }

    /**
     * Posts the count and the getSelectState result on EventBus after each selection change.
     */
    private fun updateSelectionEvent() {
        val event = CallLogSelectionEvent()
        event.setSelectedCount(selectedIds.size)
        event.setSelectState(getSelectState())
        EventBus.getInstance().post(event)
    }

    /** 2: every call log row selected, 3: none, 0: some (the selection event's states). */
    fun getSelectState(): Int {
        // With a prompt, [prompt, log, log, log] has last index 3 and needs 3 ids. Without it,
        // [log, log, log] gives 2 + 1 = 3. The if-else is the right-hand operand of +.
        val isSelectedAll = selectedIds.isNotEmpty() &&
                selectedIds.size == lastCallLogIndex() + if (!hasTrashPrompt) 1 else 0
        val isEmptySelection = selectedIds.isEmpty()
        // 2: 全选，3: 全不选，0: 部分选中
        return if (isSelectedAll) {
            2
        } else if (isEmptySelection) {
            3
        } else {
            0
        }
    }

    /** Whether the list ends in a load-more row that can load the next page. */
    fun hasMore(): Boolean = (items.lastOrNull() as? LoadMoreItem)?.canLoadMore() == true

    /** Redraws the call log row with [id] (its call summary state changed); no row, nothing. */
    fun refreshCallItem(id: String?) {
        val index = items.indexOfFirst { it is CallLogBean && id != null && it.getId() == id }
        if (index >= 0) {
            handleListOperate(ListOperate.Update(index))
        }
    }

    /**
     * Redraws every row: what the rows show changed (the call actions, the call summary feature or
     * the country code their numbers are formatted with).
     */
    fun refreshAllItems() {
        handleListOperate(ListOperate.Reset)
    }

    /**
     * The prompt count is the trash retention days, used as the plural quantity. Without an app
     * context the method returns with no change, and without type 3 the prompt is removed.
     */
    private fun showTrashPromptIfNeed() {
        Logger2.e(TAG, "[showTrashPromptIfNeed]")
        currentFilter?.getFilterTypes()?.let {
            if (it.contains(3)) {
                val deleteCount = CmmSIPRestrictionUtils.getTrashRetentionDays().toInt()
                appContext()?.resources?.getQuantityString(
                    R.plurals.zm_pbx_trash_reminder_232709,
                    deleteCount,
                    deleteCount
                )?.let { prompt ->
                    doShowTrashPrompt(prompt)
                }
                return
            }
        }
        doHideTrashPrompt()
    }

    /**
     * Only reloads while a buddy add from startBuddyListening is pending.
     */
    private fun reloadContactsIfNeeded() {
        if (isBuddyListening) {
            BuddyManager.getInstance().reloadContacts()
        }
    }

    /**
     * The header shows only in select mode, and the footer below does the opposite.
     */
    private fun updateFilterHeader() {
        val header = HistoryViewState(true, if (isSelectMode) View.VISIBLE else View.GONE)
        _filterHeader.value = header
    }

    /**
     * Also recomputes the more-menu visibility, because both depend on select mode.
     */
    private fun updateFilterFooter() {
        val state = HistoryViewState(isAvailable = true, visibility = if (isSelectMode) View.GONE else View.VISIBLE)
        _filterFooter.value = state
        updateMoreMenuVisibility()
    }

    /**
     * Edit is visible when any call log exists and enabled when web sign-in is on. Trash takes
     * both its visibility and its availability from isTrashEnabled. editVisible shows when either
     * entry would be visible and select mode is off.
     */
    private fun updateActions() {
        val isWebSignedOn = isWebSignedOn()
        val visibility = if (lastCallLogIndex() >= 0) View.VISIBLE else View.GONE

        editAction =
            HistoryViewState(isWebSignedOn, visibility, (appContext()?.getString(R.string.zm_pbx_new_filter_edit_history_753759)) ?: "")
        val isAvailable = CmmPBXCallHistoryNewManager.getInstance().isTrashEnabled()
        val trashVisibility = if (isAvailable) View.VISIBLE else View.GONE
        trashAction = HistoryViewState(isAvailable, trashVisibility, (appContext()?.
        getString(R.string.zm_pbx_call_history_filter_recently_deleted_364421)) ?: "")

        val editAvailable = (editAction.visibility == View.VISIBLE || isAvailable) && !isSelectMode
        val editButtonVisibility = if (editAvailable) View.VISIBLE else View.GONE
        val editPrimary = HistoryViewState(true, editButtonVisibility)
        _editVisible.value = editPrimary
    }

    private fun updateMoreMenuVisibility() {
        // A null filter does not count as having no lines, so the menu shows; select mode always
        // hides it.
        val filter = currentFilter
        // 只选了全部/已删除且未选线路时隐藏
        val hasOtherFilter = filter?.getFilterTypes()?.any { it != 0 && it != 3 } == true
        val lineEmpty = filter?.getLineNumbers()?.isEmpty() == true
        val hide = !hasOtherFilter && lineEmpty
        val visibility = if (isSelectMode || hide) View.GONE else View.VISIBLE
        _moreMenuVisibility.value = HistoryViewState(true, visibility)
    }

    /**
     * Hidden outside select mode. The title uses the recently deleted label in trash view and the
     * edit label otherwise.
     */
    private fun updateSelectTitle() {
        val state = when {
            !isSelectMode -> HistoryViewState(true, View.GONE, "")
            isTrashView -> {
                val text = (appContext()?.getString(R.string.zm_pbx_call_history_filter_recently_deleted_364421)) ?: ""
                HistoryViewState(isAvailable = true, visibility = View.VISIBLE, text = text)
            }
            else -> {
                val text = (appContext()?.getString(R.string.zm_btn_edit) ?: "")
                HistoryViewState(isAvailable = true, visibility = View.VISIBLE, text = text)
            }
        }
        _selectTitle.value = state
    }

    /**
     * Republishes every filter-bar LiveData value in one call; updateFilterFooter also covers the
     * more menu.
     */
    fun refreshFilterLayout() {
        Logger2.e(TAG, "[refreshFilterLayout]")
        updateActionState()
        updateActions()
        updateFilterFooter()
        updateFilterHeader()
        updateSelectTitle()
    }

    /**
     * Hidden on a landscape tablet whatever the mode. Elsewhere it shows only outside select mode
     * and call mode, and it is enabled when web sign-in is on.
     */
    fun updateActionState() {
        val context = appContext()
        val visibility = if (context != null && ZmDeviceUtils.isTabletNew(context) && DensityUtils.isLandscape(context)) {
            View.GONE
        } else if (!isSelectMode && !PbxUtils2.isInCallMode()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        _actionState.value = HistoryViewState(isAvailable = isWebSignedOn(), visibility = visibility)
    }

    /**
     * Skipped when no view is open, while a load-more runs, or during a call. The result clears
     * loading in onRequestRefreshDone.
     */
    fun refreshCallLog() {
        Logger2.e(TAG, "[refreshCallLog]")
        val callLogView = CmmPBXCallHistoryNewManager.getInstance().getCallLogView(currentFilter) ?: return
        if (isLoadingMore) {
            return
        }
        if (CmmSIPCallManager.getInstance().isInCall()) {
            return
        }
        callLogView.refresh()
    }

    /**
     * Needs a network in every view, unlike delete. Otherwise it works like deleteInSelectMode:
     * rows are removed locally, the request is sent, and a Reset or the exit from select mode
     * redraws the list.
     */
    fun recoverInSelectMode() {
        Logger2.e(TAG, "[recoverInSelectMode]")
        if (!ShareOutStatusUtils.isNetworkAvailable(appContext())) {
            appContext()?.resources?.getString(
                R.string.zm_pbx_trash_tips_recover_network_error_232709
            )?.let { CmmSIPCallManager.getInstance().showErrorMessage(it) }
            return
        }
        if (selectedIds.isNotEmpty()) {
            val ids = ArrayList<String>()
            for (id in selectedIds) {
                val index = items.indexOfFirst { it is CallLogBean && it.getId() == id }
                if (index >= 0) {
                    items.removeAt(index)
                    ids.add(id)
                }
            }
            if (ids.isNotEmpty()) {
                val isRecoverSuccess = CmmPBXCallHistoryNewManager.getInstance().recoverCallLogs(ids)
                Logger2.e(TAG, "recoverInSelectMode " + (if (isRecoverSuccess) "success" else "fail"))
                if (isRecoverSuccess) {
                    showEmptyItemIfNeed()
                    updateHasItems()
                    selectedIds.clear()
                    updateSelectionEvent()
                }
            }
            if (!isTrashView) {
                setSelectMode(false)
            } else {
                handleListOperate(ListOperate.Reset)
            }
        }
    }

    /**
     * Follows the order of clearAllInSelectMode but always needs a network. Errors come back
     * through onRequestRecoverAllCallLogDone.
     */
    fun recoverAllInSelectMode() {
        Logger2.e(TAG, "[recoverAllInSelectMode]")
        if (!ShareOutStatusUtils.isNetworkAvailable(appContext())) {
            appContext()?.resources?.getString(
                R.string.zm_pbx_trash_tips_recover_network_error_232709
            )?.let { CmmSIPCallManager.getInstance().showErrorMessage(it) }
            return
        }
        if (!isTrashView) {
            setSelectMode(false)
        }
        clearData()
        CmmPBXCallHistoryNewManager.getInstance().recoverAllCallLogs()
        showEmptyItemIfNeed()
        updateHasItems()
    }

    /**
     * Consumed by releaseIfPendingRefresh on the next onPause.
     */
    fun markPendingRefresh() {
        pendingRefresh = true
    }

    /**
     * Only flags rows. checkRangeNeedUpdateDisplayName clears the names and redraws the rows as
     * they come into range.
     */
    fun markAllNeedClearLocalName() {
        for (item in items) {
            if (item !is CallLogBean) {
                continue
            }
            item.setNeedClearLocalName(true)
        }
    }

    /**
     * Pages only when the last row is a load-more row that reports it can load.
     */
    fun loadMore() {
        if (hasMore()) {
            Logger2.e(TAG, "[loadMore]")
            loadNextPageData()
        }
    }

    fun toggleSelectAll() {
        // When every call log row is already selected the tap clears the selection; otherwise
        // every row with a non-null id is selected.
        if (getSelectState() == 2) {
            selectedIds.clear()
        } else {
            selectedIds.clear()
            for (item in items) {
                if (item is CallLogBean) {
                    val id = item.getId()
                    if (id != null) {
                        selectedIds.add(id)
                    }
                }
            }
        }
        // Reset redraws every checkbox before the new count and state are posted.
        handleListOperate(ListOperate.Reset)
        updateSelectionEvent()
    }

    /**
     * 重置已失效的过滤器，发生重置时返回 true
     */
    fun resetInvalidFilters(): Boolean {
        // 没有选中任何过滤器
        val filterBean = currentFilter ?: return false

        // 当前选中但已不可用的过滤类型
        val availableTypes = filterTypes()
        // Only the first unavailable type is checked, and it must be above 0. For types [1, 5]
        // with 5 no longer available, the filter becomes type 0 alone, with no lines.
        val needResetFilterType = filterBean.getFilterTypes().firstOrNull { it !in availableTypes }

        if (needResetFilterType != null && needResetFilterType > 0) {
            Logger2.e(
                TAG,
                "Current checked filter($needResetFilterType) has been disabled, reset filter"
            )
            applyFilterSingle(0, "")
            return true
        }

        val filterLineList = filterBean.getLineNumbers()
        if (filterLineList.isEmpty()) {
            return false
        }

        // Lines are checked only when the types pass. A selected line id missing from the current
        // line list keeps the types and drops every selected line.
        val sourceLineList = lineFilters()
        val needResetFilterLine = filterLineList.firstOrNull {
            sourceLineList.none { line -> line.getLineId() == it }
        }

        if (needResetFilterLine != null) {
            Logger2.e(
                TAG,
                "Current checked filter Line($needResetFilterLine) has been deleted, reset filter"
            )
            applyFilter(filterBean.getFilterTypes(), emptyList())
            return true
        }

        return false
    }

    /**
     * Clears the unread count here when markPendingRefresh asked for it.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        releaseIfPendingRefresh()
    }

    /**
     * Reloads contacts on each start while a buddy add is pending.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        reloadContactsIfNeeded()
    }

    /**
     * Closes the open view, then removes each listener added in init. viewModelScope jobs such as
     * filterJob are cancelled by the framework as the ViewModel is cleared.
     */
    override fun onCleared() {
        Logger2.e(TAG, "onCleared")
        closeCurrentCallLogView()
        currentFilter = null
        CmmCallLogServiceSinkUI.getInstance().removeListener(callLogListener)
        CmmCallLogViewSinkUI.getInstance().removeListener(callLogViewListener)
        BuddyManager.getInstance().removeListener(buddyListener)
        PhoneSettingsManager.getInstance().removeListener(lineListener)
        IDataServiceListenerUI.getInstance().removeListener(dataServiceListener)
        CmmPBXCallHistoryNewManager.getInstance().removeRecordingListener(recordingListener)
    }

    companion object {
        const val TAG = "PhonePBXHistoryNewViewModel"
        /**
         * Debounce window in milliseconds used by doFilterUpdate.
         */
        const val FILTER_UPDATE_DELAY = 500L
        /**
         * Payload that toastEvent carries after rows are added in order.
         */
        const val REFRESH_DELAY_MS = 1000L
    }
}
