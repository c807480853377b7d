package us.zoom.component.businessline.meeting.layout.common.ui

/**
 * What the meeting's pop-up page shows: the route of the pop-up content (incoming or outgoing
 * call, video preview, waiting room), or none.
 */
data class PopupUiState(
    val popupContentRoute: String? = null,
)
