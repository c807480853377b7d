package us.zoom.zmsg.repository

import com.belrozo.videobox.ptapp.ZMsgProtos
import us.zoom.zmsg.msgapp.model.ChatMessageItem

/**
 * The user's unsent drafts, as the chat engine keeps them, for the drafts page.
 */
interface DraftRepository {

    /** The drafts of the chat [sessionId], or of every chat when it is null; null when they cannot be read. */
    fun getDrafts(sessionId: String?): List<ChatMessageItem>?

    /** How many drafts the chat [sessionId] (every chat when null) holds. */
    fun getDraftsCount(sessionId: String?): Int

    /** The draft [draftId] as the list shows it; null when it is gone. */
    fun getDraftItem(draftId: String): ChatMessageItem?

    /** The draft [draftId] as the engine holds it; null when it is gone. */
    fun getDraftItemInfo(draftId: String?): ZMsgProtos.DraftItemInfo?

    /** Whether the draft [draftId] is left without any content. */
    fun isDraftEmpty(draftId: String): Boolean

    /** Marks the draft [draftId] as being edited (or no longer). */
    fun setDraftEditing(draftId: String, editing: Boolean)

    /** Marks the draft [draftId] as the chat's open draft (or no longer). */
    fun setDraftActive(draftId: String, active: Boolean)

    /** Whether the chat [sessionId] is there to put a draft back into. */
    fun isSessionAvailable(sessionId: String): Boolean

    /** Whether the thread [threadId] of the chat [sessionId] is there to put a draft back into. */
    fun isThreadAvailable(sessionId: String, threadId: String, threadServerTime: Long): Boolean

    fun deleteDraft(draftId: String?, sessionId: String?, threadId: String?)

    fun deleteDrafts(drafts: List<ChatMessageItem>)

    fun deleteAllDrafts()

    /**
     * Whether drafts are kept (the account lets the user save drafts); without an engine that
     * says so, they are not.
     */
    fun canSaveDraft(): Boolean = false

    /**
     * The engine's draft records of the chat [sessionId] (drafts and scheduled messages); null
     * when they cannot be read, as without an engine.
     */
    fun getDraftsBySession(sessionId: String): List<ZMsgProtos.DraftItemInfo>? = null
}
