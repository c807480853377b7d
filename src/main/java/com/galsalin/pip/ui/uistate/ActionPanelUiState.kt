package com.galsalin.pip.ui.uistate

/**
 * The picture-in-picture window's action panel: which of the audio and video buttons it shows, and
 * whether my audio and video are on (the buttons' icons and the hint follow these).
 */
data class ActionPanelUiState(
    private val audioVisible: Boolean,
    private val videoVisible: Boolean,
    private val audioOn: Boolean,
    private val videoOn: Boolean
) {
    fun isAudioVisible(): Boolean = audioVisible

    fun isVideoVisible(): Boolean = videoVisible

    fun isAudioOn(): Boolean = audioOn

    fun isVideoOn(): Boolean = videoOn
}
