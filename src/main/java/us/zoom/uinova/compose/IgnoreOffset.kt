/*
 * A shared no-op offset callback that discards whatever position it receives.
 */
package us.zoom.uinova.compose

import androidx.compose.ui.geometry.Offset

internal val ignoreOffset: (Offset) -> Unit = {}
