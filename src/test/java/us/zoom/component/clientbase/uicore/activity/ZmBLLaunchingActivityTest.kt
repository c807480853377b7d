/*
 * Tests how the launching activity handles its intent action. Each activity is built with
 * Robolectric from an intent the test writes, or from the one that startAction records. In the
 * launch case the target class is passed in a Bundle and expected to start, with the activity
 * finishing. An unknown action starts nothing and finishes. The prepare case creates the activity,
 * presses back and expects the callback's abort and a finishing activity.
 */
package us.zoom.component.clientbase.uicore.activity

import android.app.Application
import android.content.Intent
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZmBLLaunchingActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun theLaunchActionStartsTheGivenScreenAndCloses() {
        val launch = Intent(app, ZmBLLaunchingActivity::class.java)
            .setAction(ZmBLLaunchingActivity.ACTION_LAUNCH_BL_ACTIVITY)
            .putExtra("us.zoom.uicommon.activity.arg_extra", Bundle().apply {
                // The target class goes in a nested Bundle; the outer and inner keys here are the
                // strings the activity must read for the launch to find it.
                putSerializable("key_activity_class", ZmBLLeavingActivity::class.java)
            })
        val activity = Robolectric.buildActivity(ZmBLLaunchingActivity::class.java, launch).setup().get()
        assertEquals(ZmBLLeavingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anUnknownActionClosesAtOnce() {
        val activity = Robolectric.buildActivity(
            ZmBLLaunchingActivity::class.java,
            Intent(app, ZmBLLaunchingActivity::class.java).setAction("unknown")
        ).setup().get()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnThePrepareScreenAbortsTheLaunchAndCloses() {
        var aborted = false
        ZmBLLaunchingActivity.startAction(app, ZmBLLaunchingActivity.ACTION_SHOW_PREPARE, object : ZmBLLaunchingActivity.ILaunchingCallback {
            override fun onAbortLaunching() {
                aborted = true
            }
        })
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ZmBLLaunchingActivity::class.java.name, started.component!!.className)
        // Only create is run, not the full setup, so back is pressed on an activity that has not
        // been started or resumed.
        val activity = Robolectric.buildActivity(ZmBLLaunchingActivity::class.java, started).create().get()
        activity.onBackPressed()
        assertTrue(aborted)
        assertTrue(activity.isFinishing)
    }
}
