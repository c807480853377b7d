/*
 * Robolectric tests for the external contacts page. The fragment is hosted in a bare
 * FragmentActivity, and the static signed-in engine decides which tabs it builds. After commit,
 * the tests measure and lay out the page so its pager creates the shown tab's fragment. They then
 * find that fragment by tag and check its type, its arguments and how the page answers a
 * search-bar click. signOut resets the static engine after each test, so state does not carry into
 * the next one.
 */
package us.zoom.zimmsg.teamchat.external

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class IMExternalFragmentTest {

    /**
     * setup() drives the activity to the resumed state, so an added fragment gets its view at
     * once.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = host.get()

    /** An engine with the new tab style and external approval on: all three tabs show. */
    private val engine = object : ZoomMessenger() {
        override fun isEnableSidebarNewTabStyle() = true
        override fun isEnableExternalApprove() = true
    }

    @After
    fun signOut() {
        ZoomMessenger.setSignedIn(null)
    }

    private fun open(): IMExternalFragment {
        val page = IMExternalFragment().apply { arguments = bundleOf("show_sub_topbar" to true) }
        // commitNow attaches the page synchronously. The idle afterwards runs any work it posted.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    /** Lays the page out so its pager makes the tab page on show, and gives that page. */
    private fun IMExternalFragment.tabPage(): androidx.fragment.app.Fragment? {
        // ViewPager2 creates its page fragments only after layout, so the page must be laid out
        // before any lookup.
        layOut(requireView())
        val index = tabList.indexOfFirst { it.id == currentTab()!!.id }
        // FragmentStateAdapter tags each page fragment "f" followed by its item id.
        return childFragmentManager.findFragmentByTag("f" + tabAdapter.getItemId(index))
    }

    @Test
    fun signedOutThePageShowsOnlyTheContactRequestsTab() {
        val page = open()
        assertEquals(listOf("page_contacts_requests"), page.binding!!.tabLayout.getChips().map { it.getTag() })
        assertTrue(page.tabPage() is ContactRequestsFragment)
        // Signed out, with only the requests tab, the page does not handle the search bar.
        assertFalse(page.onClickSearchBar())
    }

    @Test
    fun theContactsTabGetsTheTitleBarFlagAndAnswersTheSearchBar() {
        ZoomMessenger.setSignedIn(engine)
        val page = open()
        assertEquals(
            listOf("page_contacts", "page_contacts_requests", "page_chat_invites"),
            page.binding!!.tabLayout.getChips().map { it.getTag() },
        )
        val contacts = page.tabPage() as IMExternalContactsFragment
        // The contacts tab is expected to receive the title-bar flag as true.
        assertTrue(contacts.requireArguments().getBoolean(IMExternalFragment.EXTRA_SHOW_TITLE_BAR))

        // Activity-scoped, so the test sees the same instance the page posts to.
        val shared = ViewModelProvider(activity)[ExternalSharedViewModel::class.java]
        assertNull(shared.searchActionLiveData.value)
        assertTrue(page.onClickSearchBar())
        // Handling the click posts a search action whose data is true.
        assertEquals(true, shared.searchActionLiveData.value!!.data)

        page.selectTab("page_chat_invites")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.tabPage() is ChannelRequestsFragment)
        // On the chat-invites tab, search-bar clicks are no longer handled.
        assertFalse(page.onClickSearchBar())
    }

    private fun layOut(view: android.view.View) {
        // Lays the view out at exactly 1000 × 1000 px.
        val exactly = android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY)
        view.measure(exactly, exactly)
        view.layout(0, 0, 1000, 1000)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
