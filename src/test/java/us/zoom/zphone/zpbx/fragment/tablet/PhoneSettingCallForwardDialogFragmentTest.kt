/*
 * Drives the call-forwarding settings dialog inside a Robolectric FragmentActivity and finds it
 * through the fragment manager under the tag "PhoneSettingCallControlDialogFragment", which is not
 * the dialog's own class name. The first test shows the dialog, confirms that it is attached, and
 * then drains the main looper so the view model's load finishes and the dialog removes itself. The
 * second test never idles the looper, so the dialog stays open. It clicks the radios in a fixed
 * order and checks that the turn-off and to-number choices exclude each other and that the target
 * and time-limit rows follow the number choice.
 */
package us.zoom.zphone.zpbx.fragment.tablet

import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class PhoneSettingCallForwardDialogFragmentTest {

    @Test
    fun withForwardingUnavailableTheDialogOpensAndClosesAsDone() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set on the activity before setup(), so it is already in place when setup()
        // creates the activity and the dialog's views are inflated.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()

        // The phone engine's stand-in has no call forwarding, so the view model reports the page
        // done as it loads and the page closes.
        PhoneSettingCallForwardDialogFragment.show(activity.supportFragmentManager)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("PhoneSettingCallControlDialogFragment"))
        // The fragment is still attached just before this call, so the closing happens in posted
        // main-thread work, and idling the looper runs that work.
        ShadowLooper.idleMainLooper()

        assertNull(activity.supportFragmentManager.findFragmentByTag("PhoneSettingCallControlDialogFragment"))
    }

    @Test
    fun choosingNumberAgainAfterTurnOffChecksNumberAndShowsItsRows() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        PhoneSettingCallForwardDialogFragment.show(activity.supportFragmentManager)
        // requireView throws if the view does not exist yet, so this line relies on show having
        // created the dialog's view without any looper idle.
        val view = activity.supportFragmentManager
            .findFragmentByTag("PhoneSettingCallControlDialogFragment")!!.requireView()
        val turnOff = view.findViewById<RadioButton>(R.id.radioCallForwardTurnOff)
        val number = view.findViewById<RadioButton>(R.id.radioCallForwardToNumber)

        // The view model keeps NUMBER through "Turn off", so the page checks the radios itself.
        number.performClick()
        turnOff.performClick()
        // After "Turn off", the number radio must be cleared and the target row hidden, even
        // though the view model still holds NUMBER.
        assertFalse(number.isChecked)
        assertEquals(View.GONE, view.findViewById<View>(R.id.catCallForwardTarget).visibility)
        number.performClick()

        // Choosing the number again must clear turn-off, so the two radios are never checked at
        // the same time.
        assertFalse(turnOff.isChecked)
        assertEquals(true, number.isChecked)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.catCallForwardTarget).visibility)
        // The time-limit row comes back together with the target row once number is chosen again.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.catTimeLimit).visibility)
    }
}
