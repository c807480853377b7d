package us.zoom.component.businessline.meeting.feature.common.video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import us.zoom.videomeetings.R

internal object ComposableSingletons {
    object ZmVideoElementUIKt {
        /**
         * Stored as a val in an object, so this lambda is built once and shared rather than
         * recreated on each recomposition.
         */
        val lambda1: @Composable () -> Unit = {
            Row(
                modifier = Modifier.height(100.dp).background(Color.Black),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment
                    .Top
            ) {
                // The leading flag keeps its default value here.
                TurnPageButton(
                    nameId = R.string.zm_ax_polling_btn_prev_307501,
                    iconId = R.drawable.icon_stripe_turn_left,
                    onClick = {}
                )
                // Passes the leading flag as false positionally, so these four arguments must stay
                // in the same order as TurnPageButton's parameters.
                TurnPageButton(
                    false,
                    R.string.zm_ax_polling_btn_prev_307501,
                    R.drawable.icon_stripe_turn_left,
                    {}
                )
            }
        }
    }
}
