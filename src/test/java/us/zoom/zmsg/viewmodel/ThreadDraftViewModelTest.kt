/*
 * Tests which draft text ThreadDraftViewModel puts back into a chat. Drafts answers canSaveDraft
 * and getDraftsBySession from its constructor data, and every other repository method returns a
 * fixed empty answer. model() gets the view model through a provider with a fresh ViewModelStore,
 * and clear() empties every store after each test. lastDraftOf calls loadLastDraft, drains the
 * main looper so posted results land, then reads draftText.
 */
package us.zoom.zmsg.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.belrozo.videobox.ptapp.ZMsgProtos
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.zmsg.msgapp.model.ChatMessageItem
import us.zoom.zmsg.repository.DraftRepository

@RunWith(RobolectricTestRunner::class)
class ThreadDraftViewModelTest {

    /** The engine's drafts of each chat; whether the account keeps drafts. */
    private class Drafts(val keep: Boolean, val bySession: Map<String, List<ZMsgProtos.DraftItemInfo>>) : DraftRepository {
        override fun canSaveDraft() = keep
        /**
         * An unknown session gives null rather than an empty list, so the "other chat" case covers
         * a null answer.
         */
        override fun getDraftsBySession(sessionId: String) = bySession[sessionId]
        override fun getDrafts(sessionId: String?): List<ChatMessageItem>? = null
        override fun getDraftsCount(sessionId: String?) = 0
        override fun getDraftItem(draftId: String): ChatMessageItem? = null
        override fun getDraftItemInfo(draftId: String?): ZMsgProtos.DraftItemInfo? = null
        override fun isDraftEmpty(draftId: String) = true
        override fun setDraftEditing(draftId: String, editing: Boolean) {}
        override fun setDraftActive(draftId: String, active: Boolean) {}
        override fun isSessionAvailable(sessionId: String) = true
        override fun isThreadAvailable(sessionId: String, threadId: String, threadServerTime: Long) = true
        override fun deleteDraft(draftId: String?, sessionId: String?, threadId: String?) {}
        override fun deleteDrafts(drafts: List<ChatMessageItem>) {}
        override fun deleteAllDrafts() {}
    }

    /**
     * Every draft belongs to session "chat". isDraft false marks an entry that the tests expect to
     * be skipped.
     */
    private fun draft(text: String, time: Long, isDraft: Boolean = true) =
        ZMsgProtos.DraftItemInfo.newBuilder().setSessionId("chat").setIsDraft(isDraft).setDraftText(text)
            .setTimestamp(time).build()

    private val stores = mutableListOf<ViewModelStore>()

    /**
     * A new store on each call means each call builds its own model instead of getting one cached
     * by class.
     */
    private fun model(drafts: DraftRepository) = ViewModelProvider(ViewModelStore().also { stores.add(it) }, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ThreadDraftViewModel(drafts) as T
    })[ThreadDraftViewModel::class.java]

    private fun lastDraftOf(drafts: DraftRepository, sessionId: String = "chat"): String? {
        val vm = model(drafts)
        vm.loadLastDraft(sessionId)
        ShadowLooper.idleMainLooper()
        return vm.draftText.value
    }

    @After
    fun clear() {
        stores.forEach { it.clear() }
    }

    @Test
    fun theChatsNewestDraftTextIsPutBack() {
        val drafts = Drafts(true, mapOf("chat" to listOf(draft("older", 100), draft("newest", 300),
            draft("scheduled later", 500, isDraft = false), draft("middle", 200))))

        // Among the drafts at 100, 300 and 200, "newest" at 300 wins. The entry at 500 is later
        // but has isDraft false, and list order plays no part.
        assertEquals("newest", lastDraftOf(drafts))
    }

    @Test
    fun nothingIsPutBackWhenDraftsAreNotKeptOrTheChatHasNone() {
        val list = mapOf("chat" to listOf(draft("text", 100)))

        // When the account keeps no drafts, nothing is put back, even though the chat has text.
        assertNull(lastDraftOf(Drafts(false, list)))
        assertNull(lastDraftOf(Drafts(true, list), "other chat"))
        assertNull(lastDraftOf(Drafts(true, mapOf("chat" to emptyList()))))
        // The only real draft has empty text, and the later entry is not a draft, so the result is
        // null.
        assertNull(lastDraftOf(Drafts(true, mapOf("chat" to listOf(draft("", 100), draft("planned", 200, isDraft = false))))))
    }

    @Test
    fun aNewerEmptiedDraftHidesTheOlderTextButOneOfTheSameTimeDoesNot() {
        // An empty draft at 200 hides "typed" at 100. With both at 200 the text stays, so an empty
        // draft hides older text only when it is strictly newer.
        assertNull(lastDraftOf(Drafts(true, mapOf("chat" to listOf(draft("typed", 100), draft("", 200))))))
        assertEquals("typed", lastDraftOf(Drafts(true, mapOf("chat" to listOf(draft("typed", 200), draft("", 200))))))
    }
}
