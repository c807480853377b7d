package us.zoom.component.businessline.meeting.feature.bar.tool.ui

import us.zoom.component.businessline.meeting.feature.bar.tool.data.ZmToolbarItem

/**
 * The tool bar: its audio and video buttons, the side buttons (participants, reactions, share),
 * the end button, the "more" button (none when nothing overflows) and whether it runs in phone
 * mode (full width, flush with the bottom edge).
 */
data class ToolbarUiState(
    val audioGroup: List<ZmToolbarItem> = emptyList(),
    val sideGroup: List<ZmToolbarItem> = emptyList(),
    val endGroup: List<ZmToolbarItem> = emptyList(),
    val moreItem: ZmToolbarItem? = null,
    val isPhoneMode: Boolean = false
)
