/*
 * Builds material switch colours from the nearest prism theme. A checked switch draws an onBrand
 * thumb on a brand track. An unchecked switch keeps the onBrand thumb on a border-coloured track
 * and outline. Only the disabled tracks are set here; the other disabled roles keep the material
 * defaults.
 */
package us.zoom.prism.compose.widgets.switches

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import us.zoom.prism.compose.theme.ZMPrismTheme

/** Colours of a prism switch. */
enum class PrismVariation {
    Default;

    @Composable
    fun getSwitchColorScheme(): SwitchColors = ZMPrismTheme.colors.let {
        SwitchDefaults.colors(
            checkedThumbColor = it.onBrand,
            checkedTrackColor = it.brand,
            checkedIconColor = it.brand,
            uncheckedThumbColor = it.onBrand,
            uncheckedTrackColor = it.border,
            uncheckedBorderColor = it.border,
            uncheckedIconColor = it.iconSecondary,
            disabledCheckedTrackColor = it.textDisabled,
            disabledUncheckedTrackColor = it.disabledBackground,
        )
    }
}
