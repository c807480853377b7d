package us.zoom.component.businessline.meeting.layout.common.controller

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * The pop-up page's content controller, as the layout DI container builds it
 * (`popupContentPageController`): the route of the content that the pop-up shows (empty for none),
 * which the pop-up page hands in and the content page follows.
 */
class MeetingPopupContentController(
    sdk: MeetingSdk,
    eventBus: MeetingEventBus,
    private val appCtx: Context
) : ZmAbsComposePageController() {
    private val route = MutableStateFlow("")
    val routeStateFlow: StateFlow<String> = route

    override val context: Context
        get() = appCtx

    fun updateRoute(route: String) {
        this.route.value = route
    }
}
