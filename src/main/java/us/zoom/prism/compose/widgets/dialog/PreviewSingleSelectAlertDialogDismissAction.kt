/*
 * Dismiss callback that hands its showDialog state and false to setSingleSelectDialogShown, like
 * the cancel action.
 */
package us.zoom.prism.compose.widgets.dialog

import androidx.compose.runtime.MutableState

internal class PreviewSingleSelectAlertDialogDismissAction(
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setSingleSelectDialogShown(showDialog, false)
    }
}
