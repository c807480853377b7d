/*
 * Gives the single regular divider variation a fixed 1 dp thickness and the theme's divider
 * colour, with the colour read from the nearest ZMPrismTheme at composition.
 */
package us.zoom.prism.compose.widgets.divider

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import us.zoom.prism.compose.theme.ZMPrismTheme

/** Thickness and colour of a prism divider. */
enum class DividerVariation {
    regular;

    fun thickness(): Dp = 1.dp

    @Composable
    fun color(): Color = ZMPrismTheme.colors.divider
}
