/*
 * Shifts a thumbnail by one drag delta, stopping any running offset animation first.
 */
package us.zoom.uinova.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset

internal suspend fun moveThumbnail(
    offsetX: Animatable<Float, AnimationVector1D>,
    dragAmount: Offset,
    offsetY: Animatable<Float, AnimationVector1D>,
) {
    // snapTo sets the value at once, so an x of 100 plus a drag of 15 gives 115.
    offsetX.snapTo(offsetX.value + dragAmount.x)
    offsetY.snapTo(offsetY.value + dragAmount.y)
}
