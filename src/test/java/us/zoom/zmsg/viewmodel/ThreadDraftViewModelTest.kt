package us.zoom.zmsg.viewmodel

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

    /** Drafts of chat "s" only, saving allowed as [canSave] says. */
    private fun repository(canSave: Boolean, vararg drafts: ChatMessageItem) = object : DraftRepository {
        override fun canSaveDraft() = canSave
        override suspend fun getDraftsBySession(sessionId: String) = if (sessionId == "s") drafts.toList() else null
    }

    private fun lastDraft(repository: DraftRepository, sessionId: String = "s"): String? {
        val viewModel = ThreadDraftViewModel(repository)
        viewModel.loadLastDraft(sessionId)
        ShadowLooper.idleMainLooper()
        return viewModel.draftText.value
    }

    @Test
    fun theNewestDraftWithTextIsShown() {
        val text = lastDraft(
            repository(
                true,
                ChatMessageItem(true, "older", 10),
                ChatMessageItem(true, "newer", 20),
                ChatMessageItem(false, "a sent message", 30),
                ChatMessageItem(true, "", 5),
            )
        )
        assertEquals("newer", text)
    }

    @Test
    fun aNewerEmptyDraftOrNoSavingShowsNothing() {
        assertNull(lastDraft(repository(true, ChatMessageItem(true, "text", 10), ChatMessageItem(true, null, 11))))
        // An empty draft of the same time does not hide the text.
        assertEquals("text", lastDraft(repository(true, ChatMessageItem(true, "text", 10), ChatMessageItem(true, "", 10))))
        assertNull(lastDraft(repository(false, ChatMessageItem(true, "text", 10))))
        assertNull(lastDraft(repository(true, ChatMessageItem(true, "text", 10)), "other"))
    }
}
