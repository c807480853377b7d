/*
 * Receives conference messages about summary, query, AI companion switching, enabling and
 * query-privilege changes, and republishes each one to the UI as both a SharedFlow and a LiveData.
 * Each onReceive handler launches a coroutine in viewModelScope and emits into one private
 * MutableSharedFlow. The public accessors return a read-only view of that flow, or a LiveData
 * built from it. The dispatcher is held only so clearDispatcher can unregister this instance from
 * it; onCleared calls clearDispatcher at the end of the view model's life.
 */
package us.zoom.aicplus.conf.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import us.zoom.aicplus.base.viewmodel.BaseViewModel
import us.zoom.aicplus.conf.data.ChangeQueryPrivilegeSettingMsg
import us.zoom.aicplus.conf.data.EnableAicMsg
import us.zoom.aicplus.conf.data.EnableQueryMsg
import us.zoom.aicplus.conf.data.EnableSummaryMsg
import us.zoom.aicplus.conf.data.StartQueryMsg
import us.zoom.aicplus.conf.data.StartSummaryMsg
import us.zoom.aicplus.conf.data.SwitchAicMsg
import us.zoom.aicplus.conf.mgr.AicPlusDispatcher

/**
 * Holds no state besides the dispatcher reference and the flows, so every emitted message lives
 * only as long as its delivery to current collectors.
 */
class AicPlusReceiveAic2ViewModel(): BaseViewModel() {

    /**
     * Stays null until setDispatcher is called; clearDispatcher and onCleared put it back to null.
     */
    private var dispatcher: AicPlusDispatcher? = null

    /**
     * Every stream follows the same three-field pattern: a private mutable flow, a read-only
     * SharedFlow view of it, and a LiveData from asLiveData on the same flow. With default
     * arguments there is no replay and no extra buffer, so a value emitted while nothing collects
     * is lost, not stored for later observers.
     */
    private val _startSummaryMsgFlow = MutableSharedFlow<StartSummaryMsg>()
    private val startSummaryMsgFlow: SharedFlow<StartSummaryMsg> = _startSummaryMsgFlow.asSharedFlow()
    /**
     * asLiveData collects the flow only while the LiveData has active observers, so the LiveData
     * counts as a second collector alongside any direct collectors of the SharedFlow.
     */
    private val startSummaryMsgLiveData: LiveData<StartSummaryMsg> = _startSummaryMsgFlow.asLiveData()

    /**
     * Boolean streams fed only with true act as plain event signals. Unlike a StateFlow, a
     * SharedFlow does not drop a value equal to the previous one, so every call still reaches
     * collectors.
     */
    private val _summaryFeatureOnStatusChangedFlow = MutableSharedFlow<Boolean>()
    private val summaryFeatureOnStatusChangedFlow = _summaryFeatureOnStatusChangedFlow.asSharedFlow()
    private val summaryFeatureOnStatusChangedLiveData = _summaryFeatureOnStatusChangedFlow.asLiveData()


    private val _startSummaryRspFlow = MutableSharedFlow<Boolean>()
    private val startSummaryRspFlow = _startSummaryRspFlow.asSharedFlow()
    private val startSummaryRspLiveData = _startSummaryRspFlow.asLiveData()


    /**
     * Carries the switchAction integer exactly as the response handler received it.
     */
    private val _switchAicRspStatusChangedFlow = MutableSharedFlow<Int>()
    private val switchAicRspStatusChangedFlow = _switchAicRspStatusChangedFlow.asSharedFlow()
    private val switchAicRspStatusChangedLiveData = _switchAicRspStatusChangedFlow.asLiveData()

    private val _switchAicReqStatusChangedFlow = MutableSharedFlow<SwitchAicMsg>()
    private val switchAicReqStatusChangedFlow = _switchAicReqStatusChangedFlow.asSharedFlow()
    private val switchAicReqStatusChangedLiveData = _switchAicReqStatusChangedFlow.asLiveData()


    private val _enableSummaryStatusChangedFlow = MutableSharedFlow<EnableSummaryMsg>()
    private val enableSummaryStatusChangedFlow = _enableSummaryStatusChangedFlow.asSharedFlow()
    private val enableSummaryStatusLiveData = _enableSummaryStatusChangedFlow.asLiveData()

    private val _enableQueryStatusChangedFlow = MutableSharedFlow<EnableQueryMsg>()
    private val enableQueryStatusChangedFlow = _enableQueryStatusChangedFlow.asSharedFlow()
    private val enableQueryStatusLiveData = _enableQueryStatusChangedFlow.asLiveData()

    private val _enableAicStatusChangedFlow = MutableSharedFlow<EnableAicMsg>()
    private val enableAicStatusChangedFlow = _enableAicStatusChangedFlow.asSharedFlow()
    private val enableAicStatusLiveData = _enableAicStatusChangedFlow.asLiveData()


    private val _querySwitchStatusChangedFlow = MutableSharedFlow<Boolean>()
    private val querySwitchStatusChangedFlow = _querySwitchStatusChangedFlow.asSharedFlow()
    private val querySwitchStatusChangedLiveData = _querySwitchStatusChangedFlow.asLiveData()

    private val _startQueryReqFlow = MutableSharedFlow<StartQueryMsg>()
    private val startQueryReqFlow = _startQueryReqFlow.asSharedFlow()
    private val startQueryReqLiveData = _startQueryReqFlow.asLiveData()

    private val _startQueryRspFlow = MutableSharedFlow<Boolean>()
    private val startQueryRspFlow = _startQueryRspFlow.asSharedFlow()
    private val startQueryRspLiveData = _startQueryRspFlow.asLiveData()


    private val _changeQueryPrivilegeSettingReqFlow = MutableSharedFlow<ChangeQueryPrivilegeSettingMsg>()
    private val changeQueryPrivilegeSettingReqFlow = _changeQueryPrivilegeSettingReqFlow.asSharedFlow()
    private val changeQueryPrivilegeSettingReqLiveData = _changeQueryPrivilegeSettingReqFlow.asLiveData()

    private val _changeQueryPrivilegeSettingRspFlow = MutableSharedFlow<Boolean>()
    private val changeQueryPrivilegeSettingRspFlow = _changeQueryPrivilegeSettingRspFlow.asSharedFlow()
    private val changeQueryPrivilegeSettingRspLiveData = _changeQueryPrivilegeSettingRspFlow.asLiveData()


    /**
     * Only stores the reference; clearDispatcher is the only place the stored dispatcher is used.
     */
    fun setDispatcher(dispatcher: AicPlusDispatcher) {
        this.dispatcher = dispatcher
    }

    fun onReceiveRequestToStartSummaryMsg(msg: StartSummaryMsg) {
        // emit on a flow with no buffer suspends until every current collector has taken the
        // value. Launching a separate coroutine keeps the caller from blocking on slow collectors.
        viewModelScope.launch {
            _startSummaryMsgFlow.emit(msg)
        }
    }

    /**
     * Takes no payload; a start-summary response is published only as the signal true.
     */
    fun onReceiveStartSummaryRspMsg() {
        viewModelScope.launch {
            _startSummaryRspFlow.emit(true)
        }
    }

    fun onSummaryFeatureOnStatusChanged() {
        viewModelScope.launch {
            _summaryFeatureOnStatusChangedFlow.emit(true)
        }
    }

    fun onQuerySwitchStatusChangedData() {
        viewModelScope.launch {
            _querySwitchStatusChangedFlow.emit(true)
        }
    }

    fun onReceiveStartQueryResponseMsg() {
        viewModelScope.launch {
            _startQueryRspFlow.emit(true)
        }
    }

    fun onReceiveRequestToStartQueryMsg(data: StartQueryMsg) {
        viewModelScope.launch {
            _startQueryReqFlow.emit(data)
        }
    }

    /**
     * The value is passed through unchanged, so collectors must interpret switchAction themselves.
     */
    fun onReceiveSwitchAICResponseMsg(switchAction: Int) {
        viewModelScope.launch {
            _switchAicRspStatusChangedFlow.emit(switchAction)
        }
    }

    fun onReceiveSwitchAICRequestMsg(data: SwitchAicMsg) {
        viewModelScope.launch {
            _switchAicReqStatusChangedFlow.emit(data)
        }
    }

    fun onReceiveRequestToEnableSummaryMsg(data: EnableSummaryMsg) {
        viewModelScope.launch {
            _enableSummaryStatusChangedFlow.emit(data)
        }
    }

    fun onReceiveRequestToEnableQueryMsg(data: EnableQueryMsg) {
        viewModelScope.launch {
            _enableQueryStatusChangedFlow.emit(data)
        }
    }

    fun onReceiveRequestToEnableAICMsg(data: EnableAicMsg) {
        viewModelScope.launch {
            _enableAicStatusChangedFlow.emit(data)
        }
    }

    fun onReceiveChangeQueryPrivilegeSettingReqMsg(data: ChangeQueryPrivilegeSettingMsg) {
        viewModelScope.launch {
            _changeQueryPrivilegeSettingReqFlow.emit(data)
        }
    }

    /**
     * Unlike the other response handlers, which always emit true, this one forwards the caller's
     * decline flag, so collectors can see false.
     */
    fun onReceiveChangeQueryPrivilegeSettingRspMsg(decline: Boolean) {
        viewModelScope.launch {
            _changeQueryPrivilegeSettingRspFlow.emit(decline)
        }
    }

    /**
     * Unregisters this view model from the current dispatcher and then drops the reference. A
     * second call finds null and does nothing, so calling this before onCleared is harmless.
     */
    fun clearDispatcher() {
        dispatcher?.let {
            it.unregister(this)
        }

        dispatcher = null
    }


    //region Summary Related
    fun summaryFeatureOnStatusFlow() = summaryFeatureOnStatusChangedFlow

    fun summaryFeatureOnStatusLiveData() = summaryFeatureOnStatusChangedLiveData


    /**
     * Each accessor returns the same instance on every call, so collectors and observers of one
     * stream all share a single upstream flow.
     */
    fun startSummaryMsgFlow() = startSummaryMsgFlow

    fun startSummaryMsgLiveData() = startSummaryMsgLiveData

    fun startSummaryRspFlow() = startSummaryRspFlow

    fun startSummaryRspLiveData() = startSummaryRspLiveData

    //endregion Summary Related



    //region Aic Related
    fun switchAicResponseFlow() = switchAicRspStatusChangedFlow

    /**
     * Observing this LiveData starts a collection of the switch-response flow, and that collection
     * stays active only while observers are active.
     */
    fun switchAicResponseLiveData() = switchAicRspStatusChangedLiveData

    fun switchAicRequestFlow() = switchAicReqStatusChangedFlow

    fun switchAicRequestLiveData() = switchAicReqStatusChangedLiveData
    //endregion Aic Related


    //region Enabled Related
    fun enableSummaryRequestFlow() = enableSummaryStatusChangedFlow

    fun enableSummaryRequestLiveData() = enableSummaryStatusLiveData

    fun enableQueryRequestFlow() = enableQueryStatusChangedFlow

    fun enableQueryRequestLiveData() = enableQueryStatusLiveData

    fun enableAicRequestFlow() = enableAicStatusChangedFlow

    fun enableAicRequestLiveData() = enableAicStatusLiveData
    //endregion Enabled Related



    //region Query Related
    fun querySwitchStatusFlow() = querySwitchStatusChangedFlow

    fun querySwitchStatusLiveData() = querySwitchStatusChangedLiveData

    fun startQueryResponseFlow() = startQueryRspFlow

    fun startQueryResponseLiveData() = startQueryRspLiveData

    /**
     * Flow accessors suit coroutine collectors, while LiveData accessors suit lifecycle-bound
     * observers. Both receive the same emissions as long as each is collecting at the time of the
     * emit.
     */
    fun startQueryRequestFlow() = startQueryReqFlow

    fun startQueryRequestLiveData() = startQueryReqLiveData
    //endregion Query Related


    //region ChangeQueryPrivilegeSetting Related
    fun changeQueryPrivilegeSettingRequestFlow() = changeQueryPrivilegeSettingReqFlow

    fun changeQueryPrivilegeSettingRequestLiveData() = changeQueryPrivilegeSettingReqLiveData

    /**
     * The values here can be true or false, because they are the decline flags given to
     * onReceiveChangeQueryPrivilegeSettingRspMsg.
     */
    fun changeQueryPrivilegeSettingResponseFlow() = changeQueryPrivilegeSettingRspFlow

    fun changeQueryPrivilegeSettingResponseLiveData() = changeQueryPrivilegeSettingRspLiveData

    //endregion ChangeQueryPrivilegeSetting Related

    override fun onCleared() {
        // Once the view model is cleared, viewModelScope is cancelled, so handler calls arriving
        // afterwards emit nothing. Unregistering here ends the link with the dispatcher at the
        // same point.
        super.onCleared()

        //clear Dispatcher
        clearDispatcher()
    }

}
