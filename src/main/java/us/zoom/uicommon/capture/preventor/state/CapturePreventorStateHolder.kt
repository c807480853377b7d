/*
 * Keeps one shared capture state in a state flow that starts at Stopped. The host side writes it
 * through updateCapturePreventorState, and the client side reads a read-only view of the same
 * flow.
 */
package us.zoom.uicommon.capture.preventor.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Holds the capture state that the enrolled windows follow. */
class CapturePreventorStateHolder : ICapturePreventorStateClient, ICapturePreventorStateHost {

    private val mutableState = MutableStateFlow<CapturePreventorStateValue>(CapturePreventorStateValue.Stopped)

    override val capturePreventorState: StateFlow<CapturePreventorStateValue> = mutableState.asStateFlow()

    override suspend fun updateCapturePreventorState(value: CapturePreventorStateValue) {
        // A MutableStateFlow drops a value equal to the current one, and these states are objects,
        // so emitting the current state again reaches no collector.
        mutableState.emit(value)
    }
}
