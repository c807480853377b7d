/*
 * Tracks which popup content route, if any, the meeting page shows, held in a StateFlow of
 * PopupUiState. Once onPrepare runs, popup events from the meeting event bus are collected for the
 * lifetime of clearedScope. A SHOW event maps the event subtype to a route string and replaces the
 * current state. A DISMISS event resets to the default PopupUiState only when it maps to the route
 * currently shown.
 */
package us.zoom.component.businessline.meeting.layout.common.controller

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.events.ZmMeetingPopupEvent
import us.zoom.component.businessline.meeting.layout.common.ui.PopupEffect
import us.zoom.component.businessline.meeting.layout.common.ui.PopupUiState
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

class ZmMeetingPopupPageController(
    private val sdk: MeetingSdk,
    private val eventBus: MeetingEventBus,
    appCtx: Context
): ZmAbsComposePageController() {

    private val appContext: Context = appCtx

    private val _popupState: MutableStateFlow<PopupUiState> = MutableStateFlow(
        PopupUiState()
    )
    val popupState: StateFlow<PopupUiState> = _popupState

    private val _popupEvents = MutableSharedFlow<PopupEffect>()
    val popupEvents: SharedFlow<PopupEffect> = _popupEvents

    /**
     * The when has no else branch, so it must cover every subtype of ZmMeetingPopupEvent, and each
     * subtype maps to one fixed route string.
     */
    private fun mapEventToRoute(it: ZmMeetingPopupEvent) = when (it) {
        is ZmMeetingPopupEvent.ActionPopupEvent -> "popup_content_call_incoming"
        is ZmMeetingPopupEvent.ActionPopupEventB -> "popup_content_call_outcoming"
        is ZmMeetingPopupEvent.ActionPopupEventC -> "popup_content_video_preview_route"
        is ZmMeetingPopupEvent.ActionPopupEventD -> "popup_content_waiting_room_route"
    }

    private fun listenToPopupEvents() {
        eventBus.collectPopupEvents(clearedScope) {
            when(it.action) {
                ZmMeetingPopupEvent.Action.SHOW -> {
                    // The latest SHOW wins, so an open popup is replaced without being dismissed
                    // first.
                    _popupState.value = PopupUiState(mapEventToRoute(it))
                }
                ZmMeetingPopupEvent.Action.DISMISS -> {
                    // The route check stops a stale dismiss from closing a newer popup: showing
                    // incoming, then outcoming, then dismissing incoming leaves the outcoming
                    // route in place.
                    if (_popupState.value.popupContentRoute == mapEventToRoute(it)) {
                        _popupState.value = PopupUiState()
                    }
                }
                else -> { }
            }
        }
    }

    override fun onPrepare() {
        super.onPrepare()
        listenToPopupEvents()
    }

    override val context: Context
        get() = appContext

    companion object {
        private const val TAG = "ZmMeetingPopupPageController"
    }
}
