/*
 * Drives the tablet layout controller directly, with no UI. The controller is started on a fresh
 * event bus, and each feature display event is emitted from a main scope and the looper idled
 * before the current route is read. The local send helper keeps that emit, idle and read order in
 * one place. The assertions run as one sequence because each expected route depends on the route
 * the event before left behind.
 */
package us.zoom.component.businessline.meeting.layout.tablet.controller

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.events.ZmFeatureDisplayEvent
import us.zoom.component.businessline.meeting.events.ZmFeatureDisplayEvent.Action
import us.zoom.component.businessline.meeting.events.ZmMeetingEventBus
import us.zoom.component.businessline.meeting.layout.tablet.page.RightSidePage
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder

@RunWith(RobolectricTestRunner::class)
class ZmTabletLayoutControllerTest {

    @Test
    fun featureEventsOpenSwitchAndCloseTheRightSidePage() {
        val bus = ZmMeetingEventBus()
        val controller = ZmTabletLayoutController(MeetingSdkHolder.getInstance(), bus, RuntimeEnvironment.getApplication())
        val scope = MainScope()
        // The idle after start lets the controller begin collecting before the first event is
        // sent.
        controller.start()
        ShadowLooper.idleMainLooper()
        fun send(event: ZmFeatureDisplayEvent): String {
            bus.emitFeatureDisplayEventInScope(scope, event)
            ShadowLooper.idleMainLooper()
            // Returns the route string of the state flow's current value, read after the idle so
            // the event has been handled.
            return controller.routeStateFlow.value.route
        }

        // The participants button toggles its page open; the chat button's show replaces it.
        assertEquals(RightSidePage.toggleFeatureRoute, send(ZmFeatureDisplayEvent.ToggleFeatureEvent(Action.TOGGLE)))
        assertEquals(RightSidePage.showFeatureRoute, send(ZmFeatureDisplayEvent.ShowFeatureEvent(Action.TOGGLE)))
        // Hiding a page that isn't shown leaves the shown one; other feature events are ignored.
        assertEquals(RightSidePage.showFeatureRoute, send(ZmFeatureDisplayEvent.ToggleFeatureEvent(Action.HIDE)))
        assertEquals(RightSidePage.showFeatureRoute, send(ZmFeatureDisplayEvent.RefreshFeatureEvent(Action.HIDE)))
        // Toggling the shown page closes it.
        assertEquals("", send(ZmFeatureDisplayEvent.ShowFeatureEvent(Action.TOGGLE)))
        // Only the emitting scope is cancelled here; the controller itself is not stopped.
        scope.cancel()
    }
}
