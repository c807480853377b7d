package us.zoom.component.businessline.meeting.layout.common.page

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The tip page's avatar: the tip's icon size (uinova's tip caps its icon at 24dp), rounded square. */
object TipDimens {
    fun iconSize(): Dp = 24.dp

    fun cornerRadius(): Dp = 6.dp
}
