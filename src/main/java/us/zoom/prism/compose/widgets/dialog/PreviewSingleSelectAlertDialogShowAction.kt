/*
 * Show callback that hands its showDialog state and true to setSingleSelectDialogShown each time
 * it runs.
 */
package us.zoom.prism.compose.widgets.dialog

import androidx.compose.runtime.MutableState

internal class PreviewSingleSelectAlertDialogShowAction(
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setSingleSelectDialogShown(showDialog, true)
    }
}
