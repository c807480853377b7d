/*
 * Holds one stored composable lambda that draws an empty ConstraintLayout spanning the available
 * width, with a 12 dp inset on every side.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

internal object ToolbarButtonSingletons {

    val toolbarButtonContent: @Composable () -> Unit = Content@{
        // The padding comes after fillMaxWidth, so the layout still takes the full width and the
        // 12 dp is applied inside it.
        val modifier =
                Modifier.fillMaxWidth().padding(all = 12.dp)
        ConstraintLayout(
            modifier = modifier
        ) {
        }
    }
}
