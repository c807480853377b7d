/*
 * Checks where a terminate-meeting request goes, depending on which process runs the meeting. A
 * ZmMeetingCtrl built from BusinessLineManager's channels and feature gate turns the request into
 * a start of ZmMeetingService, with the release command in the intent's args bundle. The default
 * ctrl from SingleProcessHelper is used while the meeting's gate is off, and it opens the leaving
 * screen instead. Both tests read Robolectric's record of what the application started.
 */
package us.zoom.component.businessline.meeting

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.component.blbase.blcore.BusinessLineManager
import us.zoom.component.blbase.blcore.IZmBusinessLine
import us.zoom.component.businessline.meeting.api.terminateMeeting
import us.zoom.component.businessline.meeting.singleprocess.SingleProcessHelper
import us.zoom.component.clientbase.uicore.activity.ZmBLLeavingActivity

@RunWith(RobolectricTestRunner::class)
class MeetingControlTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun theMeetingProcessCtrlHandsTheCommandToTheMeetingService() {
        val blcore = BusinessLineManager.instance
        val ctrl = ZmMeetingCtrl(
            app, MeetingComponent.mainScope,
            blcore.primaryChannel(), blcore.secondaryChannel(), blcore.featureGate()
        )

        ctrl.terminateMeeting(true)

        // Robolectric records each startService on the application; nextStartedService removes and
        // returns the oldest one.
        val intent = shadowOf(app).nextStartedService
        assertEquals("us.zoom.component.businessline.meeting.ZmMeetingService", intent.component!!.className)
        val args = intent.getBundleExtra("ARGS_EXTRA")!!
        // The default of -1 makes a missing "commandType" key fail the test instead of matching by
        // chance.
        assertEquals(ZmMeetingCtrl.commandReleaseMeeting(), args.getInt("commandType", -1))
    }

    @Test
    fun inTheAppsProcessLeavingShowsTheLeavingScreen() {
        // No service is declared in the meeting's process, so the meeting runs in the app's.
        assertFalse(BusinessLineManager.instance.featureGate().isEnabled(IZmBusinessLine.Meeting.ordinal))

        SingleProcessHelper.Defaults.defaultMeetingCtrl().terminateMeeting(false)

        // Here the request shows up as an activity start, and no service is started.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ZmBLLeavingActivity::class.java.name, intent.component!!.className)
        assertEquals(ZmBLLeavingActivity.ACTION_SHOW_LEAVING, intent.action)
    }
}
