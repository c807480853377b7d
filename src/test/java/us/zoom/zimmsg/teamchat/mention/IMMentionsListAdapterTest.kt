/*
 * Robolectric tests for the mentions list adapter. A signed-in engine holds two chats with four
 * messages, three of which mention the user. The test turns these into IMMentionItems, merges them
 * into the adapter and waits for its background diff to settle. Rows are then created and bound by
 * hand to check day headers, message text, unread state and the star action. Later steps change
 * the engine or call the adapter's update and remove methods, and check the rows and mentions that
 * remain.
 */
package us.zoom.zimmsg.teamchat.mention

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.videomeetings.R
import us.zoom.zimmsg.mentions.IMMentionItem
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.view.mm.MessageClickData
import us.zoom.zmsg.view.mm.MessageItemAction
import us.zoom.zmsg.view.mm.MessageItemData
import us.zoom.zmsg.view.mm.message.AbsMessageView

@RunWith(RobolectricTestRunner::class)
class IMMentionsListAdapterTest {

    /**
     * One day in milliseconds: 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L
    private val now = System.currentTimeMillis()
    private val engine = ZoomMessenger()
    private val team = ZoomChatSession("team", true, 1)
    private val bob = ZoomChatSession("bob", false, 0)
    /**
     * Collects every action the rows report, in order. The listener always returns true.
     */
    private val actions = mutableListOf<Pair<MessageItemAction?, MessageItemData>>()

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val adapter = IMMentionsListAdapter(object : AbsMessageView.MessageActionListener {
        override fun onMessageAction(action: MessageItemAction?, data: MessageItemData): Boolean {
            actions.add(action to data)
            return true
        }
    })
    private val parent = FrameLayout(activity)

    /**
     * The mentions are t3 (now), t1 (a day back) and b1 (three days back). t2 does not mention the
     * user.
     */
    init {
        ZoomMessenger.setSignedIn(engine)
        engine.addSession(team)
        engine.addSession(bob)
        bob.addMessage(ZoomMessage("b1", 0, "@me see you", "bob", now - 3 * day, null, 0).setMessageAtMe(true))
        team.addMessage(ZoomMessage("t1", 0, "@me lunch?", "ann", now - day, null, 0).setMessageAtMe(true))
        team.addMessage(ZoomMessage("t2", 0, "no mention", "ann", now - day, null, 0))
        team.addMessage(ZoomMessage("t3", 0, "@me today", "ann", now, null, 0).setMessageAtMe(true))
    }

    @After
    fun tearDown() {
        ZoomMessenger.setSignedIn(null)
    }

    /** The mentions of the engine's chats, as the mentions page would hand them over. */
    private fun mentions(): List<IMMentionItem> = listOf(team, bob).flatMap { session ->
        session.messages.filter { it.isMessageAtMe }.map {
            IMMentionItem.create(activity, engine, MessengerModule.getInstance(), ChatNavigationProvider.getInstance(),
                session.sessionId, it.messageID!!)!!
        }
    }

    /** Runs the main looper until the differ (it compares lists off the main thread) shows [rows] rows. */
    private fun awaitRows(rows: Int) {
        val looper = shadowOf(Looper.getMainLooper())
        for (i in 0 until 500) {
            looper.idle()
            if (adapter.itemCount == rows) return
            Thread.sleep(10)
        }
    }

    /** The row at [position] as the list would make and bind it. */
    private fun row(position: Int): View {
        // createViewHolder and bindViewHolder are the public RecyclerView.Adapter entry points
        // that wrap onCreate and onBind.
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    private fun text(position: Int, id: Int) = row(position).findViewById<TextView>(id).text.toString()

    @Test
    fun listsTheMentionsNewestFirstUnderTheirDaysAndHandsOnAStarTap() {
        val mentions = mentions()
        mentions.first { it.msgId == "t1" }.messageItem.canStar = true
        adapter.mergeMentions(mentions)
        // Six rows: each mention falls on a different day, so three day headers and three
        // mentions.
        awaitRows(6)

        // Headers sit at 0, 2 and 4, and each is followed by its mention at 1, 3 and 5.
        assertEquals(TimeUtils.formatStyleV3(activity, now), text(0, R.id.txtTime))
        assertEquals("@me today", text(1, R.id.subtxtMessage))
        assertEquals(TimeUtils.formatStyleV3(activity, now - day), text(2, R.id.txtTime))
        assertEquals("@me lunch?", text(3, R.id.subtxtMessage))
        assertEquals(TimeUtils.formatStyleV3(activity, now - 3 * day), text(4, R.id.txtTime))
        assertEquals("@me see you", text(5, R.id.subtxtMessage))
        // mentionItems holds only mentions, never headers.
        assertEquals(listOf("t3", "t1", "b1"), adapter.mentionItems.map { it.msgId })

        val star = row(3).findViewById<View>(R.id.zm_mm_starred)
        // Visible because canStar was set on t1, which is bound at row 3.
        assertEquals(View.VISIBLE, star.visibility)
        star.performClick()
        assertEquals(MessageItemAction.MessageItemClickStar, actions.single().first)
        // The star click passes a MessageClickData carrying t1's message.
        assertEquals("t1", (actions.single().second as MessageClickData).message!!.messageId)
    }

    @Test
    fun aMentionIsUnreadUntilItsChatIsRead() {
        adapter.mergeMentions(mentions())
        awaitRows(6)
        // The team chat counts one unread message: its newest, t3.
        assertEquals(listOf(true, false, false), listOf(1, 3, 5).map { row(it).isActivated })

        team.markAllMessagesAsRead()
        // The adapter only picks up the read change when asked to recompute unread state.
        adapter.updateUnreadState()
        assertEquals(listOf(false, false, false), listOf(1, 3, 5).map { row(it).isActivated })
    }

    @Test
    fun theEnginesChangesAddOrRemoveMentions() {
        adapter.mergeMentions(mentions())
        awaitRows(6)
        // Only messages that mention the user are built by id.
        assertNull(adapter.createMessageById("team", "t2"))

        // An update of an unlisted mention adds it only when not limited to listed ones.
        team.addMessage(ZoomMessage("t4", 0, "@me old", "ann", now - 2 * day, null, 0).setMessageAtMe(true))
        val t4 = adapter.createMessageById("team", "t4")!!
        // Passing true limits the update to listed mentions, so unlisted t4 is ignored. The sleep
        // and idle give any diff time to finish before checking.
        adapter.updateMessage(t4, true)
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(adapter.findMessage("team", "t4"))
        adapter.updateMessage(t4, false)
        // Eight rows: t4, two days back, adds its own header and its mention row.
        awaitRows(8)
        // Header rows are not reported as visible.
        assertEquals(listOf("t3", "t1", "t4", "b1"), adapter.getVisibleItems(0, 7).map { it.msgId })

        // Removing bob drops b1 and its header, leaving six rows.
        adapter.onSessionRemoved("bob")
        awaitRows(6)
        assertEquals(listOf("t3", "t1", "t4"), adapter.mentionItems.map { it.msgId })
        adapter.onMessageRemoved(listOf("ann"))
        // After this removal no rows remain, and hasMentions is expected to be false.
        awaitRows(0)
        assertFalse(adapter.hasMentions)
    }
}
