/*
 * Robolectric tests for the drafts view model. It is built through a ViewModelProvider over the
 * fakes, so store.clear() after each test runs its onCleared. Each test arranges drafts and chats
 * in the fakes and calls the view model. It then idles the main looper with pass, moving the clock
 * forward where timing matters, before reading LiveData values.
 */
package us.zoom.zimmsg.teamchat.drafts.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.belrozo.videobox.ptapp.ZMsgProtos
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.zimmsg.teamchat.drafts.model.IMDraftSortType
import us.zoom.zmsg.msgapp.model.ChatMessageItem
import us.zoom.zmsg.ptapp.callback.DraftMessageMgrUI

@RunWith(RobolectricTestRunner::class)
class IMDraftsViewModelTest {

    private val drafts = FakeDrafts()
    /**
     * By name, the chats sort as s2, s1, s3, an order that differs from both time orders used
     * below.
     */
    private val chats = FakeChats().apply {
        names["s1"] = "beta"
        names["s2"] = "Alpha"
        names["s3"] = "gamma"
    }
    private val store = ViewModelStore()
    private val vm = ViewModelProvider(store, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            IMDraftsViewModel(drafts, chats, NoSharedSpaces()) as T
    })[IMDraftsViewModel::class.java]

    @After
    fun clear() {
        store.clear()
    }

    /**
     * The text fills both messageText and content. The default "hi" keeps drafts from counting as
     * empty.
     */
    private fun draft(id: String, session: String, thread: String = "", text: String = "hi", updated: Long = 0L) {
        drafts.drafts[id] = ChatMessageItem(session, thread, id, messageText = text, content = text, updateTime = updated)
    }

    /**
     * Advances the main looper's clock by ms and runs every task that comes due.
     */
    private fun pass(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS)

    @Test
    fun theDraftsListIsNewestFirstOrByChatName() {
        draft("d1", "s1", updated = 100)
        draft("d2", "s2", updated = 300)
        draft("d3", "s3", updated = 200)

        vm.loadDraftsList()
        pass(400)
        // Newest first by updateTime: 300 (d2), 200 (d3), 100 (d1).
        assertEquals(listOf("d2", "d3", "d1"), vm.draftList.value!!.map { it.draftId })
        assertFalse(vm.draftsEmpty.value!!)

        vm.setSortType(IMDraftSortType.AtoZ)
        pass(400)
        // By chat name: Alpha (d2), beta (d1), gamma (d3).
        assertEquals(listOf("d2", "d1", "d3"), vm.draftList.value!!.map { it.draftId })

        vm.setSortType(IMDraftSortType.Oldest)
        pass(400)
        // Oldest first: 100 (d1), 200 (d3), 300 (d2).
        assertEquals(listOf("d1", "d3", "d2"), vm.draftList.value!!.map { it.draftId })
    }

    @Test
    fun editingADraftOpensItsChatOrSaysWhyNot() {
        draft("d1", "s1")
        drafts.availableSessions += "s1"
        // s1 is available, not archived and not read-only. The expected outcome is an edit target
        // of (s1, "") and the draft marked as editing.
        vm.requestToEdit("d1")
        pass()
        assertEquals(Pair("s1", ""), vm.editTarget.value)
        assertEquals(listOf("editing d1 true"), drafts.calls)

        draft("d2", "s2", thread = "t2")
        // Thread t2 is not in availableThreads, so the thread check fails.
        vm.requestToEdit("d2")
        pass()
        assertEquals(IMDraftsViewModel.DraftsErrorType.NoThreadToEdit, vm.errorType.value)

        draft("d3", "s3")
        drafts.availableSessions += "s3"
        // s3 is available, but being archived gives the Archived error.
        chats.archived += "s3"
        vm.requestToEdit("d3")
        pass()
        assertEquals(IMDraftsViewModel.DraftsErrorType.Archived, vm.errorType.value)

        // Once s1 is read-only, the same draft that opened before now fails with NoSessionToEdit.
        chats.readOnly += "s1"
        vm.requestToEdit("d1")
        pass()
        assertEquals(IMDraftsViewModel.DraftsErrorType.NoSessionToEdit, vm.errorType.value)

        // An id with no draft behind it is expected to be reported as deleted.
        vm.requestToEdit("gone")
        pass()
        assertEquals(listOf("gone"), vm.deletedDraftIds.value)
    }

    @Test
    fun schedulingADraftGoesThroughTheDlpCheck() {
        draft("d1", "s1", text = "secret")
        // At outcome 0 the draft goes straight to the schedule event, with no result posted.
        vm.scheduleMessage("d1")
        pass()
        assertEquals("d1", vm.scheduleDraftEvent.value)
        assertNull(vm.scheduleResult.value)

        chats.dlpOutcome = 2
        // Cleared here so the next null check shows that outcome 2 posts no event.
        vm.scheduleDraftEvent.value = null
        vm.scheduleMessage("d1")
        pass()
        // At outcome 2 the result (2, d1) is posted and no action is taken until dlpOk.
        assertEquals(Pair(2, "d1"), vm.scheduleResult.value)
        assertNull(vm.scheduleDraftEvent.value)
        assertEquals(emptyList<Int>(), chats.dlpActions)

        // Confirming records action 2 and only then emits the schedule event.
        vm.dlpOk("d1")
        pass()
        assertEquals(listOf(2), chats.dlpActions)
        assertEquals("d1", vm.scheduleDraftEvent.value)

        // At outcome 3, action 4 is recorded straight away and the result is (3, d1).
        chats.dlpOutcome = 3
        vm.scheduleMessage("d1")
        pass()
        assertEquals(listOf(2, 4), chats.dlpActions)
        assertEquals(Pair(3, "d1"), vm.scheduleResult.value)
    }

    @Test
    fun theEnginesDeletionsArriveInOneBatch() {
        draft("d3", "s3")
        // Sends a sync callback of type 6 to every listener registered with DraftMessageMgrUI.
        fun engineDeleted(id: String) {
            val info = ZMsgProtos.DraftCallbackInfo.newBuilder().setDraftId(id).setDraftCallbackType(6).build()
            DraftMessageMgrUI.getInstance().listeners.forEach { it.onSyncDraft(info, null, null) }
        }
        engineDeleted("d1")
        pass(200)
        engineDeleted("d2")
        // d1 is now 1199 ms old and d2 is 999 ms old, and nothing has been delivered yet.
        pass(999)
        assertNull(vm.deletedDraftIds.value)

        // One more millisecond puts d2 at 1000 ms, and both ids arrive together in one list.
        pass(1)
        assertEquals(listOf("d1", "d2"), vm.deletedDraftIds.value)
        // d3 is still stored, so the list is not empty.
        assertFalse(vm.draftsEmpty.value!!)
    }
}
