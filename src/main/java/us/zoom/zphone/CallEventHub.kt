/*
 * Relays call events to collectors of events through the single process-wide instance that
 * getInstance returns. Each on-method wraps its arguments in a CallEvent subtype and emits it
 * without suspending.
 */
package us.zoom.zphone

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Hands the phone engine's call events on to whoever observes [events], after the call manager
 * has taken them.
 */
class CallEventHub private constructor() {

    sealed class CallEvent {
        data class StatusUpdate(val callId: String, val status: Int) : CallEvent()
        data class Terminate(val callId: String, val reason: Int) : CallEvent()
        data class HangupAllCallsResult(val success: Boolean) : CallEvent()
        data class NewCallGenerated(val callId: String, val type: Int) : CallEvent()
    }

    /**
     * There is no replay, so only collectors that are active at emit time see an event. The buffer
     * of 64 lets tryEmit succeed while collectors lag; once it is full, tryEmit returns false and
     * the event is lost.
     */
    private val _events = MutableSharedFlow<CallEvent>(extraBufferCapacity = 64)
    val events: SharedFlow<CallEvent> = _events.asSharedFlow()

    fun onCallStatusUpdate(callId: String, status: Int) {
        _events.tryEmit(CallEvent.StatusUpdate(callId, status))
    }

    fun onCallTerminate(callId: String, reason: Int) {
        _events.tryEmit(CallEvent.Terminate(callId, reason))
    }

    fun onHangupAllCallsResult(success: Boolean) {
        _events.tryEmit(CallEvent.HangupAllCallsResult(success))
    }

    fun onNewCallGenerated(callId: String, type: Int) {
        _events.tryEmit(CallEvent.NewCallGenerated(callId, type))
    }

    companion object {
        /**
         * lazy uses synchronized initialization by default, so concurrent first calls share one
         * instance.
         */
        private val sharedInstance by lazy { CallEventHub() }

        @JvmStatic
        fun getInstance(): CallEventHub = sharedInstance
    }
}
