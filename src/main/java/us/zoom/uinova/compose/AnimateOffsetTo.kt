/*
 * Springs a two-dimensional animated offset toward a target with stiffness 200, suspending until
 * it settles or is cancelled.
 */
package us.zoom.uinova.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset

internal suspend fun animateOffsetTo(animatedOffset: Animatable<Offset, AnimationVector2D>, offset: Offset) {
    animatedOffset.animateTo(
        offset,
        spring(stiffness = 200f)
    )
}
