/*
 * Suspends until a pointer goes down and returns that pointer's id.
 */
package us.zoom.uinova.compose

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId

suspend fun AwaitPointerEventScope.firstDownPointerId(): PointerId {
    return awaitFirstDown().id
}
