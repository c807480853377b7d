/*
 * Snaps a thumbnail to the nearest corner of its parent without blocking the caller.
 */
package us.zoom.uinova.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchEdgeAnimation(
    parentSize: State<IntSize>,
    size: State<IntSize>,
    offsetX: Animatable<Float, AnimationVector1D>,
    offsetY: Animatable<Float, AnimationVector1D>,
) {
    // Free space is read once here, so later size changes never reach the launched coroutine; for
    // example, a parent of 1000 and a thumbnail of 200 give 800.
    val spaceWidth = (parentSize.value.width - size.value.width)
    val spaceHeight = (parentSize.value.height - size.value.height)
    launch {
        animateThumbnailToEdge(
            spaceWidth,
            spaceHeight,
            offsetX,
            offsetY,
        )
    }
}
