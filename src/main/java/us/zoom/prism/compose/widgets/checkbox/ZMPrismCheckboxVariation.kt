/*
 * Invoking the Default variation builds material checkbox colours from the nearest prism theme.
 * Checked boxes take the brand colour with an onBrand check mark, and all three disabled states
 * share textDisabled.
 */
package us.zoom.prism.compose.widgets.checkbox

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import us.zoom.prism.compose.theme.ZMPrismTheme

/** Colours of a prism checkbox, got by invoking the variation. */
enum class ZMPrismCheckboxVariation {
    Default;

    @Composable
    operator fun invoke(): CheckboxColors = ZMPrismTheme.colors.let {
        // Colour roles not passed here keep the library's defaults.
        CheckboxDefaults.colors(
            checkedColor = it.brand,
            uncheckedColor = it.iconSecondary,
            checkmarkColor = it.onBrand,
            disabledCheckedColor = it.textDisabled,
            disabledUncheckedColor = it.textDisabled,
            disabledIndeterminateColor = it.textDisabled,
        )
    }
}
