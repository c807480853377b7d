package us.zoom.feature.videoeffects.ui

/** The video-effects page's camera: which one, and the switch button (enabled, icon). */
data class VideoEffectsUiState(
    val camera: String = "",
    val ready: Boolean = false,
    val enableSwitchBtn: Boolean = false,
    val switchBtnIcon: Int = 0,
)
