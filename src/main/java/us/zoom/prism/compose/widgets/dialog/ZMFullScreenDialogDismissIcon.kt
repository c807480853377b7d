/*
 * Composable callable that draws the filled Dismiss icon from PrismIcons at 20 dp, passing the
 * description given at construction as its content description.
 */
package us.zoom.prism.compose.widgets.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import us.zoom.prism.compose.icons.PrismIcons
import us.zoom.prism.compose.icons.filled.Dismiss

internal class ZMFullScreenDialogDismissIcon(
    private val dismissIconDes: String
) {
    /**
     * Must be called from a composable context, because Icon is itself composable.
     */
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = PrismIcons.Filled.Dismiss,
            contentDescription = dismissIconDes,
            modifier = Modifier.Companion.size(20.dp)
        )
    }
}
