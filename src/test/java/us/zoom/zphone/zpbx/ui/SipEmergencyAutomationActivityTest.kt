/*
 * Starts SipEmergencyAutomationActivity through its `start` entry, either with a number or through
 * the overload that takes none. It then builds the activity from the recorded intent and checks
 * the title, and that ignoring or accepting finishes the screen.
 */
package us.zoom.zphone.zpbx.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class SipEmergencyAutomationActivityTest {

    /**
     * When `default` is true the number-less overload is used and `number` is not passed.
     * Otherwise `number`, which may be null, is passed through.
     */
    private fun open(number: String?, default: Boolean = false): SipEmergencyAutomationActivity {
        val host = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        if (default) SipEmergencyAutomationActivity.start(host) else SipEmergencyAutomationActivity.start(host, number)
        val intent: Intent = shadowOf(host).nextStartedActivity
        // The intent must target this activity before the activity is built from it.
        assertEquals(SipEmergencyAutomationActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(SipEmergencyAutomationActivity::class.java, intent)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        // Idling lets work posted during create finish before the views are read.
        return controller.setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun theScreenShowsTheEmergencyNumberAndIgnoringClosesIt() {
        val activity = open("911")

        assertEquals("911", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Ignoring finishes the activity.
        activity.findViewById<View>(R.id.btn_ignore).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutANumberTheTestNumberIsShownAndAcceptingClosesTheScreen() {
        val activity = open(null, default = true)
        // Without a number, the title shows "933".
        assertEquals("933", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        activity.findViewById<View>(R.id.btnAcceptCall).performClick()
        assertTrue(activity.isFinishing)
    }
}
