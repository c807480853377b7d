/*
 * Lays out four video toggle buttons side by side on the theme background, covering each mix of
 * enabled and checked state. The object is called like a function inside a composition. It reads
 * the current context once, and the callbacks close over that context to show short toasts. The
 * two unchecked buttons get empty change callbacks, so only the checked ones give visible
 * feedback. Only the last button also receives a separate click handler.
 */
package us.zoom.uinova.compose

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.videomeetings.R

internal object ComposableSingletonsBaseButtonKt1 {
    @Composable
    operator fun invoke() {
        // Read here because LocalContext is only readable during composition, while the toast
        // lambdas run later on user input.
        val context = LocalContext.current
        // Fills the full width and centres its child, so the row of buttons sits in the middle of
        // the themed background strip.
        Box(
            contentAlignment = Alignment.Center,
            modifier = androidx.compose.ui.Modifier.fillMaxWidth()
                .background(LocalZMPrismColors.current.background)
        ) {
            // Top alignment keeps the buttons level even if their heights differ, and the 16 dp
            // spacing applies only between buttons, not at the ends.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Enabled and unchecked; its empty change callback means toggling it gives no
                // feedback.
                ZmIconToggleButton(
                    imageVector = ImageVector.vectorResource(id = R.drawable.zm_ic_video_cancel),
                    contentDescriptionResId = R.string.zm_btn_video,
                    isChecked = false,
                    onCheckChanged = {}
                )
                // Enabled and checked; the toast reports the new checked value passed in as it.
                ZmIconToggleButton(
                    imageVector = ImageVector.vectorResource(id = R.drawable.zm_ic_video_on),
                    contentDescriptionResId = R.string.zm_btn_video,
                    isChecked = true,
                    onCheckChanged = {
                        Toast.makeText(
                            context,
                            "enable isChecked=$it",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                )
                // Disabled and unchecked, with an empty change callback.
                ZmIconToggleButton(
                    imageVector = ImageVector.vectorResource(id = R.drawable.zm_ic_video_cancel),
                    contentDescriptionResId = R.string.zm_btn_video,
                    enabled = false,
                    isChecked = false,
                    onCheckChanged = {}
                )
                // Disabled and checked, and also given an onClick handler whose toast message
                // differs from the one in its change callback.
                ZmIconToggleButton(
                    imageVector = ImageVector.vectorResource(id = R.drawable.zm_ic_video_on),
                    contentDescriptionResId = R.string.zm_btn_video,
                    enabled = false,
                    isChecked = true,
                    onCheckChanged = {
                        Toast.makeText(
                            context,
                            "diabsle isChecked=$it",
                            Toast.LENGTH_SHORT
                        ).show()
                    },
                    onClick = {
                        Toast.makeText(
                            context,
                            "diabsle and clickable",
                            Toast.LENGTH_SHORT
                        ).show()
                    })
            }
        }
    }
}
