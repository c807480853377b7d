package us.zoom.prism.compose.icons.filled

import androidx.compose.ui.graphics.vector.ImageVector
import us.zoom.prism.compose.icons.PrismIcons
import us.zoom.prism.compose.icons.prismIcon

private fun cross(name: String) = prismIcon(name, true) {
    moveTo(6.4f, 5f); lineTo(12f, 10.6f); lineTo(17.6f, 5f); lineTo(19f, 6.4f); lineTo(13.4f, 12f)
    lineTo(19f, 17.6f); lineTo(17.6f, 19f); lineTo(12f, 13.4f); lineTo(6.4f, 19f); lineTo(5f, 17.6f)
    lineTo(10.6f, 12f); lineTo(5f, 6.4f); close()
}

private fun circle(name: String, r: Float) = prismIcon(name, true) {
    moveTo(12f - r, 12f)
    arcTo(r, r, 0f, true, true, 12f + r, 12f)
    arcTo(r, r, 0f, true, true, 12f - r, 12f)
    close()
}

val PrismIcons.Filled.Close: ImageVector by lazy { cross("Filled.Close") }
val PrismIcons.Filled.Dismiss: ImageVector by lazy { cross("Filled.Dismiss") }
val PrismIcons.Filled.Clear: ImageVector by lazy { cross("Filled.Clear") }
val PrismIcons.Filled.FocusedMark: ImageVector by lazy { circle("Filled.FocusedMark", 4f) }
val PrismIcons.Filled.DisabledMark: ImageVector by lazy { circle("Filled.DisabledMark", 3f) }
val PrismIcons.Filled.SwitchUnchecked: ImageVector by lazy { circle("Filled.SwitchUnchecked", 5f) }
val PrismIcons.Filled.SwitchChecked: ImageVector by lazy {
    prismIcon("Filled.SwitchChecked", true) {
        moveTo(9.5f, 16.2f); lineTo(5.3f, 12f); lineTo(6.7f, 10.6f); lineTo(9.5f, 13.4f)
        lineTo(17.3f, 5.6f); lineTo(18.7f, 7f); close()
    }
}
val PrismIcons.Filled.LeftCorner: ImageVector by lazy {
    prismIcon("Filled.LeftCorner", true) { moveTo(4f, 4f); lineTo(20f, 4f); lineTo(4f, 20f); close() }
}
