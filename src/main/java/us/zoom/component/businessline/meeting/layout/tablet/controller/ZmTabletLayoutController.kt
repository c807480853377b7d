/*
 * Holds the route of the tablet layout's right-side page as a StateFlow and changes it in response
 * to feature display events from the meeting event bus. Collection starts in onActivate and runs
 * in clearedScope. Each handled event picks a target route from its type, and its action decides
 * whether that route is shown, cleared or toggled against the current one.
 */
package us.zoom.component.businessline.meeting.layout.tablet.controller

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.events.ZmFeatureDisplayEvent
import us.zoom.component.businessline.meeting.layout.tablet.page.RightSidePage
import us.zoom.component.businessline.meeting.layout.tablet.ui.TabletLayoutState
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

class ZmTabletLayoutController(
    private val sdk: MeetingSdk,
    private val eventBus: MeetingEventBus,
    private val appCtx: Context,
) :
    ZmAbsComposePageController() {

    /**
     * Only this controller writes the state; consumers see it through the read-only
     * routeStateFlow.
     */
    private val routeState: MutableStateFlow<TabletLayoutState> =
        MutableStateFlow(TabletLayoutState())
    val routeStateFlow: StateFlow<TabletLayoutState> = routeState

    companion object {
        private const val TAG = "ZmTabletLayoutController"
    }

    override val context: Context
        get() = appCtx

    private fun listenToFeatureDisplayEvents() {
        eventBus.collectFeatureDisplayEvents(clearedScope) {
            // Only toggle and show event types produce a route, and every other type is ignored.
            // The action still comes from the event itself, so a ShowFeatureEvent carrying TOGGLE
            // is handled as a toggle.
            val route = when (it) {
                is ZmFeatureDisplayEvent.ToggleFeatureEvent -> RightSidePage.toggleFeatureRoute
                is ZmFeatureDisplayEvent.ShowFeatureEvent -> RightSidePage.showFeatureRoute
                else -> return@collectFeatureDisplayEvents
            }
            val currentRoute = routeStateFlow.value.route
            when (it.action) {
                ZmFeatureDisplayEvent.Action.SHOW ->
                    routeState.value = findPageForRoute(route)
                // A hide clears the route only when the target page is the one shown, so hiding
                // another page leaves the current page in place.
                ZmFeatureDisplayEvent.Action.HIDE ->
                    if (currentRoute == route) {
                        routeState.value = findPageForRoute("")
                    }
                // For example, toggling the toggle route while it is current sets the route to an
                // empty string, and toggling again sets it back.
                ZmFeatureDisplayEvent.Action.TOGGLE ->
                    if (currentRoute == route) {
                        routeState.value = findPageForRoute("")
                    } else
                        routeState.value = findPageForRoute(route)
            }
        }
    }

    /**
     * copy keeps every other field of the current state and replaces only the route.
     */
    private fun findPageForRoute(route: String): TabletLayoutState {
        return routeStateFlow.value.copy(route = route)
    }

    override fun onActivate() {
        super.onActivate()
        // The collector is registered only here, so no events are handled before activation.
        listenToFeatureDisplayEvents()
    }
}
