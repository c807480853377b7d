/*
 * Tests MMCommMsgListFragment through ChatMessageList, a subclass that keeps its messages in a
 * plain list and loads them from the signed-in engine. Before each test a fresh engine gets
 * session "s1", is signed in, and the list is added. After each test the list is removed and the
 * engine signed out. The tests fire engine events by calling each listener in the shared
 * MessengerModule manager, then assert on the list's messages.
 */
package us.zoom.zmsg.fragment.comm

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.ChatOptionModule
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.deeplink.DeepLinkProcessor
import us.zoom.zmsg.fragment.comm.business.MessageListDataSource
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.view.mm.MMMessageItem

@RunWith(RobolectricTestRunner::class)
class MMCommMsgListFragmentTest {

    /**
     * A new engine and session are built for each test object, so messages added in one test do
     * not carry over.
     */
    private val engine = ZoomMessenger()
    private val session = ZoomChatSession("s1", false, 0)

    /** A message list as its subclasses make one: its messages are the chat's, loaded from the messenger. */
    class ChatMessageList : MMCommMsgListFragment() {
        val messages = mutableListOf<MMMessageItem>()

        // Messages are keyed by the pair of session id and message id. findMessage, updateMessage
        // and removeMessage all match on both.
        private val source = object : MessageListDataSource {
            override fun findMessage(sessionId: String, messageId: String) =
                messages.firstOrNull { it.sessionId == sessionId && it.messageId == messageId }

            // loadMessage returns null when there is no engine, no session or no such message, so
            // unknown ids add nothing.
            override fun loadMessage(sessionId: String, messageId: String): MMMessageItem? {
                val messenger = messengerInst.zoomMessenger
                val message = messenger?.getSessionById(sessionId)?.getMessageById(messageId) ?: return null
                // The session id is set on the new item because every lookup and removal in this
                // source matches on it.
                return createMessageItem(message)?.apply { this.sessionId = sessionId }
            }

            override fun updateMessage(item: MMMessageItem, incrementUpdate: Boolean) {
                // Any entry with the same key is removed before the item is appended, so each pair
                // appears at most once.
                messages.removeAll { it.sessionId == item.sessionId && it.messageId == item.messageId }
                messages += item
            }

            override fun removeMessage(sessionId: String?, messageId: String) {
                messages.removeAll { it.sessionId == sessionId && it.messageId == messageId }
            }

            override fun removeSessions(sessionIds: List<String>) {
                // Whole sessions are dropped by session id, and a buddy's messages by sender jid.
                messages.removeAll { it.sessionId in sessionIds }
            }

            override fun removeBuddyMessages(jids: List<String>) {
                messages.removeAll { it.fromJid in jids }
            }

            override fun createMessageItem(message: ZoomMessage): MMMessageItem? = MMMessageItem.create(
                messengerInst, navContext, context, messengerInst.zoomMessenger, message, MMMessageItem.Builder()
            )

            // refreshMessage does nothing here.
            override fun refreshMessage(sessionId: String?, messageId: String?, onlyUpdate: Boolean) {}
        }

        override fun getDataSource(): MessageListDataSource = source
        override fun getMessageList(): List<MMMessageItem> = messages
        override fun getTitleRes(): Int = R.string.zm_mm_jump_to_message_210513
        override fun getMessengerInst() = MessengerModule.getInstance()
        override fun getChatOption() = ChatOptionModule.getInstance()
        override fun getNavContext() = ChatNavigationProvider.getInstance()
        override fun getDeepLinkProcessor() = DeepLinkProcessor { }
    }

    private lateinit var activity: ZMActivity
    private lateinit var list: ChatMessageList

    @Before
    fun openList() {
        // The engine holds the session and is signed in before the list is added.
        engine.addSession(session)
        ZoomMessenger.setSignedIn(engine)
        activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        list = ChatMessageList()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        ShadowLooper.idleMainLooper()
    }

    @After
    fun closeListAndSignOut() {
        // The list stops hearing the messenger when its view goes.
        if (list.isAdded) activity.supportFragmentManager.beginTransaction().remove(list).commitNow()
        // Signing out after the removal leaves no signed-in engine for the next test.
        ZoomMessenger.setSignedIn(null)
    }

    /**
     * Calling every registered listener stands in for the engine broadcasting an event.
     */
    private fun engineListeners() = MessengerModule.getInstance().messengerUIListenerMgr.listeners

    @Test
    fun theListOpensWithItsTitleAndEmptyViewAndBackClosesIt() {
        val root = list.requireView()
        // The title is the English text of the string that getTitleRes returns, and with no
        // messages the empty view is shown.
        assertEquals("Jump to message", root.findViewById<TextView>(R.id.cml_tv_title).text.toString())
        assertEquals(View.VISIBLE, list.emptyView.visibility)

        root.findViewById<ImageButton>(R.id.cml_btn_back).performClick()

        // The back button finishes the hosting activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aReceivedMessageIsLoadedFromTheMessengerAndARevokedOneLeavesTheList() {
        // The message is placed in the engine's session first, because the list loads received
        // messages from there.
        session.addMessage(ZoomMessage("m1", 0, null, false, "hello"))

        engineListeners().forEach { it.onIndicateMessageReceived("s1", "jid", "m1") }
        assertEquals(listOf("m1"), list.messages.map { it.messageId })

        engineListeners().forEach {
            // A revoke result of true for "m1" takes it out of the list.
            it.Indicate_RevokeMessageResult("jid", "s1", "m1", "r1", 0, 0, true, mutableListOf(), Bundle(), MessengerModule.getInstance())
        }
        assertTrue(list.messages.isEmpty())
    }

    @Test
    fun aStateChangeReloadsOnlyListedMessagesAndAReceivedMessageTheEngineLacksIsDropped() {
        session.addMessage(ZoomMessage("m1", 0, null, false, "hello"))

        // A state update for a message that is not listed does not load it.
        engineListeners().forEach { it.E2E_MessageStateUpdate("s1", "m1", 2) }
        assertTrue(list.messages.isEmpty())

        engineListeners().forEach { it.onIndicateMessageReceived("s1", "jid", "m1") }
        // "gone" is not in the session, so loading fails and nothing is added.
        engineListeners().forEach { it.onIndicateMessageReceived("s1", "jid", "gone") }
        assertEquals(listOf("m1"), list.messages.map { it.messageId })
    }
}
