/*
 * Presents the settings for receiving shared calls of three kinds (call queues, shared line
 * appearances and shared line groups) as LiveData for fragments to observe. rebuildItemList loads
 * each kind's configs from CmmSIPRestrictionUtils, wraps them in ReceiveSharedCallsItem, stores
 * them through setters that also call updateVisibleItems, and publishes one summary row per kind
 * that has entries. changeItemStatus flips an item locally, records it in a pending map and
 * restarts a 300 ms coroutine that sends every pending change of that kind in one batch.
 * currentType decides which kind the entry lists and the on/off switch reflect, and setting it
 * republishes both. Failed requests and stream conflicts emit typeChangeLiveData events, and the
 * switch is put back to its previous state when the current kind is the one that failed.
 */
package us.zoom.zphone.zpbx.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.repository.other.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.bridge.ServiceBridge
import us.zoom.core.helper.Logger2 as Logger
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.receiver.NetworkStatusReceiver
import us.zoom.libtools.utils.ShareOutStatusUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.module.api.IMainService
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zphone.ZPhoneFeatures as ZPhoneFeatureOptions
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.CmmSIPRestrictionUtils
import us.zoom.zphone.zpbx.IntergreatedPhoneFragment
import us.zoom.zphone.zpbx.fragment.PhoneSettingReceiveSharedCallsDetailFragment
import us.zoom.zphone.zpbx.server.IDataServiceListenerUI
import us.zoom.zphone.zpbx.ui.adapter.ReceiveSharedCallsItem
import us.zoom.zphone.zpbx.ui.adapter.ReceiveSharedCallsTypeItem

/**
 * Represents receive shared calls view model
 */
internal class PhoneSettingReceiveSharedCallsViewModel : ViewModel(),
    DefaultLifecycleObserver {

    private val logTag = "PhoneSettingReceiveSharedCallsViewModel"

    /**
     * The when expressions below reach TYPE_CALL_QUEUES through their else branch, so a value
     * added here would be handled as call queues there.
     */
    internal enum class ReceiveSharedCallsType {
        TYPE_CALL_QUEUES, TYPE_SHARED_LINE_APPEARANCES, TYPE_SHARED_LINE_GROUPS
    }

    /**
     * Any assignment, even of the same value, republishes the switch state and then the visible
     * lists. For shared line appearances with receiving off, initFeatureOptionLiveData also calls
     * toggleFeatureOption.
     */
    internal var currentType = ReceiveSharedCallsType.TYPE_CALL_QUEUES
        get() = field
        set(value) {
            field = value
            Logger.info(logTag, "change currentType = $value")
            initFeatureOptionLiveData()
            updateVisibleItems()
        }

    /**
     * Last list passed to setItems. setCqOptOutAllReason uses it to rewrite the call-queue row's
     * description in place. It is null until the first rebuild.
     */
    private var cachedItems: List<ReceiveSharedCallsTypeItem>? = null

    /**
     * An empty string means no reason, and the call-queue row then shows its active count instead.
     * The value is seeded from CmmSIPRestrictionUtils at construction, with null mapped to empty.
     */
    private var cqOptOutAllReason: String = CmmSIPRestrictionUtils.getCallQueueOptOutReason() ?: ""
    /**
     * Each count is the number of checked entries in the matching list and is recomputed by that
     * list's setter. A null list leaves the previous count unchanged.
     */
    private var activeCallQueueCount = 0
    private var callQueueItems: List<ReceiveSharedCallsItem>? = null
    private var activeSlaCount = 0
    /**
     * loadSlaItem always adds this count to the shown total, while activeSlaCount is shown as 0
     * when receiving SLA calls is off.
     */
    private var activeSlaOptInCount = 0
    /**
     * Holds the SLA entries whose config has enableOptInOut set, in either state. slaOptInItems
     * holds the other entries that are already opted in, and loadSlaItem drops the rest.
     */
    private var slaItems: List<ReceiveSharedCallsItem>? =
        null
    private var slaOptInItems: List<ReceiveSharedCallsItem>? =
        null
    private var activeSlgCount = 0
    private var slgItems: List<ReceiveSharedCallsItem>? = null

    //pending item changes, sent to the server after a short delay
    private val pendingCallQueueItems = mutableMapOf<String, ReceiveSharedCallsItem>()
    /**
     * Each toggle cancels and relaunches this job, so only 300 ms without a further toggle lets
     * the batch go out.
     */
    private var callQueueUpdateJob: Job? = null
    /**
     * Keyed by sharedUserId, so toggling one entry twice keeps a single map entry. That entry is
     * the item itself, whose isChecked is read when the batch is built.
     */
    private val pendingSlaItems = mutableMapOf<String, ReceiveSharedCallsItem>()
    private var slaUpdateJob: Job? = null
    private val pendingSlgItems = mutableMapOf<String, ReceiveSharedCallsItem>()
    private var slgUpdateJob: Job? = null

    //region Live data
    private val _itemsLiveData = MutableLiveData<List<ReceiveSharedCallsTypeItem>>()
    /**
     * Holds at most three rows, in the fixed order set by rebuildItemList. It can be empty when no
     * kind is available.
     */
    internal val itemsLiveData: LiveData<List<ReceiveSharedCallsTypeItem>>
        get() = _itemsLiveData

    /**
     * One-shot events naming the kind whose update failed or hit a stream conflict.
     */
    private val _typeChangeLiveData = MutableLiveData<Event<ReceiveSharedCallsType>>()
    internal val typeChangeLiveData: LiveData<Event<ReceiveSharedCallsType>>
        get() = _typeChangeLiveData

    /**
     * One-shot event carrying the call-queue summary row after setCqOptOutAllReason rewrote its
     * description, so the UI can refresh that row alone.
     */
    private val _itemLiveData = MutableLiveData<Event<ReceiveSharedCallsTypeItem>>()
    internal val itemLiveData: LiveData<Event<ReceiveSharedCallsTypeItem>>
        get() = _itemLiveData

    /**
     * Holds the entry list of whichever kind currentType selects, not only call queues;
     * updateVisibleItems sets it.
     */
    private val _callQueueItemsLiveData = MutableLiveData<List<ReceiveSharedCallsItem>>()
    internal val callQueueItemsLiveData: LiveData<List<ReceiveSharedCallsItem>>
        get() = _callQueueItemsLiveData

    /**
     * Non-null only while currentType is shared line appearances.
     */
    private val _slaOptInItemsLiveData = MutableLiveData<List<ReceiveSharedCallsItem>>()
    internal val slaOptInItemsLiveData: LiveData<List<ReceiveSharedCallsItem>>
        get() = _slaOptInItemsLiveData

    /**
     * Fired right after changeItemStatus flips an item, before the debounced batch reaches the
     * server.
     */
    private val _itemChangeLiveData = MutableLiveData<Event<ReceiveSharedCallsItem>>()
    internal val itemChangeLiveData: LiveData<Event<ReceiveSharedCallsItem>>
        get() = _itemChangeLiveData

    /**
     * toggleFeatureOption sets the first value to false while a change is pending, which disables
     * the switch. It stays disabled until initFeatureOptionLiveData, a failure path or
     * applyOptOutAllReason publishes again.
     */
    private val _featureOptionLiveData = MutableLiveData<Triple<Boolean, Boolean, String?>>()
    internal val featureOptionLiveData: LiveData<Triple<Boolean, Boolean, String?>>   // first: switch enabled, second: featureOption, third: opt out reason
        get() = _featureOptionLiveData

    /**
     * Whether this has active observers also gates onPbxFeatureOptionsChanged. Without one, empty
     * change lists are ignored and no conflict event is sent.
     */
    private val _conflictLiveData = MutableLiveData<Event<Boolean>>()
    internal val conflictLiveData: LiveData<Event<Boolean>>
        get() = _conflictLiveData

    /**
     * Published only when the opt-out code query succeeds with a non-empty list. Null codes are
     * mapped through safeString.
     */
    private val _optOutCodesLiveData = MutableLiveData<Event<List<String>>>()
    internal val optOutCodesLiveData: LiveData<Event<List<String>>>
        get() = _optOutCodesLiveData

    /**
     * onCreate registers this only for a detail-fragment owner. Callbacks that keep the same
     * connected state are ignored, and a change refreshes the switch, whose enabled flag follows
     * network availability.
     */
    private val networkStatusListener = object : NetworkStatusReceiver.SimpleNetworkStatusListener() {
        override fun onNetworkStateChanged(
            curConnection: Boolean,
            curType: Int,
            curIp: String?,
            lastConnection: Boolean,
            lastType: Int,
            lastIp: String?
        ) {
            if (curConnection != lastConnection) {
                initFeatureOptionLiveData()
            }
        }
    }

    /**
     * onCreate registers this only for an IntergreatedPhoneFragment owner. Settings callbacks
     * reload every kind, and result callbacks also emit a failure event for their own kind.
     */
    private val dataServiceListener = object : IDataServiceListenerUI.DefaultListener() {
        override fun OnOptOutAllCodeUpdate(opt_out_code: String?) {
            super.OnOptOutAllCodeUpdate(opt_out_code)
            Logger.info(logTag, "OnOptOutAllCodeUpdate opt_out_code = $opt_out_code")
            setCqOptOutAllReason(StringUtils2.safeString(opt_out_code))
            initFeatureOptionLiveData()
        }

        // Answers the query started when call queues are turned off. On failure, the switch goes
        // back to on and enabled. An empty list means no reason has to be picked, so receiving is
        // turned off at once. A non-empty list is passed to the UI, and a null list with success
        // does nothing.
        override fun OnQueryOptOutAllCodesResult(success: Boolean, codeList: List<String>?) {
            super.OnQueryOptOutAllCodesResult(success, codeList)
            Logger.info(logTag, "OnQueryOptOutAllCodesResult success = $success")
            if (!success) {
                _typeChangeLiveData.setValue(Event(ReceiveSharedCallsType.TYPE_CALL_QUEUES))
                if (currentType == ReceiveSharedCallsType.TYPE_CALL_QUEUES) {
                    _featureOptionLiveData.setValue(Triple(true, true, ""))
                }
                return
            }
            if (codeList?.isEmpty() == true) {
                setCqOptOutAllReason("")
                updateFeatureOption(ReceiveSharedCallsType.TYPE_CALL_QUEUES, false)
            } else if (codeList != null) {
                _optOutCodesLiveData.setValue(Event(codeList.map { StringUtils2.safeString(it) }))
            }
        }

        // Both feature-option callbacks use one handler. is_ok is not read, so the changed bits
        // drive the refresh whether or not the request succeeded.
        override fun OnPBXFeatureOptionsChanged(changedBits: List<PhoneProtos.CmmPBXFeatureOptionBit>?) {
            onPbxFeatureOptionsChanged(changedBits)
        }

        override fun OnRequestDoneForUpdatePBXFeatureOptions(
            is_ok: Boolean,
            changedBits: List<PhoneProtos.CmmPBXFeatureOptionBit>?
        ) {
            onPbxFeatureOptionsChanged(changedBits)
        }

        override fun OnCallQueueSettingUpdated(
            lastConf: List<PhoneProtos.CmmPBXCallQueueConfig>?,
            conf: List<PhoneProtos.CmmPBXCallQueueConfig>?,
            operatorType: Int
        ) {
            super.OnCallQueueSettingUpdated(lastConf, conf, operatorType)
            Logger.info(logTag, "OnCallQueueSettingUpdated")
            rebuildItemList()
        }

        override fun OnUpdateRecvCallQueueSettingResult(
            success: Boolean,
            conf: List<PhoneProtos.CmmPBXCallQueueConfig>?
        ) {
            super.OnUpdateRecvCallQueueSettingResult(success, conf)
            Logger.info(logTag, "OnUpdateRecvCallQueueSettingResult success = $success")
            // The reload runs even on failure, so local toggles are replaced by whatever
            // CmmSIPRestrictionUtils now returns before the failure event fires.
            rebuildItemList()
            if (!success) {
                _typeChangeLiveData.setValue(Event(ReceiveSharedCallsType.TYPE_CALL_QUEUES))
            }
        }

        override fun OnSLASettingUpdated(
            lastConf: List<PhoneProtos.CmmPBXSLAConfig>?,
            conf: List<PhoneProtos.CmmPBXSLAConfig>?
        ) {
            Logger.info(logTag, "OnSLASettingUpdated")
            // An SLA change rebuilds all three kinds, not just shared line appearances.
            rebuildItemList()
        }

        override fun OnUpdateRecvSLASettingResult(
            success: Boolean,
            conf: List<PhoneProtos.CmmPBXSLAConfig>?
        ) {
            Logger.info(logTag, "OnUpdateRecvSLASettingResult success = $success")
            // Same order as for call queues: reload first, then emit the failure event for this
            // kind.
            rebuildItemList()
            if (!success) {
                _typeChangeLiveData.setValue(Event(ReceiveSharedCallsType.TYPE_SHARED_LINE_APPEARANCES))
            }
        }

        override fun OnSLGSettingUpdated(
            lastConf: List<PhoneProtos.CmmPBXSLGConfig>?,
            conf: List<PhoneProtos.CmmPBXSLGConfig>?
        ) {
            Logger.info(logTag, "OnSLGSettingUpdated")
            rebuildItemList()
        }

        override fun OnUpdateRecvSLGSettingResult(
            success: Boolean,
            conf: List<PhoneProtos.CmmPBXSLGConfig>?
        ) {
            Logger.info(logTag, "OnUpdateRecvSLGSettingResult success = $success")
            // Same as the other result callbacks, with the event naming shared line groups.
            rebuildItemList()
            if (!success) {
                _typeChangeLiveData.setValue(Event(ReceiveSharedCallsType.TYPE_SHARED_LINE_GROUPS))
            }
        }
    }

    /**
     * A null list clears the cache but leaves the LiveData's last value in place. rebuildItemList
     * always passes a non-null list, which may be empty.
     */
    private fun setItems(value: List<ReceiveSharedCallsTypeItem>?) {
        if (value != null) {
            _itemsLiveData.value = value
        }
        cachedItems = value
    }

    /**
     * Each setter stores its list, then republishes the visible lists. One rebuild therefore calls
     * updateVisibleItems once for each setter it reaches.
     */
    private fun setCallQueueItems(items: List<ReceiveSharedCallsItem>?) {
        if (items != null) {
            activeCallQueueCount = items.count { it.isChecked }
        }
        callQueueItems = items
        updateVisibleItems()
    }

    private fun setSlaItems(items: List<ReceiveSharedCallsItem>?) {
        if (items != null) {
            activeSlaCount = items.count { it.isChecked }
        }
        slaItems = items
        updateVisibleItems()
    }

    private fun setSlaOptInItems(items: List<ReceiveSharedCallsItem>?) {
        if (items != null) {
            activeSlaOptInCount = items.count { it.isChecked }
        }
        slaOptInItems = items
        updateVisibleItems()
    }

    private fun setSlgItems(items: List<ReceiveSharedCallsItem>?) {
        if (items != null) {
            activeSlgCount = items.count { it.isChecked }
        }
        slgItems = items
        updateVisibleItems()
    }

    /**
     * Emits only the changed row through _itemLiveData and does not republish the whole list. When
     * no call-queue row is cached, only the field changes. Example: an empty value with 3 checked
     * queues and receiving on gives the active-count string formatted with 3; with receiving off
     * it is formatted with 0.
     */
    private fun setCqOptOutAllReason(value: String) {
        cqOptOutAllReason = value
        cachedItems?.find { it.type == ReceiveSharedCallsType.TYPE_CALL_QUEUES }
            ?.let {
                it.description = if (value.isEmpty()) getFormattedString(
                    R.string.zm_intergeated_phone_receive_shared_calls_active_nums_507595,
                    shownActiveCallQueueCount()
                ) else value
                _itemLiveData.setValue(Event(it))
            }
        Logger.info(logTag, "set cqOptOutAllReason = $cqOptOutAllReason")
    }
    //endregion

    // active counts are shown as 0 while receiving of that type is turned off
    private fun shownActiveCallQueueCount(): Int =
        if (ZPhoneFeatureOptions.isReceiveCallQueueCallsOn()) activeCallQueueCount else 0

    /**
     * Only the opt-in-capable SLA count is zeroed when receiving is off; activeSlaOptInCount is
     * shown as it is.
     */
    private fun shownActiveSlaCount(): Int =
        if (ZPhoneFeatureOptions.isReceiveSlaCallsOn()) activeSlaCount else 0

    private fun shownActiveSlgCount(): Int =
        if (ZPhoneFeatureOptions.isReceiveSlgCallsOn()) activeSlgCount else 0

    /**
     * The owner's type picks the listener: an IntergreatedPhoneFragment gets data-service
     * callbacks, a PhoneSettingReceiveSharedCallsDetailFragment gets network callbacks, and any
     * other owner gets none.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        if (owner is IntergreatedPhoneFragment) {
            IDataServiceListenerUI.getInstance().addListener(dataServiceListener)
        }
        if (owner is PhoneSettingReceiveSharedCallsDetailFragment) {
            CmmSIPCallManager.getInstance().addNetworkStatusListener(networkStatusListener)
        }
    }

    /**
     * Uses the same type checks as onCreate, so each registration has a matching removal.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (owner is IntergreatedPhoneFragment) {
            IDataServiceListenerUI.getInstance().removeListener(dataServiceListener)
        }
        if (owner is PhoneSettingReceiveSharedCallsDetailFragment) {
            CmmSIPCallManager.getInstance().removeNetworkStatusListener(networkStatusListener)
        }
    }

    /**
     * Reloads every time the main fragment resumes, so changes made while it was paused show up.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (owner is IntergreatedPhoneFragment) {
            Logger.info(logTag, "initData from $owner")
            rebuildItemList()
        }
    }

    /**
     * Acts only when the item's type equals currentType, its data has the matching config class,
     * and the current list contains it by equals. Anything else is ignored. Example: toggling one
     * queue at 0 ms and another at 200 ms sends a single batch of two at about 500 ms.
     */
    internal fun changeItemStatus(item: ReceiveSharedCallsItem) {
        Logger.info(logTag, "changeItemStatus $item")
        when {
            currentType == ReceiveSharedCallsType.TYPE_CALL_QUEUES &&
                    item.type == ReceiveSharedCallsType.TYPE_CALL_QUEUES && item.data is PhoneProtos.CmmPBXCallQueueConfig &&
                    callQueueItems?.contains(item) == true -> {
                // The flip is applied and shown right away; the server request comes later from
                // the debounced job.
                item.isChecked = !item.isChecked
                _itemChangeLiveData.setValue(Event(item))
                pendingCallQueueItems[(item.data as PhoneProtos.CmmPBXCallQueueConfig).userCallQueueId] =
                    item
                // Cancelling drops the earlier wait but keeps its map entry, so the next batch
                // still includes it.
                callQueueUpdateJob?.cancel()
                callQueueUpdateJob = viewModelScope.launch {
                    delay(300)
                    updateCallQueueConfigs()
                }
            }
            currentType == ReceiveSharedCallsType.TYPE_SHARED_LINE_APPEARANCES &&
                    item.type == ReceiveSharedCallsType.TYPE_SHARED_LINE_APPEARANCES && item.data is PhoneProtos.CmmPBXSLAConfig &&
                    slaItems?.contains(item) == true -> {
                item.isChecked = !item.isChecked
                _itemChangeLiveData.setValue(Event(item))
                pendingSlaItems[(item.data as PhoneProtos.CmmPBXSLAConfig).sharedUserId] = item
                slaUpdateJob?.cancel()
                slaUpdateJob = viewModelScope.launch {
                    delay(300)
                    updateSlaConfigs()
                }
            }
            currentType == ReceiveSharedCallsType.TYPE_SHARED_LINE_GROUPS &&
                    item.type == ReceiveSharedCallsType.TYPE_SHARED_LINE_GROUPS && item.data is PhoneProtos.CmmPBXSLGConfig &&
                    slgItems?.contains(item) == true -> {
                item.isChecked = !item.isChecked
                _itemChangeLiveData.setValue(Event(item))
                pendingSlgItems[(item.data as PhoneProtos.CmmPBXSLGConfig).slgExtId] = item
                slgUpdateJob?.cancel()
                slgUpdateJob = viewModelScope.launch {
                    delay(300)
                    updateSlgConfigs()
                }
            }
        }
    }

    /**
     * send the pending call queue item changes to the server
     */
    private fun updateCallQueueConfigs() {
        // Builds one config per pending entry from the stored item's config and its current check
        // state, then sends them in one call. An empty batch returns before sending. After a send
        // the map is cleared whether the send succeeded or not, so a rejected change is not
        // retried and only the reload restores the server state.
        Logger.info(logTag, "updateCQConfigItems size = ${pendingCallQueueItems.size}")
        val proto = mutableListOf<PhoneProtos.CmmPBXCallQueueConfig>()
        pendingCallQueueItems.forEach { (id, item) ->
            if (item.data is PhoneProtos.CmmPBXCallQueueConfig) {
                PhoneProtos.CmmPBXCallQueueConfig.newBuilder()
                    .setUserCallQueueId(StringUtils2.safeString(id))
                    .setEnable(item.isChecked)
                    .setCallQueueName(StringUtils2.safeString((item.data as PhoneProtos.CmmPBXCallQueueConfig).callQueueName))
                    .setOutCallQueueCode(StringUtils2.safeString((item.data as PhoneProtos.CmmPBXCallQueueConfig).outCallQueueCode))
                    .build().let { proto.add(it) }
            }
        }
        if (proto.isEmpty()) return
        val result = CmmSIPRestrictionUtils.updateCallQueueConfigs(proto)
        // A null messenger counts as no conflict. A conflict or a false result reloads the lists
        // and emits a call-queue failure event.
        if (MessengerModule.getInstance()
                .zoomMessenger?.isStreamConflict == true || !result
        ) {
            rebuildItemList()
            _typeChangeLiveData.setValue(Event(ReceiveSharedCallsType.TYPE_CALL_QUEUES))
        }
        pendingCallQueueItems.clear()
    }

    /**
     * Same batch flow as call queues. enableOptInOut is copied from the loaded config, and isOptIn
     * takes the toggled state.
     */
    private fun updateSlaConfigs() {
        Logger.info(logTag, "updateSLAConfigItems size = ${pendingSlaItems.size}")
        val proto = mutableListOf<PhoneProtos.CmmPBXSLAConfig>()
        pendingSlaItems.forEach { (id, item) ->
            if (item.data is PhoneProtos.CmmPBXSLAConfig) {
                PhoneProtos.CmmPBXSLAConfig.newBuilder().setSharedUserId(StringUtils2.safeString(id))
                    .setIsOptIn(item.isChecked)
                    .setSharedUserName(StringUtils2.safeString((item.data as PhoneProtos.CmmPBXSLAConfig).sharedUserName))
                    .setEnableOptInOut((item.data as PhoneProtos.CmmPBXSLAConfig).enableOptInOut)
                    .build().let { proto.add(it) }
            }
        }
        if (proto.isEmpty()) return
        val result = CmmSIPRestrictionUtils.updateSlaConfigs(proto)
        if (MessengerModule.getInstance()
                .zoomMessenger?.isStreamConflict == true || !result
        ) {
            rebuildItemList()
            _typeChangeLiveData.setValue(Event(ReceiveSharedCallsType.TYPE_SHARED_LINE_APPEARANCES))
        }
        pendingSlaItems.clear()
    }

    /**
     * Same batch flow for shared line groups, keyed by slgExtId.
     */
    private fun updateSlgConfigs() {
        Logger.info(logTag, "updateSLGConfigItems size = ${pendingSlgItems.size}")
        val proto = mutableListOf<PhoneProtos.CmmPBXSLGConfig>()
        pendingSlgItems.forEach { (id, item) ->
            if (item.data is PhoneProtos.CmmPBXSLGConfig) {
                PhoneProtos.CmmPBXSLGConfig.newBuilder()
                    .setSlgExtId(StringUtils2.safeString(id))
                    .setIsOptIn(item.isChecked)
                    .setSlgName(StringUtils2.safeString((item.data as PhoneProtos.CmmPBXSLGConfig).slgName))
                    .build().let { proto.add(it) }
            }
        }
        if (proto.isEmpty()) return
        val result = CmmSIPRestrictionUtils.updateSlgConfigs(proto)
        if (MessengerModule.getInstance()
                .zoomMessenger?.isStreamConflict == true || !result
        ) {
            rebuildItemList()
            _typeChangeLiveData.setValue(Event(ReceiveSharedCallsType.TYPE_SHARED_LINE_GROUPS))
        }
        pendingSlgItems.clear()
    }

    /**
     * Loads in a fixed order: call queues, then shared line appearances, then shared line groups.
     * Each loader also refreshes its own lists and counts, so this is the single reload path for
     * all state except the opt-out reason.
     */
    private fun rebuildItemList() {
        val tmpList = mutableListOf<ReceiveSharedCallsTypeItem>()
        loadCallQueueItem()?.let { tmpList.add(it) }
        loadSlaItem()?.let { tmpList.add(it) }
        loadSlgItem()?.let { tmpList.add(it) }
        setItems(tmpList)
    }

    /**
     * Returns null when the main service's policy hides call queues, when they are unsupported,
     * when the configs are null, or when there are none. Only an empty config list still updates
     * callQueueItems; the earlier exits keep the old list.
     */
    private fun loadCallQueueItem(): ReceiveSharedCallsTypeItem? {
        val mainService =
            ServiceBridge.getInstance().getService(IMainService::class.java)
        if (mainService != null && mainService.policyHideZoomPhoneCallQueue()) {
            return null
        }
        if (ZPhoneFeatureOptions.isCallQueueSupported()) {// call queue supported
            val cqList = CmmSIPRestrictionUtils.getCallQueueConfigs()
                ?: return null
            val list = ArrayList<ReceiveSharedCallsItem>()
            cqList.forEach { list.add(ReceiveSharedCallsItem(ReceiveSharedCallsType.TYPE_CALL_QUEUES, it.enable, it)) }

            val sortedList = ArrayList<ReceiveSharedCallsItem>()
            sortedList.addAll(list)
            setCallQueueItems(sortedList)

            Logger.info(logTag, "loadCQ ${shownActiveCallQueueCount()} active")
            // The description prefers the opt-out reason. Example: with no reason and 2 of 5
            // queues checked, it shows the count 2 when receiving is on and 0 when it is off.
            return if (callQueueItems?.isNotEmpty() == true) ReceiveSharedCallsTypeItem(
                ReceiveSharedCallsType.TYPE_CALL_QUEUES,
                if (cqOptOutAllReason.isEmpty()) getFormattedString(
                    R.string.zm_intergeated_phone_receive_shared_calls_active_nums_507595,
                    shownActiveCallQueueCount()
                ) else cqOptOutAllReason
            ) else null
        }
        return null
    }

    /**
     * Needs both support and enablement. Example: A (enableOptInOut, in), B (enableOptInOut, out),
     * C (fixed, in) and D (fixed, out) give slaItems [A, B] and slaOptInItems [C]. The shown total
     * is 2 with receiving on and 1 with it off.
     */
    private fun loadSlaItem(): ReceiveSharedCallsTypeItem? {
        val support = ZPhoneFeatureOptions.isSlaSupported()
        if (support && ZPhoneFeatureOptions.isSlaEnabled()) {
            val slaList = CmmSIPRestrictionUtils.getSlaConfigs()
                ?: return null
            val activeList = mutableListOf<ReceiveSharedCallsItem>()
            val optInList = mutableListOf<ReceiveSharedCallsItem>()
            slaList.forEach {
                val item = ReceiveSharedCallsItem(
                    ReceiveSharedCallsType.TYPE_SHARED_LINE_APPEARANCES,
                    it.isOptIn,
                    it
                )
                if (it.enableOptInOut) {
                    activeList.add(item)
                } else if (it.isOptIn) {
                    optInList.add(item)
                }
            }
            setSlaItems(activeList)
            setSlaOptInItems(optInList)
            Logger.info(logTag, "loadSLA ${shownActiveSlaCount() + activeSlaOptInCount} active")
            return if (slaItems?.isNotEmpty() == true || slaOptInItems?.isNotEmpty() == true) ReceiveSharedCallsTypeItem(
                ReceiveSharedCallsType.TYPE_SHARED_LINE_APPEARANCES,
                getFormattedString(
                    R.string.zm_intergeated_phone_receive_shared_calls_active_nums_507595,
                    shownActiveSlaCount() + activeSlaOptInCount
                )
            ) else null
        }
        return null
    }

    /**
     * Needs only support. Every config becomes an entry checked by its isOptIn, and the row exists
     * only when there is at least one entry.
     */
    private fun loadSlgItem(): ReceiveSharedCallsTypeItem? {
        val support = ZPhoneFeatureOptions.isSlgSupported()
        if (support) {
            val slgList = CmmSIPRestrictionUtils.getSlgConfigs()
                ?: return null
            val list = ArrayList<ReceiveSharedCallsItem>()
            slgList.forEach {
                list.add(
                    ReceiveSharedCallsItem(
                        ReceiveSharedCallsType.TYPE_SHARED_LINE_GROUPS,
                        it.isOptIn,
                        it
                    )
                )
            }
            // The list is copied into a new ArrayList before it is stored.
            setSlgItems(ArrayList<ReceiveSharedCallsItem>().apply { addAll(list) })
            Logger.info(logTag, "loadSLG ${shownActiveSlgCount()} active")
            return if (slgItems?.isNotEmpty() == true) ReceiveSharedCallsTypeItem(
                ReceiveSharedCallsType.TYPE_SHARED_LINE_GROUPS,
                getFormattedString(
                    R.string.zm_intergeated_phone_receive_shared_calls_active_nums_507595,
                    shownActiveSlgCount()
                )
            ) else null
        }
        return null
    }

    /**
     * Returns an empty string when no app context is available.
     */
    private fun getFormattedString(resId: Int, vararg formatArgs: Any): String {
        return ZmBaseApplication.getAppContext()?.getString(resId, *formatArgs) ?: ""
    }

    //region Feature option state
    private fun updateVisibleItems() {
        // Call queues are the fallback for any other type.
        _callQueueItemsLiveData.value = when (currentType) {
            ReceiveSharedCallsType.TYPE_SHARED_LINE_APPEARANCES -> slaItems
            ReceiveSharedCallsType.TYPE_SHARED_LINE_GROUPS -> slgItems
            else -> callQueueItems
        }
        // Cleared for the other kinds so SLA opt-in entries are never shown with them.
        _slaOptInItemsLiveData.value =
            if (currentType == ReceiveSharedCallsType.TYPE_SHARED_LINE_APPEARANCES) slaOptInItems else null
    }

    /**
     * init feature option state of the current type
     */
    private fun initFeatureOptionLiveData() {
        // The switch is enabled only while the network is available. The reason slot carries
        // cqOptOutAllReason only for call queues with receiving off.
        val isNetworkConnected: Boolean = ShareOutStatusUtils.isNetworkAvailable(ZmBaseApplication.getAppContext())
        _featureOptionLiveData.setValue(
            when (currentType) {
                ReceiveSharedCallsType.TYPE_SHARED_LINE_APPEARANCES -> Triple(
                    isNetworkConnected,
                    ZPhoneFeatureOptions.isReceiveSlaCallsOn(),
                    ""
                )
                ReceiveSharedCallsType.TYPE_SHARED_LINE_GROUPS -> Triple(
                    isNetworkConnected,
                    ZPhoneFeatureOptions.isReceiveSlgCallsOn(),
                    ""
                )
                else -> Triple(
                    isNetworkConnected,
                    ZPhoneFeatureOptions.isReceiveCallQueueCallsOn(),
                    if (!ZPhoneFeatureOptions.isReceiveCallQueueCallsOn()) cqOptOutAllReason else ""
                )
            }
        )
        Logger.info(
            logTag,
            "initFeatureOptionLiveData $currentType:${
                if (currentType == ReceiveSharedCallsType.TYPE_SHARED_LINE_APPEARANCES) {
                    featureOptionLiveData.value?.second
                } else if (currentType == ReceiveSharedCallsType.TYPE_SHARED_LINE_GROUPS) {
                    featureOptionLiveData.value?.second
                } else {
                    featureOptionLiveData.value?.second
                }
            }"
        )

        // With receiving SLA calls off, toggleFeatureOption reads the just-published false, sets
        // the switch to on and disabled, and requests turning receiving on.
        if (currentType == ReceiveSharedCallsType.TYPE_SHARED_LINE_APPEARANCES && !ZPhoneFeatureOptions.isReceiveSlaCallsOn()) {
            toggleFeatureOption()
        }
    }

    /**
     * turn receiving of [changeType] on or off, the switch is reverted when the request fails
     * @param changeType type to change
     * @param action true: on, false: off
     */
    private fun updateFeatureOption(changeType: ReceiveSharedCallsType, action: Boolean) {
        // Does nothing when the option already equals action. Otherwise a stream conflict skips
        // the request, and a nonzero return code counts as failure. On failure it emits a type
        // event and, if that kind is shown, restores the switch to !action and enabled. On success
        // it publishes nothing, and the switch stays as the caller set it.
        Logger.info(logTag, "updateFeatureOption changeType = $changeType, action = $action")
        when (changeType) {
            ReceiveSharedCallsType.TYPE_SHARED_LINE_APPEARANCES -> {
                val isStreamConflict =
                    MessengerModule.getInstance().zoomMessenger?.isStreamConflict
                        ?: false
                // The null messenger fallback makes a missing messenger count as no conflict.
                if (ZPhoneFeatureOptions.isReceiveSlaCallsOn() != action && (isStreamConflict
                        || CmmSIPRestrictionUtils.updateSlaFeatureOption(action) != 0)
                ) {
                    _typeChangeLiveData.setValue(Event(ReceiveSharedCallsType.TYPE_SHARED_LINE_APPEARANCES))
                    if (currentType == changeType) {
                        _featureOptionLiveData.setValue(
                            Triple(
                                true,
                                !action,
                                ""
                            )
                        )
                    }
                }
            }
            ReceiveSharedCallsType.TYPE_SHARED_LINE_GROUPS -> {
                val isStreamConflict =
                    MessengerModule.getInstance().zoomMessenger?.isStreamConflict
                        ?: false
                if (ZPhoneFeatureOptions.isReceiveSlgCallsOn() != action && (isStreamConflict
                        || CmmSIPRestrictionUtils.updateSlgFeatureOption(action) != 0)
                ) {
                    _typeChangeLiveData.setValue(Event(ReceiveSharedCallsType.TYPE_SHARED_LINE_GROUPS))
                    if (currentType == changeType) {
                        _featureOptionLiveData.setValue(
                            Triple(
                                true,
                                !action,
                                ""
                            )
                        )
                    }
                }
            }
            else -> {
                val isStreamConflict =
                    MessengerModule.getInstance().zoomMessenger?.isStreamConflict
                        ?: false
                // For call queues the opt-out reason is sent with the request. A failed attempt to
                // turn on restores the off state together with that reason.
                if (ZPhoneFeatureOptions.isReceiveCallQueueCallsOn() != action && (isStreamConflict
                        || CmmSIPRestrictionUtils.updateCallQueueFeatureOption(
                    action,
                    cqOptOutAllReason
                ) != 0)
                ) {
                    _typeChangeLiveData.setValue(Event(ReceiveSharedCallsType.TYPE_CALL_QUEUES))
                    if (currentType == changeType) {
                        _featureOptionLiveData.setValue(
                            Triple(
                                true,
                                !action,
                                (if (action) cqOptOutAllReason else "")
                            )
                        )
                    }
                }

            }
        }
    }

    /**
     * toggle the feature option of the current type
     */
    internal fun toggleFeatureOption() {
        // For call queues the direction matters. Turning off disables the switch and queries the
        // opt-out codes, and OnQueryOptOutAllCodesResult or applyOptOutAllReason completes the
        // change. Turning on clears the reason and requests on at once. Other kinds flip from the
        // current LiveData value, and a missing value counts as off, so their first toggle turns
        // on.
        Logger.info(logTag, "changeFeatureOptionStatus")
        val status = !(featureOptionLiveData.value?.second ?: false)
        when (currentType) {
            ReceiveSharedCallsType.TYPE_CALL_QUEUES -> {
                if (_featureOptionLiveData.value?.second == true) {
                    _featureOptionLiveData.setValue(Triple(false, false, null))
                    CmmSIPRestrictionUtils.queryOptOutAllCodes()
                } else {
                    setCqOptOutAllReason("")
                    _featureOptionLiveData.setValue(Triple(false, true, ""))
                    updateFeatureOption(currentType, true)
                }
            }
            else -> {
                _featureOptionLiveData.setValue(
                    Triple(
                        false,
                        status,
                        ""
                    )
                )
                updateFeatureOption(currentType, status)
            }
        }
    }

    /**
     * The bit indices are passed to ZPhoneFeatureOptions.hasChangedBit. Each group that matches
     * rebuilds all lists and refreshes the switch only when its kind is current, so several
     * matching groups rebuild more than once.
     */
    private fun onPbxFeatureOptionsChanged(changedBits: List<PhoneProtos.CmmPBXFeatureOptionBit>?) {
        Logger.info(logTag, "onPBXFeatureOptionsChanged")
        if (changedBits.isNullOrEmpty()) {
            if (_conflictLiveData.hasActiveObservers()) initFeatureOptionLiveData()
            return
        }
        val cqInfoChanged =
            ZPhoneFeatureOptions.hasChangedBit(changedBits, 1)
        val cqFeatureChanged =
            ZPhoneFeatureOptions.hasChangedBit(changedBits, 0)
        val slaFeatureChanged =
            ZPhoneFeatureOptions.hasChangedBit(changedBits, 2)
        val slaInfoChanged =
            ZPhoneFeatureOptions.hasChangedBit(changedBits, 104)
        val slaOptionChanged =
            ZPhoneFeatureOptions.hasChangedBit(changedBits, 103)
        val slgFeatureChanged =
            ZPhoneFeatureOptions.hasChangedBit(changedBits, 6)
        val sharedLineGroupFeatureChanged =
            ZPhoneFeatureOptions.hasChangedBit(changedBits, 8)
        val slgInfoChanged =
            ZPhoneFeatureOptions.hasChangedBit(changedBits, 7)
        val sharedCallAppearanceFeatrueChanged =
            ZPhoneFeatureOptions.hasChangedBit(changedBits, 45)

        // && binds tighter than ||, so a conflict is raised when shared call appearance changed
        // and is active, or when the current kind's info changed and that kind is no longer
        // available.
        if (sharedCallAppearanceFeatrueChanged && CmmSIPCallManager.getInstance().isSharedCallAppearanceActive() ||
            cqInfoChanged && !ZPhoneFeatureOptions.isCallQueueSupported() && currentType == ReceiveSharedCallsType.TYPE_CALL_QUEUES ||
            slaInfoChanged && !ZPhoneFeatureOptions.isSlaEnabled() && currentType == ReceiveSharedCallsType.TYPE_SHARED_LINE_APPEARANCES ||
            sharedLineGroupFeatureChanged &&!ZPhoneFeatureOptions.isSlgSupported() && currentType == ReceiveSharedCallsType.TYPE_SHARED_LINE_GROUPS) {
            // Sent only while an observer is active.
            if(_conflictLiveData.hasActiveObservers()) {
                _conflictLiveData.setValue(Event(true))
            }
        }

        if (cqInfoChanged || cqFeatureChanged) {
            rebuildItemList()
            if (currentType == ReceiveSharedCallsType.TYPE_CALL_QUEUES) {
                initFeatureOptionLiveData()
            }
        }

        if (slaFeatureChanged || slaInfoChanged || slaOptionChanged) {
            rebuildItemList()
            if (currentType == ReceiveSharedCallsType.TYPE_SHARED_LINE_APPEARANCES) {
                initFeatureOptionLiveData()
            }
        }

        if (slgFeatureChanged || sharedLineGroupFeatureChanged || slgInfoChanged) {
            rebuildItemList()
            if (currentType == ReceiveSharedCallsType.TYPE_SHARED_LINE_GROUPS) {
                initFeatureOptionLiveData()
            }
        }
    }

    /**
     * Completes the call-queue opt-out started by toggleFeatureOption. With cancelSelection the
     * switch returns to on and enabled and no request is made. Otherwise the switch shows off and
     * disabled with the reason, and turning receiving off is requested with that reason even when
     * another kind is current.
     */
    internal fun applyOptOutAllReason(reason: String, cancelSelection: Boolean) {
        setCqOptOutAllReason(reason)
        if (cancelSelection) {
            if (currentType == ReceiveSharedCallsType.TYPE_CALL_QUEUES) {
                _featureOptionLiveData.setValue(Triple(true, true, ""))
            }
        } else {
            var optOutReason = ""
            if (currentType == ReceiveSharedCallsType.TYPE_CALL_QUEUES) {
                optOutReason = cqOptOutAllReason
            }
            if (currentType == ReceiveSharedCallsType.TYPE_CALL_QUEUES) {
                _featureOptionLiveData.setValue(Triple(false, false, optOutReason))
            }
            updateFeatureOption(ReceiveSharedCallsType.TYPE_CALL_QUEUES, false)
        }
    }
}
