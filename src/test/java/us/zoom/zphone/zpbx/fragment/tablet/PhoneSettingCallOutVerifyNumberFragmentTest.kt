/*
 * Follows the verify-number page from its opening to the hand-off to the code page. The page is
 * started through showInSimpleActivity with a formatted number, a national number, the region and
 * a true flag, and the test launches the recorded intent. The test first checks that Continue with
 * "call me" chosen ends in the error dialog with no waiting dialog left. It then fires the data
 * service's verification-done callback directly with success, to check the page's two outputs: a
 * PhoneChangedEvent on the bus and the start of the code page.
 */
package us.zoom.zphone.zpbx.fragment.tablet

import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import com.google.common.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import us.zoom.libtools.eventbus.EventBus
import us.zoom.videomeetings.R
import us.zoom.zphone.eventbus.PhoneChangedEvent
import us.zoom.zphone.zpbx.server.IDataServiceListenerUI

@RunWith(RobolectricTestRunner::class)
class PhoneSettingCallOutVerifyNumberFragmentTest {

    @Test
    fun continueAsksForACodeAndASentCodeOpensTheCodePage() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = host.setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        PhoneSettingCallOutVerifyNumberFragment.showInSimpleActivity(fragment, "+14155550100", "4155550100", "US", true)
        val screen = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(activity).nextStartedActivity)
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val page = screen.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The region "US" gives the displayed number the "+1 " prefix.
        assertTrue(page.findViewById<TextView>(R.id.txtSecurityPhoneNumber).text.startsWith("+1 "))

        // Choosing "call me" here is what later gives VERIFY_TYPE 1 in the code page's arguments.
        page.findViewById<RadioButton>(R.id.radioCallMe).performClick()
        page.findViewById<Button>(R.id.btnContinue).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No phone server here: the request fails, the waiting dialog closes and the user is told.
        assertNull(page.supportFragmentManager.findFragmentByTag("WaitingDialog"))
        assertEquals(
            page.getString(R.string.zm_pbx_switch_to_carrier_error_des_102668),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        )

        val events = mutableListOf<PhoneChangedEvent>()
        val subscriber = object {
            @Subscribe
            fun onPhone(event: PhoneChangedEvent) {
                events.add(event)
            }
        }
        // The subscriber is registered only around the callback. The assertion after unregistering
        // shows that the event is posted synchronously inside the callback.
        EventBus.getInstance().register(subscriber)
        IDataServiceListenerUI.getInstance().OnVerificationRequestDone(0, "req-1")
        EventBus.getInstance().unregister(subscriber)

        // The code page is started by the same callback, so its intent is available at once
        // without idling the looper.
        val next = shadowOf(page).nextStartedActivity
        assertEquals(PhoneSettingCallOutVerifyCodeFragment::class.java.name, next.getStringExtra(SimpleActivity.ARG_FRAGMENT_CLASS))
        val args = next.getBundleExtra(SimpleActivity.ARG_FRAGMENT_ARGUMENTS) as Bundle
        assertEquals(1, args.getInt("VERIFY_TYPE"))
        assertEquals("+14155550100", args.getString("format_number"))
        // The request id from the callback, "req-1", is passed on in the event together with the
        // national number and region, and exactly one event is posted.
        assertEquals(listOf("4155550100", "US", "req-1"), events.map { listOf(it.phone, it.countryCode, it.requestId) }.single())
    }
}
