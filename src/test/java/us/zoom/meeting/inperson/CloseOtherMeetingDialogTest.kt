/*
 * CloseOtherMeetingDialog is shown on a ZMActivity with ZmPersonalMeetingMgr initialized on a
 * FakeInPersonMeeting's API, which records the name of each member called. Each test presses one
 * way out of the dialog and checks that exactly one matching meeting call was made. The manager is
 * uninitialized after every test.
 */
package us.zoom.meeting.inperson

import android.content.DialogInterface
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.meeting.inperson.ui.CloseOtherMeetingDialog
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.dialog.ZMAlertDialog

@RunWith(RobolectricTestRunner::class)
class CloseOtherMeetingDialogTest {

    private fun showDialog(): Pair<FakeInPersonMeeting, ZMAlertDialog> {
        val meeting = FakeInPersonMeeting()
        // The manager is given meeting.api, so the dialog's actions reach the recorder.
        ZmPersonalMeetingMgr.initialize(RuntimeEnvironment.getApplication(), meeting.api)
        val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // show commits a fragment transaction; the idle that follows runs it, so the dialog exists
        // before it is looked up.
        CloseOtherMeetingDialog.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog fragment is found under its class name used as the tag.
        val fragment = activity.supportFragmentManager
            .findFragmentByTag(CloseOtherMeetingDialog::class.java.name) as CloseOtherMeetingDialog
        return meeting to fragment.dialog as ZMAlertDialog
    }

    @After
    fun tearDown() {
        ZmPersonalMeetingMgr.uninitialize()
    }

    @Test
    fun endOtherMeetingClosesTheOtherMeeting() {
        val (meeting, dialog) = showDialog()

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The positive button makes only the closeOtherMeeting call.
        assertEquals(listOf("closeOtherMeeting"), meeting.calls)
    }

    @Test
    fun backingOutLeavesThisMeeting() {
        val (meeting, dialog) = showDialog()

        dialog.cancel()
        shadowOf(Looper.getMainLooper()).idle()

        // Cancelling the dialog makes only the leaveMeetingCausedByOtherMeeting call.
        assertEquals(listOf("leaveMeetingCausedByOtherMeeting"), meeting.calls)
    }
}
