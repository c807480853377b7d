package com.galsalin.pip.ui.uistate

/**
 * What the picture-in-picture window shows over its content: the action container, the action
 * panel inside it, the audio/video hint, and the invite texts.
 */
data class GlobalLayerUiState(
    private val containerVisible: Boolean,
    private val actionPanelShown: Boolean,
    private val hintVisible: Boolean,
    private val inviteVisible: Boolean
) {
    fun isContainerVisible(): Boolean = containerVisible

    fun isActionPanelShown(): Boolean = actionPanelShown

    fun isHintVisible(): Boolean = hintVisible

    fun isInviteVisible(): Boolean = inviteVisible
}
