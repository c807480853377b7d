/*
 * Robolectric tests for the scheduled-messages view model. It is built over the fakes through a
 * ViewModelProvider, and the store is cleared after each test. Listing reads FakeScheduled.listed,
 * while opening and send-now look messages up in FakeScheduled.items. Between a call and its
 * checks, pass idles the main looper and moves its clock forward.
 */
package us.zoom.zimmsg.teamchat.drafts.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.belrozo.videobox.ptapp.ZMsgProtos
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.zimmsg.teamchat.drafts.model.IMScheduleSortType
import us.zoom.zmsg.msgapp.model.ChatMessageItem

@RunWith(RobolectricTestRunner::class)
class IMScheduleViewModelTest {

    private val scheduled = FakeScheduled()
    private val drafts = FakeDrafts()
    private val chats = FakeChats()
    private val store = ViewModelStore()
    private val vm = ViewModelProvider(store, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            IMScheduleViewModel(scheduled, drafts, chats, NoSharedSpaces()) as T
    })[IMScheduleViewModel::class.java]

    @After
    fun clear() {
        store.clear()
    }

    private fun pass(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /**
     * Every message made here has a scheduled time of 5000 ms.
     */
    private fun schedule(id: String, session: String, thread: String = "") {
        scheduled.items[id] = ZMsgProtos.DraftItemInfo.newBuilder().setDraftId(id).setSessionId(session)
            .setThreadId(thread).setScheduledTime(5_000L).build()
    }

    @Test
    fun theScheduledMessagesListInSendingOrder() {
        scheduled.listed += ChatMessageItem("s1", "", "m1", scheduledTime = 3_000L)
        scheduled.listed += ChatMessageItem("s2", "", "m2", scheduledTime = 1_000L)
        scheduled.listed += ChatMessageItem("s3", "", "m3", scheduledTime = 2_000L)

        vm.loadScheduledMessages()
        pass(1_000)
        // Sending order is ascending scheduledTime: 1000 (m2), 2000 (m3), 3000 (m1).
        assertEquals(listOf("m2", "m3", "m1"), vm.messageList.value!!.map { it.draftId })
        assertFalse(vm.emptyState.value!!)
        assertFalse(vm.loading.value!!)

        vm.setSortType(IMScheduleSortType.LastToSend)
        pass(1_000)
        assertEquals(listOf("m1", "m3", "m2"), vm.messageList.value!!.map { it.draftId })
    }

    @Test
    fun openingAScheduledMessageEditsItInItsChatOrSaysWhyNot() {
        // s1 is both available and named, so opening m1 should reach its chat.
        schedule("m1", "s1")
        drafts.availableSessions += "s1"
        chats.names["s1"] = "team"
        vm.openSchedule("m1")
        pass()
        assertEquals(Triple("s1", "", "m1"), vm.editTarget.value)
        // Opening is expected to mark the draft inactive, not editing.
        assertEquals(listOf("active m1 false"), drafts.calls)

        schedule("m2", "s2")
        // s2 is neither available nor named.
        vm.openSchedule("m2")
        pass()
        assertEquals(IMDraftsViewModel.DraftsErrorType.NoSessionToEdit, vm.errorType.value)

        // The thread is available and the chat is named, but the archived flag still blocks
        // opening.
        schedule("m3", "s3", thread = "t3")
        drafts.availableThreads += "t3"
        chats.names["s3"] = "ops"
        chats.archived += "s3"
        vm.openSchedule("m3")
        pass()
        assertEquals(IMDraftsViewModel.DraftsErrorType.Archived, vm.errorType.value)
    }

    @Test
    fun sendNowMovesTheMessageToASecondFromNowAndReportsItSent() {
        schedule("m1", "s1")
        val before = System.currentTimeMillis()
        vm.sendNow("m1")
        pass()
        val sent = scheduled.updated.single()
        assertEquals("m1", sent.draftId)
        assertFalse(sent.activeDraft)
        // The new time must lie between 1000 ms after the start of the call and 1000 ms after the
        // check.
        assertTrue(sent.scheduledTime in before + 1_000..System.currentTimeMillis() + 1_000)
        // Right after the update, loading is still true and no sent result has been posted.
        assertTrue(vm.loading.value!!)
        assertNull(vm.sent.value)

        // After 2000 ms more of looper time, loading ends and sent becomes true.
        pass(2_000)
        assertFalse(vm.loading.value!!)
        assertTrue(vm.sent.value!!)
    }
}
