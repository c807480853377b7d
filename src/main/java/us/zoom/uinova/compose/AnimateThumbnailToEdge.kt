package us.zoom.uinova.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun animateThumbnailToEdge(
    spaceWidth: Int,
    spaceHeight: Int,
    offsetX: Animatable<Float, AnimationVector1D>,
    offsetY: Animatable<Float, AnimationVector1D>,
) {
    val halfWidth = spaceWidth / 2f
    val halfHeight = spaceHeight / 2f
    val x = offsetX.value
    val y = offsetY.value
    // Offsets that are not numbers match no corner and stay where they are
    if (x.isNaN() || y.isNaN()) return
    // Exactly halfway goes to 0. With spaceWidth 300, x 151 goes to 300 and x 150 to 0. Both axes
    // jump without animating.
    offsetX.snapTo((if (x > halfWidth) spaceWidth else 0).toFloat())
    offsetY.snapTo((if (y > halfHeight) spaceHeight else 0).toFloat())
}
