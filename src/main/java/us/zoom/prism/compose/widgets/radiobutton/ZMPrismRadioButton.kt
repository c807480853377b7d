/*
 * Wraps the Material3 RadioButton so that callers choose colours through a PrismVariation. A
 * preview renders the shared state grid under the default theme flavor.
 */
package us.zoom.prism.compose.widgets.radiobutton

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme

@Composable
fun ZMRadioButton(modifier: Modifier = Modifier, enabled: Boolean = true, variation: PrismVariation = PrismVariation.Default, selected: Boolean, onClick: () -> Unit) {
    // Selection is not kept here, so the caller must change selected in onClick for the button to
    // update.
    RadioButton(selected = selected, onClick = onClick, modifier = modifier, enabled = enabled, colors = variation.colors())
}

@Preview
@Composable
fun PreviewRadioButton() {
    ZMPrismTheme(ThemeFlavor.Default, ComposableSingletons.content)
}
