/*
 * Holds one composable lambda that places two pause ToolbarButtons in a ConstraintLayout, both
 * with the same icon, label and accessibility text and no-op clicks; the first box is constrained
 * to the parent and the second to the first, so moving the first moves both.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import us.zoom.videomeetings.R

internal object ComposableSingletonsZmToolbarButtonKt {
    @JvmField
    var `lambda-1`: @Composable () -> Unit = {
        ConstraintLayout {
            val (center, trailing) = createRefs()
            // First button centered at the bottom of the parent
            Box(modifier = Modifier.constrainAs(center) {
                // Linking both start and end to the parent centers the box horizontally.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }) {
                ToolbarButton(
                    modifier = Modifier,
                    iconId = R.drawable.zm_ic_pause_vector,
                    nameId = R.string.zm_record_btn_pause,
                    accTextId = R.string.zm_record_btn_pause,
                    onClick = {})
            }
            // Second button placed after the first one, aligned to its bottom
            Box(modifier = Modifier.constrainAs(trailing) {
                // With start at center's end and end at the parent's end, the box sits midway in
                // the remaining space under the default bias.
                start.linkTo(center.end)
                end.linkTo(parent.end)
                bottom.linkTo(center.bottom)
            }) {
                // Only this call passes enabled explicitly; the first button relies on the
                // parameter's default.
                ToolbarButton(
                    modifier = Modifier,
                    iconId = R.drawable.zm_ic_pause_vector,
                    nameId = R.string.zm_record_btn_pause,
                    enabled = true,
                    accTextId = R.string.zm_record_btn_pause,
                    onClick = {})
            }
        }
    }
}
