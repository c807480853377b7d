/*
 * Runs an endless swipe loop over one pointer input scope: await a down pointer, run
 * swipeVerticalDrag with it, a fresh velocity tracker and both offsets, then launch settleSwipe
 * with the measured velocity.
 */
package us.zoom.uinova.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Per gesture: wait for a pointer, track its drag velocity, then launch the release animation.
internal suspend fun CoroutineScope.swipeToDismissGesture(
    pointerInputScope: PointerInputScope,
    offsetX: Animatable<Float, AnimationVector1D>,
    offsetY: Animatable<Float, AnimationVector1D>,
) {
    var pointerId: PointerId = pointerInputScope.awaitPointerEventScope { firstDownPointerId() }
    while (true) {
        // A new tracker per gesture keeps samples from the previous drag out of this velocity.
        val velocityTracker = VelocityTracker()
        pointerInputScope.awaitPointerEventScope {
            swipeVerticalDrag(
                pointerId,
                this@swipeToDismissGesture,
                velocityTracker,
                offsetX,
                offsetY
            )
        }
        val dragVelocity = velocityTracker.calculateVelocity()
        // Launched, not awaited, so the settle animation runs while the next down pointer is
        // already awaited below.
        launch {
            settleSwipe(pointerInputScope, offsetX, dragVelocity.x, offsetY, dragVelocity.y)
        }

        pointerId = pointerInputScope.awaitPointerEventScope { firstDownPointerId() }
    }
}
