/*
 * Fixed sizes and colours for the share viewer's source label and its chooser menu. Each is a
 * function that returns a constant, so callers read the current value on every call. The label
 * group sets the label's padding, corner, avatar, text and icon sizes, and the menu group sets its
 * width, background, avatar and check icon.
 */
package us.zoom.component.businessline.meeting.feature.scene.shareviewer.page.view

import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import us.zoom.videomeetings.R

/** Sizes and colours of the share viewer's source label and its chooser menu. */
object PrismVariation {
    fun labelBottomPadding(): Dp = 8.dp
    /**
     * This returns a colour resource id, not a colour, so it must be resolved through the app's
     * resources before drawing, unlike the Compose colours below.
     */
    @ColorRes
    fun labelBackgroundColorRes(): Int = R.color.translucent_background
    fun labelCornerRadius(): Dp = 8.dp
    fun labelHorizontalPadding(): Dp = 8.dp
    fun labelVerticalPadding(): Dp = 4.dp
    fun labelAvatarSize(): Dp = 20.dp
    /**
     * This uses the same literal as menuAvatarColor, but the two are separate values, so changing
     * one leaves the other as it is.
     */
    fun labelAvatarColor(): Color = Color(0xFF0E72ED)
    fun labelAvatarSpacing(): Dp = 6.dp
    fun labelFontSize(): TextUnit = 14.sp
    fun labelIconSpacing(): Dp = 4.dp
    fun labelIconSize(): Dp = 16.dp
    /**
     * The menu has a fixed width and does not follow the label's or the screen's size.
     */
    fun menuWidth(): Dp = 280.dp
    fun menuBackgroundColor(): Color = Color.White
    fun menuAvatarSize(): Dp = 24.dp
    fun menuAvatarCornerRadius(): Dp = 6.dp
    fun menuAvatarColor(): Color = Color(0xFF0E72ED)
    fun menuCheckIconSize(): Dp = 16.dp
}
