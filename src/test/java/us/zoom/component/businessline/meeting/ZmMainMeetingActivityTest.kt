package us.zoom.component.businessline.meeting

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import us.zoom.component.clientbase.uicore.activity.ZmBLLeavingActivity

@RunWith(RobolectricTestRunner::class)
class ZmMainMeetingActivityTest {

    private lateinit var controller: ActivityController<ZmMainMeetingActivity>

    /** Destroys the meeting screen, so what its creation registered on the meeting component goes. */
    @After
    fun destroyTheScreen() {
        controller.destroy()
    }

    @Test
    fun backWhileConnectingLeavesTheMeeting() {
        // Created only: the connecting panel's spinner, shown from onStart, never lets the looper idle.
        controller = Robolectric.buildActivity(ZmMainMeetingActivity::class.java).create()
        val activity = controller.get()
        assertSame(activity, ZmMainMeetingActivity.getActiveActivity())

        // The stand-in engine never connects, so the screen is still connecting.
        @Suppress("DEPRECATION")
        activity.onBackPressed()

        assertTrue(activity.isFinishing)
        assertNull(ZmMainMeetingActivity.getActiveActivity())
        val leaving = shadowOf(activity).nextStartedActivity
        assertEquals(ZmBLLeavingActivity::class.java.name, leaving.component!!.className)
        assertEquals(ZmBLLeavingActivity.ACTION_SHOW_LEAVING, leaving.action)
    }
}
