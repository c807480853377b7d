/*
 * Springs an offset toward each touch-down position until the pointer input coroutine is
 * cancelled.
 */
package us.zoom.uinova.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun PointerInputScope.trackDragOffsets(
    scope: CoroutineScope,
    animatedOffset: Animatable<Offset, AnimationVector2D>,
) {
    while (true) {
        val offset = awaitPointerEventScope { awaitFirstDownOffset() }
        // Animating in the outside scope keeps the loop free to catch the next touch, and that
        // touch restarts the animation.
        scope.launch { animateOffsetTo(animatedOffset, offset) }
    }
}
