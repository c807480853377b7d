package us.zoom.prism.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import us.zoom.prism.compose.autogen.ZMPrismColors

/** The colours of the nearest [ZMPrismTheme], read as `ZMPrismTheme.colors`. */
object ZMPrismTheme {
    val colors: ZMPrismColors
        @Composable
        @ReadOnlyComposable
        get() = LocalZMPrismColors.current
}
