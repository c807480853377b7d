package us.zoom.component.businessline.meeting.layout.tablet.controller

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * The tablet layout's right-side page's controller, as the layout DI container builds it: the
 * route that the layout shows on the right side (empty for none), which the page follows.
 */
class RightSidePageController(
    sdk: MeetingSdk,
    eventBus: MeetingEventBus,
    private val appCtx: Context
) : ZmAbsComposePageController() {
    private val route = MutableStateFlow("")
    val routeStateFlow: StateFlow<String> = route

    override val context: Context
        get() = appCtx

    fun setCurrentRoute(route: String) {
        this.route.value = route
    }
}
