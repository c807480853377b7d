/*
 * Drives AbsMultiTabFragment through TwoTabPage, a two-tab subclass that is added to a fresh
 * activity. The tests check that the tabs render as chips tagged with their keys and that
 * selecting a key switches the current tab. They also check that the top bar shows the configured
 * title only when the "show_sub_topbar" argument is true. Finally, back first leaves edit mode,
 * and only a second back finishes the activity. Each test idles the main looper after a change so
 * that queued UI updates land before the asserts.
 */
package us.zoom.zmsg.list

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.videomeetings.R
import us.zoom.zmsg.dataflow.DataFlowItem

@RunWith(RobolectricTestRunner::class)
class MultiTabPageTest {

    class Item : DataFlowItem<String>

    class TwoTabPage : AbsMultiTabFragment<String, Item>() {
        /**
         * Tab ids 1 and 2 with the keys "drafts" and "reminders"; the first entry is the tab
         * current on open.
         */
        override val tabList = listOf(
            TabData(1, R.string.zm_scheduled_message_tab_drafts_479453, "drafts"),
            TabData(2, R.string.zm_mm_lbl_group_reminders_285622, "reminders"),
        )

        /**
         * Each tab gets a blank fragment and there is no filter model, so only the tab handling
         * itself is exercised.
         */
        override fun createTabFragment(data: TabData): Fragment = Fragment()
        override fun getFilterViewModel(): FilterViewModel<Item>? = null
        override fun getTabKey() = "page"
        override fun getTopBarConfig() = TopBarConfig().apply { titleRes = R.string.zm_mm_lbl_group_reminders_285622 }
    }

    private fun open(showTopBar: Boolean): Pair<FragmentActivity, TwoTabPage> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The boolean under this key decides whether the top bar shows; false keeps it hidden.
        val page = TwoTabPage().apply { arguments = bundleOf("show_sub_topbar" to showTopBar) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to page
    }

    /**
     * Collects the text of every TextView under a view, depth first, so the title is found however
     * deeply the top bar nests it.
     */
    private fun texts(view: View): List<CharSequence> = when (view) {
        is TextView -> listOf(view.text)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theTabsShowAsChipsAndAChipOpensItsPageUnderTheConfiguredTitle() {
        val (activity, page) = open(showTopBar = true)
        val binding = page.binding!!
        // Chip tags equal the tab keys, in the order of tabList.
        assertEquals(listOf("drafts", "reminders"), binding.tabLayout.getChips().map { it.getTag() })
        assertEquals(1, page.currentTab()?.id)

        page.selectTab("reminders")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, page.currentTab()?.id)

        val topBar = binding.topBar.root
        assertEquals(View.VISIBLE, topBar.visibility)
        // The title resource set in getTopBarConfig appears among the top bar's texts.
        assertTrue(activity.getString(R.string.zm_mm_lbl_group_reminders_285622) in texts(topBar).map { it.toString() })
    }

    @Test
    fun withoutTheSubTopBarArgumentTheTopBarStaysHidden() {
        val (_, page) = open(showTopBar = false)
        assertEquals(View.GONE, page.binding!!.topBar.root.visibility)
        assertFalse(page.isTopBarShown())
    }

    @Test
    fun backInEditModeLeavesEditModeBeforeClosingThePage() {
        val (activity, page) = open(showTopBar = true)
        val binding = page.binding!!
        // Edit mode swaps the tab chips for the cancel button.
        page.tabControlViewModel.enterEditMode()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.cancelBtn.visibility)
        assertEquals(View.GONE, binding.tabLayout.visibility)

        // The first back only leaves edit mode: the chips return and the activity keeps running.
        page.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.tabLayout.visibility)
        assertFalse(activity.isFinishing)

        // With edit mode gone, back finishes the activity, and no idle is needed before checking
        // it.
        page.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
