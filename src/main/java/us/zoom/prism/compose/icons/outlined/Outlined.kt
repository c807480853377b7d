package us.zoom.prism.compose.icons.outlined

import androidx.compose.ui.graphics.vector.ImageVector
import us.zoom.prism.compose.icons.PrismIcons
import us.zoom.prism.compose.icons.prismIcon

val PrismIcons.Outlined.Back: ImageVector by lazy {
    prismIcon("Outlined.Back", false) { moveTo(15f, 5f); lineTo(8f, 12f); lineTo(15f, 19f) }
}
val PrismIcons.Outlined.More: ImageVector by lazy {
    prismIcon("Outlined.More", false) {
        moveTo(5f, 12f); lineTo(6f, 12f); moveTo(11.5f, 12f); lineTo(12.5f, 12f); moveTo(18f, 12f); lineTo(19f, 12f)
    }
}
val PrismIcons.Outlined.SampleIcon: ImageVector by lazy {
    prismIcon("Outlined.SampleIcon", false) { moveTo(5f, 5f); lineTo(19f, 5f); lineTo(19f, 19f); lineTo(5f, 19f); close() }
}
val PrismIcons.Outlined.LeftCornerCustom: ImageVector by lazy {
    prismIcon("Outlined.LeftCornerCustom", false) { moveTo(4f, 20f); lineTo(4f, 4f); lineTo(20f, 4f) }
}
