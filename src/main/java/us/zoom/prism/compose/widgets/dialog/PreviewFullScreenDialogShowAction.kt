/*
 * Show callback that hands its showDialog state and true to setFullScreenDialogShown each time it
 * runs.
 */
package us.zoom.prism.compose.widgets.dialog

import androidx.compose.runtime.MutableState

internal class PreviewFullScreenDialogShowAction(
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setFullScreenDialogShown(showDialog, true)
    }
}
