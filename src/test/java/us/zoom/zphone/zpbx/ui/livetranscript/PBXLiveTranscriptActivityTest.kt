/*
 * A Robolectric test that live transcript pages close for a call that is not the current one:
 * show() starts PBXLiveTranscriptActivity, which is built from the recorded intent and set up.
 */
package us.zoom.zphone.zpbx.ui.livetranscript

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import us.zoom.uicommon.activity.ZMActivity

@RunWith(RobolectricTestRunner::class)
class PBXLiveTranscriptActivityTest {

    @Test
    fun theTranscriptOfACallThatIsNotTheCurrentOneCloses() {
        val controller = Robolectric.buildActivity(ZMActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val caller = controller.setup().get()

        PBXLiveTranscriptFragment.show(caller, "call-1")
        // show() only records the start under Robolectric, so the activity is built from this
        // intent.
        val started = shadowOf(caller).nextStartedActivity
        assertEquals(PBXLiveTranscriptActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(PBXLiveTranscriptActivity::class.java, started)
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = screen.setup().get()
        // Lets posted work run, since the page may only decide to finish after setup.
        ShadowLooper.idleMainLooper()

        // The engine's stand-in has no current call, so the transcript of call-1 closes.
        assertTrue(activity.isFinishing)
    }
}
