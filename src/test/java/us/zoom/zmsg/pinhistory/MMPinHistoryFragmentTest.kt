package us.zoom.zmsg.pinhistory

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MMPinHistoryFragmentTest {

    private val engine = ZoomMessenger()
    private val session = ZoomChatSession("g1", true, 0)

    /** The pin history as a module hosts it (the page is abstract): the module's messenger and navigation. */
    class ChatPinHistory : MMPinHistoryFragment() {
        override fun getMessengerInst() = MessengerModule.getInstance()
        override fun getChatOption() = ChatOptionModule.getInstance()
        override fun getNavContext() = ChatNavigationProvider.getInstance()
        override fun getDeepLinkProcessor() = DeepLinkProcessor { }
    }

    private lateinit var activity: ZMActivity
    private var page: ChatPinHistory? = null

    @Before
    fun signIn() {
        engine.addSession(session)
        ZoomMessenger.setSignedIn(engine)
        activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
    }

    @After
    fun closeAndSignOut() {
        page?.let { if (it.isAdded) activity.supportFragmentManager.beginTransaction().remove(it).commitNow() }
        ZoomMessenger.setSignedIn(null)
    }

    private fun pin(count: Int) {
        for (i in 1..count) {
            session.addMessage(ZoomMessage("m$i", 0, null, false, "text $i"))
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
        ShadowLooper.idleMainLooper()
        return fragment
    }

    private fun ChatPinHistory.rows(): List<String?> = getMessageList().map { it.messageId }

    private fun ChatPinHistory.list(): RecyclerView = requireView().findViewById(R.id.cml_list_view)

    @Test
    fun thePinHistoryOpensWithItsTitleAndListsTheChatsPinsNewestFirst() {
        pin(2)

        val page = open()

        assertEquals("Group pin history", page.requireView().findViewById<TextView>(R.id.cml_tv_title).text.toString())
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
        assertEquals(20, page.rows().size)
        assertEquals(21, list.adapter!!.itemCount)

        tapMore(list)
        assertEquals((25 downTo 1).map { "m$it" }, page.rows())

        tapMore(list)
        assertEquals(25, page.rows().size)
        assertEquals(25, list.adapter!!.itemCount)
    }

    /** Draws the list's last row as the list would and taps it. */
    private fun tapMore(list: RecyclerView) {
        val adapter = list.adapter!!
        val last = adapter.itemCount - 1
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(last))
        adapter.bindViewHolder(holder, last)
        val more = holder.itemView
        assertEquals("More", more.findViewById<TextView>(android.R.id.text1).text.toString())
        more.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aDeletedMessageLeavesTheListWhenTheDeletionsSettle() {
        pin(2)
        val page = open()

        session.deleteMessage("m1")
        MessengerModule.getInstance().messengerUIListenerMgr.listeners
            .forEach { it.Indicate_FileMessageDeleted("g1", "m1", MessengerModule.getInstance()) }
        assertEquals(listOf("m2", "m1"), page.rows())

        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)
        assertEquals(listOf("m2"), page.rows())
    }
}
