/*
 * Tests the sent messages page against a fake engine whose one group session, team, holds messages
 * from the user and from others. open signs the engine in, adds the session, and advances the
 * clock a second to clear the view model's request spacing. It then builds the page by class name
 * through the fragment factory and attaches it. shownMessages waits for the list's background
 * differ to reach the expected row count, lays out a tall list, and collects each row's message
 * text, skipping rows that have none. The tests cover newest-first order with other people's
 * messages left out, paging through the view more footer, and the back action posting to the team
 * chat.
 */
package us.zoom.zimmsg.teamchat.sent

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.android.navigation.ZmNavigationViewModel
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModel
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModelFactory
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class MMRecentSentMessagesFragmentTest {

    /**
     * The engine only identifies the user as "me"; messages from any other sender are not the
     * user's.
     */
    private val engine = object : ZoomMessenger() {
        override fun getMyself() = ZoomBuddy("me", "Me")
    }
    private val team = ZoomChatSession("team", true, 0)

    private val host = Robolectric.buildActivity(ZMActivity::class.java).also {
        // The theme is set before setup, so the page's views inflate with the Material Components
        // theme.
        it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    }.setup()
    private val activity = host.get()

    @After
    fun closeAndSignOut() {
        // The activity is destroyed first, and then the engine is cleared, so the next test starts
        // signed out.
        host.pause().stop().destroy()
        ZoomMessenger.setSignedIn(null)
    }

    /**
     * Adds a message straight to the team session. The tests call this before open, so the
     * messages are in place when the page first loads.
     */
    private fun send(id: String, sender: String, time: Long, text: String) =
        team.addMessage(ZoomMessage(id, 0, text, sender, time, null, 0))

    /** Opens the page as the team chat pager makes it (by class name), past the view model's one-second request spacing. */
    private fun open(): MMRecentSentMessagesFragment {
        ZoomMessenger.setSignedIn(engine)
        engine.addSession(team)
        // Advancing one second lets the page's first request clear the one-second spacing the view
        // model keeps between requests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // SentFragmentClassName(null) gives the class name the page is instantiated from; the cast
        // fails if it names another class.
        val page = activity.supportFragmentManager.fragmentFactory.instantiate(
            activity.classLoader, SentFragmentClassName(null)
        ) as MMRecentSentMessagesFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    /** The messages' texts the list shows, once its differ (off the main thread) has the [rows]. */
    private fun MMRecentSentMessagesFragment.shownMessages(rows: Int): List<String> {
        val list = requireView().findViewById<RecyclerView>(R.id.sentMessagesRV)
        val deadline = System.currentTimeMillis() + 5_000
        // The wait is capped at five seconds, and each round sleeps and then drains the looper so
        // the differ's result is applied.
        while (list.adapter!!.itemCount != rows && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // A 20000-pixel height leaves room for every row, so each position has a holder. Rows with
        // no message_text view, such as the title and the footer, are dropped by mapNotNull.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.adapter!!.itemCount).mapNotNull {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.message_text)?.text?.toString()
        }
    }

    @Test
    fun thePageListsTheMessagesTheUserSentNewestFirst() {
        val now = System.currentTimeMillis()
        // Only t1 and t3 are the user's; newest first gives "lunch?" then "hello team", and with
        // the title and footer the list has 4 rows.
        send("t1", "me", now - 2_000, "hello team")
        send("t2", "bob", now - 1_000, "hi")
        send("t3", "me", now, "lunch?")

        val page = open()

        // A title for today, the user's two messages, and the footer.
        assertEquals(listOf("lunch?", "hello team"), page.shownMessages(4))
    }

    @Test
    fun viewMoreAddsTheNextPage() {
        val now = System.currentTimeMillis()
        // Message i is sent (22 - i) seconds before now, so message 22 is the newest and message 1
        // the oldest; for example, message 2 is 20 seconds old.
        for (i in 1..22) send("m$i", "me", now - (22 - i) * 1_000L, "message $i")
        val page = open()
        // The first page holds 20 messages, which with the title and footer makes 22 rows;
        // messages 1 and 2 are left out.
        assertEquals(20, page.shownMessages(22).size)

        // Advancing a second lets the view more request clear the request spacing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = page.requireView().findViewById<RecyclerView>(R.id.sentMessagesRV)
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
            .findViewById<TextView>(R.id.txtMsg).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // View more brings in the two remaining messages for 24 rows, so the texts end with the
        // oldest two, message 2 then message 1.
        assertEquals(listOf("message 2", "message 1"), page.shownMessages(24).takeLast(2))
    }

    @Test
    fun backPostsTheSentPageToTheTeamChat() {
        // The team chat view model is made on the activity before the page opens, so what the page
        // posts reaches the observer registered here.
        val teamChat = ViewModelProvider(activity, IMTeamChatViewModelFactory(ZmNavigationViewModel(SavedStateHandle())))[IMTeamChatViewModel::class.java]
        val posted = mutableListOf<String>()
        // Records each posted subpage's name, or an empty string when the event has no data.
        teamChat.subpageLiveData.observeForever { posted.add(it.data?.name.orEmpty()) }
        val page = open()

        // Back is driven through the top bar's action listener; exactly one subpage, named Sent,
        // is expected.
        page.getTopBar()!!.getActionListener()!!.onBack()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Sent"), posted)
    }
}
