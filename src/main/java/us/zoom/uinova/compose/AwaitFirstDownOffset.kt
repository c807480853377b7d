/*
 * Suspends until a pointer goes down, then returns that touch's position within the input area.
 */
package us.zoom.uinova.compose

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal suspend fun AwaitPointerEventScope.awaitFirstDownOffset(): Offset {
    return awaitFirstDown().position
}
