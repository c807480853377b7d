/*
 * Runs the tip page end to end on a real FragmentActivity. A tip controller is built over a stub
 * lifecycle, the SDK holder and a fresh event bus, and it feeds a page whose Compose content is
 * set on the activity. The test emits an Add tip event on the bus and idles the main looper, then
 * reads the semantics tree for the banner's title, subtitle and action label. It then clicks the
 * close node and expects the controller's bottom tip list to be empty. The page and screen are
 * kept in fields so the After method can reach them.
 */
package us.zoom.component.businessline.meeting.layout.common.page

import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.ComposeSandbox
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.api.LifecycleManager
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingState
import us.zoom.component.businessline.meeting.events.TipEvent
import us.zoom.component.businessline.meeting.events.ZmMeetingEventBus
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingTipPageController
import us.zoom.component.businessline.meeting.layout.common.data.TipData
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmMeetingTipPageTest {

    /**
     * Lifecycle stub that reports Ready for any instance and does nothing on init or release, so
     * no meeting is started.
     */
    private val lifecycle = object : LifecycleManager {
        override fun initMeeting(commandLine: String, extraLibs: List<String>) {}
        override fun getMeetingState(info: ConfInstInfo) = IZmMeetingState.Ready
        override fun releaseMeeting() {}
    }

    /**
     * Used only to emit onto the bus; it is cancelled after the screen is destroyed.
     */
    private val scope = MainScope()
    private lateinit var screen: ActivityController<FragmentActivity>
    private lateinit var page: ZmMeetingTipPage

    /** Clears the page and destroys its screen, so its controller stops collecting the bus. */
    @After
    fun stop() {
        page.requestClear()
        screen.destroy()
        scope.cancel()
    }

    @Test
    fun aTipOnTheBusShowsOnThePageAndItsCloseButtonRemovesIt() {
        ComposeSandbox.bindToThisTestsChoreographer()
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = screen.get()
        val host = object : ComposeHost {
            override fun getAttachedActivity() = activity
            override fun requestClosePage(params: Any?) {}
        }
        val bus = ZmMeetingEventBus()
        val controller = ZmMeetingTipPageController(lifecycle, MeetingSdkHolder.getInstance(), bus, activity)
        page = ZmMeetingTipPage(controller, host, null)
        activity.setContent { page.MainPage() }
        // The page is composed before the tip is emitted, so it is on screen when the controller's
        // list changes.
        ShadowLooper.idleMainLooper()

        bus.emitTipEventInScope(scope, TipEvent.Add(
            TipData.Banner("rec", "Recording", action = 1, actionLabel = "Stop", subtitle = "The host records this meeting"),
        ))
        // The idle lets the emission, the controller's update and the recomposition run before the
        // tree is read.
        ShadowLooper.idleMainLooper()
        val nodes = ComposeSandbox.semanticsNodes(activity)
        // Gathers every Text value across all nodes, so the check does not depend on which node
        // carries each string.
        val texts = nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.containsAll(listOf("Recording", "The host records this meeting", "Stop")))

        // Matching both the close description and an OnClick action picks a clickable node among
        // any that share the description.
        val close = nodes.first { node ->
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
                .contains(activity.getString(R.string.zm_btn_close)) && SemanticsActions.OnClick in node.config
        }
        // The click action is invoked directly, not through touch input; the !! fails the test if
        // the action is null.
        close.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        // Reads the controller's state flow, not the screen: an empty id list means the banner
        // left the bottom tips.
        assertEquals(emptyList<String>(), controller.bottomTipsFlow.value.map { it.id })
    }
}
