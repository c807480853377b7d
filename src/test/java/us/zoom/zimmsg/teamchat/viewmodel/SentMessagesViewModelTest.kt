/*
 * Exercises SentMessagesViewModel against a fake messenger whose user is "me" and which holds two
 * sessions, "team" and "bob". Every ZmApiResult posted to resultLiveData is captured in results; a
 * success carries a page of MessageInfoBySender and a Boolean. load() advances the main looper
 * clock by a second before each request so the view model's request spacing is met, then idles so
 * the engine's answer arrives. The tests cover newest-first ordering across sessions, pages of 20,
 * the end-of-data signal, refusal of a quick second request, and live additions from received
 * messages and unarchived channels.
 */
package us.zoom.zimmsg.teamchat.viewmodel

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.viewmodel.bo.MessageInfoBySender
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.util.ResultError
import us.zoom.zmsg.util.ResultSuccess
import us.zoom.zmsg.util.ZmApiResult

@RunWith(RobolectricTestRunner::class)
class SentMessagesViewModelTest {

    private val engine = object : ZoomMessenger() {
        override fun getMyself() = ZoomBuddy("me", "Me")
    }

    private val team = ZoomChatSession("team", true, 0)
    private val bob = ZoomChatSession("bob", false, 0)

    private val owner = object : LifecycleOwner {
        // createUnsafe builds a registry that skips the main-thread checks LifecycleRegistry
        // normally makes.
        override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    private val results = mutableListOf<ZmApiResult<Pair<List<MessageInfoBySender>, Boolean>?>>()
    private val vm: SentMessagesViewModel

    init {
        // The view model is built only after the engine is signed in and holds both sessions.
        ZoomMessenger.setSignedIn(engine)
        engine.addSession(team)
        engine.addSession(bob)
        vm = SentMessagesViewModel()
        vm.resultLiveData.observeForever { results.add(it) }
    }

    @After
    fun tearDown() {
        // Called by hand because no ViewModelStore owns this model.
        vm.onCleared()
        ZoomMessenger.setSignedIn(null)
    }

    private fun send(session: ZoomChatSession, id: String, sender: String, time: Long, text: String) =
        session.addMessage(ZoomMessage(id, 0, text, sender, time, null, 0))

    /** Asks for a page once the view model's one-second spacing between requests has passed, and lets the engine answer. */
    private fun load() {
        // idleFor moves the main looper clock one second past the previous request. idle then runs
        // what the request posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        vm.loadMessages(owner)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun lastPage() =
        (results.last { it is ResultSuccess<*> } as ResultSuccess<Pair<List<MessageInfoBySender>, Boolean>?>).data

    @Test
    fun loadsTheMessagesTheUserSentNewestFirst() {
        send(team, "t1", "me", 1_000, "hello team")
        send(team, "t2", "bob", 1_500, "hi")
        send(team, "t3", "me", 2_000, "lunch?")
        send(bob, "b1", "me", 3_000, "see you")

        load()

        val page = lastPage()!!
        // Only messages sent by "me", from both sessions, newest first: b1 at 3000, t3 at 2000, t1
        // at 1000. Bob's t2 is left out.
        assertEquals(listOf("b1", "t3", "t1"), page.first.map { it.msgId })
        assertEquals(listOf("bob", "team", "team"), page.first.map { it.sessionId })
        assertEquals(listOf("see you", "lunch?", "hello team"), page.first.map { it.body.toString() })
        // The first page replaces whatever the list showed.
        assertTrue(page.second)
    }

    @Test
    fun pagesOnUntilTwoEmptyPagesSayThereIsNoMore() {
        // Twenty-five own messages at times 1000 to 25000.
        for (i in 1..25) send(team, "m$i", "me", i * 1_000L, "message $i")

        load()
        // The first page is the 20 newest, m25 down to m6.
        assertEquals(20, lastPage()!!.first.size)
        assertEquals("m25", lastPage()!!.first.first().msgId)

        // The next page starts after the oldest message of the first and is added to it.
        load()
        // The remaining 25 − 20 = 5, again newest first. The Boolean false marks a page that does
        // not replace the list.
        assertEquals(listOf("m5", "m4", "m3", "m2", "m1"), lastPage()!!.first.map { it.msgId })
        assertEquals(false, lastPage()!!.second)

        load()
        // The third load succeeds with null data but does not yet set noMoreData. The fourth empty
        // answer sets it.
        assertNull(lastPage())
        assertEquals(false, vm.noMoreData.value)
        load()
        assertEquals(true, vm.noMoreData.value)
    }

    @Test
    fun aSecondRequestWithinASecondIsRefused() {
        send(team, "t1", "me", 1_000, "hello team")
        load()
        results.clear()

        // Without idleFor this request comes within a second of the last one and is answered with
        // an error.
        vm.loadMessages(owner)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("frequently request.", (results.single() as ResultError).message)
    }

    @Test
    fun aMessageTheUserSendsGoesToTheTopAndOthersAreLeftOut() {
        send(team, "t1", "me", 1_000, "hello team")
        load()

        send(bob, "b1", "bob", 2_000, "ping")
        send(bob, "b2", "me", 3_000, "pong")
        // Both indications fire, but only b2, sent by "me", is added. The test expects type 1 on
        // this result, and the list shows b2 above the earlier t1.
        MessengerModule.getInstance().messengerUIListenerMgr.listeners.forEach {
            it.onIndicateMessageReceived("bob", "bob", "b1")
            it.onIndicateMessageReceived("bob", "me", "b2")
        }
        shadowOf(Looper.getMainLooper()).idle()

        val added = results.last() as ResultSuccess<*>
        assertEquals(1, added.type)
        @Suppress("UNCHECKED_CAST")
        val list = (added.data as Pair<List<MessageInfoBySender>, Boolean>).first
        assertEquals(listOf("b2", "t1"), list.map { it.msgId })
    }

    @Test
    fun unarchivedChannelsAddOnlyTheUsersOwnLatestMessage() {
        send(team, "t1", "me", 1_000, "hello team")
        load()

        send(team, "t2", "bob", 2_000, "hi")
        send(bob, "b1", "me", 3_000, "pong")
        MessengerModule.getInstance().messengerUIListenerMgr.listeners.forEach {
            // Each unarchived channel is paired with its latest message id. Team's t2 was sent by
            // bob and is skipped; bob's b1 was sent by "me" and goes on top of t1.
            it.onUnArchiveChannel(0, "r1", listOf("team", "bob"), mapOf("team" to "t2", "bob" to "b1"))
        }
        shadowOf(Looper.getMainLooper()).idle()

        val added = results.last() as ResultSuccess<*>
        @Suppress("UNCHECKED_CAST")
        val list = (added.data as Pair<List<MessageInfoBySender>, Boolean>).first
        assertEquals(listOf("b1", "t1"), list.map { it.msgId })
    }
}
