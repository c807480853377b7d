/*
 * Runs a drag gesture in its own coroutine scope, handing the pointer input scope, size and both
 * animated offsets to dragPointerInput.
 */
package us.zoom.uinova.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

suspend fun PointerInputScope.dragGesture(
    width: Int,
    height: Int,
    offsetX: Animatable<Float, AnimationVector1D>,
    offsetY: Animatable<Float, AnimationVector1D>
) = coroutineScope {
    // coroutineScope returns only after every coroutine started in it completes.
    dragPointerInput(this@dragGesture, width, height, offsetX, offsetY)
}
