/*
 * Exercises the verification-code page of call-out setup from both ends: the events it posts on
 * the event bus and how it reacts to the data service's update-done callback. The subscriber
 * object appends each CallOutSaveEvent and CallOutDismissEvent to events in arrival order. It is
 * registered only inside try blocks, and the finally blocks unregister it so it does not outlive
 * the test on the shared bus. The first test opens the code page directly. The second reaches it
 * through the verify-number page, so the number page is open behind the code page when the user
 * asks for a new code after a rejection.
 */
package us.zoom.zphone.zpbx.fragment.tablet

import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import com.google.common.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import us.zoom.libtools.eventbus.EventBus
import us.zoom.videomeetings.R
import us.zoom.zphone.eventbus.CallOutDismissEvent
import us.zoom.zphone.eventbus.CallOutSaveEvent
import us.zoom.zphone.zpbx.server.IDataServiceListenerUI

@RunWith(RobolectricTestRunner::class)
class PhoneSettingCallOutVerifyCodeFragmentTest {

    /**
     * Shared between the subscriber and the assertions; the order of entries follows the order in
     * which the bus delivered them.
     */
    private val events = mutableListOf<Any>()
    private val subscriber = object {
        @Subscribe
        fun onSave(event: CallOutSaveEvent) {
            events.add(event)
        }

        @Subscribe
        fun onDismiss(event: CallOutDismissEvent) {
            events.add(event)
        }
    }

    @Test
    fun anEnteredCodeIsHandedOnAndASavedNumberClosesTheFlowAWrongCodeIsTold() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = host.setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        // Verification type 1 makes the page show the "call me" message, and the same type has to
        // come back in the save event.
        PhoneSettingCallOutVerifyCodeFragment.showInActivity(fragment, "+14155550100", 1)
        val screen = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(activity).nextStartedActivity)
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val page = screen.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(page.getString(R.string.zm_pbx_call_out_verify_code_call_me_msg_781014), page.findViewById<TextView>(R.id.txtPhoneSecurity).text.toString())

        val confirm = page.findViewById<Button>(R.id.btnConfirm)
        page.findViewById<EditText>(R.id.editVerifyCode).setText("")
        // An empty code keeps confirm disabled; entering "123456" enables it.
        assertFalse(confirm.isEnabled)
        page.findViewById<EditText>(R.id.editVerifyCode).setText("123456")
        assertTrue(confirm.isEnabled)

        EventBus.getInstance().register(subscriber)
        try {
            confirm.performClick()
            // single() checks that one confirm posts exactly one event. Registering only just
            // before the click keeps earlier traffic out of the list.
            val save = events.single() as CallOutSaveEvent
            assertEquals("123456", save.verificationCode)
            assertEquals(1, save.verificationType)

            // A result of 0 makes the page post a dismiss event, which closes the whole call-out
            // flow.
            IDataServiceListenerUI.getInstance().OnUpdateCallOutRequestDone(0, "req-2", "id-1")
            assertTrue(events.last() is CallOutDismissEvent)

            // A non-zero result does not close the page. Instead, after the looper idles, an error
            // dialog shows the wrong-code tip.
            IDataServiceListenerUI.getInstance().OnUpdateCallOutRequestDone(6702, "req-3", "id-1")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(
                page.getString(R.string.zm_pbx_call_out_phone_verify_code_error_tips1_553196),
                ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
            )
        } finally {
            EventBus.getInstance().unregister(subscriber)
        }
    }

    @Test
    fun textAgainAfterARejectedCodeAsksForANewCodeInsteadOfSendingTheSameOne() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = host.setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        PhoneSettingCallOutVerifyNumberFragment.showInSimpleActivity(fragment, "+14155550100", "4155550100", "US", true)
        val numberScreen = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(activity).nextStartedActivity)
        numberScreen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val numberPage = numberScreen.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // A successful verification-done callback makes the number page start the code page, so
        // the next intent is read from numberPage.
        IDataServiceListenerUI.getInstance().OnVerificationRequestDone(0, "req-1")
        val screen = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(numberPage).nextStartedActivity)
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val page = screen.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        page.findViewById<EditText>(R.id.editVerifyCode).setText("123456")

        EventBus.getInstance().register(subscriber)
        try {
            IDataServiceListenerUI.getInstance().OnUpdateCallOutRequestDone(6702, "req-2", "id-1")
            shadowOf(Looper.getMainLooper()).idle()
            // The rejection dialog's negative button is the "text again" action.
            val again = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE)
            assertEquals(page.getString(R.string.zm_pbx_call_out_text_again_755350), again.text.toString())
            again.performClick()
            shadowOf(Looper.getMainLooper()).idle()

            // No phone server here: the new code request fails, and the number page tells the user.
            assertTrue(events.none { it is CallOutSaveEvent })
            assertTrue(page.isFinishing)
            assertEquals(
                page.getString(R.string.zm_pbx_switch_to_carrier_error_des_102668),
                ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
            )
        } finally {
            EventBus.getInstance().unregister(subscriber)
            // Both pages are destroyed explicitly, newest first, so neither stays subscribed to
            // process-wide callbacks into later tests.
            screen.pause().stop().destroy()
            numberScreen.pause().stop().destroy()
        }
    }
}
