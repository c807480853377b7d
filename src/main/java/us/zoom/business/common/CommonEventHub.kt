package us.zoom.business.common

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Hands events that several business lines care about (a new phone call, ...) on to whoever
 * observes them.
 */
class CommonEventHub private constructor() {

    /** A new call of [type] came up with [callId]. */
    data class NewCall(val callId: String, val type: Int)

    private val _newCalls = MutableSharedFlow<NewCall>(extraBufferCapacity = 16)
    val newCalls: SharedFlow<NewCall> = _newCalls.asSharedFlow()

    fun onNewCallGenerated(callId: String, type: Int) {
        _newCalls.tryEmit(NewCall(callId, type))
    }

    companion object {
        private val sharedInstance by lazy { CommonEventHub() }

        @JvmStatic
        fun getInstance(): CommonEventHub = sharedInstance
    }
}
