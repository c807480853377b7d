/*
 * Tests MMPinHistoryFragment through ChatPinHistory, a subclass wired to the module's messenger
 * and navigation that records the message a row tap jumps to. Before each test, a group session
 * "g1" is added to a fresh engine, the engine is signed in and an activity is built. pin(n) stores
 * n messages m1 to mn with rising times and registers each one as pinned. open() adds the page for
 * "g1" and idles the looper. The tests cover newest-first order, paging twenty rows at a time
 * behind a trailing More row, the empty text, and how deletions, revokes and unpins reach the list
 * through the messenger's UI listeners.
 */
package us.zoom.zmsg.pinhistory

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.ptapp.IMProtos
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.view.mm.MMMessageItem
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MMPinHistoryFragmentTest {

    /**
     * One engine and one group session per test instance; pin adds to both.
     */
    private val engine = ZoomMessenger()
    private val session = ZoomChatSession("g1", true, 0)

    /** The pin history as a module hosts it (the page is abstract): the module's messenger and navigation. */
    class ChatPinHistory : MMPinHistoryFragment() {
        // Each dependency comes from the module's shared instance.
        override fun getMessengerInst() = MessengerModule.getInstance()
        override fun getChatOption() = ChatOptionModule.getInstance()
        override fun getNavContext() = ChatNavigationProvider.getInstance()
        override fun getDeepLinkProcessor() = DeepLinkProcessor { }

        /** The message a row tap jumped to (the chat service that would open it is not in the tree). */
        var jumpedTo: MMMessageItem? = null

        // Stores the tapped item instead of navigating; a later tap overwrites it.
        override fun jumpToMessage(msg: MMMessageItem) {
            jumpedTo = msg
        }
    }

    private lateinit var activity: ZMActivity
    /**
     * Kept so the After hook can remove a page that a test opened.
     */
    private var page: ChatPinHistory? = null

    @Before
    fun signIn() {
        // Adds "g1" to the engine and then signs it in; pins that tests add later land in this
        // same session.
        engine.addSession(session)
        ZoomMessenger.setSignedIn(engine)
        activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
    }

    @After
    fun closeAndSignOut() {
        // Removes the page only if it is still added, so a test that never opened one skips the
        // removal.
        page?.let { if (it.isAdded) activity.supportFragmentManager.beginTransaction().remove(it).commitNow() }
        ZoomMessenger.setSignedIn(null)
    }

    private fun pin(count: Int) {
        for (i in 1..count) {
            // Message i gets server time 1000 times i ms, so a higher number is newer; for example
            // m3 is at 3000.
            session.addMessage(ZoomMessage("m$i", 0, "text $i", null, 1000L * i, null, 0L))
            // Each message is also registered as pinned in "g1", in number order.
            engine.addPinHistoryMessage("g1", "m$i")
        }
    }

    private fun open(): ChatPinHistory {
        val fragment = ChatPinHistory().apply {
            arguments = Bundle().apply {
                putString("sessionID", "g1")
                putBoolean("isGroup", true)
            }
        }
        page = fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idles the main looper so work queued while the page starts has run before the tests look
        // at it.
        ShadowLooper.idleMainLooper()
        return fragment
    }

    /**
     * Message ids of the data rows in list order; the More row is not among them.
     */
    private fun ChatPinHistory.rows(): List<String?> = getMessageList().map { it.messageId }

    private fun ChatPinHistory.list(): RecyclerView = requireView().findViewById(R.id.cml_list_view)

    @Test
    fun thePinHistoryOpensWithItsTitleAndListsTheChatsPinsNewestFirst() {
        pin(2)

        val page = open()

        assertEquals("Group pin history", page.requireView().findViewById<TextView>(R.id.cml_tv_title).text.toString())
        // m1 was pinned before m2, and the list puts the newer m2 first.
        assertEquals(listOf("m2", "m1"), page.rows())
        assertEquals(View.GONE, page.emptyView.visibility)
    }

    @Test
    fun aChatWithNoPinsShowsTheEmptyText() {
        val page = open()

        assertTrue(page.rows().isEmpty())
        assertEquals(View.VISIBLE, page.emptyView.visibility)
        assertEquals("Pin history empty", (page.emptyView as TextView).text.toString())
    }

    @Test
    fun moreLoadsTheNextPageAndAnEmptyPageEndsPaging() {
        pin(25)
        val page = open()
        val list = page.list()
        // Twenty rows load first, and the adapter holds one extra item, the More row.
        assertEquals(20, page.rows().size)
        assertEquals(21, list.adapter!!.itemCount)

        tapMore(list)
        // After More, all 25 rows show, newest first: m25 down to m1.
        assertEquals((25 downTo 1).map { "m$it" }, page.rows())

        // A second More loads an empty page, which ends paging: there are still 25 rows and the
        // More row is gone, so the adapter count equals the row count.
        tapMore(list)
        assertEquals(25, page.rows().size)
        assertEquals(25, list.adapter!!.itemCount)
    }

    /** Draws the list's row [position] as the list would. */
    private fun drawRow(list: RecyclerView, position: Int): View {
        val adapter = list.adapter!!
        // Creates and binds a holder for the row's view type without attaching it to the list.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /**
     * Measures and lays out the list at a fixed 480 by 800, so it attaches row views that
     * childCount then counts.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 480, 800)
    }

    /** Draws the list's last row as the list would and taps it. */
    private fun tapMore(list: RecyclerView) {
        val more = drawRow(list, list.adapter!!.itemCount - 1)
        // Fails if the last row is not the More row.
        assertEquals("More", more.findViewById<TextView>(android.R.id.text1).text.toString())
        more.performClick()
        // The next page is in the list once the looper is idle.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aDeletedMessageLeavesTheListWhenTheDeletionsSettle() {
        pin(2)
        val page = open()

        // The message leaves the session first; then each listener hears of the deletion in "g1".
        session.deleteMessage("m1")
        MessengerModule.getInstance().messengerUIListenerMgr.listeners
            .forEach { it.Indicate_FileMessageDeleted("g1", "m1", MessengerModule.getInstance()) }
        // The row is still there right after the notice, because the removal waits to settle.
        assertEquals(listOf("m2", "m1"), page.rows())

        // After two seconds of main looper time, the pending removal has run and m1 is gone.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)
        assertEquals(listOf("m2"), page.rows())
    }

    @Test
    fun revokingTheOnlyPinWhileMoreShowsLaysOutAnEmptyList() {
        pin(1)
        val page = open()
        val list = page.list()
        layOut(list)
        // The single pin plus the More row lay out as two children.
        assertEquals(2, list.childCount)

        MessengerModule.getInstance().messengerUIListenerMgr.listeners.forEach {
            // Every listener is told that m1 in "g1" was revoked.
            it.Indicate_RevokeMessageResult("jid", "g1", "m1", "r1", 0L, 0L, true, mutableListOf(), null, MessengerModule.getInstance())
        }
        layOut(list)

        assertTrue(page.rows().isEmpty())
        assertEquals(0, list.adapter!!.itemCount)
        // With the only pin gone, the More row goes too, and a fresh layout holds no children.
        assertEquals(0, list.childCount)
    }

    @Test
    fun unpinningTheTopPinClearsItsSelectedRow() {
        pin(2)
        // m1 becomes the chat's top pin, at time 1000.
        session.setTopPinMessage(IMProtos.PinMessageInfo(IMProtos.MessageInfo("m1", 1000L)))
        val page = open()
        val list = page.list()
        // Rows run newest first, so the selected second row is m1, the top pin.
        assertEquals(listOf(false, true), (0..1).map { drawRow(list, it).isSelected })

        session.setTopPinMessage(null)
        MessengerModule.getInstance().messengerUIListenerMgr.listeners
            .forEach { it.Indicate_UnTopPinMessage(IMProtos.PinMessageCallBackInfo("g1"), "m1") }

        // The page drops its top pin info, and neither row stays selected.
        assertNull(page.getPinMessageInfo())
        assertEquals(listOf(false, false), (0..1).map { drawRow(list, it).isSelected })
    }

    @Test
    fun tappingAPinnedMessageJumpsToIt() {
        pin(2)
        val page = open()

        // Row 1 is m1 because rows run newest first.
        drawRow(page.list(), 1).performClick()

        assertEquals("m1", page.jumpedTo?.messageId)
    }

    @Test
    fun aChatWhosePinnedMessagesAreAllGoneShowsTheEmptyText() {
        pin(1)
        // m1 stays registered as pinned, but its message is deleted before the page opens.
        session.deleteMessage("m1")

        val page = open()

        // A pin whose message is gone shows no row, so the page shows its empty view.
        assertTrue(page.rows().isEmpty())
        assertEquals(View.VISIBLE, page.emptyView.visibility)
    }
}
