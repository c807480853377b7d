package us.zoom.component.businessline.meeting.layout.common.ui

import androidx.compose.ui.graphics.Color
import us.zoom.prism.compose.autogen.ZMPrismColors

/** The meeting's status tip over a video: the prism tip's colours (dark box, light text). */
fun ZMPrismColors.statusTipBackground(): Color = textPrimary

fun ZMPrismColors.statusTipText(): Color = textInverse
