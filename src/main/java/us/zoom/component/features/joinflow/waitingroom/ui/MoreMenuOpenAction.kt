/*
 * Callable that opens a menu by writing true into the shared expanded state.
 */
package us.zoom.component.features.joinflow.waitingroom.ui

import androidx.compose.runtime.MutableState

private class MoreMenuOpenAction(
    private val expandedDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandedDelegate.value = true
    }
}
