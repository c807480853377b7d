/*
 * Callback that, when invoked, hands its showDialog state and false to setAlertDialogShown.
 */
package us.zoom.prism.compose.widgets.dialog

import androidx.compose.runtime.MutableState

internal class PreviewAlertDialogCancelAction(
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setAlertDialogShown(showDialog, false)
    }
}
