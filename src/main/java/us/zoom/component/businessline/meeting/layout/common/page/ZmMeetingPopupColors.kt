package us.zoom.component.businessline.meeting.layout.common.page

import androidx.compose.ui.graphics.Color
import us.zoom.prism.compose.autogen.ZMPrismColors

/** The meeting pop-up's box: the prism surface colour. */
fun ZMPrismColors.popupBackground(): Color = surface
