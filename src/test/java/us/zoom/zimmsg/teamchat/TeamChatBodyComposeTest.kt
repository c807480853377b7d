/*
 * Runs TeamChatBodyCompose inside a fragment on a Robolectric ZMActivity, with a stub
 * ZoomMessenger whose sidebar supplies the tabs. Each test calls open, which signs the stub in,
 * adds the host fragment and settles layout. It then checks the chips, the ViewPager2 pages and
 * the body's view models after clicks, selectTab, refreshTabs, page removal or a detach and
 * attach. The sidebar variable is read on every engine call, so a test can change the tabs before
 * a refresh. @After destroys the activity, clears storeOwner's view model store and signs out, so
 * no shared view model or engine carries into the next test.
 */
package us.zoom.zimmsg.teamchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.belrozo.videobox.ptapp.IMProtos
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmImTeamChatBinding
import us.zoom.zimmsg.sharedspaces.IMSharedSpacesFragment
import us.zoom.zimmsg.teamchat.chatlist.all.CLAllFragment
import us.zoom.zimmsg.teamchat.pager.IMChipFragmentAdapter
import us.zoom.zimmsg.teamchat.pager.PageMapper
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class TeamChatBodyComposeTest {

    /** Hosts the team chat layout with the team chat body on it, as a team chat page would. */
    class TeamChatHost : Fragment() {
        /**
         * Set in onCreateView, and a new binding is set on every view creation, including after a
         * detach and attach.
         */
        lateinit var binding: ZmImTeamChatBinding
        lateinit var body: TeamChatBodyCompose

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = ZmImTeamChatBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // A new body is built on each view creation, so after a reattach it is bound to the
            // new binding and not the old one.
            body = TeamChatBodyCompose(requireActivity() as ZMActivity, this, binding)
            body.initData()
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // The body is released every time the view goes, so the body of a detached view stops
            // acting on its old binding.
            body.release()
        }
    }

    /** The engine keeps the tab bar's sidebar: All, Shared spaces, DMs (pin type 1: the tab bar) and Files in the More list. */
    private var sidebar = listOf(
        item("All", 0, 1),
        item("Shared spaces", 1, 1),
        item("DMs", 2, 1),
        item("Files", 3, 0),
    )

    /**
     * getSidebarOption builds the list from the current sidebar on each call, so reassigning
     * sidebar changes what the next refresh loads.
     */
    private val engine = object : ZoomMessenger() {
        override fun getSidebarOption(): IMProtos.SidebarItemInfoList =
            IMProtos.SidebarItemInfoList.newBuilder().addAllItemList(sidebar).build()
    }

    private fun item(name: String, index: Long, pinType: Int) =
        IMProtos.SidebarItemInfo.newBuilder().setName(name).setIndex(index).setPinType(pinType).build()

    /**
     * The Material theme is set on the activity before setup drives it through its lifecycle, so
     * the views inflated later take that theme.
     */
    private val host = Robolectric.buildActivity(ZMActivity::class.java).also {
        it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    }.setup()
    private val activity = host.get()

    @After
    fun closeAndSignOut() {
        host.pause().stop().destroy()
        // The view model store is cleared after the activity is destroyed, so view models kept
        // there start anew in the next test.
        storeOwner.viewModelStore.clear()
        ZoomMessenger.setSignedIn(null)
    }

    private fun open(): TeamChatHost {
        // The engine is signed in before the fragment is added, so the tabs come from its sidebar
        // by the time open returns.
        ZoomMessenger.setSignedIn(engine)
        val teamChat = TeamChatHost()
        // commitNow runs the fragment through view creation at once, so binding and body are set
        // when open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, teamChat).commitNow()
        settle(teamChat)
        return teamChat
    }

    private fun settle(teamChat: TeamChatHost) {
        // The first idle runs work posted during creation. The exact 1000 by 1000 measure and
        // layout then let ViewPager2 create its pages, and the second idle runs what layout
        // posted.
        ShadowLooper.idleMainLooper()
        teamChat.binding.root.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        )
        teamChat.binding.root.layout(0, 0, 1000, 1000)
        ShadowLooper.idleMainLooper()
    }

    private fun TeamChatHost.chipTexts() = binding.tabBarLayout.getChips().map { it.text.toString() }

    private fun TeamChatHost.pageOnShow(): Fragment? {
        val adapter = binding.viewPager2.adapter as IMChipFragmentAdapter
        // The adapter maps the current position to an item id, and fragments is keyed by that id;
        // a position with no created page gives null.
        return adapter.fragments[adapter.getItemId(binding.viewPager2.currentItem)]
    }

    @Test
    fun the_body_shows_a_chip_per_tab_bar_tab_and_opens_the_first() {
        val teamChat = open()

        // Only the three entries with pin type 1 become chips, in sidebar order; Files, with pin
        // type 0, gets none.
        assertEquals(
            listOf(
                activity.getString(R.string.zm_mm_cl_tab_item_all_868475),
                activity.getString(R.string.zm_mm_cl_tab_item_shared_spaces_868475),
                activity.getString(R.string.zm_mm_cl_tab_item_direct_messages_868475),
            ),
            teamChat.chipTexts(),
        )
        assertEquals(3, teamChat.binding.viewPager2.adapter!!.itemCount)
        assertEquals(0, teamChat.binding.tabBarLayout.getSelectedIndex())
        assertEquals(0, teamChat.binding.viewPager2.currentItem)
        // Position 0 is the All tab, so its page is a CLAllFragment.
        assertTrue(teamChat.pageOnShow() is CLAllFragment)
    }

    @Test
    fun tapping_a_chip_switches_the_page() {
        val teamChat = open()

        // The chip's view is reached through a reference held by the chip, and it is clicked as a
        // user would tap it.
        teamChat.binding.tabBarLayout.getChipAt(1)!!.getViewRef()!!.get()!!.performClick()
        settle(teamChat)

        assertEquals(1, teamChat.binding.tabBarLayout.getSelectedIndex())
        // Tab bar selection and pager position move together to index 1, Shared spaces.
        assertEquals(1, teamChat.binding.viewPager2.currentItem)
        val page = teamChat.pageOnShow()
        assertTrue(page is IMSharedSpacesFragment)
        // The page now shown has been brought to RESUMED, not just created.
        assertEquals(Lifecycle.State.RESUMED, page!!.lifecycle.currentState)
    }

    @Test
    fun selecting_a_tab_by_its_key_moves_the_pager_and_an_unknown_key_is_refused() {
        val teamChat = open()

        // The key is the tab id, which here is the sidebar name; DMs sits at index 2.
        assertTrue(teamChat.body.selectTab("DMs"))
        settle(teamChat)
        assertEquals(2, teamChat.binding.viewPager2.currentItem)

        // Files has no tab bar entry, so selectTab returns false and the pager does not move.
        assertEquals(false, teamChat.body.selectTab("Files"))
        assertEquals(2, teamChat.binding.viewPager2.currentItem)
    }

    @Test
    fun refreshing_the_tabs_makes_the_chips_and_pages_again() {
        val teamChat = open()

        teamChat.body.refreshTabs()
        // Right after refreshTabs the adapter is empty; the tabs come back only once the looper
        // runs in settle.
        assertEquals(0, teamChat.binding.viewPager2.adapter!!.itemCount)
        settle(teamChat)

        assertEquals(3, teamChat.chipTexts().size)
        assertEquals(3, teamChat.binding.viewPager2.adapter!!.itemCount)
        assertTrue(teamChat.pageOnShow() is CLAllFragment)
    }

    @Test
    fun a_removed_page_leaves_the_pager_view_models_pages() {
        val teamChat = open()
        val pagerController = teamChat.body.pagerController

        // Removing position 1 drops Shared spaces from the pager view model's sub pages, leaving
        // All and DMs.
        assertTrue(pagerController.removePageAt(1))
        assertEquals(listOf("All", "DMs"), teamChat.body.pagerViewModel.subPages.map { it.name })

        val dms = teamChat.body.tabBarViewModel.tabs.value!!.first { it.tabId == "DMs" }
        // A page can also be removed through the PageMapper built from its tab; here DMs goes,
        // leaving only All.
        assertTrue(pagerController.removePage(PageMapper.create(dms)!!))
        assertEquals(listOf("All"), teamChat.body.pagerViewModel.subPages.map { it.name })
    }

    @Test
    fun a_tab_bar_whose_view_is_gone_no_longer_follows_the_tabs() {
        val teamChat = open()
        // The old tab bar view is kept so it can be checked after the fragment has made a new
        // view.
        val oldTabBar = teamChat.binding.tabBarLayout
        activity.supportFragmentManager.beginTransaction().detach(teamChat).commitNow()
        // Detach destroys the fragment's view and attach creates a new one, so binding now holds a
        // second tab bar.
        activity.supportFragmentManager.beginTransaction().attach(teamChat).commitNow()
        settle(teamChat)

        // With Shared spaces gone the sidebar holds two tab bar entries.
        sidebar = sidebar.filter { it.name != "Shared spaces" }
        teamChat.body.refreshTabs()
        settle(teamChat)

        assertEquals(2, teamChat.chipTexts().size)
        // The old tab bar still has its three chips because the refresh reached only the new view.
        assertEquals(3, oldTabBar.getChips().size)
    }
}
