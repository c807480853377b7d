/*
 * Tests SipIncomeActivity against the shared ICallServiceListenerUI instance. A test announces a
 * call with `OnNewCallGenerated`, opens the screen through `show` and its recorded intent, and
 * then checks the status text, the decline button, and that the screen closes when the call ends
 * or was never known. Call ids that carry `CmmPSIServiceHelper.CALL_ITEM_PREFIX` open
 * AvayaIncomeFragment instead.
 */
package us.zoom.zphone.zpbx.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.videomeetings.R
import us.zoom.zphone.server.ICallServiceListenerUI
import us.zoom.zphone.zpsi.CmmPSIServiceHelper
import us.zoom.zphone.zpsi.ui.avaya.AvayaIncomeFragment

@RunWith(RobolectricTestRunner::class)
class SipIncomeActivityTest {

    private val calls = ICallServiceListenerUI.instance

    @After
    fun tearDown() {
        // Ends "ring" so that a call one test announced is not still known in the next test.
        calls.OnCallTerminate("ring", 0)
    }

    private fun open(callId: String): SipIncomeActivity {
        val app = RuntimeEnvironment.getApplication()
        // `show` is given the application context, so the started intent is recorded on the
        // application's shadow.
        SipIncomeActivity.show(app, callId)
        val intent: Intent = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(SipIncomeActivity::class.java, intent)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return controller.setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun theRingingCallIsShownAndDecliningClosesTheScreen() {
        calls.OnNewCallGenerated("ring", 1)
        val activity = open("ring")

        // A known ringing call shows the incoming status text.
        assertEquals(
            activity.getString(R.string.zm_sip_income_status_text_26673),
            activity.findViewById<TextView>(R.id.tvStatus).text.toString()
        )
        // The end-call button declines the call and closes the screen.
        activity.findViewById<View>(R.id.btnEndCall).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theScreenClosesWhenTheCallEndsOrIsUnknown() {
        calls.OnNewCallGenerated("ring", 1)
        val activity = open("ring")
        // Ending the call while the screen is open finishes the screen.
        calls.OnCallTerminate("ring", 0)
        assertTrue(activity.isFinishing)

        // An id that was never announced finishes the screen as soon as it opens.
        assertTrue(open("gone").isFinishing)
    }

    @Test
    fun anAvayaCallOpensTheAvayaPageWhichClosesWhenTheCallIsGone() {
        // A prefixed id that was never announced still puts AvayaIncomeFragment in the content
        // view, and the activity finishes because no such call exists.
        val activity = open(CmmPSIServiceHelper.CALL_ITEM_PREFIX + "gone")
        assertTrue(activity.supportFragmentManager.findFragmentById(android.R.id.content) is AvayaIncomeFragment)
        assertTrue(activity.isFinishing)
    }
}
