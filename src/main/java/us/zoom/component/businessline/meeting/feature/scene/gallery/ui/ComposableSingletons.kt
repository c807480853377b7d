/*
 * Keeps one composable lambda, created once through composableLambdaInstance and cast to the plain
 * (Composer, Int) -> Unit type, that previews the gallery turn-page buttons.
 */
package us.zoom.component.businessline.meeting.feature.scene.gallery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import us.zoom.videomeetings.R

internal object ComposableSingletons {
    // A black row holding two turn-page buttons with sample page text.
    @Suppress("UNCHECKED_CAST")
    val turnPageButtonsPreview: (Composer, Int) -> Unit = composableLambdaInstance(945961459, false, @Composable {
        // Arrangement.Start with no spacing places the buttons side by side from the left edge.
        Row(Modifier.background(Color.Black), Arrangement.Start, Alignment.Top) {
            // The empty trailing lambda makes a tap on this preview button do nothing.
            renderTurnPageButton(
                false,
                R.string.zm_ax_polling_btn_prev_307501,
                R.drawable.icon_gallery_turn_left,
                "12/20",
                {})
            // This call passes exactly the same arguments as the first, so the preview shows two
            // identical buttons.
            renderTurnPageButton(
                false,
                R.string.zm_ax_polling_btn_prev_307501,
                R.drawable.icon_gallery_turn_left,
                "12/20",
                {})
        }
    }) as (Composer, Int) -> Unit
}
