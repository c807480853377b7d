/*
 * Show callback that hands its showDialog state and true to setAlertDialogShown each time it runs.
 */
package us.zoom.prism.compose.widgets.dialog

import androidx.compose.runtime.MutableState

internal class PreviewAlertDialogShowAction(
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setAlertDialogShown(showDialog, true)
    }
}
