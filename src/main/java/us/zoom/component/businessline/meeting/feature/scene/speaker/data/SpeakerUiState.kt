package us.zoom.component.businessline.meeting.feature.scene.speaker.data

/**
 * The speaker scene's layout flags: which UI mode the meeting screen runs in (neither by default).
 */
data class SpeakerUiState(
    val isTablet: Boolean = false,
    val isPhone: Boolean = false
)
