/*
 * Hosts a ZmTopbarPage in a FragmentActivity through a small ComposeHost that records close
 * requests, then checks the rendered bar through semantics. The controller comes from the same DI
 * container as in the controller test. It is handed to the page without a start() call, and
 * everything afterwards goes through page.MainPage(). Tapping the first clickable node must
 * produce exactly one PageCloseRequest with loggingOut set.
 */
package us.zoom.component.businessline.meeting.feature.bar.top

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.ZmMeetingUIMode
import us.zoom.component.businessline.meeting.business.scenemgr.SceneManager
import us.zoom.component.businessline.meeting.di.feature.bar.top.ZmTopbarDIContainer
import us.zoom.component.businessline.meeting.events.ZmMeetingEventBus
import us.zoom.component.businessline.meeting.feature.bar.top.page.ZmTopbarPage
import us.zoom.component.businessline.meeting.layout.common.data.PageCloseRequest
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmTopbarPageTest {

    private val scope = MainScope()
    /**
     * reset reads both lateinit fields, so every test must assign them.
     */
    private lateinit var screen: ActivityController<FragmentActivity>
    private lateinit var page: ZmTopbarPage

    /** Clears the page and destroys its screen, so the controller stops observing the meeting's UI sink. */
    @After
    fun reset() {
        page.requestClear()
        screen.destroy()
        MeetingComponent.setUIMode(-1)
        scope.cancel()
    }

    @Test
    fun theBarShowsTheMeetingsTitleAndItsBackButtonLeavesAsALogout() {
        ComposeSandbox.bindToThisTestsChoreographer()
        // Tablet mode is set before the controller is built, and reset puts it back to -1.
        MeetingComponent.setUIMode(ZmMeetingUIMode.TABLET.ordinal)
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = screen.get()
        val closeRequests = mutableListOf<Any?>()
        val host = object : ComposeHost {
            override fun getAttachedActivity() = activity
            // Each params value is stored as passed, so the final assertion compares the exact
            // list of request objects.
            override fun requestClosePage(params: Any?) {
                closeRequests += params
            }
        }
        val eventBus = ZmMeetingEventBus()
        val controller = ZmTopbarDIContainer(
            activity, MeetingSdkHolder, eventBus, SceneManager(eventBus, scope), scope
        ).pageController
        page = ZmTopbarPage(controller, host, null)

        activity.setContent { page.MainPage() }
        ShadowLooper.idleMainLooper()

        val nodes = ComposeSandbox.semanticsNodes(activity)
        val title = activity.getString(R.string.zm_app_name)
        // List.contains matches whole description entries, so exactly one node must be described
        // by the title alone.
        assertEquals(1, nodes.count { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(title) == true })
        // Tappable in the bar's order: back, the title, the layout button.
        val tappable = nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertEquals(3, tappable.size)

        // The first tappable node is back. After its action runs, the looper is drained before
        // closeRequests is read.
        tappable.first().config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(PageCloseRequest(loggingOut = true)), closeRequests)
    }
}
