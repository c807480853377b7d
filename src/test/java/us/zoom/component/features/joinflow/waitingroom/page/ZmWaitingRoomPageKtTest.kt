/*
 * Renders each of two waiting-room preview composables into a Robolectric activity and collects
 * the text of every semantics node, then checks that the sample meeting title and the localized
 * leave-button label both appear. The Choreographer is paused before each test and unpaused only
 * after teardown, so the spinner's frames advance just when runFrames idles the main looper for
 * 200 ms of simulated time.
 */
package us.zoom.component.features.joinflow.waitingroom.page

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.ComposeSandbox
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmWaitingRoomPageKtTest {

    /**
     * The activity controller is kept, not just the activity, so teardown can drive it through
     * pause, stop and destroy.
     */
    private val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = screen.get()

    // The status spinner animates while it shows: frames run only as the test moves the clock.
    @Before
    fun bindComposeToThisTestsChoreographer() {
        ComposeSandbox.bindToThisTestsChoreographer()
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun closeTheScreen() {
        // Frames run after destroy so callbacks posted during teardown are drained while the
        // Choreographer is still paused, before it is released for the next test.
        screen.pause().stop().destroy()
        runFrames()
        ShadowChoreographer.setPaused(false)
    }

    private fun runFrames() = ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)

    /**
     * setContent on the same activity replaces the previous preview, so each loop pass reads only
     * the current preview; nodes with no Text property add nothing through orEmpty.
     */
    private fun shownTexts(preview: @Composable () -> Unit): List<String> {
        activity.setContent { preview() }
        runFrames()
        return ComposeSandbox.semanticsNodes(activity).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        }
    }

    @Test
    fun bothPreviewsShowTheSampleMeetingWithItsLeaveButton() {
        // The expected label comes from the resource, so the check holds whatever locale the test
        // runs in.
        val leave = activity.getString(R.string.zm_btn_leave_meeting)
        for (preview in listOf<@Composable () -> Unit>({ PreviewContentUI() }, { PreviewPhoneContentUI() })) {
            val texts = shownTexts(preview)
            assertTrue(texts.toString(), "Weekly sync" in texts)
            assertTrue(texts.toString(), leave in texts)
        }
    }
}
