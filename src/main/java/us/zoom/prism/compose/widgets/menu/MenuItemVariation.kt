/*
 * Builds material menu item colours for the single regular variation from the nearest prism theme.
 * Enabled items use primary text and icon colours. Disabled items draw their text and both icons
 * in textDisabled.
 */
package us.zoom.prism.compose.widgets.menu

import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import us.zoom.prism.compose.theme.ZMPrismTheme

/** Colours of a prism menu item. */
enum class MenuItemVariation {
    regular;

    @Composable
    fun menuItemColors(): MenuItemColors = ZMPrismTheme.colors.let {
        // Leading and trailing icons always share one colour. Colour roles not named here keep the
        // material defaults.
        MenuDefaults.itemColors(
            textColor = it.textPrimary,
            leadingIconColor = it.iconPrimary,
            trailingIconColor = it.iconPrimary,
            disabledTextColor = it.textDisabled,
            disabledLeadingIconColor = it.textDisabled,
            disabledTrailingIconColor = it.textDisabled,
        )
    }
}
