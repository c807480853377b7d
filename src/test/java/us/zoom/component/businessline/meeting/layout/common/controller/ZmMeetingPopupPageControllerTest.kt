/*
 * Prepares a popup page controller on a fresh bus and checks which content route its state holds
 * as popup events arrive. Event C's show sets the video preview route, event D's dismiss leaves it
 * in place, and C's own dismiss clears it to null. Each emit is followed by an idle so the
 * controller has handled the event before the state is read.
 */
package us.zoom.component.businessline.meeting.layout.common.controller

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.events.ZmMeetingEventBus
import us.zoom.component.businessline.meeting.events.ZmMeetingPopupEvent
import us.zoom.component.businessline.meeting.events.ZmMeetingPopupEvent.Action
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder

@RunWith(RobolectricTestRunner::class)
class ZmMeetingPopupPageControllerTest {

    @Test
    fun popupEventsShowTheirRouteAndOnlyTheirOwnDismissClearsIt() {
        val bus = ZmMeetingEventBus()
        val controller = ZmMeetingPopupPageController(MeetingSdkHolder.getInstance(), bus, RuntimeEnvironment.getApplication())
        val scope = MainScope()
        // Subscribes the controller; the idle that follows lets that finish before the first emit.
        controller.ensurePrepared()
        ShadowLooper.idleMainLooper()

        bus.emitPopupEventInScope(scope, ZmMeetingPopupEvent.ActionPopupEventC(Action.SHOW))
        ShadowLooper.idleMainLooper()
        // The route is compared as the literal string the controller stores.
        assertEquals("popup_content_video_preview_route", controller.popupState.value.popupContentRoute)

        // The waiting room's dismiss does not close the video preview.
        bus.emitPopupEventInScope(scope, ZmMeetingPopupEvent.ActionPopupEventD(Action.DISMISS))
        ShadowLooper.idleMainLooper()
        assertEquals("popup_content_video_preview_route", controller.popupState.value.popupContentRoute)

        // Only the matching C dismiss clears the route.
        bus.emitPopupEventInScope(scope, ZmMeetingPopupEvent.ActionPopupEventC(Action.DISMISS))
        ShadowLooper.idleMainLooper()
        // A cleared popup holds a null route, not an empty string.
        assertNull(controller.popupState.value.popupContentRoute)
        scope.cancel()
    }
}
