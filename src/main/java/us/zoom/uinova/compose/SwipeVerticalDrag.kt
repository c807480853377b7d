/*
 * Follows one pointer through a vertical drag, moving both offsets by each change and recording
 * its positions; the result is verticalDrag's, true when the drag ended with the pointer up and
 * false when cancelled.
 */
package us.zoom.uinova.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun AwaitPointerEventScope.swipeVerticalDrag(
    pointerId: PointerId,
    scope: CoroutineScope,
    velocityTracker: VelocityTracker,
    offsetX: Animatable<Float, AnimationVector1D>,
    offsetY: Animatable<Float, AnimationVector1D>
): Boolean{
    return verticalDrag(pointerId) {
        // snapTo suspends, so it is launched to keep the drag loop going; X moves too despite the
        // vertical drag.
        scope.launch {
            offsetX.snapTo(offsetX.value + it.positionChange().x)
            offsetY.snapTo(offsetY.value + it.positionChange().y)
        }
        // Samples let a velocity be calculated from the tracker.
        velocityTracker.addPosition(it.uptimeMillis, it.position)
    }
}
