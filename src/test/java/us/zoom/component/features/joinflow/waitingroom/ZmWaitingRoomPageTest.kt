/*
 * Renders the waiting room page that ZmJoinFlowDependencyMgr creates for
 * JOIN_FLOW_TYPE.WAITING_ROOM inside a Robolectric activity. Through Compose semantics, it checks
 * that tapping Leave opens a dialog instead of leaving. Frames are paused and run only during
 * runFrames, which idles the main looper for 200 ms of clock time. Teardown releases the page,
 * cancels the meeting scope, destroys the activity and flushes one last batch of frames. Only then
 * does it unpause the Choreographer, so no later test starts paused.
 */
package us.zoom.component.features.joinflow.waitingroom

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.ComposeSandbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.feature.joinflow.ZmJoinFlowDependencyMgr
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.features.joinflow.JOIN_FLOW_TYPE
import us.zoom.component.features.joinflow.waitingroom.page.ZmWaitingRoomPage
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmWaitingRoomPageTest {

    private val app = RuntimeEnvironment.getApplication()
    private val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = screen.get()

    // The meeting side polls for chat updates in its scope as long as the waiting room listens.
    private val meetingScope = CoroutineScope(Dispatchers.Default)
    private val joinFlow = ZmJoinFlowDependencyMgr(app, meetingScope, MeetingComponent.eventBus, MeetingSdkHolder)

    /**
     * Returns the test activity as the attached activity and ignores every close request.
     */
    private val host = object : ComposeHost {
        override fun getAttachedActivity() = activity
        override fun requestClosePage(params: Any?) {}
    }

    /**
     * Minimal parent page whose controller only supplies the application context. It is passed as
     * the parent of the created waiting room.
     */
    private val meetingPage = object : ZmAbsComposePage(object : ZmAbsComposePageController() {
        override val context: Context get() = app
    }, host, null) {}

    // The status spinner animates for as long as it shows: frames run only as the test moves the clock.
    @Before
    fun bindComposeToThisTestsChoreographer() {
        ComposeSandbox.bindToThisTestsChoreographer()
        ShadowChoreographer.setPaused(true)
    }

    // The screen goes with its spinner, whose frames would otherwise reach the next test's Compose clock.
    @After
    fun closeTheScreen() {
        // The page is released before its scope is cancelled and the activity is destroyed.
        // runFrames then drains what those steps posted, and only after that is the Choreographer
        // unpaused.
        joinFlow.release(JOIN_FLOW_TYPE.WAITING_ROOM)
        meetingScope.cancel()
        screen.pause().stop().destroy()
        runFrames()
        ShadowChoreographer.setPaused(false)
    }

    /**
     * Advances the main looper clock by 200 ms, so that queued frames and dialog work run while
     * the Choreographer is paused.
     */
    private fun runFrames() = ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)

    @Test
    fun theMeetingSideOpensTheWaitingRoomWhoseLeaveButtonAsksFirst() {
        val page = joinFlow.createComposePage(JOIN_FLOW_TYPE.WAITING_ROOM, host, meetingPage)
        assertTrue(page is ZmWaitingRoomPage)

        activity.setContent { page.MainPage() }
        runFrames()
        assertNull(ShadowDialog.getLatestDialog())

        val leave = activity.getString(R.string.zm_btn_leave_meeting)
        // Invokes the click of the first clickable node whose text equals the leave label exactly;
        // first throws if the button is missing.
        ComposeSandbox.semanticsNodes(activity).first {
            it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == leave } == true &&
                SemanticsActions.OnClick in it.config
        }.config[SemanticsActions.OnClick].action!!.invoke()
        runFrames()

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
