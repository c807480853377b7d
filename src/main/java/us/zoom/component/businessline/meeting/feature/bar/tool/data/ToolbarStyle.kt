package us.zoom.component.businessline.meeting.feature.bar.tool.data

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import us.zoom.prism.compose.theme.ZMPrismTheme

/**
 * The look of the meeting bars' pop-up menus (the tool bar's end, more and reaction menus, the top
 * bar's layout menu): one width, and the theme's primary background under its primary text.
 */
object ToolbarStyle {
    fun menuWidth(): Dp = 280.dp

    @Composable
    fun menuBackgroundColor(): Color = ZMPrismTheme.colors.bgPrimary
}
