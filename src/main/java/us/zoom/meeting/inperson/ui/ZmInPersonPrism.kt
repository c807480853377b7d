package us.zoom.meeting.inperson.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import us.zoom.prism.compose.autogen.ZMPrismColors
import us.zoom.prism.compose.icons.PrismIcons
import us.zoom.prism.compose.icons.outlined.Back
import us.zoom.prism.compose.icons.prismIcon

/** The in-person transcript's colours in the prism palette: speaker and time labels, and the text. */
fun ZMPrismColors.speakerBackgroundColor(): Color = bgSecondary

fun ZMPrismColors.speakerTextColor(): Color = textSecondary

fun ZMPrismColors.contentTextColor(): Color = textPrimary

/** The in-person top bar's icons: the prism set's back arrow, and a placeholder dot for the meetings button. */
enum class ZMPrismIconResource(val vector: ImageVector) {
    Back(PrismIcons.Outlined.Back),
    Meetings(prismIcon("Meetings", true) { moveTo(12f, 9f); arcToRelative(3f, 3f, 0f, true, true, 0f, 6f); arcToRelative(3f, 3f, 0f, true, true, 0f, -6f); close() })
}

@Composable
fun ZMPrismIcon(resource: ZMPrismIconResource, contentDescription: String?) {
    Icon(resource.vector, contentDescription)
}
