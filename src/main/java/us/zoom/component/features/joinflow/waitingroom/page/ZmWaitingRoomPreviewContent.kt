/*
 * Renders the waiting room's main content on one fixed sample state, in two variants that differ
 * only in isTabletUiMode, both through one private helper that fills in every parameter the main
 * content takes.
 */
package us.zoom.component.features.joinflow.waitingroom.page

import androidx.compose.runtime.Composable
import us.zoom.component.features.joinflow.avpreview.data.AVPreviewUIState
import us.zoom.component.features.joinflow.waitingroom.data.WaitingRoomUiState
import us.zoom.component.features.joinflow.waitingroom.ui.WaitingRoomMainContent

/**
 * The waiting room page's content on sample state, for its previews: the full-screen (tablet)
 * layout and the phone layout. Every action does nothing.
 */
private val PreviewWaitingRoomState = WaitingRoomUiState(
    topic = "Weekly sync",
    meetingTime = "10:00 AM - 11:00 AM",
    waitingMessage = "Please wait, the meeting host will let you in soon.",
)

@Composable
internal fun PreviewContent() {
    // copy keeps the sample topic, time and message and changes only the layout flag; every other
    // field stays at its WaitingRoomUiState default.
    PreviewWaitingRoomContent(PreviewWaitingRoomState.copy(isTabletUiMode = true))
}

@Composable
internal fun PreviewPhoneContent() {
    PreviewWaitingRoomContent(PreviewWaitingRoomState.copy(isTabletUiMode = false))
}

@Composable
private fun PreviewWaitingRoomContent(uiState: WaitingRoomUiState) {
    // The audio/video part gets a freshly built AVPreviewUIState left at its own defaults.
    WaitingRoomMainContent(
        uiState = uiState,
        onClickMini = {},
        onClickLeave = {},
        onClickReport = {},
        onClickChat = {},
        onClickHostSignIn = {},
        onReTryClick = {},
        initializePlayer = {},
        avPreviewUIState = AVPreviewUIState(),
        onAudioValueChange = {},
        onVideoValueChange = {},
    )
}
