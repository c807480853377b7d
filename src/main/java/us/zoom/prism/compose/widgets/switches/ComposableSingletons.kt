/*
 * Renders a fixed sample grid of ZMSwitch widgets on the theme background. It has four rows, and
 * each row pairs a switch given false as its first argument with one given true, covering every
 * combination of showIcon and enabled. Those first arguments are literals and the callbacks are
 * empty, so interacting with a switch cannot change what is drawn. Rows stack from the top in a
 * Column with 30.dp vertical spacers between them, and each pair sits 30.dp apart.
 */
package us.zoom.prism.compose.widgets.switches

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
import androidx.compose.ui.unit.dp
import us.zoom.prism.compose.theme.ZMPrismTheme

internal object ComposableSingletons {
    /**
     * Stored as a val on an object, so every access returns this same lambda instance rather than
     * building a new one.
     */
    val composableLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(
                    color = ZMPrismTheme.colors.background
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Row 1 has enabled = true and showIcon = false.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The switch given false always comes first, and the one given true follows the
                // spacer in every row.
                ZMSwitch(false, {}, showIcon = false, enabled = true)
                Spacer(modifier = Modifier.width(30.dp))
                ZMSwitch(true, {}, showIcon = false, enabled = true)
            }

            Spacer(modifier = Modifier.height(30.dp))

            // Row 2 has enabled = false and showIcon = false.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                ZMSwitch(false, {}, showIcon = false, enabled = false)
                Spacer(modifier = Modifier.width(30.dp))
                ZMSwitch(true, {}, showIcon = false, enabled = false)
            }

            Spacer(modifier = Modifier.height(30.dp))

            // Row 3 has enabled = true and showIcon = true.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                ZMSwitch(false, {}, showIcon = true, enabled = true)
                Spacer(modifier = Modifier.width(30.dp))
                ZMSwitch(true, {}, showIcon = true, enabled = true)
            }

            Spacer(modifier = Modifier.height(30.dp))

            // Row 4 has enabled = false and showIcon = true.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                ZMSwitch(false, {}, showIcon = true, enabled = false)
                Spacer(modifier = Modifier.width(30.dp))
                ZMSwitch(true, {}, showIcon = true, enabled = false)
            }
        }
    }
}
