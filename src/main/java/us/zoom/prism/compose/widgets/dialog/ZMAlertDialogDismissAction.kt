/*
 * Stateless singleton dismiss callback that does nothing when invoked.
 */
package us.zoom.prism.compose.widgets.dialog

internal object ZMAlertDialogDismissAction : () -> Unit {
    override fun invoke() {
        // no op
    }
}
