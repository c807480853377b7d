/*
 * Draws fixed sample layouts of the reaction bar controls, each on a black background, with every
 * button labelled by the same unmute string. Each lambda composes its buttons or panels in one Row
 * or Column, with fixed-width spacers between them. All callbacks are empty, so taps change
 * nothing, and no state is shared between the lambdas.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.menu.reaction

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import us.zoom.videomeetings.R

/**
 * The lambdas are held as var properties, so any caller can swap one out before it is composed.
 */
object ComposableSingletonsReactionElementUIKt {
    // Row of two emoji buttons painted with the heart brush
    var lambda1: @Composable () -> Unit = {
        Row(
            Modifier.background(Color.Black),
            Arrangement.Start,
            Alignment.Top
        ) {
            // Both buttons take identical arguments and so draw the same heart, each with a
            // freshly built heart brush.
            EmojiButton(
                R.string.zm_btn_unmute,
                R.drawable.reaction_2764,
                {},
                false,
                false,
                getHeartBrush()
            )
            Spacer(Modifier.width(8.dp))
            EmojiButton(
                R.string.zm_btn_unmute,
                R.drawable.reaction_2764,
                {},
                false,
                false,
                getHeartBrush()
            )
        }
    }

    // Row of the yes / yes (selected) / no buttons
    var lambda2: @Composable () -> Unit = {
        Row(
            Modifier.background(Color.Black),
            Arrangement.Start,
            Alignment.Top
        ) {
            NVFButton(Modifier, R.string.zm_btn_unmute, R.drawable.reaction_yes, {}, false, false)
            Spacer(Modifier.width(8.dp))
            // This call differs from the one above only in its fifth argument, which is true here,
            // and that is what gives the selected look.
            NVFButton(Modifier, R.string.zm_btn_unmute, R.drawable.reaction_yes, {}, true, false)
            Spacer(Modifier.width(8.dp))
            // Only the drawable changes here, to the no icon, while the flags stay as in the first
            // button.
            NVFButton(Modifier, R.string.zm_btn_unmute, R.drawable.reaction_no, {}, false, false)
        }
    }

    // Column with every reaction panel, separated by 10dp spacers
    var lambda3: @Composable () -> Unit = {
        Column(
            Modifier.background(Color.Black),
            Arrangement.Top,
            Alignment.Start
        ) {
            // Every panel gets only empty lambdas, so its clicks trigger nothing.
            DynamicEmojiPanel(false, 1, {}, {}, {}, {}, {}, {})
            Spacer(Modifier.height(10.dp))
            NormalEmojiPanel(false, true, 1, {}, {}, {}, {}, {}, {})
            Spacer(Modifier.height(10.dp))
            NVFPanel(
                false,
                false,
                false,
                false,
                false,
                false,
                {},
                {},
                {},
                {},
                {}
            )
            Spacer(Modifier.height(10.dp))
            // Fixed values are passed here as well, so the panel always draws the same state.
            RaiseHandPanel(
                1,
                false,
                true,
                {}
            )
        }
    }
}
