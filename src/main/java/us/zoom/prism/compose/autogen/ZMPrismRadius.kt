package us.zoom.prism.compose.autogen

import androidx.compose.ui.unit.dp

/** The prism corner radii: a regular surface's, and a full-screen surface's (square). */
object ZMPrismRadius {
    val regular = 12.dp
    val fullScreen = 0.dp
}
