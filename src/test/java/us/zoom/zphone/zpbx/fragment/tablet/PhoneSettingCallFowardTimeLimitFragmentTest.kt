/*
 * Checks the forwarding time-limit picker page. A host fragment starts it for result with
 * DURATION_ALWAYS as the current value, and the test launches the recorded intent as a
 * SimpleActivity. A single radio click is expected to both choose a limit and finish the page,
 * with no separate save step. The result carries the duration constant under RESULT_DURATION and
 * the label under RESULT_DISPLAY_TIME.
 */
package us.zoom.zphone.zpbx.fragment.tablet

import android.app.Activity
import android.os.Looper
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class PhoneSettingCallFowardTimeLimitFragmentTest {

    @Test
    fun theCurrentLimitIsCheckedAndAPickedOneReturnsItsDurationAndLabel() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = host.setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        // DURATION_ALWAYS is the current value handed in, and the page must show it as the checked
        // "until stop" radio.
        PhoneSettingCallFowardTimeLimitFragment.showInActivity(fragment, 7, PhoneSettingCallFowardTimeLimitFragment.DURATION_ALWAYS)

        val screen = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent)
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val page = screen.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.radioTimeLimitUntilStop, page.findViewById<RadioGroup>(R.id.radioGroupTimeLimit).checkedRadioButtonId)
        // The click alone sets the result and finishes the page; the page has no confirm button
        // for this.
        page.findViewById<RadioButton>(R.id.radioTimeLimit30Min).performClick()

        val result = shadowOf(page)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The default of -1 makes a missing duration extra fail the comparison instead of passing
        // by chance.
        assertEquals(PhoneSettingCallFowardTimeLimitFragment.DURATION_30_MIN, result.resultIntent.getLongExtra(PhoneSettingCallFowardTimeLimitFragment.RESULT_DURATION, -1))
        assertEquals(
            page.getString(R.string.zm_pbx_call_forward_time_limit_30_min_356266),
            result.resultIntent.getStringExtra(PhoneSettingCallFowardTimeLimitFragment.RESULT_DISPLAY_TIME)
        )
        assertTrue(page.isFinishing)
    }
}
