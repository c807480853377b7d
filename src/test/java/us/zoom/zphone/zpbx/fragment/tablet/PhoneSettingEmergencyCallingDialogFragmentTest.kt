/*
 * Opens the emergency-calling dialog in a Robolectric activity and checks how its Wi-Fi block is
 * drawn from the WifiManager's connection info. open shows the dialog, idles the main looper so
 * the dialog's view exists, and returns that view, found through the fragment tag. One test leaves
 * the default connection info in place. The other sets the SSID, BSSID and network id on a
 * ShadowWifiInfo before calling open, because the info has to be in place before the dialog reads
 * it.
 */
package us.zoom.zphone.zpbx.fragment.tablet

import android.content.Context
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWifiInfo
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class PhoneSettingEmergencyCallingDialogFragmentTest {

    private fun open(): View {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        PhoneSettingEmergencyCallingDialogFragment.show(activity.supportFragmentManager)
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("PhoneSettingEmergencyCallingDialogFragment")
            as PhoneSettingEmergencyCallingDialogFragment
        // requireView throws if the dialog's view was not created by the time the looper went
        // idle.
        return dialog.requireView()
    }

    @Test
    fun withoutWifiTheDialogSaysSoAndHidesTheNetworkDetails() {
        val view = open()

        assertEquals(
            view.context.getString(R.string.zm_pbx_emergency_wifi_not_connected_s26),
            view.findViewById<TextView>(R.id.txtWifiStatus).text.toString()
        )
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.txtDescNoWiFi).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.optionWifiName).visibility)
        // Without Wi-Fi, both the network name row and the location block are hidden; only the
        // no-Wi-Fi description is shown.
        assertEquals(View.GONE, view.findViewById<View>(R.id.blockDisplayLocation).visibility)
    }

    @Test
    fun onWifiTheDialogShowsTheNetworkItCallsFrom() {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Clinic")
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff")
        // A non-negative network id gives the info the shape of a joined network, since WifiInfo
        // reports -1 when there is none.
        shadowOf(info).setNetworkId(3)
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The info is set on the application's WifiManager shadow, which is where the dialog reads
        // it when it opens.
        shadowOf(wifi).setConnectionInfo(info)

        val view = open()

        assertEquals(
            view.context.getString(R.string.zm_pbx_emergency_wifi_connected_s26),
            view.findViewById<TextView>(R.id.txtWifiStatus).text.toString()
        )
        assertEquals("Clinic", view.findViewById<TextView>(R.id.txtWifiName).text.toString())
        assertEquals("aa:bb:cc:dd:ee:ff", view.findViewById<TextView>(R.id.txtBSSID).text.toString())
        // With a connection, the no-Wi-Fi description is hidden and the SSID and BSSID are shown
        // exactly as they were set.
        assertEquals(View.GONE, view.findViewById<View>(R.id.txtDescNoWiFi).visibility)
    }
}
