/*
 * Renders the alert page in a Robolectric activity with a fresh bus and controller, then sends
 * dialog events. Its checks read the Compose semantics of the latest shown Android dialog to check
 * texts and to tap buttons. The GDPR test shows a dialog that takes two declines to close. The
 * disclaimer test shows that cancelling clears the dialog and starts the leaving activity. Each
 * emit and each tap idles the main looper so the dialog window and the controller state are
 * current before the assertions.
 */
package us.zoom.component.businessline.meeting.layout.common.page

import android.app.Dialog
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.ComposeSandbox
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.business.dialog.params.DisclaimerPrivacyParam
import us.zoom.component.businessline.meeting.business.dialog.params.GDPRConfirmParam
import us.zoom.component.businessline.meeting.events.ZmMeetingDialogEvent
import us.zoom.component.businessline.meeting.events.ZmMeetingEventBus
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.clientbase.uicore.activity.ZmBLLeavingActivity
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmMeetingAlertPageTest {

    /**
     * One bus and one scope per test instance; the scope is used only to emit and is cancelled
     * after each test.
     */
    private val bus = ZmMeetingEventBus()
    private val scope = MainScope()
    private lateinit var activity: FragmentActivity
    private lateinit var controller: ZmMeetingAlertPageController

    @Before
    fun showThePage() {
        // Called before any Compose content is set in this setup.
        ComposeSandbox.bindToThisTestsChoreographer()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = object : ComposeHost {
            override fun getAttachedActivity() = activity
            override fun requestClosePage(params: Any?) {}
        }
        controller = ZmMeetingAlertPageController(MeetingSdkHolder.getInstance(), bus, activity)
        // The page is composed once here, before each test; the tests only emit events into it.
        val page = ZmMeetingAlertPage(controller, host, null)
        activity.setContent { page.MainPage() }
        ShadowLooper.idleMainLooper()
    }

    @After
    fun stop() {
        scope.cancel()
    }

    private fun emit(event: ZmMeetingDialogEvent) {
        bus.emitDialogEventInScope(scope, event)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Takes the dialog Robolectric saw shown most recently, so after each emit or tap the checks
     * look at the dialog shown last.
     */
    private fun shownDialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Semantics come from the dialog's own window, not the activity's, since a dialog draws in a
     * separate window.
     */
    private fun nodes(): List<SemanticsNode> = ComposeSandbox.semanticsNodes(shownDialog().window!!.decorView)

    private fun texts(): List<String> =
        nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Invokes the first node that both carries the exact label text and has a click action, then
     * idles; if no node matches, first throws and the test fails.
     */
    private fun tap(label: String) {
        nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } &&
            SemanticsActions.OnClick in node.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aGdprEventShowsItsDialogAndOnlyASecondDeclineClosesIt() {
        emit(ZmMeetingDialogEvent.GdprConfirmDialogEvent(
            ZmMeetingDialogEvent.Action.SHOW,
            GDPRConfirmParam(tosUrl = "https://tos.example/", privacyUrl = "https://privacy.example/",
                type = GDPRConfirmParam.GDPRConfirmType.JOIN_MEETING),
        ))
        // The join-meeting GDPR type shows the new-user join message.
        assertTrue(texts().contains(activity.getString(R.string.zm_msg_gdrp_new_user_join_meeting_41396)))

        // The first decline only turns the dialog to its "cannot join" page.
        tap(activity.getString(R.string.zm_btn_disagree_41396))
        // The second page's message replaces the first one in the same dialog.
        assertTrue(texts().contains(activity.getString(R.string.zm_msg_cannot_join_meeting_41396)))
        // The controller still holds the dialog after the first decline.
        assertTrue(controller.state.value.dialog != null)

        // The leave button on the second page clears the controller's dialog.
        tap(activity.getString(R.string.zm_btn_leave_conference))
        assertNull(controller.state.value.dialog)
    }

    @Test
    fun cancellingTheTermsDisclaimerShowsTheLeavingScreen() {
        emit(ZmMeetingDialogEvent.DisclaimerDialogEvent(
            ZmMeetingDialogEvent.Action.SHOW,
            DisclaimerPrivacyParam(title = "Terms of this meeting", description = "Read them first",
                type = DisclaimerPrivacyParam.DisclaimerType.TYPE_START_OR_JOIN_MEETING),
        ))
        // The title is matched as literal text, not through a string resource.
        assertTrue(texts().contains("Terms of this meeting"))

        tap(activity.getString(R.string.zm_btn_cancel))
        assertNull(controller.state.value.dialog)
        // Cancelling starts an activity through the application; Robolectric records it, and
        // nextStartedActivity returns the next one recorded.
        val started = shadowOf(activity.application).nextStartedActivity
        assertEquals(ZmBLLeavingActivity::class.java.name, started.component!!.className)
        // Checked both by class name and by the show-leaving action.
        assertEquals(ZmBLLeavingActivity.ACTION_SHOW_LEAVING, started.action)
    }
}
