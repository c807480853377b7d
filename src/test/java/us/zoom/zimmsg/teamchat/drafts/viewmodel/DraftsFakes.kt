package us.zoom.zimmsg.teamchat.drafts.viewmodel

import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.ZMsgProtos
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import us.zoom.zmsg.deeplink.ChatSessionHelper
import us.zoom.zmsg.msgapp.model.ChatMessageItem
import us.zoom.zmsg.ptapp.callback.SharedSpaceHelperUI
import us.zoom.zmsg.repository.DraftRepository
import us.zoom.zmsg.repository.DraftRepositoryProvider
import us.zoom.zmsg.repository.ScheduledMessageRepository

/** The engine's drafts: what the drafts pages read, and what they asked it to do. */
class FakeDrafts : DraftRepository {
    /**
     * Keyed by draft id and insertion-ordered, so getDrafts returns drafts in the order tests
     * added them.
     */
    val drafts = linkedMapOf<String, ChatMessageItem>()
    /**
     * isSessionAvailable answers true only for these ids.
     */
    val availableSessions = mutableSetOf<String>()
    /**
     * Matched on thread id alone; the session and thread server time are ignored.
     */
    val availableThreads = mutableSetOf<String>()
    /**
     * Records setDraftEditing and setDraftActive calls, in call order, as strings such as "editing
     * d1 true".
     */
    val calls = mutableListOf<String>()

    /**
     * A null session id returns every draft; otherwise only drafts of that session are returned.
     */
    override fun getDrafts(sessionId: String?) =
        drafts.values.filter { sessionId == null || it.getSessionId() == sessionId }
    override fun getDraftsCount(sessionId: String?) = getDrafts(sessionId).size
    override fun getDraftItem(draftId: String) = drafts[draftId]
    /**
     * Builds an info holding only the draft, session and thread ids. An unknown id gives null.
     */
    override fun getDraftItemInfo(draftId: String?) = drafts[draftId]?.let {
        ZMsgProtos.DraftItemInfo.newBuilder().setDraftId(it.draftId).setSessionId(it.getSessionId())
            .setThreadId(it.getThreadId()).build()
    }
    /**
     * A missing draft also counts as empty, because its null text passes isNullOrEmpty.
     */
    override fun isDraftEmpty(draftId: String) = drafts[draftId]?.getMessageText().isNullOrEmpty()
    override fun setDraftEditing(draftId: String, editing: Boolean) { calls += "editing $draftId $editing" }
    override fun setDraftActive(draftId: String, active: Boolean) { calls += "active $draftId $active" }
    override fun isSessionAvailable(sessionId: String) = sessionId in availableSessions
    override fun isThreadAvailable(sessionId: String, threadId: String, threadServerTime: Long) =
        threadId in availableThreads
    /**
     * Removes by draft id only. Session and thread are ignored, and an unknown id changes nothing.
     */
    override fun deleteDraft(draftId: String?, sessionId: String?, threadId: String?) { drafts.remove(draftId) }
    /**
     * The parameter shadows the field, so the map must be reached as this.drafts.
     */
    override fun deleteDrafts(drafts: List<ChatMessageItem>) { drafts.forEach { this.drafts.remove(it.draftId) } }
    override fun deleteAllDrafts() { drafts.clear() }
}

/** The engine's scheduled messages. */
class FakeScheduled : ScheduledMessageRepository {
    /**
     * Used by single-message lookups, cancel and delete. It is kept apart from the list that
     * getScheduledMessages returns.
     */
    val items = linkedMapOf<String, ZMsgProtos.DraftItemInfo>()
    val listed = mutableListOf<ChatMessageItem>()
    val updated = mutableListOf<ZMsgProtos.DraftItemInfo>()

    /**
     * Returns a copy of listed whatever session is asked for.
     */
    override fun getScheduledMessages(sessionId: String?) = listed.toList()
    override fun getScheduledMessage(draftId: String) = items[draftId]
    /**
     * Updates are only recorded; items is left unchanged.
     */
    override fun updateScheduledMessage(item: ZMsgProtos.DraftItemInfo) { updated += item }
    override fun cancelScheduledMessage(draftId: String) { items.remove(draftId) }
    override fun deleteScheduledMessage(draftId: String) { items.remove(draftId) }
}

/** The engine's chats: their names, which are there, archived or closed to the user's posts. */
class FakeChats : ChatSessionHelper {
    /**
     * A session counts as existing and valid exactly when it has a name here, so a test must name
     * a session for these checks to pass.
     */
    val names = mutableMapOf<String, String>()
    val archived = mutableSetOf<String>()
    val readOnly = mutableSetOf<String>()
    /**
     * Becomes the first element of the triple returned by checkDlpPolicy.
     */
    var dlpOutcome = 0
    val dlpActions = mutableListOf<Int>()

    override fun getSessionInfo(sessionId: String) = object : ChatSessionHelper.SessionInfo {
        // Read-only sessions refuse both new messages and thread replies.
        override fun canSendMessage() = sessionId !in readOnly
        override fun canReplyInThread() = sessionId !in readOnly
    }
    override fun getSessionName(sessionId: String) = names[sessionId].orEmpty()
    override fun hasSession(sessionId: String) = sessionId in names
    override fun isSessionValid(sessionId: String) = sessionId in names
    override fun isSessionArchived(sessionId: String) = sessionId in archived
    override fun isScheduleDisabled(sessionId: String) = false
    /**
     * The callback, when given, gets true and 0 at once.
     */
    override fun loadThread(sessionId: String, threadId: String, threadServerTime: Long, callback: ((Boolean?, Int) -> Unit)?) {
        callback?.invoke(true, 0)
    }
    override fun checkThreadAvailable(sessionId: String, threadId: String, threadServerTime: Long, callback: (Boolean?, Int) -> Unit) {
        callback(true, 0)
    }
    override fun checkDlpPolicy(content: String) =
        Triple(dlpOutcome, IMProtos.DlpPolicy(), IMProtos.DlpPolicyCheckResult())
    override fun handleDlpAction(sessionId: String, action: Int, policy: IMProtos.DlpPolicy?, checkResult: IMProtos.DlpPolicyCheckResult?) {
        dlpActions += action
    }
}

/** The shared spaces: the user moves to none. */
class NoSharedSpaces : DraftRepositoryProvider {
    override fun registerSharedSpacesCallback() = object : SharedSpaceHelperUI.SharedSpacesUICallback {}
    override fun unregisterSharedSpacesCallback(callback: SharedSpaceHelperUI.SharedSpacesUICallback) {}
    /**
     * Completes without emitting, so no shared-space id is ever delivered.
     */
    override fun getSharedSpaceIdFlow(): Flow<String> = emptyFlow()
    override fun getSharedSpace(sharedSpaceId: String?) = null
}
