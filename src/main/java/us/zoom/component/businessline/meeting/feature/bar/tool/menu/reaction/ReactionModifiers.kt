package us.zoom.component.businessline.meeting.feature.bar.tool.menu.reaction

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Rounds the corners of what follows in the chain (its background, its content) by [radius]. */
internal fun Modifier.zmRadius(radius: Dp): Modifier = clip(RoundedCornerShape(radius))

/** Fills the element's bounds, as clipped before it in the chain, with [color]. */
internal fun Modifier.zmBackgroundColor(color: Color): Modifier = background(color)
