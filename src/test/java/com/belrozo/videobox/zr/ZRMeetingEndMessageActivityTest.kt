/*
 * Checks that showZRMeetingEndMessage starts ZRMeetingEndMessageActivity with
 * FLAG_ACTIVITY_NO_HISTORY. It also checks that building the activity from the recorded intent
 * finishes it at once and shows no end dialog, since the meeting engine is not initialized.
 */
package com.belrozo.videobox.zr

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.belrozo.videobox.zr.fragment.ZMEndZRMeetingDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Zoom Room meeting-end message page, as showZRMeetingEndMessage starts it. */
@RunWith(RobolectricTestRunner::class)
class ZRMeetingEndMessageActivityTest {

    @Test
    fun startedWithARoomNameItClosesAtOnceWhileTheMeetingEngineIsNotUp() {
        val app = RuntimeEnvironment.getApplication()
        ZRMeetingEndMessageActivity.showZRMeetingEndMessage(app, "Board Room")
        // The application shadow records the start instead of launching anything. The recorded
        // intent then drives a real Robolectric build of the activity.
        val started = shadowOf(app).nextStartedActivity
        assertTrue(started.component!!.className.endsWith("ZRMeetingEndMessageActivity"))
        // The flag counts as set when ANDing it with the intent's flags gives a non-zero result.
        assertTrue((started.flags and Intent.FLAG_ACTIVITY_NO_HISTORY) != 0)

        val activity = Robolectric.buildActivity(ZRMeetingEndMessageActivity::class.java, started).setup().get()
        // The engine's mainboard stand-in never initializes, so no end message is shown.
        assertTrue(activity.isFinishing)
        // isShowing is read statically on the dialog class, not on an instance.
        assertFalse(ZMEndZRMeetingDialog.isShowing)
    }
}
