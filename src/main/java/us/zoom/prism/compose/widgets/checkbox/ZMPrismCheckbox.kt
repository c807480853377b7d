/*
 * Wraps Material 3's TriStateCheckbox so that its colors come from a ZMPrismCheckboxVariation, and
 * adds a preview that shows it inside ZMPrismTheme.
 */
package us.zoom.prism.compose.widgets.checkbox

import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme

/**
 * Holds no state of its own: the caller passes the current ToggleableState and must change it in
 * onClick, or the box keeps showing the same state.
 */
@Composable
public fun ZMCheckbox(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    variation: ZMPrismCheckboxVariation = ZMPrismCheckboxVariation.Default,
    state: ToggleableState,
    onClick: () -> Unit,
) {
    TriStateCheckbox(
        state = state,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = variation()
    )
}

@Preview
@Composable
public fun PreviewCheckbox() {
    // Shows the checked (On) state under the Default theme flavor, with a click that does nothing.
    ZMPrismTheme(flavor = ThemeFlavor.Default, content = {
        ZMCheckbox(state = ToggleableState.On, onClick = {})
    })
}
