/*
 * Starts a tip page controller with a lifecycle manager that reports every meeting Ready, then
 * feeds tip add and remove events through a fresh bus. It checks the bottom and top tip lists
 * after each step and moves the looper clock in five-second steps to fire alert timers. The
 * expected lists show at most three bottom tips, with later alerts queued until room frees. Each
 * alert's timer starts when it is shown, and a banner stays until removed by its id.
 */
package us.zoom.component.businessline.meeting.layout.common.controller

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.api.LifecycleManager
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingState
import us.zoom.component.businessline.meeting.events.TipEvent
import us.zoom.component.businessline.meeting.events.ZmMeetingEventBus
import us.zoom.component.businessline.meeting.layout.common.data.MeetingTipsPosition
import us.zoom.component.businessline.meeting.layout.common.data.TipData
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

@RunWith(RobolectricTestRunner::class)
class ZmMeetingTipPageControllerTest {

    /**
     * Reports Ready for any instance; init and release do nothing.
     */
    private val lifecycle = object : LifecycleManager {
        override fun initMeeting(commandLine: String, extraLibs: List<String>) {}
        override fun getMeetingState(info: ConfInstInfo) = IZmMeetingState.Ready
        override fun releaseMeeting() {}
    }

    @Test
    fun tipsShowThreeAtATimeAndAlertsHideAfterFiveSeconds() {
        val bus = ZmMeetingEventBus()
        val controller = ZmMeetingTipPageController(lifecycle, MeetingSdkHolder.getInstance(), bus, RuntimeEnvironment.getApplication())
        val scope = MainScope()
        controller.start()
        ShadowLooper.idleMainLooper()

        // A banner stays; alerts hide by themselves; a tip without a position goes to the bottom.
        bus.emitTipEventInScope(scope, TipEvent.Add(TipData.Banner("b", "Banner", action = 1, actionLabel = "Open")))
        // Three alerts after the banner: with the banner shown, only a1 and a2 fit, and a3 waits
        // in the queue.
        listOf("a1", "a2", "a3").forEach { bus.emitTipEventInScope(scope, TipEvent.Add(TipData.Alert(it, it))) }
        bus.emitTipEventInScope(scope, TipEvent.Add(TipData.Alert("t", "Top", position = MeetingTipsPosition.TOP)))
        ShadowLooper.idleMainLooper()
        // Bottom holds three tips, banner b then a1 and a2; tip t is kept in its own top list.
        assertEquals(listOf("b", "a1", "a2"), controller.bottomTipsFlow.value.map { it.id })
        assertEquals(listOf("t"), controller.topTipsFlow.value.map { it.id })

        // The shown alerts hide after 5 s; the queued one shows then and starts its own timer.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // a1, a2 and t were all shown in the same idle, so one five-second advance hides all
        // three; only then does a3 show.
        assertEquals(listOf("b", "a3"), controller.bottomTipsFlow.value.map { it.id })
        assertEquals(emptyList<String>(), controller.topTipsFlow.value.map { it.id })
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // a3's timer started when it was shown, so it runs out in the second five seconds; the
        // banner has no timer.
        assertEquals(listOf("b"), controller.bottomTipsFlow.value.map { it.id })

        // The banner leaves only through a Remove event carrying its id.
        bus.emitTipEventInScope(scope, TipEvent.Remove("b"))
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), controller.bottomTipsFlow.value.map { it.id })
        scope.cancel()
    }
}
