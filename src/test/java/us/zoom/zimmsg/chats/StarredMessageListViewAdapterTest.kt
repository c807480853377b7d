/*
 * Tests StarredMessageListViewAdapter against an in-memory ZoomMessenger. The engine holds a
 * channel "team" with three messages and a one-to-one chat "bob" with one, and only m1, m2 and b1
 * are bookmarked. Each adapter is built with "team" as its current session and a star map of
 * message times per session, and it is filled through loadMessage. The tests check row order,
 * starred flags, date marker rows, removal by chat, sender and id, and reloads. Signing in before
 * each test and out after keeps one test's engine from reaching the next.
 */
package us.zoom.zimmsg.chats

import android.widget.FrameLayout
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.view.mm.MMMessageItem

@RunWith(RobolectricTestRunner::class)
class StarredMessageListViewAdapterTest {

    private val engine = ZoomMessenger()
    private val now = System.currentTimeMillis()
    /**
     * A day is taken as 86,400,000 ms, so fiveDaysAgo sorts before threeDaysAgo, and m3, one
     * millisecond after m1, sorts right after it.
     */
    private val fiveDaysAgo = now - 5 * 86_400_000L
    private val threeDaysAgo = now - 3 * 86_400_000L

    @Before
    fun signIn() {
        ZoomMessenger.setSignedIn(engine)
        val team = ZoomChatSession("team", true, 0, ZoomGroup("Team", null, true, true), null)
        team.addMessage(ZoomMessage("m1", 0, "Ship it", "bob", threeDaysAgo, null, 0L))
        team.addMessage(ZoomMessage("m2", 0, "Plan", "carol", fiveDaysAgo, null, 0L))
        team.addMessage(ZoomMessage("m3", 0, "Lunch?", "bob", threeDaysAgo + 1, null, 0L))
        val bob = ZoomChatSession("bob", false, 0, null, ZoomBuddy("bob", "Bob"))
        bob.addMessage(ZoomMessage("b1", 0, "Hi", "bob", now, null, 0L))
        engine.addSession(team)
        engine.addSession(bob)
        listOf("m1", "m2").forEach { engine.addBookmarkMessage("team", it) }
        engine.addBookmarkMessage("bob", "b1")
    }

    @After
    fun signOut() {
        ZoomMessenger.setSignedIn(null)
    }

    private fun adapter() = StarredMessageListViewAdapter(RuntimeEnvironment.getApplication()).apply {
        currentSessionId = "team"
        messengerInstance = MessengerModule.getInstance()
        navContext = ChatNavigationProvider.getInstance()
        // The star map holds message times, not ids. It includes m3's time although m3 has no
        // bookmark, which lets the first test tell the star map apart from the engine's bookmarks.
        setStarMessages(mapOf("team" to setOf(threeDaysAgo, fiveDaysAgo, threeDaysAgo + 1), "bob" to setOf(now)))
    }

    /**
     * Ids starting with "b" belong to the bob chat and all others to team. The !! makes a test
     * fail at once if loadMessage returns null.
     */
    private fun StarredMessageListViewAdapter.load(vararg ids: String) =
        ids.map { loadMessage(if (it.startsWith("b")) "bob" else "team", it)!! }

    /** Message rows by id, a day's marker row as its marker id. */
    private fun StarredMessageListViewAdapter.rows() = (0 until itemCount).map { getItem(it)!!.messageId }

    @Test
    fun listsOnlyStarredMessagesOldestFirstNamedByTheirChatAndATapGoesToTheHandler() {
        val adapter = adapter()
        val tapped = ArrayList<MMMessageItem>()
        adapter.onMessageClick = { tapped.add(it) }
        // The messages are added as m1, m3, m2, so the expected order m2, m1, m3 shows that the
        // adapter sorts by time and does not keep insertion order.
        adapter.addMessages(adapter.load("m1", "m3", "m2"), false)

        assertEquals(listOf("m2", "m1", "m3"), adapter.rows())
        // m3 is in the star map but not bookmarked in the engine.
        assertEquals(listOf(true, true, false), (0..2).map { adapter.getItem(it)!!.isStarred })
        // Binds position 0, the m2 row. Its second line starting with "#Team" shows that the row
        // is named after its channel.
        val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.bindViewHolder(holder, 0)
        assertEquals("Plan", holder.itemView.findViewById<TextView>(android.R.id.text1).text.toString())
        assertTrue(holder.itemView.findViewById<TextView>(android.R.id.text2).text.startsWith("#Team"))
        holder.itemView.performClick()
        assertEquals(listOf("m2"), tapped.map { it.messageId })
    }

    @Test
    fun withDateMarkersEachDayIsHeadedAndItsMarkerLeavesWithItsLastMessage() {
        engine.setDateMarkersEnabled(true)
        val adapter = adapter()
        val tapped = ArrayList<MMMessageItem>()
        adapter.onMessageClick = { tapped.add(it) }
        adapter.addMessages(adapter.load("m1", "m2"), false)
        // Marker ids are the prefix plus the time of the row each marker heads. The time is read
        // back from the adapter, so the test relies on whatever time the adapter gives each
        // marker.
        val fiveDays = "date_marker_prefix" + adapter.getItem(0)!!.messageTime
        val threeDays = "date_marker_prefix" + adapter.getItem(2)!!.messageTime
        assertEquals(listOf(fiveDays, "m2", threeDays, "m1"), adapter.rows())

        // A starred message of a new day gets its marker above it; a tap on a marker does nothing.
        adapter.updateMessage(adapter.load("b1").single(), false)
        // b1, stamped now, opens a new day, and its marker id is the fixed "date_marker_today"
        // instead of the prefix plus a time.
        assertEquals(listOf(fiveDays, "m2", threeDays, "m1", "date_marker_today", "b1"), adapter.rows())
        val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.bindViewHolder(holder, 4)
        holder.itemView.performClick()
        assertTrue(tapped.isEmpty())

        // Removing m1 leaves its day with no messages, so that day's marker goes too, while the
        // older marker stays above m2.
        adapter.removeMessage("team", "m1")
        assertEquals(listOf(fiveDays, "m2", "date_marker_today", "b1"), adapter.rows())
    }

    @Test
    fun aListOfManyChatsNamesEachRowByItsChat() {
        // With no current session, a row is named after its chat, here the channel name with a
        // leading #.
        val adapter = adapter().apply { currentSessionId = null }
        assertEquals("#Team", adapter.load("m1").single().displayName)
    }

    @Test
    fun rowsLeaveByChatBySenderAndById() {
        val adapter = adapter()
        adapter.addMessages(adapter.load("m1", "m2", "b1"), false)

        // Removing the bob chat drops b1. Removing sender carol drops m2. Removing by id then
        // empties the list.
        adapter.removeSessions(listOf("bob"))
        assertEquals(listOf("m2", "m1"), adapter.rows())
        adapter.removeBuddyMessages(listOf("carol"))
        assertEquals(listOf("m1"), adapter.rows())
        adapter.removeMessage("team", "m1")
        assertEquals(emptyList<String>(), adapter.rows())
    }

    @Test
    fun reloadsTakeOnlyListedStarredMessages() {
        val adapter = adapter()
        adapter.addMessages(adapter.load("m1"), false)

        // Neither refresh adds a row. m3 is in the star map but has no bookmark, and m2, though
        // bookmarked, was never added as a row.
        adapter.refreshMessage("team", "m3", true)
        adapter.refreshMessage("team", "m2", true)
        assertEquals(listOf("m1"), adapter.rows())

        // Replacing m1 in the engine with new text and refreshing it updates the existing row's
        // content, as findMessage shows.
        engine.getSessionById("team")!!.addMessage(ZoomMessage("m1", 0, "Shipped", "bob", threeDaysAgo, null, 0L))
        adapter.refreshMessage("team", "m1", true)
        assertEquals("Shipped", adapter.findMessage("team", "m1")!!.message.toString())
    }
}
