/*
 * Tests the remind-me sheet. Built by the IM factory and shown with no messenger, it toasts that
 * reminders are disabled and closes. SignedInSheet supplies a messenger, chat option and
 * navigation, and overrides showCustomReminderSheet only to set a flag. The second test lays out
 * the option list, checks that the last row is the custom entry, and clicks it. It then expects
 * the flag set, the session, server time and timeout read back from RemindMeSheetFragment equal to
 * those passed in, and the sheet closed.
 */
package us.zoom.zimmsg.view.mm

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.ChatOptionModule
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.view.mm.RemindMeSheetFragment

@RunWith(RobolectricTestRunner::class)
class IMRemindMeSheetFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun withoutAMessengerRemindersAreOffAndTheSheetClosesSayingSo() {
        // The values passed here are those the second test reads back as sessionId, serverTime and
        // timeout.
        val sheet = IMRemindMeSheetFragment.newInstance("s1", "m1", 100L, 0, false, RemindMeSheetFragment.Action.SET)
        sheet.showNow(activity.supportFragmentManager, "remind")
        ShadowLooper.idleMainLooper()

        assertEquals(activity.getString(R.string.zm_mm_reminders_disabled_285622), ShadowToast.getTextOfLatestToast())
        assertFalse(sheet.isAdded)
    }

    /** A signed-in team chat: its messenger is there; the custom sheet it opens is noted. */
    class SignedInSheet : RemindMeSheetFragment() {
        /**
         * Set by the override below instead of opening a real custom sheet.
         */
        var customOpened = false
        private val inst = object : MessengerInstance by MessengerModule.getInstance() {
            override fun getZoomMessenger() = ZoomMessenger()
        }

        override fun getMessengerInst(): MessengerInstance = inst
        override fun getChatOption(): ChatOption = ChatOptionModule.getInstance()
        override fun getNavContext(): NavContext = ChatNavigationProvider.getInstance()
        override fun showCustomReminderSheet() {
            customOpened = true
        }
    }

    @Test
    fun theLastRowOpensTheCustomSheetForTheSameMessage() {
        val sheet = SignedInSheet().apply {
            arguments = IMRemindMeSheetFragment.newInstance("s1", "m1", 100L, 600, true, RemindMeSheetFragment.Action.EDIT).arguments
        }
        sheet.showNow(activity.supportFragmentManager, "remind")
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.remind_me_time_recyclerview)
        // Measuring and laying out by hand makes the RecyclerView create its rows so the last one
        // can be read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val last = list.getChildAt(list.childCount - 1)
        assertEquals(activity.getString(R.string.zm_mm_reminders_custom_s6), last.findViewById<TextView>(R.id.remind_me_time_text).text.toString())

        last.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(true, sheet.customOpened)
        // Read from RemindMeSheetFragment itself, not from the sheet instance, so the custom sheet
        // can pick them up after this one closes.
        assertEquals("s1", RemindMeSheetFragment.sessionId)
        assertEquals(100L, RemindMeSheetFragment.serverTime)
        assertEquals(600, RemindMeSheetFragment.timeout)
        assertFalse(sheet.isAdded)
    }
}
