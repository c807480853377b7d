/*
 * Keeps one shared composable lambda for a dialog's content in an object, so it is built once and
 * not created again on each composition. The lambda puts a filled primary button in the center of
 * its box.
 */
package us.zoom.prism.compose.widgets.dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import us.zoom.prism.compose.widgets.button.ButtonStyle
import us.zoom.prism.compose.widgets.button.ZmBasicButton
import us.zoom.prism.compose.widgets.button.ZMPrismButtonVariation

internal object `ComposableSingletons$ZMPrismDialogKt` {
    // Content shown inside ZMFullScreenDialog: a centered button
    val fullScreenDialogContent: @Composable BoxScope.() -> Unit = {
        ZmBasicButton(
            modifier = Modifier.align(Alignment.Center),
            variation = ZMPrismButtonVariation.Filled,
            buttonStyle = ButtonStyle.Primary,
            text = "Dialog Content",
            onClick = {}
        )
    }
}
