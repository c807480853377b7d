/*
 * Routes meeting UI events through five independent hot streams, one per event kind, each a
 * MutableSharedFlow with no replay and no buffer. Listeners attach with a collect method, which
 * launches a collector in the given scope and returns its Job for cancelling. Producers either
 * suspend in an emit method or use the InScope variant, which launches the emit in a scope the
 * caller supplies. An event emitted while no collector is attached is dropped, and later
 * collectors never see past events.
 */
package us.zoom.component.businessline.meeting.events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import us.zoom.component.businessline.meeting.api.MeetingEventBus

class ZmMeetingEventBus : MeetingEventBus {
    companion object {
        private const val TAG = "ZmMeetingEventBus"
    }

    /**
     * With default settings, emit suspends until every current collector has taken the event, so
     * one slow block delays the emitter.
     */
    private val customEvents = MutableSharedFlow<CustomEvent>()
    private val dialogEvents = MutableSharedFlow<ZmMeetingDialogEvent>()
    private val popupEvents = MutableSharedFlow<ZmMeetingPopupEvent>()
    private val featureDisplayEvents = MutableSharedFlow<ZmFeatureDisplayEvent>()
    private val tipEvents = MutableSharedFlow<TipEvent>()

    override fun collectCustomEvents(scope: CoroutineScope, block: suspend (CustomEvent) -> Unit): Job {
        // Each call adds a separate collector, so calling it twice runs block twice for every
        // event.
        return customEvents.onEach(block).launchIn(scope)
    }
    override fun collectDialogEvents(scope: CoroutineScope, block: suspend (ZmMeetingDialogEvent) -> Unit): Job {
        return dialogEvents.onEach(block).launchIn(scope)
    }
    override fun collectPopupEvents(scope: CoroutineScope, block: suspend (ZmMeetingPopupEvent) -> Unit): Job {
        return popupEvents.onEach(block).launchIn(scope)
    }
    override fun collectFeatureDisplayEvents(scope: CoroutineScope, block: suspend (ZmFeatureDisplayEvent) -> Unit): Job {
        return featureDisplayEvents.onEach(block).launchIn(scope)
    }

    override fun collectTipEvents(scope: CoroutineScope, block: suspend (TipEvent) -> Unit): Job {
        return tipEvents.onEach(block).launchIn(scope)
    }

    /**
     * Returns the launched Job. The emit may still be pending after return, and cancelling scope
     * first drops it.
     */
    override fun emitCustomEventInScope(scope: CoroutineScope, event: CustomEvent) = scope.launch { customEvents.emit(event) }
    override fun emitDialogEventInScope(scope: CoroutineScope, event: ZmMeetingDialogEvent) = scope.launch { dialogEvents.emit(event) }
    override fun emitPopupEventInScope(scope: CoroutineScope, event: ZmMeetingPopupEvent) = scope.launch{ popupEvents.emit(event) }
    override fun emitFeatureDisplayEventInScope(scope: CoroutineScope, event: ZmFeatureDisplayEvent) = scope.launch{ featureDisplayEvents.emit(event) }
    override fun emitTipEventInScope(scope: CoroutineScope, event: TipEvent) = scope.launch{ tipEvents.emit(event) }

    override suspend fun emitCustomEvent(event: CustomEvent) = customEvents.emit(event)
    override suspend fun emitDialogEvent(event: ZmMeetingDialogEvent) = dialogEvents.emit(event)
    override suspend fun emitPopupEvent(event: ZmMeetingPopupEvent) = popupEvents.emit(event)
    override suspend fun emitFeatureDisplayEvent(event: ZmFeatureDisplayEvent) = featureDisplayEvents.emit(event)
    override suspend fun emitTipEvent(event: TipEvent) = tipEvents.emit(event)

}
