package us.zoom.prism.compose.widgets.dialog

import androidx.compose.runtime.MutableState

/** Shows or hides the alert dialog of the preview through its flag. */
internal fun setAlertDialogShown(showDialog: MutableState<Boolean>, shown: Boolean) {
    showDialog.value = shown
}

/** Shows or hides the full-screen dialog of the preview through its flag. */
internal fun setFullScreenDialogShown(showDialog: MutableState<Boolean>, shown: Boolean) {
    showDialog.value = shown
}

/** Shows or hides the single-select dialog of the preview through its flag. */
internal fun setSingleSelectDialogShown(showDialog: MutableState<Boolean>, shown: Boolean) {
    showDialog.value = shown
}
