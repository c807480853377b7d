package us.zoom.prism.compose.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** The prism icon set; each icon is an extension of [Filled] or [Outlined], as PrismIcons.Filled.Close. */
object PrismIcons {
    object Filled
    object Outlined
}

/** Builds a 24dp icon from one path, drawn in black so that Icon's tint colours it. */
internal fun prismIcon(name: String, filled: Boolean, block: PathBuilder.() -> Unit): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).apply {
        if (filled) {
            path(fill = SolidColor(Color.Black), pathBuilder = block)
        } else {
            path(stroke = SolidColor(Color.Black), strokeLineWidth = 2f, pathBuilder = block)
        }
    }.build()
