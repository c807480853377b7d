/*
 * Checks that the reminders container shows three chip tabs, all, upcoming and overdue, and that
 * each tab's fragment gets the matching reminder filter type in its arguments. The container is
 * opened with show_sub_topbar and a session id. The test checks which of these reach each tab: the
 * all tab gets the session but not show_sub_topbar, and the upcoming tab gets no session.
 * Selecting a tab and draining the looper makes it the current tab.
 */
package us.zoom.zimmsg.teamchat.reminders

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.zmsg.livedata.RemindersLivedata.Companion.ReminderFilterType

@RunWith(RobolectricTestRunner::class)
class IMReminderContainerFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun open(): IMReminderContainerFragment {
        val page = IMReminderContainerFragment().apply {
            arguments = bundleOf("show_sub_topbar" to true, "session" to "s1")
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    /**
     * Builds a fresh fragment for the tab whose key matches. first throws if no tab has the key,
     * and the non-null assertion fails if createTabFragment returns null.
     */
    private fun IMReminderContainerFragment.tabArguments(key: String) =
        createTabFragment(tabList.first { it.key == key })!!.requireArguments()

    @Test
    fun eachTabShowsTheRemindersOfItsFilter() {
        val page = open()
        assertEquals(listOf("page_all", "page_upcoming", "page_overdue"), page.binding!!.tabLayout.getChips().map { it.getTag() })
        val all = page.tabArguments("page_all")
        assertEquals(ReminderFilterType.All, all.getSerializable("reminder_filter_type"))
        assertEquals("s1", all.getString("session"))
        assertFalse(all.containsKey("show_sub_topbar"))

        // The idle lets the selection finish on the main looper before currentTab is read; the
        // second tab is expected to have id 1.
        page.selectTab("page_upcoming")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, page.currentTab()!!.id)
        val upcoming = page.tabArguments("page_upcoming")
        assertEquals(ReminderFilterType.Upcoming, upcoming.getSerializable("reminder_filter_type"))
        assertFalse(upcoming.containsKey("session"))
        // The overdue tab maps to the Past filter type, not to a type named after it.
        assertEquals(ReminderFilterType.Past, page.tabArguments("page_overdue").getSerializable("reminder_filter_type"))
    }
}
