/*
 * These tests show the new personal contact page as a dialog fragment in a plain
 * `FragmentActivity`, using `showNow`. The first test opens it with a number argument and checks
 * the formatted mobile field. It then checks how the name and client code turn Done on and off. It
 * also checks that Done shows no waiting dialog when no messenger is running, and that Back
 * removes the page. The second test feeds a failure response to every messenger UI listener and
 * checks that the page and its text stay, with no toast.
 */
package us.zoom.zimmsg.contacts

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.ptapp.IMProtos
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import us.zoom.uicommon.fragment.WaitingDialog
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule

@RunWith(RobolectricTestRunner::class)
class MMNewPersonalContactFragmentTest {

    @Test
    fun doneNeedsANameAndAValidClientCodeAndWithoutAMessengerNothingIsSent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = MMNewPersonalContactFragment().apply {
            // The key comes from `getNumberKey()`, so the test writes the same argument the page
            // reads.
            arguments = Bundle().apply { putString(MMNewPersonalContactFragment.getNumberKey(), "4155550123") }
        }
        // `showNow` commits at once, so `requireView()` works right after the idle.
        screen.showNow(activity.supportFragmentManager, "contact")
        ShadowLooper.idleMainLooper()
        val root = screen.requireView()
        val done = root.findViewById<Button>(R.id.btnDone)

        // the number it was opened with fills the mobile field, formatted
        assertEquals("(415) 555-0123", root.findViewById<EditText>(R.id.edtMobileNumber).text.toString())

        // With the number already present, a name alone makes Done clickable.
        root.findViewById<EditText>(R.id.edtName).setText("Ana")
        assertTrue(done.isClickable)
        val clientCode = root.findViewById<EditText>(R.id.edtClientCode)
        // A two-character client code is too short and turns Done off; three characters pass.
        clientCode.setText("ab")
        assertFalse(done.isClickable)
        clientCode.setText("abc")
        assertTrue(done.isClickable)

        done.performClick()
        ShadowLooper.idleMainLooper()
        // No waiting dialog was shown, which is how the test sees that nothing went out.
        assertNull(activity.supportFragmentManager.findFragmentByTag(WaitingDialog::class.java.name))

        // Back removes the page itself, so nothing is left under the tag "contact".
        root.findViewById<Button>(R.id.btnBack).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("contact"))
    }

    @Test
    fun aFailedCreationKeepsTheScreenAndWhatWasTyped() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // No arguments this time, so the page opens without a number.
        val screen = MMNewPersonalContactFragment()
        screen.showNow(activity.supportFragmentManager, "contact")
        ShadowLooper.idleMainLooper()
        val name = screen.requireView().findViewById<EditText>(R.id.edtName)
        name.setText("Ana")

        // The messenger answers that the contact was not created.
        MessengerModule.getInstance().messengerUIListenerMgr.listeners
            .forEach { it.Indicate_PersonalContactResponse(IMProtos.PersonalContactResponse()) }
        // Advances the main looper by two seconds of virtual time, so work posted with a delay in
        // that window also runs before the checks.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

        assertTrue(screen.isAdded)
        assertEquals("Ana", name.text.toString())
        // No toast was shown for the failure.
        assertNull(ShadowToast.getLatestToast())
    }
}
