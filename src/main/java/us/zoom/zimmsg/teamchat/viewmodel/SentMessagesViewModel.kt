/*
 * Keeps a paged list of messages sent by one user and publishes it through resultLiveData as a
 * ZmApiResult holding the list and a reset flag. loadMessages starts a search through the
 * repository, stores the returned request id and posts a 5 second timeout. Only a searchListener
 * reply with that same id clears the loading state, turns results into MessageInfoBySender
 * entries, appends them to dataCache and advances the lastRecordTime cursor. Between pages,
 * messenger UI events patch dataCache in place: edits, state changes and profile updates rebuild
 * an entry, while recalls, archives and group deletions drop entries, and new own messages are
 * inserted at the head. Listeners and repository subscriptions are added in init or per search
 * result, and are all released in onCleared.
 */
package us.zoom.zimmsg.teamchat.viewmodel

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleOwner
import com.belrozo.videobox.ptapp.IMProtos
import java.util.Collections
import us.zoom.core.helper.AppContextHelper
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.CollectionUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zimmsg.repository.MessageRepository
import us.zoom.zimmsg.repository.impl.MessageRepositoryImpl
import us.zoom.zimmsg.repository.model.MessageRequest
import us.zoom.zimmsg.single.IMCallbackUIProvider
import us.zoom.zimmsg.viewmodel.bo.MessageInfoBySender
import us.zoom.zimmsg.viewmodel.bo.MessageInfoWrapper
import us.zoom.zmsg.model.GroupAction
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.IZoomMessengerUIListener
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zmsg.ptapp.callback.IMCallbackUI
import us.zoom.zmsg.util.ChatListUtils
import us.zoom.zmsg.util.MutableLiveValue
import us.zoom.zmsg.util.ResultSuccess
import us.zoom.zmsg.util.ZmApiResult
import us.zoom.zmsg.view.mm.MMMessageItem

class SentMessagesViewModel : ViewModel() {

    companion object {
        const val TAG = "SentMessagesViewModel"
        const val PAGE_SIZE = 20
        private const val TIMEOUT_MS = 5000L
        /**
         * Calls to loadMessages that come less than this many milliseconds after the last accepted
         * one are rejected with a "frequently request." error and start no search.
         */
        private const val MIN_REQUEST_INTERVAL_MS = 1000L
        private const val FIRST_PAGE = 1
    }

    /**
     * Read once, on first access, and then kept; onIndicateMessageReceived compares every sender
     * against this value.
     */
    private val myselfJid by lazy { MessengerModule.getInstance().zoomMessenger?.myself?.jid.orEmpty() }

    private val messenger: MessengerInstance = MessengerModule.getInstance()

    private val navigator: ChatNavigationProvider = ChatNavigationProvider.getInstance()

    /**
     * The Boolean in the pair is the reset flag. Search replies carry only the new page, and the
     * flag is true just for the first page. Cache patches carry the whole list with true. An empty
     * page is published as success(null).
     */
    val resultLiveData: MediatorLiveData<ZmApiResult<Pair<List<MessageInfoBySender>, Boolean>?>> =
        MutableLiveValue()
    /**
     * Only a true value reaches resultLiveData, where it becomes a refresh result; false values
     * are ignored by the source mapping.
     */
    private val refreshTrigger: MutableLiveData<Boolean> = MutableLiveValue()
    /**
     * Set to false when a first page is requested and to true after the second empty reply.
     */
    val noMoreData: MutableLiveData<Boolean> = MutableLiveValue()

    /**
     * Id of the latest search; replies carrying any other id are rejected.
     */
    private var pendingReqId: String? = null
    /**
     * Paging cursor taken from the last non-empty reply. 0 means no page has arrived yet, and
     * loadMessages uses this value as its default starting point.
     */
    private var lastRecordTime: Long = 0
    /**
     * Counts empty replies since the last first-page load. For example, the first empty reply
     * makes the count 1 and sets no flag; the second makes it 2 and sets noMoreData.
     */
    private var emptyPageCount = 0
    /**
     * Holds every loaded page plus messages that arrive live, with the newest insertions at index
     * 0; buildMessageList maps it in this order.
     */
    private val dataCache = mutableListOf<MessageInfoWrapper>()
    @Volatile
    private var loading = false
    /**
     * elapsedRealtime value of the last accepted loadMessages call; it is monotonic, so changes to
     * the wall clock do not affect the throttle.
     */
    private var lastRequestTime = 0L
    /**
     * A set, so a session that appears in many results is unsubscribed only once.
     */
    private val subscribedSessions = mutableSetOf<String>()

    private val searchListener = object : IMCallbackUI.SimpleIMCallbackUIListener() {
        override fun Indicate_SearchMessageBySenderResponse(
            reqID: String?,
            result: Int,
            response: IMProtos.SearchMessageBySenderResponse?,
        ) {
            onSearchMessageResult(reqID, result, response)
        }
    }

    private var repository: MessageRepository = MessageRepositoryImpl()

    /**
     * Bound to the main looper, so timeoutTask runs on the main thread and can set
     * resultLiveData.value directly.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    val isSynced: Boolean
        get() = repository.isSynced()

    private val uiListener: IZoomMessengerUIListener = object : SimpleZoomMessengerUIListener() {

        override fun Indicate_EditMessageResultIml(
            actionOwner: String?,
            sessionId: String?,
            guid: String?,
            msgTime: Long,
            serverTime: Long,
            result: Boolean,
            messengerInst: MessengerInstance,
        ) {
            onIndicateEditMessageResult(
                actionOwner,
                sessionId,
                guid,
                msgTime,
                serverTime,
                result,
                messengerInst
            )
        }

        override fun Indicate_RevokeMessageResult(
            actionOwner: String?,
            sessionId: String?,
            guid: String?,
            recallMsgId: String?,
            svr: Long,
            threadSvr: Long,
            result: Boolean,
            fileIds: MutableList<String>?,
            extras: Bundle?,
            messengerInst: MessengerInstance,
        ) {
            onRevokeMessageResult(
                actionOwner,
                sessionId,
                guid,
                recallMsgId,
                svr,
                threadSvr,
                result,
                fileIds,
                extras,
                messengerInst
            )
        }

        // A nonzero result is ignored. Otherwise cached entries of the destroyed group and all its
        // sub-groups are dropped in one pass.
        override fun On_DestroyGroup(info: IMProtos.ReducedGroupCallBackInfo) {
            val groupID = info.groupID
            if (info.result != 0) {
                Logger2.info(TAG, "invalid result or group id.")
                return
            }
            val sessions = CollectionUtils.union(groupID, info.subGroupsList)
            removeSessions(sessions)
        }

        override fun On_NotifyGroupDestroyV2(callBackInfo: IMProtos.GroupCallBackInfo?) {
            if (callBackInfo == null || callBackInfo.result != 0) {
                Logger2.info(TAG, "invalid callBackInfo.")
                return
            }
            val sessions = CollectionUtils.union(callBackInfo.groupID, callBackInfo.subGroupsList)
            removeSessions(sessions)
        }

        // Every archived channel loses its cached entries.
        override fun onArchiveChannel(
            result: Int,
            isAuto: Boolean,
            reqId: String?,
            channels: MutableList<String>?,
            msgIds: MutableMap<String, String>?,
        ) {
            onArchiveChannel2(result, isAuto, reqId, channels, msgIds)
        }

        override fun onGroupAction(
            result: Int,
            action: GroupAction,
            messageId: String?,
            messengerInst: MessengerInstance,
        ) {
            onGroupAction2(result, action, messageId)
        }

        override fun onIndicateBuddyInfoUpdated(phoneNumber: String?) {
            onIndicateBuddyInfoUpdated2(phoneNumber)
        }

        override fun onIndicateBuddyListUpdated() {
            onBuddyListUpdated()
        }

        override fun onIndicateInfoUpdatedWithJID(jid: String?) {
            onIndicateInfoUpdated(jid)
        }

        // Passes the message on only when the sender equals myselfJid and all ids are present.
        override fun onIndicateMessageReceived(
            sessionId: String?,
            senderJid: String?,
            messageId: String?
        ) {
            // Only messages sent by the current user are added to the list. The parent is called
            // in every case.
            if (sessionId == null || senderJid == null || senderJid != myselfJid ||
                messageId == null
            ) {
                Logger2.info(TAG, "invalid result or session id or message id.")
            } else {
                onMessageReceived(sessionId, messageId)
            }
            super.onIndicateMessageReceived(sessionId, senderJid, messageId)
        }

        override fun onIndicate_BuddyBigPictureDownloaded(jid: String?, result: Int) {
            onIndicateBuddyBigPictureDownloaded(jid, result)
        }

        // Each unarchived channel that has an id in msgIds gets that message re-added as if it had
        // just arrived.
        override fun onUnArchiveChannel(
            result: Int,
            reqId: String?,
            channels: MutableList<String>?,
            msgIds: MutableMap<String, String>?
        ) {
            onUnArchiveChannel2(result, reqId, channels, msgIds)
        }

        // Refreshes the cached entry with this message id; newState itself is not passed on,
        // because the rebuilt item reads the live message.
        override fun E2E_MessageStateUpdate(sessionID: String?, messageID: String?, newState: Int) {
            if (sessionID != null && messageID != null) {
                updateMessageState(sessionID, messageID)
            } else {
                Logger2.info(TAG, "invalid session id or message id.")
            }
        }
    }

    /**
     * The same Runnable instance is both posted and removed, which is what lets removeCallbacks
     * cancel a pending timeout.
     */
    private val timeoutTask by lazy {
        Runnable {
            loading = false
            pendingReqId = null
            resultLiveData.value = ZmApiResult.error("timeout.", RuntimeException("timeout."))
        }
    }

    /**
     * The listeners registered here stay registered until onCleared removes them.
     */
    init {
        IMCallbackUIProvider.getInstance().addListener(searchListener)
        messenger.messengerUIListenerMgr.addListener(uiListener)
        // The refresh result replaces whatever result was last set.
        resultLiveData.addSource(refreshTrigger) { needReset ->
            if (needReset) {
                resultLiveData.value = ZmApiResult.refresh()
            }
        }
        messenger.zoomMessenger?.myself?.jid?.let { myselfJid ->
            repository.subscribe(myselfJid, 4)
        }
    }

    private fun buildMessageList(): List<MessageInfoBySender> {
        return dataCache.map { it.toMessageInfo() }
    }

    private fun onBuddyListUpdated() {

    }

    /**
     * The jid is used as a session id, so with an empty message id only the first cached entry of
     * that one-to-one session is rebuilt.
     */
    private fun onIndicateInfoUpdated(jid: String?) {
        if (jid == null) {
            Logger2.debug(TAG, "[onIndicateInfoUpdatedWithJID] null jid.")
            return
        }
        updateMessageState(jid, "")
    }

    /**
     * Rebuilds the message item and preview body of one cached entry from the live message, writes
     * them into the wrapper in place, and republishes the whole cache with the reset flag. It
     * returns silently if the messenger, session, cached entry, stored message or created item is
     * missing.
     */
    private fun updateMessageState(sessionID: String, messageID: String) {
        val zoomMessenger = messenger.zoomMessenger ?: return
        val sessionById = zoomMessenger.getSessionById(sessionID) ?: return
        // An empty messageID refreshes the first cached entry of the session; otherwise the
        // cached entry whose msgId equals messageID is refreshed.
        val index = dataCache.indexOfFirst {
            it.messageInfo.sessionId == sessionID &&
                    (messageID == "" || it.messageInfo.msgId == messageID)
        }.takeIf { it != -1 } ?: return
        val messageInfoWrapper = dataCache[index]
        // The id comes from the cached entry, so an empty messageID still looks up a real message.
        val message = sessionById.getMessageById(messageInfoWrapper.messageInfo.msgId) ?: return
        val builder = MMMessageItem.Builder()
            .setSessionId(sessionID)
            .setGroup(sessionById.isGroup)
            .setMyMessage(messenger.getMessageHelper().isMyMessage(message))
            .setBuddyMetaInfo(ZmBuddyMetaInfo.fromZoomBuddy(sessionById.sessionBuddy, messenger))
            .setChatOption(messenger.getChatOption())
            .setPreview(true)
        MMMessageItem.create(
            messenger,
            navigator,
            AppContextHelper.getAppContext(),
            messenger.zoomMessenger,
            message,
            builder,
        )?.let { messageItem ->
            val isMine =
                !navigator.getSessionChecker().check(sessionById.sessionId, message, messenger)
            val body = ChatListUtils.buildMessageBody(
                AppContextHelper.getAppContext(),
                sessionById,
                message,
                zoomMessenger,
                isMine,
                messenger,
                navigator,
            )
            messageInfoWrapper.messageInfo.messageItem = messageItem
            // The body falls back to the item's display text and then to an empty string.
            messageInfoWrapper.messageInfo.body = body ?: messageItem.displayText ?: ""
            resultLiveData.value = ZmApiResult.success(Pair(buildMessageList(), true))
        }

    }

    /**
     * Publishes only when removeAll reports that at least one entry was dropped.
     */
    private fun removeSession(session: String) {
        if (dataCache.removeAll { it.messageInfo.sessionId == session }) {
            resultLiveData.value = ZmApiResult.success(Pair(buildMessageList(), true))
        }
    }

    /**
     * Same as removeSession but for several sessions; checking with `in` scans the list once per
     * cached entry.
     */
    private fun removeSessions(sessions: List<String>) {
        if (dataCache.removeAll { it.messageInfo.sessionId in sessions }) {
            resultLiveData.value = ZmApiResult.success(Pair(buildMessageList(), true))
        }
    }

    /**
     * Handles a search reply: it checks the request id, ends loading, converts each hit into an
     * entry, filters and caches them, then publishes the page and moves the cursor. It uses
     * postValue throughout.
     */
    private fun onSearchMessageResult(
        reqID: String?,
        result: Int,
        response: IMProtos.SearchMessageBySenderResponse?,
    ) {
        // A stale reply leaves loading and the timeout alone. For example, with request A answered
        // after B was sent, A is reported as an error while B's timeout keeps running.
        if (StringUtils2.isEmptyOrNull(reqID) || reqID != pendingReqId) {
            resultLiveData.postValue(
                ZmApiResult.error("invalid reqID.", RuntimeException("invalid reqID."))
            )
            return
        }
        // The timeout is cancelled and loading cleared once the reply matches the latest request,
        // so even a failed reply ends the loading state.
        mainHandler.removeCallbacks(timeoutTask)
        loading = false
        if (result != 0) {
            val exceptionMessage = "invalid result[$result]."
            resultLiveData.postValue(
                ZmApiResult.error(
                    exceptionMessage,
                    RuntimeException(exceptionMessage)
                )
            )
            return
        }
        if (response == null) {
            resultLiveData.postValue(
                ZmApiResult.error(
                    "response is null.",
                    RuntimeException("response is null.")
                )
            )
            return
        }
        // A hit is dropped when the messenger, session or message is missing, when the message's
        // server time is not after the session's local erase time (equal times are dropped), or
        // when no item can be built.
        val messageItemList = response.messageResultListOrBuilderList.mapNotNull { messageInfo ->
            val zoomMessenger = messenger.zoomMessenger ?: return@mapNotNull null
            val sessionById = zoomMessenger.getSessionById(messageInfo.sessionId) ?: return@mapNotNull null
            sessionById.getMessageById(messageInfo.msgId)
                ?.takeIf { zoomMessage ->
                    zoomMessenger.getSessionLocalStorageEraseTime(messageInfo.sessionId) <
                            zoomMessage.serverSideTime
                }
                ?.let { zoomMessage ->
                    val builder = MMMessageItem.Builder()
                        .setSessionId(messageInfo.sessionId)
                        .setGroup(sessionById.isGroup)
                        .setMyMessage(messenger.getMessageHelper().isMyMessage(zoomMessage))
                        .setBuddyMetaInfo(
                            ZmBuddyMetaInfo.fromZoomBuddy(
                                sessionById.sessionBuddy,
                                messenger
                            )
                        )
                        .setChatOption(messenger.getChatOption())
                        .setPreview(true)
                    MMMessageItem.create(
                        messenger,
                        navigator,
                        AppContextHelper.getAppContext(),
                        messenger.zoomMessenger,
                        zoomMessage,
                        builder
                    )?.let { messageItem ->
                        val isMine = !navigator.getSessionChecker().check(
                            sessionById.sessionId,
                            zoomMessage,
                            messenger
                        )
                        val body = ChatListUtils.buildMessageBody(
                            AppContextHelper.getAppContext(),
                            sessionById,
                            zoomMessage,
                            zoomMessenger,
                            isMine,
                            messenger,
                            navigator
                        )
                        // Encrypted messages that still need decrypting get a decode request, and
                        // their state is set to 3 for now. A later E2E_MessageStateUpdate rebuilds
                        // the entry.
                        if (messageItem.isE2EMessage && messageItem.needDecrypt()) {
                            zoomMessenger.e2eTryDecodeMessage(messageItem.sessionId, messageItem.messageId)
                            messageItem.messageState = 3
                        }
                        // Every session that yields a result is subscribed. onCleared unsubscribes
                        // every session subscribed here.
                        repository.subscribe(messageItem.sessionId, 4)
                        subscribedSessions.add(messageInfo.sessionId)
                        MessageInfoBySender(
                            messageInfo.sessionId,
                            messageInfo.msgId,
                            messageInfo.msgSvrT,
                            messageInfo.thrId,
                            messageInfo.thrSvrT,
                            messageItem,
                            body ?: ""
                        )
                    }
                }
        }

        // Deleted and system messages are left out of both the cache and the published page. If
        // every hit is filtered out, an empty page is still published as a success, the cursor
        // still moves, and emptyPageCount does not grow.
        if (messageItemList.isNotEmpty()) {
            val filteredItems = messageItemList.filter { item ->
                !item.messageItem.isDeletedMessage && !item.messageItem.isSystemMessage()
            }
            val filteredWrappers = filteredItems.map { item ->
                MessageInfoWrapper(item)
            }
            dataCache.addAll(filteredWrappers)
            // Computed before the cursor moves. For example, the first reply sees 0, so the flag
            // is true, and the cursor then becomes response.lastRecordTime, such as 5000. The next
            // reply sees 5000 and gets false.
            val needReset = lastRecordTime == 0L
            resultLiveData.postValue(ZmApiResult.success(Pair(filteredItems, needReset)))
            lastRecordTime = response.lastRecordTime
        } else {
            // Only replies with no usable hits at all count toward noMoreData.
            emptyPageCount++
            resultLiveData.postValue(ZmApiResult.success(null))
            if (emptyPageCount > 1) {
                noMoreData.postValue(true)
            }
        }
    }

    /**
     * Orders entries newest first by msgSvrT. For example, times 100, 300 and 200 become 300, 200
     * and 100.
     */
    private fun sortDataCache(dataCache: MutableList<MessageInfoWrapper>) {
        Collections.sort(dataCache) { o1, o2 ->
            o2.messageInfo.msgSvrT.compareTo(o1.messageInfo.msgSvrT)
        }
    }

    /**
     * guid is used as the message id of the entry to rebuild; entries of other sessions are
     * untouched.
     */
    private fun onIndicateEditMessageResult(
        actionOwner: String?,
        sessionId: String?,
        guid: String?,
        msgTime: Long,
        serverTime: Long,
        result: Boolean,
        messengerInst: MessengerInstance,
    ) {
        if (sessionId != null && guid != null) {
            updateMessageState(sessionId, guid)
        }
    }

    /**
     * Matches on session and server time (svr) rather than on guid.
     */
    fun onRevokeMessageResult(
        actionOwner: String?,
        sessionId: String?,
        guid: String?,
        recallMsgId: String?,
        svr: Long,
        threadSvr: Long,
        result: Boolean,
        fileIds: MutableList<String>?,
        extras: Bundle?,
        messengerInst: MessengerInstance,
    ) {
        removeRecalledMessage(sessionId, guid, svr)
    }

    /**
     * For actionType 1, each cached entry of the group triggers a rebuild with an empty id. Each
     * of these calls rebuilds the first entry of that session, so a group with three entries
     * rebuilds that one entry three times. updateMessageState changes fields only, so the loop can
     * safely iterate over dataCache.
     */
    private fun onGroupAction2(result: Int, action: GroupAction, messageId: String?) {
        if (result != 0) {
            Logger2.error(TAG, "[onGroupAction] Invalid result.")
            return
        }
        when (action.actionType) {
            1 -> {
                for (item in dataCache) {
                    if (item.messageInfo.sessionId == action.groupId) {
                        updateMessageState(action.groupId!!, "")
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * The buddy found by phone number gives the session id whose first cached entry is rebuilt; an
     * unknown number does nothing.
     */
    private fun onIndicateBuddyInfoUpdated2(phoneNumber: String?) {
        messenger.zoomMessenger?.getBuddyWithPhoneNumber(phoneNumber)?.buddyId?.let {
            updateMessageState(it, "")
        }

    }

    /**
     * Only a successful download with a jid rebuilds the first entry of that jid's session.
     */
    private fun onIndicateBuddyBigPictureDownloaded(jid: String?, result: Int) {
        if (result != 0) {
            Logger2.warn(TAG, "[onIndicate_BuddyBigPictureDownloaded] invalid result[$result]")
            return
        }
        if (jid == null) {
            Logger2.warn(TAG, "[onIndicate_BuddyBigPictureDownloaded] invalid jid")
            return
        }
        updateMessageState(jid, "")
    }

    private fun onArchiveChannel2(
        result: Int,
        isAuto: Boolean,
        reqId: String?,
        channels: MutableList<String>?,
        msgIds: MutableMap<String, String>?,
    ) {
        if (result != 0) {
            Logger2.warn(TAG, "[onArchiveChannel] invalid result[$result]")
            return
        }
        if (CollectionUtils.isEmpty(channels)) {
            Logger2.warn(TAG, "[onArchiveChannel] invalid result[$result]")
            return
        }
        // Each channel is removed separately, so every channel that had entries publishes its own
        // update.
        channels!!.forEach { session ->
            removeSession(session)
        }
    }

    private fun onUnArchiveChannel2(
        result: Int,
        reqId: String?,
        channels: MutableList<String>?,
        msgIds: MutableMap<String, String>?,
    ) {
        if (result != 0) {
            Logger2.warn(TAG, "[onUnArchiveChannel] invalid result[$result]")
            return
        }
        if (CollectionUtils.isEmpty(channels)) {
            Logger2.warn(TAG, "[onUnArchiveChannel] invalid channels")
            return
        }
        if (msgIds.isNullOrEmpty()) {
            Logger2.warn(TAG, "[onUnArchiveChannel] invalid msgIds")
            return
        }
        // Channels without an entry in msgIds are skipped.
        channels!!.forEach { session ->
            if (msgIds[session] != null) {
                msgIds[session]?.let { onMessageReceived(session, it) }
            }
        }
    }

    /**
     * Only the first entry with the same session and server time is removed. The threadId
     * parameter is not used in the match.
     */
    private fun removeRecalledMessage(sessionId: String?, threadId: String?, recallMsgSvr: Long) {
        val item = dataCache.find {
            it.messageInfo.sessionId == sessionId && it.messageInfo.msgSvrT == recallMsgSvr
        } ?: return
        if (dataCache.remove(item)) {
            resultLiveData.value = ZmApiResult.success(Pair(buildMessageList(), true))
        }
    }

    /**
     * Builds an entry for one of the user's own messages and puts it at the head of the cache,
     * after pruning that session's entries as described below. Messages from others, or from
     * before the session's erase time, are ignored.
     */
    private fun onMessageReceived(sessionId: String, messageID: String) {
        val zoomMessenger = messenger.zoomMessenger ?: return
        val zoomChatSession = zoomMessenger.getSessionById(sessionId) ?: return
        val message = zoomChatSession.getMessageById(messageID) ?: return
        if (!messenger.getMessageHelper().isMyMessage(message)) return
        val eraseTime = zoomMessenger.getSessionLocalStorageEraseTime(sessionId)
        // Only an erase time strictly after the message is skipped here; a message with exactly
        // the erase time is kept.
        if (eraseTime > message.serverSideTime) {
            return
        }
        val threadId = message.threadID
        val builder = MMMessageItem.Builder()
            .setSessionId(sessionId)
            .setGroup(zoomChatSession.isGroup)
            .setMyMessage(messenger.getMessageHelper().isMyMessage(message))
            .setBuddyMetaInfo(ZmBuddyMetaInfo.fromZoomBuddy(zoomChatSession.sessionBuddy, messenger))
            .setChatOption(messenger.getChatOption())
            .setPreview(true)
        MMMessageItem.create(
            messenger,
            navigator,
            AppContextHelper.getAppContext(),
            messenger.zoomMessenger,
            message,
            builder
        )?.let { messageItem ->
                val isMine = !navigator.getSessionChecker().check(zoomChatSession.sessionId, message, messenger)
                val body = ChatListUtils.buildMessageBody(
                    AppContextHelper.getAppContext(),
                    zoomChatSession,
                    message,
                    zoomMessenger,
                    isMine,
                    messenger,
                    navigator
                )
            val newMessageItem = MessageInfoBySender(
                sessionId,
                messageID,
                message.serverSideTime,
                message.threadID ?: "",
                message.threadTime,
                messageItem,
                body ?: messageItem.displayText ?: ""
            )
            // A new thread without comments removes that session's entries that are not threads. A
            // new comment keeps only comments of its own thread in that session. For example, with
            // thread T1 and a comment on T2 cached, a new comment on T1 removes both before it is
            // added. Other new messages remove nothing.
            if (newMessageItem.messageItem.isThread && newMessageItem.messageItem.commentCount == 0L) {
                removeSurplusMessages(dataCache, sessionId)
            } else if (newMessageItem.messageItem.isComment) {
                removeSurplusThreadMessages(dataCache, sessionId, newMessageItem.thrId)
            }
            // Add wrapped item to cache
            dataCache.add(0, MessageInfoWrapper(newMessageItem))
            val result = ZmApiResult.success(Pair(buildMessageList(), true))
            (result as ResultSuccess<Pair<List<MessageInfoBySender>, Boolean>>).setType(1)
            resultLiveData.value = result as ZmApiResult<Pair<List<MessageInfoBySender>, Boolean>?>
        }
    }

    /**
     * Works on the list it is given, which shadows the dataCache field.
     */
    private fun removeSurplusMessages(
        dataCache: MutableList<MessageInfoWrapper>,
        sessionId: String?
    ) {
        dataCache.removeAll {
            it.messageInfo.sessionId == sessionId && !it.messageInfo.messageItem.isThread
        }
    }

    private fun removeSurplusThreadMessages(
        dataCache: MutableList<MessageInfoWrapper>,
        sessionId: String?,
        threadId: String?,
    ) {
        dataCache.removeAll {
            it.messageInfo.sessionId == sessionId &&
                    (!it.messageInfo.messageItem.isComment || it.messageInfo.thrId != threadId)
        }
    }

    /**
     * Loads sent messages.
     *
     * @param jid The JID to search by. Defaults to myself if null or empty.
     * @param lastRequestRecordingTime The timestamp to start loading from (for pagination).
     */
    fun loadMessages(
        context: LifecycleOwner,
        jid: String? = null,
        lastRequestRecordingTime: Long = this.lastRecordTime,
    ) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastRequestTime < MIN_REQUEST_INTERVAL_MS) {
            resultLiveData.postValue(ZmApiResult.error("frequently request.", RuntimeException("frequently request.")))
            return
        }
        lastRequestTime = now
        // A first-page request clears the cache, cursor and empty-page count, and also re-enables
        // paging.
        if (lastRequestRecordingTime == 0L) {
            emptyPageCount = 0
            lastRecordTime = 0L
            dataCache.clear()
            noMoreData.value = false
        }
        // A null or empty jid falls back to the current user's jid; the request's sessionId field
        // carries the sender jid.
        val senderJid = if (StringUtils2.isEmptyOrNull(jid)) messenger.zoomMessenger?.myself?.jid.orEmpty() else jid!!
        // Keeps at most one timeout pending, so an earlier request cannot end a newer one.
        mainHandler.removeCallbacks(timeoutTask)
        pendingReqId = repository.search(
            MessageRequest(
                sessionId = senderJid,
                requestRecordingTime = lastRequestRecordingTime,
            )
        )
        // The loading flag tells the observer whether this is a first page.
        resultLiveData.value = ZmApiResult.loading(lastRequestRecordingTime == 0L)
        loading = true
        mainHandler.postDelayed(timeoutTask, TIMEOUT_MS)
    }

    /**
     * Passing 0 forces loadMessages to reset and start from the first page.
     */
    fun refresh(context: LifecycleOwner, jid: String? = null) {
        loadMessages(context, jid, 0L)
    }

    /**
     * Listeners are removed and the timeout is cancelled before unsubscribing, so no callback or
     * timeout touches the cache after this point.
     */
    public override fun onCleared() {
        IMCallbackUIProvider.getInstance().removeListener(searchListener)
        messenger.messengerUIListenerMgr.removeListener(uiListener)
        mainHandler.removeCallbacks(timeoutTask)
        // Unsubscribes every session subscribed from search results, plus the current user's jid
        // that was subscribed in init.
        subscribedSessions.forEach { sessionId ->
            repository.unsubscribe(sessionId, 4)
        }
        // The jid is read again here rather than taken from myselfJid.
        messenger.zoomMessenger?.myself?.jid?.let { myselfJid ->
            repository.unsubscribe(myselfJid, 4)
        }
    }
}
