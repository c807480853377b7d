/*
 * Settles a fling on the X axis and then the Y axis, using one spline decay.
 */
package us.zoom.uinova.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.splineBasedDecay
import androidx.compose.ui.input.pointer.PointerInputScope

// Lets an offset decay past the leading edge when the fling would carry it beyond the input's size.
internal suspend fun settleSwipe(pointerInputScope: PointerInputScope, offsetX: Animatable<Float, AnimationVector1D>,velocityX: Float,offsetY: Animatable<Float, AnimationVector1D>,velocityY: Float) {
    val decay = splineBasedDecay<Float>(pointerInputScope)
    // Predicts the resting value, e.g. width 1000, offset -600 and a velocity predicting -1200:
    // -1200 < -1000, so the decay runs.
    if (decay.calculateTargetValue(offsetX.value, velocityX) < -pointerInputScope.size.width){
        // A lower bound of -1000 halts the decay there instead of at -1200.
        offsetX.updateBounds(-pointerInputScope.size.width.toFloat())
        offsetX.animateDecay(velocityX, decay)
    }
    // Checked only after the X decay returns, since animateDecay suspends.
    if (decay.calculateTargetValue(offsetY.value, velocityY) < -pointerInputScope.size.height){
        offsetY.updateBounds(-pointerInputScope.size.height.toFloat())
        offsetY.animateDecay(velocityY, decay)
    }
}
