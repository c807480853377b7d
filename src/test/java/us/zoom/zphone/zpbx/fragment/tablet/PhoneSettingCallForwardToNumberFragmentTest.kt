/*
 * Opens the forward-to-number page the way the app does: a host fragment starts a SimpleActivity
 * for result, and the test then types numbers and reads back the result extras. openPage builds a
 * host activity, adds an empty Fragment that acts only as the caller for showInActivity, takes the
 * intent it started and launches that intent as a second Robolectric activity. save fills the edit
 * box and presses save. The tests cover a number in the device's country, a number that carries
 * its own "+" code, an unknown code, a leading trunk zero, and a short entry that keeps save
 * disabled.
 */
package us.zoom.zphone.zpbx.fragment.tablet

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class PhoneSettingCallForwardToNumberFragmentTest {

    private fun openPage(): SimpleActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = host.setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment at once, so it is already attached when showInActivity
        // uses it to start the page. The 5 is passed through exactly as given.
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        PhoneSettingCallForwardToNumberFragment.showInActivity(fragment, 5)

        // nextStartedActivityForResult hands back the intent the host recorded, so this launches
        // exactly what showInActivity built, including its fragment extras.
        val screen = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent)
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val page = screen.setup().get()
        // Idling the main looper lets posted setup work finish before the test reads any views.
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    private fun SimpleActivity.save(number: String) {
        // setText fires the page's text watchers, so save's enabled state is already updated when
        // it is clicked.
        findViewById<EditText>(R.id.editNumber).setText(number)
        findViewById<Button>(R.id.btnSave).performClick()
    }

    @Test
    fun aNumberOfTheDevicesCountryIsReturnedWithItsCountryCode() {
        val page = openPage()
        // The default locale of the test environment is the US, so the country line shows dialing
        // code 1.
        assertEquals("+1 United States", page.findViewById<TextView>(R.id.txtCountryCode).text.toString())

        page.save("(415) 555-0100")

        val result = shadowOf(page)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Worked example: "(415) 555-0100" is reduced to its digits, "4155550100", and then
        // prefixed with "+" and the code 1, giving "+14155550100".
        assertEquals("+14155550100", result.resultIntent.getStringExtra(PhoneSettingCallForwardToNumberFragment.RESULT_FORMATED_NUMBER))
        assertEquals("4155550100", result.resultIntent.getStringExtra(PhoneSettingCallForwardToNumberFragment.RESULT_PHONE_NUMBER))
        // The three extras split the result into the full number, the national number and the
        // dialing code without its "+".
        assertEquals("1", result.resultIntent.getStringExtra(PhoneSettingCallForwardToNumberFragment.RESULT_COUNTRY_CODE))
        assertTrue(page.isFinishing)
    }

    @Test
    fun aNumberWithPlusKeepsItsOwnCountryAndAnUnknownCodeIsRefused() {
        val page = openPage()
        page.save("+999123456")
        // No country has code 999, so save refuses the number, the page stays open, and only the
        // "+" is removed from the text.
        assertFalse(page.isFinishing)
        assertEquals("999123456", page.findViewById<EditText>(R.id.editNumber).text.toString())

        page.save("+44 20 7123 4567")
        val result = shadowOf(page).resultIntent
        assertEquals("+442071234567", result.getStringExtra(PhoneSettingCallForwardToNumberFragment.RESULT_FORMATED_NUMBER))
        assertEquals("2071234567", result.getStringExtra(PhoneSettingCallForwardToNumberFragment.RESULT_PHONE_NUMBER))
        // For "+44 20 7123 4567", the spaces are dropped, 44 is taken as the country, and the
        // rest, "2071234567", becomes the national number.
        assertEquals("44", result.getStringExtra(PhoneSettingCallForwardToNumberFragment.RESULT_COUNTRY_CODE))
    }

    @Test
    fun aLeadingZeroIsDroppedAndSaveWaitsForFiveDigits() {
        val page = openPage()
        page.findViewById<EditText>(R.id.editNumber).setText("0415")
        // "0415" is too short, so save stays disabled while it is in the box.
        assertFalse(page.findViewById<Button>(R.id.btnSave).isEnabled)

        page.save("04155550100")
        val result = shadowOf(page).resultIntent
        assertEquals("+14155550100", result.getStringExtra(PhoneSettingCallForwardToNumberFragment.RESULT_FORMATED_NUMBER))
        // For "04155550100", the leading 0 is dropped, leaving "4155550100", which gets the device
        // country's code 1.
        assertEquals("4155550100", result.getStringExtra(PhoneSettingCallForwardToNumberFragment.RESULT_PHONE_NUMBER))
    }
}
