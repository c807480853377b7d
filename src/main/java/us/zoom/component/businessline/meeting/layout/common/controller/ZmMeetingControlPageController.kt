/*
 * Drives the visibility of a meeting control panel, exposed as a StateFlow of ControlUiState, with
 * an auto-hide timer. Toggle events from the meeting event bus flip visibility. Showing the panel
 * starts a five-second coroutine that hides it, and hiding it cancels that coroutine. Hide events
 * restart or cancel the timer without changing visibility themselves. onPrepare registers a
 * conference status sink and starts event collection, and onClear unregisters the sink and forces
 * the panel hidden.
 */
package us.zoom.component.businessline.meeting.layout.common.controller

import android.content.Context
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.events.CustomEvent
import us.zoom.component.businessline.meeting.layout.common.ui.ControlUiState
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.meeting.MeetingConfEventSink
import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMeetingUISink
import us.zoom.core.helper.Logger2

class ZmMeetingControlPageController(
    private val sdk: MeetingSdk,
    private val eventBus: MeetingEventBus,
    appCtx: Context
): ZmAbsComposePageController() {

    private val appContext: Context = appCtx

    private val _controlState: MutableStateFlow<ControlUiState> = MutableStateFlow(
        ControlUiState()
    )
    val controlState: StateFlow<ControlUiState> = _controlState

    private var hideJob: Job? = null

    /**
     * Status callbacks are forwarded only when cmd equals CONF_STATUS_CMD, and every other command
     * is ignored.
     */
    private val confStatusListener = object : MeetingConfEventSink{
        override fun OnConfStatusChanged(confInstInfo: ConfInstInfo, cmd: Int, ret: Long) {
            when (cmd) {
                CONF_STATUS_CMD -> {
                    onConfInstInfoChanged(confInstInfo)
                }
                else -> { }
            }
        }
    }

    private fun onConfInstInfoChanged(confInstInfo: ConfInstInfo) {
    }

    private fun setControlPanelVisible(show: Boolean) {
        // Only the first constructor field of ControlUiState is replaced, and the other fields
        // keep their current values.
        _controlState.value = _controlState.value.copy(show)
        updateHideTimer(show)
    }

    /**
     * Passing true schedules an auto-hide, while false cancels any pending one and clears the
     * handle so a later call starts fresh.
     */
    private fun updateHideTimer(shouldHide: Boolean) {
        if (shouldHide) {
            delayHideControlPanel()
        } else {
            hideJob?.cancel()
            hideJob = null
        }
    }

    private fun delayHideControlPanel() {
        // Cancelling first keeps at most one timer alive, so each call restarts the full delay:
        // shown at 0 s and re-armed at 3 s, the panel hides at 8 s.
        hideJob?.cancel()
        hideJob = loadedScope.launch {
            // 5 seconds to hide control panel
            delay(HIDE_DELAY_MILLIS)
            _controlState.value = _controlState.value.copy(false)
        }
    }

    private fun listenToCustomEvents() {
        eventBus.collectCustomEvents(clearedScope) {
            if (it is CustomEvent.ToggleEvent) {
                toggleControlPanel()
            } else if (it is CustomEvent.HideEvent) {
                // A non-hidden event re-arms the auto-hide timer and a hidden one cancels it, but
                // the panel's visibility is not changed here.
                updateHideTimer(!it.isHidden())
            }
        }
    }

    private fun toggleControlPanel() {
        Logger2.log(TAG, "toggleControlPanel called")
        setControlPanelVisible(!_controlState.value.isVisible)
    }

    override fun onPrepare() {
        super.onPrepare()
        // This is paired with unobserve in onClear, so the sink is registered only while the
        // page lives.
        ZmMeetingUISink.observe(confStatusListener)
        listenToCustomEvents()
    }

    override fun onClear() {
        super.onClear()
        ZmMeetingUISink.unobserve(confStatusListener)
        // Once the page is cleared, the panel is left hidden regardless of its previous state.
        _controlState.value = _controlState.value.copy(false)
    }

    override val context: Context
        get() = appContext

    companion object {
        private const val TAG = "ZmMeetingControlPageController"
        private const val CONF_STATUS_CMD = 8
        private const val HIDE_DELAY_MILLIS = 5_000L // 5 seconds
    }
}
