/*
 * Renders a Material 3 switch with a Prism default size, optional thumb icons and colors taken
 * from a PrismVariation, plus a design-time preview.
 */
package us.zoom.prism.compose.widgets.switches

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import us.zoom.prism.compose.icons.PrismIcons
import us.zoom.prism.compose.icons.filled.SwitchChecked
import us.zoom.prism.compose.icons.filled.SwitchUnchecked
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme

/**
 * The caller owns the state: the switch shows only the passed checked value, so onCheckedChange
 * must update it or the switch will not move.
 */
@Composable
fun ZMSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    showIcon: Boolean = false,
    enabled: Boolean = true,
    variations: PrismVariation = PrismVariation.Default,
    // Falls back to 52x32 dp when no size is given
    customSize: DpSize? = null,
    ) {
    // A non-null customSize replaces both default dimensions at once, and the thumb icon swaps
    // between the checked and unchecked vectors whenever checked changes.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = Modifier.size(
            customSize ?: DpSize(
                width = 52.dp,
                height = 32.dp
            )
        ),
        thumbContent = if(showIcon) {{
            // Show icon only if the flag allows for it (default = false)
            Icon(
                imageVector = if(checked) PrismIcons.Filled.SwitchChecked else PrismIcons.Filled.SwitchUnchecked,
                contentDescription = ""
            )
        }} else null,
        enabled = enabled,
        colors = variations.getSwitchColorScheme()
    )
}

@Composable
@Preview(showBackground = true)
fun PreviewSwitch(){

    // The preview wraps the switch in the default theme flavor and shows only the checked state.
    ZMPrismTheme(ThemeFlavor.Default) {
        // Because checked is a constant and the callback does nothing, tapping the switch in the
        // preview leaves it unchanged.
        ZMSwitch(checked =  true, onCheckedChange = {})
    }
}
