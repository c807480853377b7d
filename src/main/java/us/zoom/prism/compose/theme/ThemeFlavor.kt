package us.zoom.prism.compose.theme

import us.zoom.prism.compose.autogen.ZMPrismColors

/** Which prism palette a [ZMPrismTheme] provides; System follows the device's dark mode. */
enum class ThemeFlavor {
    Default,
    Light,
    Dark,
    RC,
    System;

    fun colors(): ZMPrismColors = if (this == Dark) ZMPrismColors.dark else ZMPrismColors()
}
