/*
 * Opens the drafts page through its show() entry point over a team chat activity, using the two
 * drafts and one scheduled message from signInWithDrafts. It checks the page's starting tab, top
 * bar, back handling and sort. Each test builds a fresh ZMActivity and makes the team chat view
 * model in that activity's scope. It then waits 1.1 s of main-looper time for the page's first
 * load before reading anything. Draft texts are read by binding every adapter position on its own,
 * so all of them are compared.
 */
package us.zoom.zimmsg.teamchat.drafts

import android.view.View
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import us.zoom.android.navigation.ZmNavigationViewModel
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModel
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModelFactory
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class IMDraftsFragmentTest {

    @Before
    fun signIn() {
        signInWithDrafts()
    }

    @After
    fun signOut() {
        // The signed-in engine is static state, so each test leaves it cleared.
        ZoomMessenger.setSignedIn(null)
    }

    private fun idle(ms: Long = 0) = idleMain(ms)

    /**
     * openPage sets this. The back test reads it to see which subpage the team chat shows.
     */
    private lateinit var teamChat: IMTeamChatViewModel

    /** The drafts page as its show() opens it over a team chat activity, after its first load. */
    private fun openPage(startScheduleTab: Boolean, listener: IMDraftsFragment.DraftNavigationListener? = null): IMDraftsFragment {
        val controller = Robolectric.buildActivity(ZMActivity::class.java)
        // The Material theme is set before setup creates the activity, so the page's Material
        // widgets inflate against it.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        teamChat = ViewModelProvider(activity, IMTeamChatViewModelFactory(ZmNavigationViewModel(SavedStateHandle())))[IMTeamChatViewModel::class.java]
        IMDraftsFragment.show(activity, listener, startScheduleTab)
        // Waits out the page's first load, which is expected to finish within this time.
        idle(1100)
        return activity.supportFragmentManager.findFragmentByTag(IMDraftsFragment::class.java.name) as IMDraftsFragment
    }

    /** The texts of the drafts tab's rows, each bound on its own. */
    private fun draftTexts(page: IMDraftsFragment): List<String> =
        page.requireView().findViewById<RecyclerView>(R.id.draft_recycler_view).boundRows()
            .map { it.findViewById<TextView>(R.id.content_textview).text.toString() }

    @Test
    fun showOpensThePageOnTheScheduledTabWhenAskedAndBackLeavesIt() {
        var backs = 0
        val page = openPage(startScheduleTab = true, listener = object : IMDraftsFragment.DraftNavigationListener {
            override fun onBack() {
                backs++
            }
        })

        // Item 1 is the second, scheduled tab, as startScheduleTab asked.
        assertEquals(1, page.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem)
        // Opened on its own (not as a team chat tab), the page shows the top bar's shortcuts.
        val binding = page.binding!!
        assertEquals(View.GONE, binding.btnFilter.visibility)
        assertEquals(View.VISIBLE, binding.topBar.btnShortcutOne.visibility)

        // Triggers back the way the top bar would.
        page.getTopBar()!!.getActionListener()!!.onBack()
        assertEquals(1, backs)
        // After back the listener was called once, and the team chat's subpage is the one named
        // "Drafts".
        assertEquals("Drafts", teamChat.subpageLiveData.value!!.data!!.name)
    }

    @Test
    fun theSortShortcutSortsTheDraftsOldestFirst() {
        val page = openPage(startScheduleTab = false)
        // The default order is last edited first. "Meeting notes" was edited now and "Call me
        // back" a minute earlier.
        assertEquals(listOf("Meeting notes", "Call me back"), draftTexts(page))

        page.binding!!.topBar.btnShortcutOne.performClick()
        idle()
        pickFromShownMenu(page.getString(R.string.zm_draft_tab_sort_oldest_478534))
        // Gives the sorted reload the same wait as the first load.
        idle(1100)

        assertEquals(listOf("Call me back", "Meeting notes"), draftTexts(page))
    }
}
