/*
 * Describes one toolbar entry; every field has a default, so a bare item is disabled, has no red
 * dot, and clicking does nothing.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.data

import us.zoom.component.businessline.meeting.business.menu.MeetingMenu

data class ZmToolbarItem(
    val tag: String = "",
    val iconId: Int = 0,
    val nameId: Int = 0,
    val showRedDot: Boolean = false,
    val enabled: Boolean = false,
    val extraAccText: String? = null,
    val onClick: () -> Unit = {},
    val menu: MeetingMenu? = null
)
