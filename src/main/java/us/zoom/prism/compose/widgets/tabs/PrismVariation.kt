/*
 * Supplies tab colours from the nearest prism theme. The selected content and the indicator use
 * brand, unselected content uses textSecondary, and the divider uses the theme's divider colour.
 */
package us.zoom.prism.compose.widgets.tabs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import us.zoom.prism.compose.theme.ZMPrismTheme

/** Colours of prism tabs. */
enum class PrismVariation {
    Default;

    @Composable
    fun selectedContentColor(): Color = ZMPrismTheme.colors.brand

    @Composable
    fun unselectedContentColor(): Color = ZMPrismTheme.colors.textSecondary

    @Composable
    fun indicatorColor(): Color = ZMPrismTheme.colors.brand

    @Composable
    fun dividerColor(): Color = ZMPrismTheme.colors.divider
}
