/*
 * Selection callback for the single-select preview that ignores every index it receives.
 */
package us.zoom.prism.compose.widgets.dialog

internal object PreviewSingleSelectAlertDialogSelectionListener : (Int) -> Unit {
    override fun invoke(index: Int) {
        // no op
    }
}
