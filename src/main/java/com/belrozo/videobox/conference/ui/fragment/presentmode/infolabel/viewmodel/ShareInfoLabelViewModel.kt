/*
 * Drives the information label shown during screen sharing: intents arrive through sendIntent and
 * are routed to handlers that pull fresh data from the use case and publish it through four state
 * flows. A status field moves between Hidden, Pending and Idle. Pending starts a polling coroutine
 * that waits for the first frame, and entering Idle or Hidden recomputes the paused content and
 * the waiting text. Sharer info stays visible until a five-second timer sends Hide, which swaps in
 * the use case's hidden info; each new non-null value restarts that timer.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.data.PausedInfoState
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.data.ShareUserInfoState
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.data.WaitingInfoState
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.intent.IShareInfoLabelIntent
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.intent.ShareInfoControlIntent
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.intent.ShareInfoLabelIntent
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.usecase.ShareInfoLabelUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import us.zoom.core.helper.Logger2

class ShareInfoLabelViewModel(
    shareInfoLabelUseCase: ShareInfoLabelUseCase
) : ViewModel() {

    companion object {
        private const val TAG = "ShareInfoLabelViewModel"
        private const val LOOP_DELAY_MS = 200L
        private const val HIDE_DELAY_MS = 5000L

        /**
         * Scopes the view model to the fragment but builds its factory with the fragment's
         * activity. Returns null while the fragment is not attached, so update then does nothing.
         */
        fun Fragment.getViewModel(): ShareInfoLabelViewModel? {
            val activity = this.activity ?: return null
            return ViewModelProvider(this, ShareInfoLabelViewModelFactory(activity))
                .get(ShareInfoLabelViewModel::class.java)
        }

        /** Refreshes the label of [fragment]'s view model: its texts are read again. */
        fun update(fragment: Fragment) {
            fragment.getViewModel()?.sendIntent(ShareInfoControlIntent.Reset)
        }
    }

    private val useCase = shareInfoLabelUseCase

    /**
     * Timer that sends Hide after HIDE_DELAY_MS; at most one runs, because each start cancels the
     * previous one.
     */
    private var hideJob: Job? = null
    /**
     * Polling coroutine that exists only while the status is Pending.
     */
    private var unitStatusJob: Job? = null

    private val _waitingInfo = MutableStateFlow(WaitingInfoState(null))
    val waitingInfo: StateFlow<WaitingInfoState> = _waitingInfo.asStateFlow()

    private val _pausedContent = MutableStateFlow(PausedInfoState(null))
    val pausedContent: StateFlow<PausedInfoState> = _pausedContent.asStateFlow()

    private val _shareUserInfo = MutableStateFlow(ShareUserInfoState(null))
    val shareUserInfo: StateFlow<ShareUserInfoState> = _shareUserInfo.asStateFlow()

    private val _controlEnabled = MutableStateFlow(false)
    val controlEnabled: StateFlow<Boolean> = _controlEnabled.asStateFlow()

    /**
     * Starts as Hidden, so the first HostChanged is always a change and always runs
     * onUnitStatusChanged.
     */
    private var unitStatus: PrismVariation = PrismVariation.Hidden

    val screenShareName: String?
        get() = useCase.getScreenShareName().also {
            Logger2.e(TAG, "[getScreenShareName] result:$it")
        }

    val shareUserName: String?
        get() = useCase.getCurrentShareUserInfoContent()

    init {
        viewModelScope.launch {
            // A StateFlow skips a value equal to its current one, so re-publishing equal sharer
            // info does not restart the five-second timer; only a new non-null value does.
            _shareUserInfo.collect { state ->
                if (state.info != null) {
                    delayToHideShareUserInfo()
                }
            }
        }
    }

    fun bindActivity(fragmentActivity: FragmentActivity) {
        useCase.bindActivity(fragmentActivity)
    }

    fun sendIntent(intent: IShareInfoLabelIntent) {
        Logger2.e(TAG, "[sendIntent] intent:$intent")
        when (intent) {
            is ShareInfoLabelIntent -> handleShareInfoIntent(intent)
            is ShareInfoControlIntent -> handleShareInfoControlIntent(intent)
        }
    }

    private fun handleShareInfoIntent(intent: ShareInfoLabelIntent) {
        when (intent) {
            is ShareInfoLabelIntent.SharingStarted,
            ShareInfoLabelIntent.ReceivingStarted -> {
                // Recomputes all three label parts without touching the status, so paused content
                // appears only if the status is already Idle.
                refreshPausedContent()
                syncPausedStatus()
                syncUnitStatus()
            }

            is ShareInfoLabelIntent.SharingStatusChanged -> {
                refreshPausedContent()
                syncPausedStatus()
            }

            is ShareInfoLabelIntent.HostChanged -> {
                useCase.bindHost(intent.value)
                // A host id of zero moves to Pending, which polls for the first frame; any other
                // id goes straight to Idle. Either way, nothing runs if the status is already that
                // value.
                if (intent.value.hostId == 0L) {
                    setUnitStatus(PrismVariation.Pending)
                } else {
                    setUnitStatus(PrismVariation.Idle)
                }
            }

            is ShareInfoLabelIntent.Destroyed -> {
                useCase.bindHost(null)
                // Hidden stops any polling loop and clears paused content, since
                // refreshPausedContent yields null outside Idle.
                setUnitStatus(PrismVariation.Hidden)
            }
        }
    }

    // ---- 处理 ShareInfoControlIntent ----

    private fun handleShareInfoControlIntent(intent: ShareInfoControlIntent) {
        when (intent) {
            is ShareInfoControlIntent.Reset -> {
                refreshPausedContent()
                syncPausedStatus()
                syncUnitStatus()
            }

            is ShareInfoControlIntent.ToolbarVisibilityChanged -> {
                syncUnitStatus()
                // Launched because emit suspends; on a MutableStateFlow it only sets the value.
                viewModelScope.launch { _controlEnabled.emit(intent.visible) }
            }

            is ShareInfoControlIntent.Hide -> {
                // Cleared before resetStatusToDefault so that its cancel does not target the timer
                // coroutine that delivered this very Hide.
                hideJob = null
                resetStatusToDefault()
            }
        }
    }

    private fun processShareUserInfoData(infoLiveData: Flow<ShareUserInfoState>) {
        // Each call starts another collector in viewModelScope. A null info cancels the pending
        // hide timer, so an already empty label is not hidden again later.
        viewModelScope.launch {
            infoLiveData.collect { info ->
                if (info.info == null) {
                    hideJob?.cancel()
                    hideJob = null
                }
                _shareUserInfo.value = info
            }
        }
    }

    private fun processWaitingInfoData(waitingLiveData: Flow<WaitingInfoState>) {
        viewModelScope.launch {
            waitingLiveData.collect { state ->
                // The waiting text is dropped while paused content is shown
                val newState = if (!state.text.isNullOrBlank()
                            && !_pausedContent.value.content.isNullOrBlank()) {
                    WaitingInfoState(null)
                } else {
                    state
                }
                _waitingInfo.value = newState
            }
        }
    }

    private suspend fun delayToHideShareUserInfo() {
        hideJob?.cancel()
        // The timer goes through sendIntent, so hiding takes the same Hide path as any outside
        // request.
        hideJob = viewModelScope.launch {
            delay(HIDE_DELAY_MS)
            sendIntent(ShareInfoControlIntent.Hide)
        }
    }

    private fun setUnitStatus(status: PrismVariation) {
        // Requests for the current status are ignored, so a second Pending does not restart
        // polling.
        if (status != unitStatus) {
            unitStatus = status
            onUnitStatusChanged(status)
        }
    }

    private fun onUnitStatusChanged(status: PrismVariation) {
        Logger2.e(TAG, "[onAttahedShareUnitStatusChanged] status:$status")
        when (status) {
            is PrismVariation.Pending -> {
                unitStatusJob?.cancel()
                unitStatusJob = viewModelScope.launch {
                    // The field is re-checked on each pass, so a change away from Pending ends the
                    // loop after the current delay. Example: a first frame arriving at 450 ms is
                    // seen on the third check, at 600 ms. The move to Idle then cancels this same
                    // job.
                    while (unitStatus is PrismVariation.Pending) {
                        Logger2.e(TAG, "[onAttahedShareUnitStatusChanged] loop")
                        delay(LOOP_DELAY_MS)
                        if (useCase.isFirstFrameReceived()) {
                            setUnitStatus(PrismVariation.Idle)
                        }
                    }
                }
            }

            is PrismVariation.Idle,
            is PrismVariation.Hidden -> {
                unitStatusJob?.cancel()
                unitStatusJob = null
                refreshPausedContent()
                syncPausedStatus()
            }
        }
    }

    private fun resetStatusToDefault() {
        hideJob?.cancel()
        hideJob = null
        processShareUserInfoData(useCase.hideShareUserInfo())
    }

    private fun refreshPausedContent() {
        // Paused content is offered only while Idle, and is withheld when the use case reports
        // that a share is being received; Pending and Hidden always give null.
        val pausedContent = if (unitStatus is PrismVariation.Idle) {
            val content = useCase.getPausedShareContent()
            if (content != null && useCase.isReceivingShare()) null else content
        } else null
        viewModelScope.launch {
            _pausedContent.value = PausedInfoState(pausedContent)
        }
    }

    private fun syncUnitStatus() {
        // Pulls fresh sharer info from the use case; unitStatus is not changed here.
        processShareUserInfoData(useCase.refreshShareUserInfo())
    }

    private fun syncPausedStatus() {
        // Each waiting value is filtered against the paused content present when it arrives; every
        // caller runs refreshPausedContent just before this.
        processWaitingInfoData(useCase.refreshWaitingInfo())
    }
}
