/*
 * Moves a box held in two offset Animatables as the pointer drags, then docks it at a corner of
 * the pointer area when the drag ends. During the drag each delta is added to the offsets, and at
 * drag end each offset is compared with the centred position to pick the corner.
 */
package us.zoom.uinova.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each callback launches into the receiver scope because snapTo suspends while the gesture
 * callbacks do not. Width and height are the box size, so the far edge offset is the area size
 * minus the box size.
 */
internal suspend fun CoroutineScope.dragPointerInput(
    pointerInput: PointerInputScope,
    width: Int,
    height: Int,
    offsetX: Animatable<Float, AnimationVector1D>,
    offsetY: Animatable<Float, AnimationVector1D>
) = pointerInput.detectDragGestures({ launch { } },
    {
        // Snap to the corner of the pointer area nearest to the current offset.
        launch {
            // The centred offset is the midpoint between 0 and the far edge. For example, with
            // area width 400 and box width 100 it is 150: an offset of 120 snaps to 0 and 200
            // snaps to 300. An offset exactly on the midpoint goes to 0.
            val defaultOffsetX = (pointerInput.size.width - width) / 2f
            val defaultOffsetY = (pointerInput.size.height - height) / 2f
            if (offsetX.value <= defaultOffsetX && offsetY.value <= defaultOffsetY) {
                offsetX.snapTo(0f)
                offsetY.snapTo(0f)
            } else if (offsetX.value > defaultOffsetX && offsetY.value <= defaultOffsetY) {
                offsetX.snapTo((pointerInput.size.width - width) * 1f)
                offsetY.snapTo(0f)
            } else if (offsetX.value <= defaultOffsetX && offsetY.value > defaultOffsetY) {
                offsetX.snapTo(0f)
                offsetY.snapTo((pointerInput.size.height - height) * 1f)
            } else if (offsetX.value > defaultOffsetX && offsetY.value > defaultOffsetY) {
                offsetX.snapTo((pointerInput.size.width - width) * 1f)
                offsetY.snapTo((pointerInput.size.height - height) * 1f)
            }
        }
    }, onDrag = { change, dragAmount ->
        change.consume()
        launch {
            // The offsets are not limited here, so the box follows the pointer freely until drag
            // end docks it.
            offsetX.snapTo(offsetX.value + dragAmount.x)
            offsetY.snapTo(offsetY.value + dragAmount.y)
        }
    })
