/*
 * Prepares a control page controller on a fresh bus and drives its panel visibility with custom
 * events. It moves the main looper's clock forward to fire the hide timer. A toggle shows the
 * panel, and five idle seconds hide it. A toggle followed by a hide event with true keeps the
 * panel shown past six seconds.
 */
package us.zoom.component.businessline.meeting.layout.common.controller

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.events.CustomEvent
import us.zoom.component.businessline.meeting.events.ZmMeetingEventBus
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder

@RunWith(RobolectricTestRunner::class)
class ZmMeetingControlPageControllerTest {

    @Test
    fun toggleShowsThePanelWhichHidesAfterFiveSecondsUnlessCovered() {
        val bus = ZmMeetingEventBus()
        val controller = ZmMeetingControlPageController(MeetingSdkHolder.getInstance(), bus, RuntimeEnvironment.getApplication())
        val scope = MainScope()
        controller.ensurePrepared()
        ShadowLooper.idleMainLooper()

        bus.emitCustomEventInScope(scope, CustomEvent.ToggleEvent)
        ShadowLooper.idleMainLooper()
        assertTrue(controller.controlState.value.isVisible)
        // Moves the paused looper's clock forward five seconds, running the hide task scheduled
        // when the toggle was handled.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertFalse(controller.controlState.value.isVisible)

        // Something covers the screen: the hide timer stops and the panel stays.
        bus.emitCustomEventInScope(scope, CustomEvent.ToggleEvent)
        // Both events are emitted before any idle, so they are handled in order during the
        // six-second idle that follows.
        bus.emitCustomEventInScope(scope, CustomEvent.HideEvent(true))
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertTrue(controller.controlState.value.isVisible)
        scope.cancel()
    }
}
