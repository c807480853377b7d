/*
 * Renders the video preview page with Compose inside a Robolectric FragmentActivity and drives it
 * through semantics nodes, the way a user would tap. One test builds the page directly on the
 * Meeting class from the controller test. The other asks ZmJoinFlowDependencyMgr to create the
 * page for JOIN_FLOW_TYPE.VIDEO_PREVIEW with real meeting-side wiring. Frames and dialog windows
 * advance only when runFrames idles the main looper, so every action is followed by it before an
 * assertion. Each test ends by releasing the join flow, cancelling the meeting scope and
 * destroying the activity.
 */
package us.zoom.component.features.joinflow.videopreview

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import app.ComposeSandbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.feature.joinflow.ZmJoinFlowDependencyMgr
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.features.joinflow.JOIN_FLOW_TYPE
import us.zoom.component.features.joinflow.videopreview.api.VideoPreviewObserver
import us.zoom.component.features.joinflow.videopreview.controller.ZmVideoPreviewPageController
import us.zoom.component.features.joinflow.videopreview.page.ZmVideoPreviewPage
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmVideoPreviewPageTest {

    private val app = RuntimeEnvironment.getApplication()
    private val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = screen.get()
    /**
     * The join-flow manager runs its meeting-side work in this scope on Dispatchers.Default, and
     * teardown cancels it.
     */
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
     * Minimal parent page whose controller only supplies the application context. Both tests pass
     * it as the parent of the page under test.
     */
    private val meetingPage = object : ZmAbsComposePage(object : ZmAbsComposePageController() {
        override val context: Context get() = app
    }, host, null) {}

    @Before
    fun bindComposeToThisTestsChoreographer() = ComposeSandbox.bindToThisTestsChoreographer()

    @After
    fun closeTheScreen() {
        // Teardown order is: release the page's join-flow type, cancel its scope, then take the
        // activity through pause, stop and destroy. The final runFrames runs what those steps
        // posted to the main looper.
        joinFlow.release(JOIN_FLOW_TYPE.VIDEO_PREVIEW)
        meetingScope.cancel()
        screen.pause().stop().destroy()
        runFrames()
    }

    /**
     * Advances the main looper clock by 200 ms, so that posted frames, recompositions and dialog
     * work run.
     */
    private fun runFrames() = ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)

    /**
     * Invokes the click of the first clickable node whose content description contains the text or
     * whose text equals it exactly; first throws if none matches. nodes defaults to the activity's
     * tree, so a dialog must pass its own nodes.
     */
    private fun tap(description: String, nodes: List<SemanticsNode> = ComposeSandbox.semanticsNodes(activity)) = nodes.first {
        (it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true ||
            it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == description } == true) &&
            SemanticsActions.OnClick in it.config
    }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun aJoinWithoutTheAskedNameOpensTheNameDialogWhoseOkWaitsForANonBlankName() {
        val meeting = ZmVideoPreviewPageControllerTest.Meeting()
        val dispatcher = ObserverDispatcher<VideoPreviewObserver>("test", CoroutineScope(Dispatchers.Unconfined))
        val page = ZmVideoPreviewPage(ZmVideoPreviewPageController(meeting, dispatcher, app), host, meetingPage)
        activity.setContent { page.MainPage() }
        runFrames()

        // The Meeting object asks for a screen name and has none, so Start must open a dialog
        // instead of joining. The dialog has its own window, so its nodes come from that window's
        // decor view.
        tap(activity.getString(R.string.zm_btn_start))
        runFrames()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        fun dialogNodes() = ComposeSandbox.semanticsNodes(dialog.window!!.decorView)
        fun ok() = dialogNodes().first {
            it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == activity.getString(R.string.zm_btn_ok) } == true
        }
        val field = dialogNodes().first { SemanticsActions.SetText in it.config }

        // A blank name must disable OK. ok() searches the dialog tree again on each call, so it
        // sees the recomposed button.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("   "))
        runFrames()
        assertTrue(SemanticsProperties.Disabled in ok().config)

        // A padded name enables OK, and tapping it closes the dialog. The next Start tap then
        // joins with the trimmed name and with video and audio off, as Meeting's status reports
        // them.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(" Ann "))
        runFrames()
        tap(activity.getString(R.string.zm_btn_ok), dialogNodes())
        runFrames()
        assertFalse(dialog.isShowing)

        tap(activity.getString(R.string.zm_btn_start))
        assertEquals(listOf("join Ann video false audio false"), meeting.asked)
    }

    @Test
    fun theMeetingSideOpensTheVideoPreviewWhoseLeaveButtonAsksFirst() {
        // Nothing shows on first render. Tapping the leave button must open a dialog instead of
        // leaving at once.
        val page = joinFlow.createComposePage(JOIN_FLOW_TYPE.VIDEO_PREVIEW, host, meetingPage)
        assertTrue(page is ZmVideoPreviewPage)

        activity.setContent { page.MainPage() }
        runFrames()
        assertNull(ShadowDialog.getLatestDialog())

        tap(activity.getString(R.string.zm_btn_leave_conf))
        runFrames()

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
