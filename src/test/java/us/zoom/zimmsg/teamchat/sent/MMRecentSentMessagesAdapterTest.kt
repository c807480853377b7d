/*
 * Tests the recent sent messages adapter on a real RecyclerView. It checks that messages are
 * grouped under a day title, that each row shows its chat's name and text, that the footer asks
 * for more, and that clicks are reported. A fake engine, signed in during construction, knows the
 * user, a group named Team and a buddy named Bob, with one session for each; sent builds list
 * items from raw messages against that engine. The adapter's differ compares lists off the main
 * thread, so settle polls the item count while draining the looper and then lays the list out,
 * letting rows be found by position.
 */
package us.zoom.zimmsg.teamchat.sent

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.videomeetings.R
import us.zoom.zimmsg.draft.sentmessage.model.SentMessageInfo
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zimmsg.viewmodel.bo.ChatMessageItem
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.view.mm.MMMessageItem

@RunWith(RobolectricTestRunner::class)
class MMRecentSentMessagesAdapterTest {

    /**
     * Only "team" resolves to a group and only "bob" to a buddy; any other id gives null.
     */
    private val engine = object : ZoomMessenger() {
        override fun getMyself() = ZoomBuddy("me", "Me")
        override fun getGroupById(groupId: String?) = if (groupId == "team") ZoomGroup("Team", null, true, true) else null
        override fun getBuddyWithJID(jid: String?) = if (jid == "bob") ZoomBuddy("bob", "Bob") else null
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val adapter = MMRecentSentMessagesAdapter(activity)
    /**
     * The list has a fixed size of 1080 by 4000, large enough for every row these tests add.
     */
    private val list = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        adapter = this@MMRecentSentMessagesAdapterTest.adapter
        layoutParams = ViewGroup.LayoutParams(1080, 4000)
    }

    /**
     * The engine is signed in and given its sessions before any test runs. The list becomes the
     * activity's content so its rows attach to a window.
     */
    init {
        ZoomMessenger.setSignedIn(engine)
        engine.addSession(ZoomChatSession("team", true, 0))
        engine.addSession(ZoomChatSession("bob", false, 0))
        activity.setContentView(list)
    }

    @After
    fun tearDown() {
        ZoomMessenger.setSignedIn(null)
    }

    /**
     * Builds an item sent by "me" at the given time, marked as a group message only for the "team"
     * session, and wraps it in a ChatMessageItem keyed by session and message id. The non-null
     * assertion fails if the item factory returns null.
     */
    private fun sent(sessionId: String, id: String, time: Long, text: String): ChatMessageItem {
        val message = ZoomMessage(id, 0, text, "me", time, null, 0)
        val item = MMMessageItem.create(
            MessengerModule.getInstance(), ChatNavigationProvider.getInstance(), activity, engine, message,
            MMMessageItem.Builder().setSessionId(sessionId).setGroup(sessionId == "team"),
        )!!
        return ChatMessageItem(sessionId, id, time, "", 0, item, "")
    }

    /** Waits for the list differ (it compares lists off the main thread) and lays the rows out. */
    private fun settle(rows: Int) {
        // The wait is capped at five seconds; if the count never reaches rows, the loop ends and
        // the later assertions fail instead of hanging.
        val deadline = System.currentTimeMillis() + 5_000
        while (adapter.itemCount != rows && System.currentTimeMillis() < deadline) {
            // Sleeping gives the background diff time to finish, and idling then runs the update
            // it posts back to the main thread.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // A fresh measure and layout creates holders at the new positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    /**
     * Fails with a null-pointer error if no holder is laid out at that position.
     */
    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun showsTheSentMessagesUnderTheirDayAndOpensTheOneTapped() {
        val now = System.currentTimeMillis()
        val opened = mutableListOf<SentMessageInfo>()
        adapter.mOnItemEventListener = object : MMRecentSentMessagesAdapter.OnItemEventListener {
            override fun onMessageClick(data: SentMessageInfo) {
                opened.add(data)
            }
        }

        // Two messages from the same day give four rows: one day title, the team message (the
        // newer, so first), Bob's message, and the footer.
        adapter.updateMessages(listOf(sent("team", "t1", now, "lunch?"), sent("bob", "b1", now - 1_000, "see you")), true)
        settle(4)

        // A title for today, the two messages, then the footer.
        assertEquals(TimeUtils.formatStyleV3(activity, now), (row(0) as ViewGroup).getChildAt(0).let { (it as TextView).text.toString() })
        assertEquals("Team", row(1).findViewById<TextView>(R.id.sessionListItemTitleView).text.toString())
        assertEquals("lunch?", row(1).findViewById<TextView>(R.id.message_text).text.toString())
        assertEquals("Bob", row(2).findViewById<TextView>(R.id.sessionListItemTitleView).text.toString())
        assertEquals("see you", row(2).findViewById<TextView>(R.id.message_text).text.toString())
        assertTrue(row(3).findViewById<TextView>(R.id.txtMsg).text.toString() == activity.getString(R.string.zm_btn_view_more))

        // Clicking Bob's row should report one SentMessageInfo, with session bob and message b1.
        row(2).performClick()
        assertEquals(listOf("bob" to "b1"), opened.map { it.sessionId to it.messageId })
    }

    @Test
    fun theFooterAsksForMoreUntilLoadingMoreIsTurnedOff() {
        var asked = 0
        // Counts each time the footer asks for more.
        adapter.setLoadMoreListener { asked++ }
        adapter.updateMessages(listOf(sent("team", "t1", System.currentTimeMillis(), "lunch?")), true)
        // One message gives three rows (title, message, footer), so the footer is at position 2.
        settle(3)

        row(2).findViewById<TextView>(R.id.txtMsg).performClick()
        assertEquals(1, asked)

        // With loading more turned off, the footer rebinds to the load-end text and a click no
        // longer reaches the listener, so the count stays at 1.
        adapter.setLoadMoreEnabled(false)
        settle(3)
        val footer = row(2).findViewById<TextView>(R.id.txtMsg)
        assertEquals(activity.getString(R.string.zm_recycler_load_end_296308), footer.text.toString())
        footer.performClick()
        assertEquals(1, asked)
    }
}
