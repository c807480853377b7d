/*
 * Holds one composable lambda used as preview content, showing ZMRadioButton in every enabled and
 * selected combination. PreviewRadioButton runs it inside ZMPrismTheme, so the background colour
 * comes from that theme.
 */
package us.zoom.prism.compose.widgets.radiobutton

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

object ComposableSingletons {
    // Preview content: a grid of radio buttons covering enabled/disabled and selected/unselected states.
    val content: @Composable () -> Unit = {
        Column(Modifier.background(ZMPrismTheme.colors.background), Arrangement.Top, Alignment.Start) {
            Row {
                // The first row passes enabled = true as the second positional argument, and its
                // two buttons differ only in selected: true, then false.
                ZMRadioButton(Modifier, true, PrismVariation.Default, true) {}
                Spacer(Modifier.width(10.dp))
                ZMRadioButton(Modifier, true, PrismVariation.Default, false) {}
            }
            // This 10.dp vertical gap separates the rows, while the width spacers separate buttons
            // within a row.
            Spacer(Modifier.height(10.dp))
            Row {
                // The second row repeats the pair with enabled = false. The onClick lambdas are
                // empty, so taps never change the fixed selected values.
                ZMRadioButton(Modifier, false, PrismVariation.Default, true) {}
                Spacer(Modifier.width(10.dp))
                ZMRadioButton(Modifier, false, PrismVariation.Default, false) {}
            }
        }
    }
}
