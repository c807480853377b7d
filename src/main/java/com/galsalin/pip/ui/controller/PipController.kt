package com.galsalin.pip.ui.controller

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import com.galsalin.pip.api.PipAPI
import com.galsalin.pip.ui.uistate.ActionPanelUiState
import com.galsalin.pip.ui.uistate.GlobalLayerUiState
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.DensityUtils

/**
 * The picture-in-picture window's controller: it reads the meeting's audio and video state from the
 * api's data source for the action panel, and sends the panel's buttons to the api's action
 * controller, reading the state again after each switch.
 *
 * The global layer shows the action panel and the hint; the invite texts stay hidden, because
 * nothing in the meeting tells the window of an invitation. Nothing asks the window to show itself
 * again while it is up, so the show requests never come.
 */
class PipController(
    private val context: Context,
    private val api: PipAPI
) {

    companion object {
        private const val TAG = "PipController"
    }

    private val globalLayerUiState = MutableStateFlow(
        GlobalLayerUiState(
            containerVisible = true,
            actionPanelShown = true,
            hintVisible = true,
            inviteVisible = false
        )
    )

    private val actionPanelUiState = MutableStateFlow(readActionPanelState())

    /** The window is laid out upright while the screen is. */
    fun isPortrait(): Boolean = DensityUtils.isPortraitMode(context)

    fun globalLayerUiStateFlow(): StateFlow<GlobalLayerUiState> = globalLayerUiState.asStateFlow()

    /** Each new collection starts from the meeting's state as it is now. */
    fun actionPanelUiStateFlow(): StateFlow<ActionPanelUiState> {
        refreshActionPanel()
        return actionPanelUiState.asStateFlow()
    }

    fun showRequestFlow(): Flow<Boolean> = emptyFlow()

    fun toggleAudio() {
        Logger2.log(TAG, "toggleAudio() called")
        api.getPipActionController().toggleAudio()
        refreshActionPanel()
    }

    fun toggleVideo() {
        Logger2.log(TAG, "toggleVideo() called")
        api.getPipActionController().toggleVideo()
        refreshActionPanel()
    }

    fun leaveMeeting() {
        Logger2.log(TAG, "leaveMeeting() called")
        api.getPipActionController().leaveMeeting()
    }

    fun onActionPanelShown() {
        Logger2.log(TAG, "onActionPanelShown() called")
    }

    fun onPositionChanged() {
        Logger2.log(TAG, "onPositionChanged() called")
    }

    fun onHidden() {
        Logger2.log(TAG, "onHidden() called")
    }

    private fun refreshActionPanel() {
        actionPanelUiState.value = readActionPanelState()
    }

    /** Video is always offered, as on the meeting's tool bar; audio only while it is connected. */
    private fun readActionPanelState(): ActionPanelUiState {
        val dataSource = api.getPipDataSource()
        return ActionPanelUiState(
            audioVisible = dataSource.isAudioConnected(),
            videoVisible = true,
            audioOn = dataSource.isAudioOn(),
            videoOn = dataSource.isVideoOn()
        )
    }
}
