/*
 * Checks the custom reminder sheet in two setups. Built by
 * IMCustomReminderSheetFragment.newInstance and shown with no messenger, it must toast that
 * reminders are disabled and remove itself. As SignedInSheet, a CustomReminderSheetFragment given
 * a messenger plus the module's chat option and navigation, it must open with its date and time
 * fields set to nine tomorrow. The expected text is produced with the same DateFormat helpers and
 * activity, so it matches the locale under test.
 */
package us.zoom.zimmsg.view.mm

import android.text.format.DateFormat
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmCustomReminderBinding
import us.zoom.zimmsg.module.ChatOptionModule
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.view.mm.CustomReminderSheetFragment
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class IMCustomReminderSheetFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun withoutAMessengerRemindersAreOffAndTheSheetClosesSayingSo() {
        val sheet = IMCustomReminderSheetFragment.newInstance("s1", 100L, 0)
        sheet.showNow(activity.supportFragmentManager, "reminder")
        // Idling lets the toast and the dismissal run before the assertions.
        ShadowLooper.idleMainLooper()

        assertEquals(activity.getString(R.string.zm_mm_reminders_disabled_285622), ShadowToast.getTextOfLatestToast())
        assertFalse(sheet.isAdded)
    }

    /** A signed-in team chat: its messenger is there, its reminders are the engine's. */
    class SignedInSheet : CustomReminderSheetFragment() {
        /**
         * Delegates everything to the module instance except getZoomMessenger, which returns a
         * fresh ZoomMessenger so the sheet finds a messenger.
         */
        private val inst = object : MessengerInstance by MessengerModule.getInstance() {
            override fun getZoomMessenger() = ZoomMessenger()
        }

        override fun getMessengerInst(): MessengerInstance = inst
        override fun getChatOption(): ChatOption = ChatOptionModule.getInstance()
        override fun getNavContext(): NavContext = ChatNavigationProvider.getInstance()
    }

    @Test
    fun withNoPresetTheReminderDefaultsToNineTomorrow() {
        // The factory's argument bundle is reused so the subclass gets the same inputs as the IM
        // sheet.
        val sheet = SignedInSheet().apply { arguments = IMCustomReminderSheetFragment.newInstance("s1", 100L, 0).arguments }
        sheet.showNow(activity.supportFragmentManager, "reminder")
        val binding = ZmCustomReminderBinding.bind(sheet.requireView())

        // Today plus one day at 09:00. Seconds are left as they are, but neither format prints
        // them.
        val tomorrowAtNine = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 9)
            set(Calendar.MINUTE, 0)
        }
        assertEquals(DateFormat.getMediumDateFormat(activity).format(tomorrowAtNine.time), binding.reminderDateHolder.text.toString())
        assertEquals(DateFormat.getTimeFormat(activity).format(tomorrowAtNine.time), binding.reminderTimeHolder.text.toString())
    }
}
