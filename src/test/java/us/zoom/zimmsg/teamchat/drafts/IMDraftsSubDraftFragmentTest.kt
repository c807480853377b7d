/*
 * Adds the drafts tab straight into a team chat activity, then checks its list, its long-press
 * menu and its select mode against the drafts manager of the engine from signInWithDrafts. Each
 * test makes the team chat view model in the activity's scope before adding the tab, commits the
 * transaction at once and waits 1.1 s for the first load. Menus are opened from laid-out rows, and
 * texts come from rows bound one by one. Delete checks ask the manager directly, so they show what
 * was really removed and not just what is drawn. The last test also reads the activity-scoped team
 * chat and tab-control view models to see what the tab changed there.
 */
package us.zoom.zimmsg.teamchat.drafts

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import us.zoom.android.navigation.ZmNavigationViewModel
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModel
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModelFactory
import us.zoom.zmsg.fragment.MMScheduledMessageDateTimePickerFragment
import us.zoom.zmsg.list.TabControlViewModel
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class IMDraftsSubDraftFragmentTest {

    /**
     * Kept so tests can ask its drafts manager which drafts remain.
     */
    private lateinit var engine: ZoomMessenger

    @Before
    fun signIn() {
        engine = signInWithDrafts()
    }

    @After
    fun signOut() {
        ZoomMessenger.setSignedIn(null)
    }

    private fun idle(ms: Long = 0) = idleMain(ms)

    /** The tab in the team chat's activity (which makes the team chat's view model), after its first load. */
    private fun openTab(): Pair<ZMActivity, IMDraftsSubDraftFragment> {
        val controller = Robolectric.buildActivity(ZMActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        // Made before the tab is added, so the team chat's activity-scoped model already exists
        // when the tab starts.
        ViewModelProvider(activity, IMTeamChatViewModelFactory(ZmNavigationViewModel(SavedStateHandle())))[IMTeamChatViewModel::class.java]
        val tab = IMDraftsSubDraftFragment()
        // commitNow runs the transaction at once, so the tab's view exists before the wait.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle(1100)
        return activity to tab
    }

    /** The rows laid out in the page. */
    private fun rows(activity: ZMActivity): List<View> =
        activity.findViewById<RecyclerView>(R.id.draft_recycler_view).laidOutRows()

    /** Every row of the list, each bound on its own (not laid out). */
    private fun boundRows(activity: ZMActivity): List<View> =
        activity.findViewById<RecyclerView>(R.id.draft_recycler_view).boundRows()

    @Test
    fun theTabListsTheDraftsLastEditedFirstAndLeavesOutScheduledMessages() {
        val (activity, _) = openTab()

        val texts = boundRows(activity).map { it.findViewById<TextView>(R.id.content_textview).text.toString() }
        // "sched" is a scheduled message, not a draft, so only two rows appear, the most recent
        // edit first.
        assertEquals(listOf("Meeting notes", "Call me back"), texts)
        // With drafts present, the empty view stays hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_view_layout).visibility)
    }

    @Test
    fun scheduleFromTheMenuOpensTheTimePickerForThatDraft() {
        val (activity, _) = openTab()

        pickFromMenu(rows(activity)[0], activity.getString(R.string.zm_btn_schedule))
        // A short wait so the picker fragment can be added.
        idle(100)

        val picker = activity.supportFragmentManager.findFragmentByTag("MMChatInputFragment")
        assertTrue(picker is MMScheduledMessageDateTimePickerFragment)
        // draftId is private, so it is read by reflection to confirm the picker works on the
        // tapped draft.
        val field = MMScheduledMessageDateTimePickerFragment::class.java.getDeclaredField("draftId")
        field.isAccessible = true
        // Row 0 is "new", the draft edited last.
        assertEquals("new", field.get(picker))
    }

    @Test
    fun selectModeDeletesTheCheckedDraftsOnlyOnceConfirmed() {
        val (activity, tab) = openTab()

        pickFromMenu(rows(activity)[0], activity.getString(R.string.zm_btn_select))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.selection_layout).visibility)
        val delete = activity.findViewById<TextView>(R.id.select_delete_button)
        // The count is 1 because only the long-pressed row is checked.
        assertEquals(activity.getString(R.string.zm_draft_tab_delete_delete_count_478534, 1), delete.text.toString())

        // Cancelling the confirmation keeps the draft.
        delete.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle(500)
        // Cancelling the dialog deleted nothing.
        assertNotNull(engine.draftMessageMgr!!.getMessageDraftSync("new"))

        delete.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(500)
        assertNull(engine.draftMessageMgr!!.getMessageDraftSync("new"))
        // Only the checked draft is deleted. "old" was never selected.
        assertNotNull(engine.draftMessageMgr!!.getMessageDraftSync("old"))
        // After the confirmed delete, the tab has left select mode.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.selection_layout).visibility)

        // Back leaves select mode when in it, and is passed on otherwise.
        tab.enterSelectMode()
        // true means the tab used the back press to leave select mode.
        assertTrue(tab.onBack())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.selection_layout).visibility)
        // Outside select mode, onBack returns false and leaves the press to others.
        assertEquals(false, tab.onBack())
    }

    @Test
    fun confirmingTheDeleteAlsoTakesTheTeamChatOutOfSelectMode() {
        val (activity, _) = openTab()
        // The same owner and class return the same instances the tab uses, so their values show
        // what the tab set.
        val teamChat = ViewModelProvider(activity)[IMTeamChatViewModel::class.java]
        val tabs = ViewModelProvider(activity)[TabControlViewModel::class.java]
        pickFromMenu(rows(activity)[0], activity.getString(R.string.zm_btn_select))
        // Entering select mode in the tab also puts the team chat in select mode.
        assertEquals(true, teamChat.selectMode.value)

        activity.findViewById<TextView>(R.id.select_delete_button).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(500)

        assertEquals(false, teamChat.selectMode.value)
        // After the delete, the team chat leaves select mode and the tab controls' cancelBtnShow
        // is true.
        assertEquals(true, tabs.cancelBtnShow.value)
    }
}
