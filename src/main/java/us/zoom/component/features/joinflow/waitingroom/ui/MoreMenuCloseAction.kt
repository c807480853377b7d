/*
 * Callable that collapses a menu by writing false into the shared expanded state.
 */
package us.zoom.component.features.joinflow.waitingroom.ui

import androidx.compose.runtime.MutableState

private class MoreMenuCloseAction(
    private val expandedDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandedDelegate.value = false
    }
}
