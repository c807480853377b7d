/*
 * Builds a drag callback that moves the thumbnail by each delta, launching every move in its own
 * coroutine of the receiver scope.
 */
package us.zoom.uinova.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Consuming each change first marks the event as handled for other pointer input handlers.
 */
internal fun CoroutineScope.thumbnailDragHandler(
    offsetX: Animatable<Float, AnimationVector1D>,
    offsetY: Animatable<Float, AnimationVector1D>,
): (PointerInputChange, Offset) -> Unit =
    { change: PointerInputChange, dragAmount: Offset ->
        change.consume()
        launch {
            moveThumbnail(
                offsetX,
                dragAmount,
                offsetY,
            )
        }
    }
