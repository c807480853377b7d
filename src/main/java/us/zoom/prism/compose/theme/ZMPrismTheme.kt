/*
 * Wraps composable content in the Prism theme: it turns System into Light or Dark, provides that
 * flavor's colors through a composition local, and overlays them on Material 3.
 */
package us.zoom.prism.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import us.zoom.prism.compose.autogen.ZMPrismColors

/**
 * Content read outside any ZMPrismTheme gets a default ZMPrismColors instance.
 */
val LocalZMPrismColors = staticCompositionLocalOf { ZMPrismColors() }

@Composable
fun ZMPrismTheme(
    flavor: ThemeFlavor = ThemeFlavor.Light,
    content: @Composable () -> Unit
) {
    // System follows the device dark mode setting
    val realFlavor = if (flavor == ThemeFlavor.System) {
        if (isSystemInDarkTheme()) ThemeFlavor.Dark else ThemeFlavor.Light
    } else {
        flavor
    }

    CompositionLocalProvider(
        LocalZMPrismColors provides realFlavor.colors()
    ) {
        // Only surface and onSurface are replaced, and every other Material role keeps the scheme
        // already in scope.
        MaterialTheme(
            colorScheme = MaterialTheme.colorScheme.copy(
                surface = realFlavor.colors().surface,
                onSurface = realFlavor.colors().onSurface,
            ),
            content = content
        )
    }
}
