/*
 * Dismiss callback that hands its showDialog state and false to setAlertDialogShown, like the
 * cancel action.
 */
package us.zoom.prism.compose.widgets.dialog

import androidx.compose.runtime.MutableState

internal class PreviewAlertDialogDismissAction(
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setAlertDialogShown(showDialog, false)
    }
}
