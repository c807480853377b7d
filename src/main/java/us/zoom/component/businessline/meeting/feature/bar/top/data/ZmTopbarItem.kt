package us.zoom.component.businessline.meeting.feature.bar.top.data

import androidx.annotation.DrawableRes
import us.zoom.component.businessline.meeting.business.menu.MeetingMenu

/**
 * A button of the meeting's top bar: its tag, icon and tap, whether it shows, and the menu open
 * under it (none by default).
 */
data class ZmTopbarItem(
    val tag: String = "",
    val onClick: () -> Unit = {},
    @DrawableRes val iconRes: Int = 0,
    val visible: Boolean = false,
    val menu: MeetingMenu? = null
)
