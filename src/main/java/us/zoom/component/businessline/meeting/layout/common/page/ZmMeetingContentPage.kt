package us.zoom.component.businessline.meeting.layout.common.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.layout.common.controller.MeetingPopupContentController
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.clientbase.uicore.compose.ZmAbsNavComposePage
import us.zoom.component.features.joinflow.JOIN_FLOW_TYPE

/**
 * The meeting pop-up's content: the join flow's page of the pop-up's route (incoming or outgoing
 * call, video preview, waiting room), which the meeting's join flow dependency builds.
 */
class ZmMeetingContentPage(
    private val controller: MeetingPopupContentController,
    private val host: ComposeHost,
    parent: ZmAbsComposePage?,
) : ZmAbsNavComposePage(controller, host, parent) {

    private val routeTypes = mapOf(
        "popup_content_call_incoming" to JOIN_FLOW_TYPE.CALL_IN,
        "popup_content_call_outcoming" to JOIN_FLOW_TYPE.CALL_OUT,
        "popup_content_video_preview_route" to JOIN_FLOW_TYPE.VIDEO_PREVIEW,
        "popup_content_waiting_room_route" to JOIN_FLOW_TYPE.WAITING_ROOM,
    )

    override val routes: List<String> = routeTypes.keys.toList()

    override val routeFlow: StateFlow<String>
        get() = controller.routeStateFlow

    override val startRoute: String
        get() = controller.routeStateFlow.value

    @Composable
    override fun MainPage() {
        // The pop-up hands the route in once it shows; the pages start on it.
        val route by controller.routeStateFlow.collectAsStateWithLifecycle()
        if (route in routes) {
            super.MainPage()
        }
    }

    override fun setCurrentRoute(value: String?) {
    }

    override fun createPage(route: String): ZmAbsComposePage? = routeTypes[route]?.let {
        MeetingComponent.container.dependencyContainer.joinflowMgr.createComposePage(it, host, this)
    }

    override fun removePage(route: String) {
    }

    /** The pop-up closed: its pages are unloaded and their controllers cleared. */
    fun clearPage() {
        requestClear()
    }
}
