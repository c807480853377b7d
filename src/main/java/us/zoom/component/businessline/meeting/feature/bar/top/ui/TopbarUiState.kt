package us.zoom.component.businessline.meeting.feature.bar.top.ui

import us.zoom.component.businessline.meeting.feature.bar.top.data.ZmMeetingInfoData
import us.zoom.component.businessline.meeting.feature.bar.top.data.ZmTopbarItem
import us.zoom.videomeetings.R

/**
 * The top bar: its title (the app's name until the controller refreshes it) and the encryption
 * icon beside it (none when null), the buttons on each side, and the meeting information while it
 * is open.
 */
data class TopbarUiState(
    val titleId: Int = R.string.zm_app_name,
    val titleIconId: Int? = null,
    val leftItems: List<ZmTopbarItem> = emptyList(),
    val rightItems: List<ZmTopbarItem> = emptyList(),
    val meetingInfo: ZmMeetingInfoData? = null
)
