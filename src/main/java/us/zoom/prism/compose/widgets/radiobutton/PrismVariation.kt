/*
 * Turns the nearest prism theme into material radio button colours: brand when selected,
 * iconSecondary when not, and textDisabled for both disabled states. Default is the only
 * variation.
 */
package us.zoom.prism.compose.widgets.radiobutton

import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import us.zoom.prism.compose.theme.ZMPrismTheme

/** Colours of a prism radio button. */
enum class PrismVariation {
    Default;

    @Composable
    fun colors(): RadioButtonColors = ZMPrismTheme.colors.let {
        RadioButtonDefaults.colors(
            selectedColor = it.brand,
            unselectedColor = it.iconSecondary,
            disabledSelectedColor = it.textDisabled,
            disabledUnselectedColor = it.textDisabled,
        )
    }
}
