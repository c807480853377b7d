/*
 * Backs both the Drafts page and the scheduled-messages page with one store, the messenger's draft
 * manager. Reads go through records(), which fetches a chat's records synchronously, keeps those
 * whose draft flag matches the page, and turns each into a list row. Edits read the stored record,
 * copy it with a builder that changes one field, and write the copy back. Each call looks the
 * manager up again, so without a signed-in messenger reads give null (counts 0) and writes do
 * nothing.
 */
package us.zoom.zmsg.repository

import com.belrozo.videobox.ptapp.ZMsgProtos
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatMessageItem
import us.zoom.zmsg.ptapp.mgr.DraftMessageMgr

/**
 * The drafts and scheduled messages of the chat engine of [inst], read from and written to its
 * draft manager. A record that is a draft ([ZMsgProtos.DraftItemInfo.getIsDraft]) belongs to the
 * Drafts tab, any other to the scheduled messages.
 */
class DraftMessageRepository(private val inst: MessengerInstance) : DraftRepository, ScheduledMessageRepository {

    private fun draftMgr(): DraftMessageMgr? = inst.zoomMessenger?.draftMessageMgr

    /**
     * Both messageText and content take the draft text; the session and thread ids are passed by
     * position.
     */
    private fun toListItem(item: ZMsgProtos.DraftItemInfo): ChatMessageItem =
        ChatMessageItem(
            item.sessionId,
            item.threadId,
            draftId = item.draftId,
            threadServerTime = item.threadServerTime,
            messageText = item.draftText,
            content = item.draftText,
            updateTime = item.timestamp,
            scheduledTime = item.scheduledTime,
        )

    /**
     * A null sessionId goes to the manager as is. Example: records X (draft) and Y (scheduled)
     * with drafts = true give only X's row.
     */
    private fun records(sessionId: String?, drafts: Boolean): List<ChatMessageItem>? =
        draftMgr()?.getSessionDraftsSync(sessionId)
            ?.filter { it.isDraft == drafts }
            ?.map { toListItem(it) }

    override fun getDrafts(sessionId: String?): List<ChatMessageItem>? = records(sessionId, true)

    /**
     * 0 both when the chat has no drafts and when they cannot be read.
     */
    override fun getDraftsCount(sessionId: String?): Int = getDrafts(sessionId)?.size ?: 0

    override fun getDraftItem(draftId: String): ChatMessageItem? =
        draftMgr()?.getMessageDraftSync(draftId)?.let { toListItem(it) }

    override fun getDraftItemInfo(draftId: String?): ZMsgProtos.DraftItemInfo? =
        draftMgr()?.getMessageDraftSync(draftId)

    /**
     * Also true when the draft is gone or there is no manager, because the null chain ends in
     * isNullOrEmpty.
     */
    override fun isDraftEmpty(draftId: String): Boolean =
        draftMgr()?.getMessageDraftSync(draftId)?.draftText.isNullOrEmpty()

    override fun setDraftEditing(draftId: String, editing: Boolean) {
        draftMgr()?.setDraftEditing(draftId, editing)
    }

    override fun setDraftActive(draftId: String, active: Boolean) {
        val mgr = draftMgr() ?: return
        val item = mgr.getMessageDraftSync(draftId) ?: return
        // The copy keeps every other field of the stored record; only the active flag changes.
        mgr.updateMessageDraft(ZMsgProtos.DraftItemInfo.newBuilder(item).setActiveDraft(active).build())
    }

    override fun isSessionAvailable(sessionId: String): Boolean =
        inst.zoomMessenger?.getSessionById(sessionId) != null

    /**
     * threadServerTime is not used; the thread counts as there when the provider finds its
     * message.
     */
    override fun isThreadAvailable(sessionId: String, threadId: String, threadServerTime: Long): Boolean =
        isSessionAvailable(sessionId) &&
            inst.zoomMessenger?.threadDataProvider?.getMessagePtr(sessionId, threadId) != null

    override fun deleteDraft(draftId: String?, sessionId: String?, threadId: String?) {
        // Only the draft id is used; the session and thread ids are not read here.
        draftMgr()?.removeMessageDraft(draftId)
    }

    override fun deleteDrafts(drafts: List<ChatMessageItem>) {
        drafts.forEach { deleteDraft(it.draftId, it.getSessionId(), it.getThreadId()) }
    }

    override fun deleteAllDrafts() {
        // A null session asks for every chat's drafts; scheduled records are filtered out by
        // records() and so stay.
        getDrafts(null)?.let { deleteDrafts(it) }
    }

    override fun getScheduledMessages(sessionId: String?): List<ChatMessageItem>? = records(sessionId, false)

    /**
     * Null for a record that is still a draft, so a draft id does not pass as a scheduled message.
     */
    override fun getScheduledMessage(draftId: String): ZMsgProtos.DraftItemInfo? =
        draftMgr()?.getMessageDraftSync(draftId)?.takeIf { !it.isDraft }

    override fun updateScheduledMessage(item: ZMsgProtos.DraftItemInfo) {
        draftMgr()?.updateMessageDraft(item)
    }

    /** The message stays as a draft, without a send time. */
    override fun cancelScheduledMessage(draftId: String) {
        val mgr = draftMgr() ?: return
        val item = mgr.getMessageDraftSync(draftId) ?: return
        // With isDraft set and the send time at 0, getDrafts lists the record again and
        // getScheduledMessages no longer does.
        mgr.updateMessageDraft(
            ZMsgProtos.DraftItemInfo.newBuilder(item).setIsDraft(true).setScheduledTime(0L).build()
        )
    }

    override fun deleteScheduledMessage(draftId: String) {
        draftMgr()?.removeMessageDraft(draftId)
    }
}
