/*
 * Holds a prebuilt composable lambda that lays out six ZMCheckbox samples, all in the Default
 * variation over the theme background color. The top row shows the Off, On and Indeterminate
 * states enabled, and the second row repeats them disabled. Each onClick is empty and each state
 * is a fixed value, so tapping never changes what is drawn.
 */
package us.zoom.prism.compose.widgets.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import us.zoom.prism.compose.theme.ZMPrismTheme

/**
 * Because the lambda is kept in an object val, it is built once and every reader gets that same
 * instance.
 */
internal object ComposableSingletons {
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-1`: @Composable () -> Unit =
        @Composable {
            // One variation is shared by all six checkboxes, so changing it here restyles the
            // whole sample.
            val variation = ZMPrismCheckboxVariation.Default
            // The column stacks the enabled row above the disabled row and aligns both to the top
            // start edge.
            Column(
                modifier =
                    Modifier.background(
                        color = ZMPrismTheme.colors.background,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    ZMCheckbox(
                        modifier = Modifier,
                        variation = variation,
                        state = ToggleableState.Off,
                        onClick = {},
                    )

                    // Fixed 10 dp gaps separate the checkboxes within a row.
                    Spacer(modifier = Modifier.width(10.dp))

                    ZMCheckbox(
                        modifier = Modifier,
                        variation = variation,
                        state = ToggleableState.On,
                        onClick = {},
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    ZMCheckbox(
                        modifier = Modifier,
                        variation = variation,
                        state = ToggleableState.Indeterminate,
                        onClick = {},
                    )
                }

                // This gives the same 10 dp gap vertically between the two rows.
                Spacer(modifier = Modifier.height(10.dp))

                // Same states, disabled
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Setting enabled to false is the only difference from the first row, so each
                    // disabled box sits under its enabled twin of the same state.
                    ZMCheckbox(
                        modifier = Modifier,
                        enabled = false,
                        variation = variation,
                        state = ToggleableState.Off,
                        onClick = {},
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    ZMCheckbox(
                        modifier = Modifier,
                        enabled = false,
                        variation = variation,
                        state = ToggleableState.On,
                        onClick = {},
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    ZMCheckbox(
                        modifier = Modifier,
                        enabled = false,
                        variation = variation,
                        state = ToggleableState.Indeterminate,
                        onClick = {},
                    )
                }
            }
        }
}
