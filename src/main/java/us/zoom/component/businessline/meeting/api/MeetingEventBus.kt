package us.zoom.component.businessline.meeting.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import us.zoom.component.businessline.meeting.events.CustomEvent
import us.zoom.component.businessline.meeting.events.TipEvent
import us.zoom.component.businessline.meeting.events.ZmFeatureDisplayEvent
import us.zoom.component.businessline.meeting.events.ZmMeetingDialogEvent
import us.zoom.component.businessline.meeting.events.ZmMeetingPopupEvent

/**
 * The meeting screen's event bus: one stream per kind of event (custom, dialog, pop-up, feature
 * display, tip). A collector gets the events emitted while it collects; the returned Job ends the
 * subscription.
 */
interface MeetingEventBus {
    fun collectCustomEvents(scope: CoroutineScope, block: suspend (CustomEvent) -> Unit): Job
    fun collectDialogEvents(scope: CoroutineScope, block: suspend (ZmMeetingDialogEvent) -> Unit): Job
    fun collectPopupEvents(scope: CoroutineScope, block: suspend (ZmMeetingPopupEvent) -> Unit): Job
    fun collectFeatureDisplayEvents(scope: CoroutineScope, block: suspend (ZmFeatureDisplayEvent) -> Unit): Job
    fun collectTipEvents(scope: CoroutineScope, block: suspend (TipEvent) -> Unit): Job

    /** Emits from a coroutine launched in [scope]: the caller does not wait. */
    fun emitCustomEventInScope(scope: CoroutineScope, event: CustomEvent): Job
    fun emitDialogEventInScope(scope: CoroutineScope, event: ZmMeetingDialogEvent): Job
    fun emitPopupEventInScope(scope: CoroutineScope, event: ZmMeetingPopupEvent): Job
    fun emitFeatureDisplayEventInScope(scope: CoroutineScope, event: ZmFeatureDisplayEvent): Job
    fun emitTipEventInScope(scope: CoroutineScope, event: TipEvent): Job

    /** Suspends until every current collector has the event. */
    suspend fun emitCustomEvent(event: CustomEvent)
    suspend fun emitDialogEvent(event: ZmMeetingDialogEvent)
    suspend fun emitPopupEvent(event: ZmMeetingPopupEvent)
    suspend fun emitFeatureDisplayEvent(event: ZmFeatureDisplayEvent)
    suspend fun emitTipEvent(event: TipEvent)
}
