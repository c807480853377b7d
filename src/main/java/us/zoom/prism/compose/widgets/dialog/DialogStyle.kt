package us.zoom.prism.compose.widgets.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import us.zoom.prism.compose.theme.ZMPrismTheme

/** Colours of an alert dialog. */
class DialogColors(val containerColor: Color, val titleColor: Color, val textColor: Color)

/** Style of a prism alert dialog. */
enum class DialogStyle {
    Default;

    /** The names callers give the one alert style. */
    companion object {
        val Standard = Default
        val Alert = Default
        val Basic = Default
        val Normal = Default
        val OPERATION = Default
    }

    object Preset {
        val Standard = DialogStyle.Default
    }

    object Kind {
        val Default = DialogStyle.Default
        val Standard = DialogStyle.Default
    }

    object variation {
        val primary = DialogStyle.Default
    }

    @Composable
    fun colors(): DialogColors = ZMPrismTheme.colors.let {
        DialogColors(containerColor = it.surface, titleColor = it.textPrimary, textColor = it.textSecondary)
    }
}

/** Colours of a full-screen dialog. */
class FullScreenColors(val backgroundColor: Color, val headerColor: Color, val iconColor: Color, val titleColor: Color)

/** Style of a prism full-screen dialog. */
enum class FullScreenStyle {
    Default;

    @Composable
    fun colors(): FullScreenColors = ZMPrismTheme.colors.let {
        FullScreenColors(
            backgroundColor = it.background,
            headerColor = it.bgSecondary,
            iconColor = it.iconPrimary,
            titleColor = it.textPrimary,
        )
    }
}
