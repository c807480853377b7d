/*
 * Shows a meeting alert as a compose page. The controller's state flow decides which dialog, if
 * any, is drawn, and its event flow can close the page. The base content renders first, then the
 * dialog. A one-time effect listens for close events while the page stays composed.
 */
package us.zoom.component.businessline.meeting.layout.common.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.businessline.meeting.layout.common.data.PageCloseRequest
import us.zoom.component.businessline.meeting.layout.common.ui.MeetingAlertEvent
import us.zoom.component.businessline.meeting.layout.common.ui.MeetingAlertUiState
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage

class ZmMeetingAlertPage(
    private val controller: ZmMeetingAlertPageController,
    private val host: ComposeHost,
    private val parent: ZmAbsComposePage?,
) : ZmAbsComposePage(controller, host, parent) {
    companion object {
        private const val TAG = "ZmMeetingAlertPage"
    }

    @Composable
    override fun MainPage() {
        super.MainPage()

        // Collected with lifecycle awareness, so updates pause while the host lifecycle is below
        // started.
        val state = controller.state.collectAsStateWithLifecycle()

        // A null dialog draws nothing, and reading the state here recomposes the page on each new
        // state.
        toUiState(state).dialog?.MainPage()

        // The effect is keyed on a constant, so it starts once on entering composition and is
        // cancelled when the page leaves.
        LaunchedEffect(true) {
            controller.eventsFlow.collect { event ->
                when (event) {
                    is MeetingAlertEvent.Close -> {
                        // Forces the host to close this page, and all other event types are
                        // ignored.
                        host.requestClosePage(PageCloseRequest(force = true))
                    }

                    else -> { /* do nothing */ }
                }
            }
        }
    }

    /**
     * Returns the current snapshot unchanged, with no mapping applied.
     */
    private fun toUiState(state: State<MeetingAlertUiState>): MeetingAlertUiState {
        return state.value
    }
}
