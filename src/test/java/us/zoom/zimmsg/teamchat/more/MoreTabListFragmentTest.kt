/*
 * Checks that the More tab list fragment shows the default More section when no user is signed in,
 * and that binding and clicking one row posts that tab's page to the team chat view model. The
 * open helper adds the fragment to a set-up activity and drains the main looper. It then measures
 * and lays out the fragment's root at 1000 by 5000 pixels and drains the looper again. The test
 * then reads the adapter's shown tabs and drives a single row by hand.
 */
package us.zoom.zimmsg.teamchat.more

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModel

@RunWith(RobolectricTestRunner::class)
class MoreTabListFragmentTest {

    /**
     * The activity is set up once per test instance. The fragment attaches to the activity's
     * content view, and the team chat view model is later fetched from the activity, so the
     * fragment and the test read the same view model.
     */
    private val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): MoreTabListFragment {
        val more = MoreTabListFragment()
        // commitNow attaches the fragment synchronously, so requireView works right after it; the
        // idle then runs whatever the fragment posted to the main looper while it was created.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, more).commitNow()
        idle()
        // Exact specs give the root a fixed size of 1000 by 5000, so the list has a size to lay
        // its rows out in.
        val exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        more.requireView().measure(exactly, View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        more.requireView().layout(0, 0, 1000, 5000)
        idle()
        return more
    }

    @Test
    fun theListShowsTheMoreTabsAndARowOpensItsPage() {
        val more = open()
        val rows = more.requireView().findViewById<RecyclerView>(R.id.tab_list_rv)
        val adapter = rows.adapter as TabListAdapter
        // Signed out the engine keeps no order, so the default More section shows.
        val keys = listOf("Mentions", "DMs", "Channels", "Meeting chats", "Shared spaces", "Apps", "Starred",
            "Folders", "Drafts", "Sent", "Bookmarks", "Files", "Reminders", "External")
        assertEquals(keys, adapter.shownTabs.map { it.tabKey })
        assertEquals(View.VISIBLE, rows.visibility)

        // A row as the list binds it: the tab's name, and a click opens the tab's page.
        val row = adapter.onCreateViewHolder(rows, 0)
        // The position comes from the expected key list, so with this order "External" binds at
        // position 13, the last row.
        adapter.onBindViewHolder(row, keys.indexOf("External"))
        assertEquals(
            activity.getString(R.string.zm_mm_cl_tab_item_external_868475),
            row.itemView.findViewById<TextView>(R.id.tab_name_tv).text.toString(),
        )
        row.itemView.performClick()
        // The click should set contentFragmentLiveData on the activity-scoped view model; the two
        // non-null assertions fail the test if the click posted nothing.
        val entered = ViewModelProvider(activity)[IMTeamChatViewModel::class.java].contentFragmentLiveData.value!!.data!!
        assertEquals("External", entered.name)
        // The entered page's arguments must carry show_sub_topbar set to true.
        assertTrue(entered.arguments!!.getBoolean("show_sub_topbar"))
    }
}
