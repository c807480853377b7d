/*
 * Maps the single bottom-sheet variation to four colours, each read from the nearest ZMPrismTheme
 * at composition: surface for the sheet, background for the container, primary text for content,
 * border for the drag handle.
 */
package us.zoom.prism.compose.widgets.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import us.zoom.prism.compose.theme.ZMPrismTheme

/** Colours of a prism bottom sheet. */
enum class PrismVariation {
    Default;

    @Composable
    fun sheetContainerColor(): Color = ZMPrismTheme.colors.surface

    @Composable
    fun containerColor(): Color = ZMPrismTheme.colors.background

    @Composable
    fun contentColor(): Color = ZMPrismTheme.colors.textPrimary

    @Composable
    fun dragHandleColor(): Color = ZMPrismTheme.colors.border
}
