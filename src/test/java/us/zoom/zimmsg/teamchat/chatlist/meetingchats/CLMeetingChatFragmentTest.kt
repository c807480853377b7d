/*
 * Opens the meeting-chats tab over an engine that decides which chats are meeting chats from a
 * mutable set, then checks the tab's list and its empty state. In the first test the set changes,
 * every registered UI listener is told that meeting data changed, and the main looper is idled.
 * After that the titles are read again, so the reload the notification starts has already run.
 */
package us.zoom.zimmsg.teamchat.chatlist.meetingchats

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.chatlist.ChatListTabRule
import us.zoom.zimmsg.teamchat.chatlist.titles
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class CLMeetingChatFragmentTest {

    /** The engine's chats: a meeting's chat, a channel and a one-to-one chat. */
    private val chats = mutableMapOf(
        "m1" to ZoomChatSession("m1", true, 0, ZoomGroup("Standup", null, false), null),
        "c1" to ZoomChatSession("c1", true, 0, ZoomGroup("Design", null, false), null),
        "d1" to ZoomChatSession("d1", false, 0),
    )
    /**
     * These are the ids the engine reports as meeting chats. Tests add to or clear this set to
     * change the tab's list.
     */
    private val meetings = mutableSetOf("m1")

    private val engine = object : ZoomMessenger() {
        override fun getChatSessionIds() = chats.keys.toList()
        override fun getSessionById(sessionId: String?) = chats[sessionId]
        override fun isMeetingChat(sessionId: String?) = sessionId in meetings
    }

    @get:Rule
    val tab = ChatListTabRule()
    private val activity get() = tab.activity

    private fun open(): CLMeetingChatFragment = tab.open(CLMeetingChatFragment())

    @Test
    fun theListShowsTheMeetingChatsAndReloadsWhenTheEngineSaysMeetingsChanged() {
        ZoomMessenger.setSignedIn(engine)
        val list = open()
        // Only m1 is in the set, so the channel c1 and the one-to-one chat d1 are left out.
        assertEquals(listOf("Standup"), list.titles())

        meetings += "c1"
        // Calls every listener the module holds, including the tab's, in the way the engine would.
        MessengerModule.getInstance().messengerUIListenerMgr.listeners.forEach { it.Notify_MeetingDataChanged() }
        // Runs whatever the notification posted to the main looper before the check.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Standup", "Design"), list.titles())
    }

    @Test
    fun withoutMeetingChatsTheListSaysSo() {
        meetings.clear()
        ZoomMessenger.setSignedIn(engine)
        val list = open()

        val empty = list.requireView().findViewById<TextView>(R.id.tvTips)
        // The check reads the visibility of the view two levels above the tips text.
        assertEquals(View.VISIBLE, (empty.parent.parent as View).visibility)
        assertEquals(activity.getString(R.string.zm_im_tab_empty_tips_meeting_chats_902560), empty.text.toString())
        assertEquals(emptyList<String>(), list.titles())
    }
}
