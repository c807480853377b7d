/*
 * Draws a reaction icon at the smaller 18dp size. It uses the same 38 percent fade when disabled
 * as the emoji button, but has no speaker badge.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.menu.reaction

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

@Composable
fun ReactionElementNvfContent(
    enabled: Boolean,
    vectorIconId: Int
) {
    // Unspecified tint keeps the icon's original colours.
    Icon(
        imageVector = ImageVector.vectorResource(vectorIconId),
        contentDescription = "",
        modifier = Modifier
            .size(18.dp)
            .alpha(if (enabled) 1f else 0.38f),
        tint = Color.Unspecified
    )
}
