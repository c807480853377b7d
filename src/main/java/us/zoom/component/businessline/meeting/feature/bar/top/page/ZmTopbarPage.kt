package us.zoom.component.businessline.meeting.feature.bar.top.page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import us.zoom.component.businessline.meeting.feature.bar.top.controller.ZmTopbarPageController
import us.zoom.component.businessline.meeting.feature.bar.top.ui.TopbarEvent
import us.zoom.component.businessline.meeting.feature.bar.top.ui.floatingTopBar
import us.zoom.component.businessline.meeting.layout.common.data.PageCloseRequest
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage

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
        // Base page content is composed before the top bar.
        super.MainPage()

        // Collection pauses while the lifecycle is below STARTED. Each new state recomposes the
        // bar with the latest button flags.
        val uiState by controller.topbarUiState().collectAsStateWithLifecycle()
        floatingTopBar(
            modifier = Modifier.fillMaxWidth(),
            showBackBtn = uiState.showBackBtn,
            showZoomLogo = uiState.showZoomLogo,
            onBackBtnClick = { controller.onBackBtnClick() },
            onZoomLogoClick = { controller.onZoomLogoClick() },
            showCallRoomBtn = uiState.showCallRoomBtn,
            showLeaveMeetingBtn = uiState.showLeaveMeetingBtn,
            showBroadcastStreamingBtn = uiState.showBroadcastStreamingBtn,
        )

        // The constant key starts collection once when the bar enters composition and keeps it
        // across recompositions caused by uiState changes. Leaving composition cancels it.
        LaunchedEffect(true) {
            controller.topbarEvents().collect { event ->
                when (event) {
                    is TopbarEvent.ClosePage -> {
                        // Every ClosePage event closes the page as a logout. No event carries a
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
