/*
 * Draws the meeting's floating top bar from the controller's UI state and turns the controller's
 * one-off events into host requests. Each new state value feeds the bar's title, icon, start and
 * end items, and meeting info. The bar's meeting-info callbacks go straight back to the
 * controller. A separate coroutine listens for events for as long as this page stays composed.
 */
package us.zoom.component.businessline.meeting.feature.bar.top.page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import us.zoom.component.businessline.meeting.feature.bar.top.controller.ZmTopbarPageController
import us.zoom.component.businessline.meeting.feature.bar.top.ui.TopbarEvent
import us.zoom.component.businessline.meeting.feature.bar.top.ui.FloatingTopBar
import us.zoom.component.businessline.meeting.layout.common.data.PageCloseRequest
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage

/**
 * Keeps the controller with its concrete type so the page can read uiState and events, and passes
 * the same instance to the base page.
 */
internal class ZmTopbarPage(
    private val controller: ZmTopbarPageController,
    private val host: ComposeHost,
    private val parent: ZmAbsComposePage?,
) : ZmAbsComposePage(
    controller,
    host,
    parent,
) {

    companion object {
        private const val TAG = "ZmTopbarPage"
    }

    @Composable
    override fun MainPage() {
        super.MainPage()

        // Collection pauses while the lifecycle is below STARTED. Each new state recomposes the
        // bar with the latest title and items.
        val uiState by controller.uiState.collectAsStateWithLifecycle()
        // The left items go to the start slot and the right items to the end slot. The show and
        // dismiss lambdas only forward to the controller, so meeting-info visibility is driven by
        // the state it emits back.
        FloatingTopBar(
            modifier = Modifier.fillMaxWidth(),
            titleId = uiState.titleId,
            titleIconId = uiState.titleIconId,
            onShowMeetingInfo = { controller.onShowMeetingInfo() },
            onDismissMeetingInfo = { controller.onDismissMeetingInfo() },
            itemsStart = uiState.leftItems,
            itemsEnd = uiState.rightItems,
            meetingInfoData = uiState.meetingInfo,
        )

        // The key is a constant, so the effect starts once when the page enters composition.
        // Recomposition from new uiState values does not restart it, and it is cancelled when
        // MainPage leaves composition.
        LaunchedEffect(true) {
            controller.events.collect { event ->
                when (event) {
                    is TopbarEvent.BackClicked -> {
                        // The back button closes the page as a logout. No event carries a
                        // different close mode.
                        host.requestClosePage(
                            PageCloseRequest(
                                loggingOut = true,
                            ),
                        )
                    }
                }
            }
        }
    }
}
