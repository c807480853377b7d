/*
 * Opens the starred tab over an engine with two channels and a one-to-one chat, then checks that
 * it lists the starred chats and reacts to two event bus events. A star event makes the tab load
 * again and show a channel starred since it opened. A draft event of the open-scheduled-tab type
 * opens the drafts page with its start_schedule_tab argument set. Both tests idle the main looper
 * after posting, so the work the event posts has run before anything is read.
 */
package us.zoom.zimmsg.teamchat.chatlist.starred

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.android.navigation.ZmNavigationViewModel
import us.zoom.libtools.eventbus.EventBus
import us.zoom.zimmsg.teamchat.chatlist.ChatListTabRule
import us.zoom.zimmsg.teamchat.chatlist.titles
import us.zoom.zimmsg.teamchat.drafts.IMDraftsFragment
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModel
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModelFactory
import us.zoom.zmsg.eventbus.ZMDraftEvent
import us.zoom.zmsg.eventbus.ZMStarEvent
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class CLStarredFragmentTest {

    /** The engine's chats: two channels and a one-to-one chat; the user starred one channel. */
    private val chats = mutableMapOf(
        "c1" to ZoomChatSession("c1", true, 0, ZoomGroup("Design", null, false), null),
        "c2" to ZoomChatSession("c2", true, 0, ZoomGroup("Launch", null, false), null),
        "d1" to ZoomChatSession("d1", false, 0),
    )
    /**
     * starSessionGetAll returns a copy of this on each call, so adding to it before an event
     * changes the next load.
     */
    private val starred = mutableListOf("c1")

    private val engine = object : ZoomMessenger() {
        override fun getChatSessionIds() = chats.keys.toList()
        override fun getSessionById(sessionId: String?) = chats[sessionId]
        override fun starSessionGetAll(): List<String> = starred.toList()
    }

    @get:Rule
    val tab = ChatListTabRule()
    private val activity get() = tab.activity

    private fun open(): CLStarredFragment {
        // The engine is signed in before the tab is made, so the tab's first load reads these
        // chats.
        ZoomMessenger.setSignedIn(engine)
        return tab.open(CLStarredFragment())
    }

    @Test
    fun theListShowsTheStarredChatsAndLoadsAgainOnAStarEvent() {
        val list = open()
        // Only c1 is starred, so "Launch" and the unstarred d1 are missing.
        assertEquals(listOf("Design"), list.titles())

        starred += "c2"
        EventBus.getInstance().post(ZMStarEvent())
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Design", "Launch"), list.titles())
    }

    @Test
    fun theDraftsEventOpensTheDraftsPageOnItsScheduledTab() {
        // The team chat screen's shared state, as its activity makes it.
        ViewModelProvider(activity, IMTeamChatViewModelFactory(ZmNavigationViewModel(SavedStateHandle())))[IMTeamChatViewModel::class.java]
        open()

        EventBus.getInstance().post(ZMDraftEvent(ZMDraftEvent.EventType.OPEN_SCHEDULE_TAB))
        ShadowLooper.idleMainLooper()

        // The drafts page is added with its class name as its tag.
        val drafts = activity.supportFragmentManager.findFragmentByTag(IMDraftsFragment::class.java.name)
        assertTrue(drafts is IMDraftsFragment)
        // true means the page was asked to start on its scheduled tab.
        assertEquals(true, drafts!!.requireArguments().getBoolean("start_schedule_tab"))
    }
}
