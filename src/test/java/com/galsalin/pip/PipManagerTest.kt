/*
 * Drives the picture-in-picture manager end to end under Robolectric. When the meeting activity
 * asks to close its page, a PipWindow is added to the window manager, and a newly started meeting
 * activity removes it. The window's close button removes it, and its leave button starts the
 * leaving activity. Checks read the shadow window manager's list of added views and the manager's
 * shared window, which outlives a single test, so tearDown hides that window and destroys every
 * activity created. setUp gives the app-context helper the application and grants the overlay
 * permission.
 */
package com.galsalin.pip

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.galsalin.pip.ui.PipWindow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import us.zoom.component.businessline.meeting.ZmMainMeetingActivity
import us.zoom.component.businessline.meeting.layout.common.data.PageCloseRequest
import us.zoom.component.clientbase.uicore.activity.ZmBLLeavingActivity
import us.zoom.core.helper.AppContextHelper
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class PipManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * Re-read from the shadow window manager on every access, so it reflects views added or
     * removed since the last look.
     */
    private val shownWindows: List<View>
        get() = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views

    /**
     * Every show in these tests is followed by this before the window list is read, letting queued
     * main-thread work finish.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        AppContextHelper.setContext(context)
        // Each test starts with overlay permission granted; the permission test turns it off for
        // itself.
        ShadowSettings.setCanDrawOverlays(true)
    }

    private val screens = mutableListOf<ActivityController<ZmMainMeetingActivity>>()

    @After
    fun tearDown() {
        // The manager's window persists between tests, so it is hidden here so the next test does
        // not find it already showing.
        PipManager.getPipWindow().hide()
        screens.forEach { it.destroy() }
    }

    @Test
    fun theMinimizedMeetingShowsItsWindowWithMyAudioAndVideoAndTheScreenComingBackRemovesIt() {
        // Created only: a started screen's connecting spinner never lets the looper idle.
        val screen = Robolectric.buildActivity(ZmMainMeetingActivity::class.java).create()
        screens += screen
        // Asking the meeting page to close is what brings up the window here; the window list is
        // read only after the looper has been idled.
        screen.get().requestClosePage(PageCloseRequest())
        idle()

        // single() fails unless exactly one view was added, so an extra overlay would also fail
        // the test.
        val window = shownWindows.single() as PipWindow
        assertTrue(PipManager.getPipWindow().isShowing())
        // The stand-in engine: my audio is not connected (no audio button) and my video is off.
        assertFalse(window.findViewById<View>(R.id.btn_audio).isShown)
        // The video button's label names the action it would take, so start video means video is
        // currently off.
        assertEquals("start video", window.findViewById<View>(R.id.btn_video).contentDescription)
        assertEquals(
            "Your audio is OFF\nYour video is OFF",
            window.findViewById<TextView>(R.id.tv_pip_hint).text.toString()
        )
        // GONE rather than INVISIBLE, so the inviter name line takes no room in the layout.
        assertEquals(View.GONE, window.findViewById<View>(R.id.tv_inviter_name).visibility)

        // The meeting screen comes back.
        val again = Robolectric.buildActivity(ZmMainMeetingActivity::class.java).create()
        screens += again
        // The check follows start() at once with no idle, so the window is removed within the
        // start call itself.
        again.start()
        assertTrue(shownWindows.isEmpty())
        assertFalse(PipManager.getPipWindow().isShowing())
    }

    @Test
    fun noWindowWithoutTheOverlayPermission() {
        // Overrides the grant from setUp for this test only.
        ShadowSettings.setCanDrawOverlays(false)
        // The manager's window is shown directly here, with no meeting screen created.
        PipManager.getPipWindow().show()
        idle()
        assertTrue(shownWindows.isEmpty())
        assertFalse(PipManager.getPipWindow().isShowing())
    }

    @Test
    fun aWindowItsCloseButtonHidIsMadeAfreshOnTheNextMinimize() {
        PipManager.getPipWindow().show()
        idle()
        val first = shownWindows.single() as PipWindow
        // Removal is checked with no idle after the click, so closing takes effect inside the
        // click.
        first.findViewById<View>(R.id.btn_close).performClick()
        assertTrue(shownWindows.isEmpty())
        assertFalse(PipManager.getPipWindow().isShowing())

        PipManager.getPipWindow().show()
        idle()
        val second = shownWindows.single() as PipWindow
        // A different object shows the closed window was replaced by a newly built one, not
        // re-added.
        assertNotSame(first, second)
        // The new window follows the meeting again.
        assertEquals(
            "Your audio is OFF\nYour video is OFF",
            second.findViewById<TextView>(R.id.tv_pip_hint).text.toString()
        )
    }

    @Test
    fun theLeaveButtonLeavesTheMeeting() {
        PipManager.getPipWindow().show()
        idle()
        shownWindows.single().findViewById<View>(R.id.btn_leave_meeting).performClick()

        // Robolectric records started activities rather than launching them, so the intent is read
        // back from the application's shadow.
        val leaving = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Both the class and the action must match, so starting the leaving activity with another
        // action would still fail.
        assertEquals(ZmBLLeavingActivity::class.java.name, leaving.component!!.className)
        assertEquals(ZmBLLeavingActivity.ACTION_SHOW_LEAVING, leaving.action)
    }
}
