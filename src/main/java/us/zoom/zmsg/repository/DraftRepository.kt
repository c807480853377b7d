package us.zoom.zmsg.repository

import us.zoom.zmsg.msgapp.model.ChatMessageItem

/**
 * The chat engine's saved drafts, as the chat screens read them.
 */
interface DraftRepository {

    /** Whether the account lets drafts be saved at all. */
    fun canSaveDraft(): Boolean

    /** The drafts kept for the chat [sessionId]; none when the engine has no list for it. */
    suspend fun getDraftsBySession(sessionId: String): List<ChatMessageItem>?
}
