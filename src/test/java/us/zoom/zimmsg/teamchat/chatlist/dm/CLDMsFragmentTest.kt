/*
 * Opens the direct-messages tab over an engine whose chats each test can edit, then checks the
 * titles it lists and what its empty state offers. Each test changes the chat map before it signs
 * the engine in and opens the tab, so the tab's first load sees the edited map. The empty-state
 * test clicks the offered action and looks for the request it leaves on the activity's new-chat
 * view model.
 */
package us.zoom.zimmsg.teamchat.chatlist.dm

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.chatlist.ChatListTabRule
import us.zoom.zimmsg.teamchat.chatlist.titles
import us.zoom.zimmsg.teamchat.viewmodel.IMNewChatViewModel
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class CLDMsFragmentTest {

    /** The engine's chats: a channel and two one-to-one chats. */
    private val chats = mutableMapOf(
        "c1" to ZoomChatSession("c1", true, 0, ZoomGroup("Design", null, false), null),
        "d1" to ZoomChatSession("d1", false, 0, null, ZoomBuddy("ann@x", "Ann")),
        "d2" to ZoomChatSession("d2", false, 0, null, ZoomBuddy("bob@x", "Bob")),
    )

    private val engine = object : ZoomMessenger() {
        override fun getChatSessionIds() = chats.keys.toList()
        override fun getSessionById(sessionId: String?) = chats[sessionId]
    }

    @get:Rule
    val tab = ChatListTabRule()
    private val activity get() = tab.activity

    private fun open(): CLDMsFragment = tab.open(CLDMsFragment())

    @Test
    fun theListShowsTheOneToOneChatsOnly() {
        ZoomMessenger.setSignedIn(engine)
        // The channel c1 is left out. The two one-to-one chats appear under their contacts' names.
        assertEquals(listOf("Ann", "Bob"), open().titles())
    }

    @Test
    fun withoutDirectMessagesTheEmptyStateStartsANewChat() {
        // Only the channel remains, so there is no one-to-one chat to list.
        chats.keys.retainAll(setOf("c1"))
        ZoomMessenger.setSignedIn(engine)
        val list = open()

        val action = list.requireView().findViewById<TextView>(R.id.tvReact)
        assertEquals(activity.getString(R.string.zm_btn_channel_start_new_chat_323431), action.text.toString())
        action.performClick()
        // ViewModelProvider returns the same activity-scoped instance for the same owner and
        // class, so this is where the click's request shows up.
        val requests = ViewModelProvider(activity)[IMNewChatViewModel::class.java].newChatRequest
        assertNotNull(requests.value)
    }
}
