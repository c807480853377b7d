/*
 * Wires a drag gesture on the pointer area to the shared offset Animatables. Drag start goes to
 * ignoreOffset, drag end runs launchEdgeAnimation, and each drag delta goes to the handler from
 * thumbnailDragHandler.
 */
package us.zoom.uinova.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.thumbnailViewBoxDrag(
    pointerInput: PointerInputScope,
    parentSize: MutableState<IntSize>,
    size: MutableState<IntSize>,
    offsetX: Animatable<Float, AnimationVector1D>,
    offsetY: Animatable<Float, AnimationVector1D>
) = pointerInput.detectDragGestures(
    ignoreOffset, { launchEdgeAnimation(parentSize, size, offsetX, offsetY) },
    onDrag = thumbnailDragHandler(offsetX, offsetY)
)
