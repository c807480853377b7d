/*
 * Draws the face of a reaction emoji button as a 24dp vector icon. When disabled, the icon fades
 * to 38 percent opacity. When the reaction is audible, a small speaker badge is laid over its
 * lower-right corner. The icon's description is empty, so the button's spoken text is left to its
 * caller.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.menu.reaction

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import us.zoom.videomeetings.R

@Composable
fun ReactionElementEmojiButtonContent(
    enabled: Boolean,
    vectorIconId: Int,
    audible: Boolean
) {
    // The box sizes itself to the 24dp icon. The 12 by 10dp badge fits inside it and overrides the
    // top-start default with its own bottom-end alignment.
    Box(contentAlignment = Alignment.TopStart) {
        // Unspecified tint keeps the multicolour emoji artwork. The alpha gives 1f when enabled
        // and 0.38f when disabled.
        Icon(
            imageVector = ImageVector.vectorResource(vectorIconId),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .alpha(if (enabled) 1f else 0.38f),
            tint = Color.Unspecified
        )
        // The badge sits 2dp above the bottom edge and is stretched to exactly 12 by 10dp by
        // FillBounds.
        if (audible) {
            Image(
                modifier = Modifier
                    .padding(bottom = 2.dp)
                    .width(12.dp)
                    .height(10.dp)
                    .align(Alignment.BottomEnd),
                contentScale = ContentScale.FillBounds,
                painter = painterResource(id = R.drawable.icon_reaction_speaker),
                contentDescription = ""
            )
        }
    }
}
