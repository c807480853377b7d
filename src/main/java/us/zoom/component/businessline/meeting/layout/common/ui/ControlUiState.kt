package us.zoom.component.businessline.meeting.layout.common.ui

/**
 * The meeting control panel's state: whether the top bar and tool bar are shown.
 */
data class ControlUiState(
    val isVisible: Boolean = false,
)
