/*
 * Adapts the gesture loop to a pointer input block.
 */
package us.zoom.uinova.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

internal suspend fun PointerInputScope.swipeToDismissPointerInput(
    offsetX: Animatable<Float, AnimationVector1D>,
    offsetY: Animatable<Float, AnimationVector1D>,
) {
    // coroutineScope gives the launched settle animations a parent that cancels them when this
    // input block is cancelled.
    coroutineScope {
        swipeToDismissGesture(this@swipeToDismissPointerInput, offsetX, offsetY)
    }
}
