package us.zoom.component.businessline.meeting.layout.common.ui

import us.zoom.component.businessline.meeting.business.dialog.MeetingDialog

/**
 * What the meeting's alert page shows: the dialog on top of the open dialogs, or none.
 */
data class MeetingAlertUiState(
    val dialog: MeetingDialog? = null,
)

/** The alert page controller's name for it. */
typealias AlertState = MeetingAlertUiState
