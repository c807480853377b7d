/*
 * Opens the personal meeting page over a FakeInPersonMeeting and drives its Compose UI through
 * semantics nodes. `openPage` installs a window recomposer whose infinite-animation policy never
 * runs the animation, initializes ZmPersonalMeetingMgr with the fake's API and only then shows the
 * fragment. Tests read the controller from the manager's DI container and check its state flows
 * after tapping nodes found by text. `tearDown` destroys the activity, uninitializes the manager
 * and restores the default recomposer factory, so the global settings made by `openPage` do not
 * carry over to other tests.
 */
package com.belrozo.videobox.conference.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.confapp.personalmeeting.listener.ZmPersonalMeetingUIListener
import app.ComposeSandbox
import kotlinx.coroutines.awaitCancellation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.meeting.inperson.FakeInPersonMeeting
import us.zoom.meeting.inperson.ZmPersonalMeetingMgr
import us.zoom.videomeetings.R

@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class ZmPersonalMeetingFragmentTest {

    /**
     * Kept so that `tearDown` can destroy the activity; it stays null in a test that never opens
     * the page.
     */
    private var screen: ActivityController<FragmentActivity>? = null

    /** The page's progress overlays spin for as long as they show: infinite frame loops wait, so the looper idles. */
    private object NoInfiniteAnimations : InfiniteAnimationPolicy {
        /**
         * `awaitCancellation` suspends until cancelled, so the block is never run and an endless
         * animation never keeps the looper busy.
         */
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    @After
    fun tearDown() {
        screen?.destroy()
        ZmPersonalMeetingMgr.uninitialize()
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
    }

    /**
     * Prefers the node's Text joined with no separator, falls back to its content description, and
     * gives an empty string when neither is set.
     */
    private fun SemanticsNode.text(): String =
        config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
            ?: config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString("").orEmpty()

    private fun openPage(meeting: FakeInPersonMeeting): FragmentActivity {
        ComposeSandbox.bindToThisTestsChoreographer()
        // The factory is global and must be set before the activity creates its Compose windows,
        // so each window gets the no-animation policy.
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }
        // The manager is initialized before the fragment is shown, because the page reads its
        // controller through the manager.
        ZmPersonalMeetingMgr.initialize(RuntimeEnvironment.getApplication(), meeting.api)
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = screen!!.get()
        ZmPersonalMeetingFragment.showPersonalMeetingUI(activity, android.R.id.content)
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun theInPersonPageShowsItsMeetingAndItsDoneButtonAsksToEndIt() {
        val activity = openPage(FakeInPersonMeeting())

        // The test uses the same controller instance the page uses, taken from the manager's DI
        // container.
        val controller = ZmPersonalMeetingMgr.getDiContainer().getController()
        val nodes = ComposeSandbox.semanticsNodes(activity)
        // The page must show the controller's current title as the full text of some node.
        assertTrue(nodes.any { it.text() == controller.title.value })
        assertFalse(controller.isDone.value)

        val done = activity.getString(R.string.zm_btn_done_43757)
        // Tapping Done only marks the controller as done; the test checks the flag, not any
        // dialog.
        nodes.first { it.text().contains(done) && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()

        assertTrue(controller.isDone.value)
    }

    @Test
    fun theMeetingsArchiveConfirmationIsShownOnceWithThePagesActivity() {
        val shown = mutableListOf<List<Any?>>()
        // The fake calls this handler with the arguments the page passes, so the list records each
        // time the archive confirmation is asked for.
        val activity = openPage(FakeInPersonMeeting(mapOf("onUserConfirmStartArchive" to { args: List<Any?> -> shown += args })))
        // The current conference instance comes from the SDK that the manager set up, and is
        // passed to the listener as an event would pass it.
        val confInst = MeetingSdkHolder.getInstance().getMeetingApi().getMeetingModule().getCurrentConfInst()

        ZmPersonalMeetingUIListener().OnUserConfirmStartArchive(confInst, "Archive", "This meeting is archived")
        ShadowLooper.idleMainLooper()
        ShadowLooper.idleMainLooper()

        // Exactly one request, made with the page's own activity and the given title and message.
        assertEquals(listOf(listOf<Any?>(activity, "Archive", "This meeting is archived")), shown)
    }

    @Test
    fun theDeleteSheetsOkDeletesTheMeetingsAssetsAndClosesThePage() {
        // Allowing deletion in the fake makes the page offer the delete action.
        val meeting = FakeInPersonMeeting(mapOf("canDeleteF2FMeeting" to true))
        val activity = openPage(meeting)
        val controller = ZmPersonalMeetingMgr.getDiContainer().getController()

        tap(ComposeSandbox.semanticsNodes(activity), activity.getString(R.string.zm_lbl_delete))
        // The delete sheet is taken to be the most recently shown dialog, so its nodes are read
        // from its own window.
        val sheet = ShadowDialog.getLatestDialog()
        tap(
            ComposeSandbox.semanticsNodes(sheet.window!!.decorView),
            activity.getString(R.string.zm_meeting_voice_recording_delete_dlg_delete_and_end_864878)
        )

        // The fake records every API call by name, and the message lists them if the delete call
        // is missing.
        assertTrue("assets kept: ${meeting.calls}", "deleteF2FMeetingAssets" in meeting.calls)
        assertFalse(controller.isDelete.value)
        assertTrue(controller.shouldClose.value)
    }

    /**
     * Taps the first clickable node whose text contains the given string, then idles so the
     * resulting state changes are applied.
     */
    private fun tap(nodes: List<SemanticsNode>, text: String) {
        nodes.first { it.text().contains(text) && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }
}
