/*
 * Builds the meeting control overlay. On construction it creates a topbar page and a toolbar page,
 * each from its page controller in the MeetingComponent feature container, and stores them as
 * children under fixed keys. When composed, it collects the controller's control state. Only while
 * that state is visible does it pin the topbar to the top and the toolbar to the bottom of a
 * full-size box. Each bar is fetched from the children map and prepared inside remember, so
 * preparation runs whenever that bar enters composition.
 */
package us.zoom.component.businessline.meeting.layout.common.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.feature.bar.tool.page.ZmToolbarPage
import us.zoom.component.businessline.meeting.feature.bar.top.page.ZmTopbarPage
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingControlPageController
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage

class ZmMeetingControlPage constructor(
    private val controller: ZmMeetingControlPageController,
    host: ComposeHost,
    parent: ZmAbsComposePage?
) : ZmAbsComposePage(controller, host, parent) {
    companion object {
        private const val TAG: String = "ZmMeetingControlPage"

        /**
         * These keys both register the children in init and look them up in MainPage. If they stop
         * matching, the lookup returns null and that bar silently draws nothing.
         */
        private const val TOPBAR_KEY: String = "meeting_control_topbar"
        private const val TOOLBAR_KEY: String = "meeting_control_toolbar"
    }

    init {
        val component = MeetingComponent
        val childPageMap = mutableMapOf<String, ZmAbsComposePage>()
        childPageMap[TOPBAR_KEY] =
            ZmTopbarPage(
                component.container.featureContainer.topbarContainer.pageController,
                host = host,
                parent = this
            )
        childPageMap[TOOLBAR_KEY] =
            ZmToolbarPage(
                component.container.featureContainer.toolbarContainer.pageController,
                host = host,
                parent = this
            )
        // MainPage reads children, so the map must be in place before the first composition.
        children = childPageMap
    }

    @Composable
    override fun MainPage() {
        super.MainPage()
        // The state is collected only while the lifecycle is at least STARTED, and each new value
        // recomposes the page.
        val controlUiState by controller.controlState.collectAsStateWithLifecycle()

        // While hidden, neither bar is in the composition, so its remembered page is dropped and
        // is prepared again the next time it is shown.
        if (controlUiState.isVisible) {
            Box(modifier = Modifier.fillMaxSize()) {
                Box(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter)) {
                    // Looked up and initialized once, on first composition.
                    val topbarPage = remember {
                        (children?.get(TOPBAR_KEY) as? ZmTopbarPage)?.apply {
                            prepare()
                        }
                    }
                    // The safe call draws nothing if the child is missing or is not a
                    // ZmTopbarPage.
                    topbarPage?.MainPage()
                }

                // The box spans the full width, so contentAlignment is what centres the toolbar
                // horizontally along the bottom edge.
                Box(
                    modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                    contentAlignment = Alignment.Center
                ) {
                    // This uses the same remember-and-prepare pattern as the topbar, so prepare
                    // runs each time the toolbar enters composition.
                    val toolbarPage = remember {
                        (children?.get(TOOLBAR_KEY) as? ZmToolbarPage)?.apply {
                            prepare()
                        }
                    }
                    toolbarPage?.MainPage()
                }
            }
        }
    }
}
