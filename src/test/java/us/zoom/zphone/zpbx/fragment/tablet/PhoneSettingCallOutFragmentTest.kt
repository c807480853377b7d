/*
 * Walks the call-out setup pages as a chain of SimpleActivity screens: the call-out page, its
 * label picker, the own-label page and the hand-off to verification. open launches the intent that
 * a page started and records the controller, so closePages can destroy every opened page after the
 * test, newest first. nextPage reads the fragment class and arguments of whatever a page started
 * last. The first test reaches verification and then plays the verification events on the process
 * event bus. The second test covers a typed label and how numbers are parsed.
 */
package us.zoom.zphone.zpbx.fragment.tablet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import us.zoom.libtools.eventbus.EventBus
import us.zoom.videomeetings.R
import us.zoom.zphone.eventbus.CallOutDismissEvent
import us.zoom.zphone.eventbus.CallOutSaveEvent
import us.zoom.zphone.eventbus.PhoneChangedEvent
import us.zoom.zphone.server.CmmSIPRestrictionUtils

@RunWith(RobolectricTestRunner::class)
class PhoneSettingCallOutFragmentTest {

    private val screens = mutableListOf<ActivityController<SimpleActivity>>()

    /** The pages subscribe to the process's event bus until they are destroyed; a finished page is not. */
    @After
    fun closePages() {
        // Reversing the list destroys each page before the page that opened it.
        screens.asReversed().forEach { it.destroy() }
    }

    private fun open(intent: Intent): SimpleActivity {
        val screen = Robolectric.buildActivity(SimpleActivity::class.java, intent).also { screens += it }
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val page = screen.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    private fun openCallOutPage(): SimpleActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = host.setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        PhoneSettingCallOutFragment.show(fragment)
        return open(shadowOf(activity).nextStartedActivity)
    }

    private fun nextPage(page: Activity): Pair<String?, Bundle?> {
        // nextStartedActivity consumes the recorded intent, so each call sees only what was
        // started since the last read. A null pair means that Continue started nothing.
        val next = shadowOf(page).nextStartedActivity ?: return null to null
        return next.getStringExtra(SimpleActivity.ARG_FRAGMENT_CLASS) to next.getBundleExtra(SimpleActivity.ARG_FRAGMENT_ARGUMENTS)
    }

    @Test
    fun aLabelledNumberGoesToVerificationAndItsSavedCodeTurnsCallOutOn() {
        val page = openCallOutPage()
        val continueButton = page.findViewById<Button>(R.id.btnContinue)
        // Continue stays disabled until a number has been entered.
        assertTrue(!continueButton.isEnabled)

        // Tapping the "no label set" row opens the label picker as its own screen.
        page.findViewById<android.view.View>(R.id.optionCallOutLabelTargetNoSetTip).performClick()
        val picker = open(shadowOf(page).nextStartedActivity)
        picker.findViewById<android.view.View>(R.id.radioCallOutHome).performClick()
        // Idling the looper lets the picked label travel back to the call-out page before its text
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(picker.isFinishing)
        assertEquals(page.getString(R.string.zm_pbx_call_out_label_type_home_553196), page.findViewById<TextView>(R.id.labelTextId).text.toString())

        page.findViewById<EditText>(R.id.editNumber).setText("(415) 555-0100")
        assertTrue(continueButton.isEnabled)
        continueButton.performClick()
        val (pageClass, args) = nextPage(page)
        assertEquals(PhoneSettingCallOutVerifyNumberFragment::class.java.name, pageClass)
        // The verify page gets the number as "+1 4155550100", with a space after the code, while
        // the country travels as the region "US" and not the dialing code.
        assertEquals("+1 4155550100", args!!.getString(PhoneSettingCallOutVerifyNumberFragment.FORMAT_NUMBER_KEY))
        assertEquals(listOf("4155550100", "US"), listOf(args.getString("phone_number"), args.getString("country_code")))

        // The verification pages hand back the number and its code; no phone server takes the save
        // here, and a saved number (told by the code page) turns call-out on and closes the page.
        EventBus.getInstance().post(PhoneChangedEvent("4155550100", "+14155550100", "US", "req-1"))
        // A save event alone must not close the page; it stays open until the dismiss event
        // arrives.
        EventBus.getInstance().post(CallOutSaveEvent("123456", 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!page.isFinishing)
        EventBus.getInstance().post(CallOutDismissEvent())
        assertTrue(page.isFinishing)
        // Only after dismiss does the call configuration report call-out as enabled.
        assertTrue(CmmSIPRestrictionUtils.getCallConfiguration()!!.isCallOutEnabled())
    }

    @Test
    fun anOwnLabelAndNumbersWithACountryCodeOrALeadingZero() {
        val page = openCallOutPage()
        page.findViewById<android.view.View>(R.id.optionCallOutLabelTargetNoSetTip).performClick()
        val picker = open(shadowOf(page).nextStartedActivity)
        picker.findViewById<android.view.View>(R.id.radioCallOutOther).performClick()
        val ownLabel = open(shadowOf(picker).nextStartedActivity)
        val save = ownLabel.findViewById<Button>(R.id.btnSave)
        ownLabel.findViewById<EditText>(R.id.editNumber).setText("  ")
        // A label made only of spaces counts as empty, so save stays disabled.
        assertTrue(!save.isEnabled)
        ownLabel.findViewById<EditText>(R.id.editNumber).setText(" Cabin ")
        save.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Saving the trimmed label "Cabin" closes both the own-label page and the picker behind
        // it.
        assertTrue(ownLabel.isFinishing && picker.isFinishing)
        assertEquals("Cabin", page.findViewById<TextView>(R.id.labelTextId).text.toString())

        val number = page.findViewById<EditText>(R.id.editNumber)
        val continueButton = page.findViewById<Button>(R.id.btnContinue)
        // A "+" number keeps its own country; one whose code no country has loses the "+" only.
        number.setText("+447911123456")
        continueButton.performClick()
        val (_, args) = nextPage(page)
        // A number with its own "+44" keeps that country; format_number keeps the entered form and
        // phone_number drops the code.
        assertEquals(listOf("+447911123456", "7911123456"), listOf(args!!.getString("format_number"), args.getString("phone_number")))
        number.setText("+999123")
        continueButton.performClick()
        // "+999123" starts no page, because nextPage returns a null class, and the box is left as
        // "999123".
        assertNull(nextPage(page).first)
        assertEquals("999123", number.text.toString())
        // A leading 0 is the trunk prefix of the chosen country: it is dropped.
        number.setText("04155550100")
        continueButton.performClick()
        // For "04155550100", the 0 is dropped and the chosen country's code is added, giving "+1
        // 4155550100".
        assertEquals("+1 4155550100", nextPage(page).second!!.getString("format_number"))
    }
}
