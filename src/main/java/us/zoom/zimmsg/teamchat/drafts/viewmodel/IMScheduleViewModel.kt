/*
 * Backs a screen of scheduled chat messages by fetching them from the scheduled message
 * repository, sorting them by the chosen sort type and posting the list, an empty flag and a
 * loading flag through LiveData. Each user action (open, send now, cancel, delete, copy, context
 * menu) launches a coroutine in viewModelScope that looks the item up by draft id and posts either
 * a result or an error type. Draft sync callbacks and sort changes trigger a full reload, while a
 * separate stream of shared space ids fills the messages property. The draft listener and shared
 * spaces callback registered at construction are released in onCleared.
 */
package us.zoom.zimmsg.teamchat.drafts.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.ptapp.ZMsgProtos
import com.belrozo.videobox.ptapp.ZMsgProtos.DraftItemInfo
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import us.zoom.libtools.lifecycle.UiMutableLiveData
import us.zoom.libtools.utils.StringUtils2
import us.zoom.zimmsg.teamchat.drafts.model.IMScheduleSortType
import us.zoom.zmsg.deeplink.ChatSessionHelper
import us.zoom.zmsg.msgapp.model.ChatMessageItem
import us.zoom.zmsg.ptapp.callback.DraftMessageMgrUI
import us.zoom.zmsg.ptapp.callback.SharedSpaceHelperUI
import us.zoom.zmsg.repository.DraftRepository
import us.zoom.zmsg.repository.DraftRepositoryProvider
import us.zoom.zmsg.repository.ScheduledMessageRepository
import us.zoom.zmsg.util.MutableLiveValue

class IMScheduleViewModel(
    private val scheduledMessageRepository: ScheduledMessageRepository,
    private val draftsRepository: DraftRepository,
    private val chatInfoRepository: ChatSessionHelper,
    private val sharedSpacesRepository: DraftRepositoryProvider
) : ViewModel() {

    /**
     * draftEnabled is true only when the session exists, is not archived and, for a threaded item,
     * loadThread reported success; the item and anchor view travel with it so the menu can be
     * built and placed.
     */
    data class ContextMenuModel(
        val draftEnabled: Boolean,
        val draftItemInfo: DraftItemInfo?,
        val anchorView: View?,
    )

    /**
     * Filled only by loadScheduledMessages, already sorted, and exposed as messageList.
     */
    private val messagesMutable = MutableLiveData<List<ChatMessageItem>?>()
    /**
     * Filled only by the shared space collector in the order the repository returns, and exposed
     * as messages.
     */
    private val scheduledMessages = MutableLiveValue<List<ChatMessageItem>>()
    /**
     * Each action sets this true at its start and false on every exit path it takes.
     */
    private val loadingMutable = MutableLiveData<Boolean>()
    private val sentMutable = MutableLiveData<Boolean>()
    private val pendingMutable = MutableLiveData<Boolean>()
    private val cancelledMutable = MutableLiveData<Boolean>()
    /**
     * Holds session id, thread id and draft id, in that order, posted by openSchedule when editing
     * is allowed.
     */
    private val editTargetMutable = MutableLiveData<Triple<String, String, String>>()

    private val emptyStateMutable = MutableLiveData<Boolean>()

    private val draftItemMutable = MutableLiveData<DraftItemInfo?>()

    /**
     * Holds the latest load launched by updateUIBySharedSpace so that the next emitted id can
     * cancel it.
     */
    private var sharedSpaceJob: Job? = null


    val messages: LiveData<List<ChatMessageItem>>
        get() = scheduledMessages

    val editTarget: LiveData<Triple<String, String, String>> = editTargetMutable
    val sent: LiveData<Boolean> = sentMutable
    val pending: LiveData<Boolean> = pendingMutable
    val loading: LiveData<Boolean> = loadingMutable
    val cancelled: LiveData<Boolean> = cancelledMutable
    val messageList: LiveData<List<ChatMessageItem>?> = messagesMutable
    val draftItem : LiveData<DraftItemInfo?> = draftItemMutable
    val errorType = UiMutableLiveData<IMDraftsViewModel.DraftsErrorType>()
    val sortType = UiMutableLiveData<IMScheduleSortType>()
    val contextMenu = UiMutableLiveData<ContextMenuModel>()
    val emptyState: LiveData<Boolean>
        get() =  emptyStateMutable

    /**
     * Registered while the view model is constructed and kept only so onCleared can unregister it.
     */
    private val sharedSpacesCallback: SharedSpaceHelperUI.SharedSpacesUICallback =
        sharedSpacesRepository.registerSharedSpacesCallback()

    private val draftMessageListener = object : DraftMessageMgrUI.DraftMessageMgrUIListener {
        override fun onSyncDraft(
            draftCallbackInfo: ZMsgProtos.DraftCallbackInfo?,
            sessionId: String?,
            threadId: String?
        ) {
            // A null callback info is ignored, and only callback types 6 through 10 cause a
            // reload.
            if (draftCallbackInfo != null) {
                when (draftCallbackInfo.draftCallbackType) {
                    6, 7, 8, 9, 10 -> {
                        loadScheduledMessages()
                    }
                }
            }
        }
    }

    init {
        // If getInstance returns null, no listener is added and draft syncs never trigger reloads.
        DraftMessageMgrUI.getInstance()?.addListener(draftMessageListener)
        // collect suspends for as long as the flow emits and stops when viewModelScope is
        // cancelled.
        viewModelScope.launch {
            sharedSpacesRepository.getSharedSpaceIdFlow().collect(SharedSpaceIdCollector(this@IMScheduleViewModel))
        }
    }

    /**
     * Each emitted id starts its own coroutine and cancels the previous one, so only the latest
     * load posts.
     */
    private class SharedSpaceIdCollector(private val sharedSpaceModel: IMScheduleViewModel) :
        FlowCollector<String> {

        override suspend fun emit(value: String) {
            sharedSpaceModel.sharedSpaceJob?.cancel()
            sharedSpaceModel.sharedSpaceJob = sharedSpaceModel.updateUIBySharedSpace(value)
        }
    }


    /**
     * If the id is empty, the space is missing, or the list is null, nothing is posted
     * and the previous list stays. An empty list is posted as empty.
     */
    private fun updateUIBySharedSpace(sharedSpaceId: String?) = viewModelScope.launch{
        if (StringUtils2.isEmptyOrNull(sharedSpaceId)) {
            return@launch
        }
        // The shared space found by id supplies the session id whose scheduled messages are
        // fetched.
        val sessionId = sharedSpacesRepository.getSharedSpace(sharedSpaceId) ?: return@launch
        val newList = scheduledMessageRepository.getScheduledMessages(sessionId.getSessionId()) ?: return@launch
        scheduledMessages.postValue(newList)
    }

    /**
     * Only toggles loading around the delete; the list is not reloaded here, so it refreshes
     * through the draft sync callback or another reload.
     */
    fun deleteSchedule(draftId: String) = viewModelScope.launch {
        loadingMutable.postValue(true)
        scheduledMessageRepository.deleteScheduledMessage(draftId)
        loadingMutable.postValue(false)
    }

    /**
     * The fetched item may be null when the draft id is not found, and that null is posted as is,
     * so observers of draftItem must handle it.
     */
    fun loadMessageToCopy(draftId: String) = viewModelScope.launch {
        loadingMutable.postValue(true)
        val item = scheduledMessageRepository.getScheduledMessage(draftId)
        draftItemMutable.postValue(item)
        loadingMutable.postValue(false)
    }

    /**
     * The draft is marked inactive before any check runs, so it stays inactive even when a later
     * check fails and an error is posted.
     */
    fun openSchedule(draftId: String) = viewModelScope.launch {
        loadingMutable.postValue(true)
        draftsRepository.setDraftActive(draftId, false)
        val item = scheduledMessageRepository.getScheduledMessage(draftId)
        if (item == null) {
            loadingMutable.postValue(false)
            return@launch
        }
        val threadId = item.threadId
        // An empty or null thread id means a top-level message, so only the session is checked;
        // otherwise the thread must be available for the given server time.
        if (StringUtils2.isEmptyOrNull(threadId)) {
            val draftSessionExistsAndValid =
                draftsRepository.isSessionAvailable(item.sessionId)
            if (!draftSessionExistsAndValid) {
                errorType.postValue(IMDraftsViewModel.DraftsErrorType.NoSessionToEdit)
                loadingMutable.postValue(false)
                return@launch
            }
        } else {
            val draftThreadExistsAndValid =
                draftsRepository.isThreadAvailable(
                    item.sessionId,
                    threadId,
                    item.threadServerTime
                )
            if (!draftThreadExistsAndValid) {
                errorType.postValue(IMDraftsViewModel.DraftsErrorType.NoThreadToEdit)
                loadingMutable.postValue(false)
                return@launch
            }
        }

        // A missing session and an archived session both end in the Archived error.
        val canOpenSchedule = !chatInfoRepository.isSessionArchived(item.sessionId)
                && chatInfoRepository.hasSession(item.sessionId)

        if (canOpenSchedule) {
            editTargetMutable.postValue( Triple(
                item.sessionId,
                item.threadId,
                item.draftId
            ))
        } else {
            errorType.postValue(IMDraftsViewModel.DraftsErrorType.Archived)
        }
        loadingMutable.postValue(false)
    }

    /**
     * Does not send directly: it reschedules the draft to one second from now as inactive, then
     * waits 2000 ms before flagging sent, so sent means the update was issued.
     */
    fun sendNow(draftId: String) = viewModelScope.launch {
        loadingMutable.postValue(true)
        val item = scheduledMessageRepository.getScheduledMessage(draftId)
        if (item == null) {
            loadingMutable.postValue(false)
            return@launch
        }

        // For example, if currentTimeMillis is 1,000,000, the new scheduled time is 1,001,000.
        val draftItem = DraftItemInfo.newBuilder(item)
            .setScheduledTime(System.currentTimeMillis() + 1000)
            .setActiveDraft(false)
            .build()
        scheduledMessageRepository.updateScheduledMessage(draftItem)
        delay(2000)
        loadingMutable.postValue(false)
        sentMutable.postValue(true)
    }

    /**
     * The result of the cancel call is not checked; after a fixed 2000 ms wait, cancelled is
     * always posted as true.
     */
    fun cancelSchedule(draftId: String) = viewModelScope.launch {
        loadingMutable.postValue(true)
        scheduledMessageRepository.cancelScheduledMessage(draftId)

        /// this is to delay
        delay(2000)
        loadingMutable.postValue(false)
        cancelledMutable.postValue(true)
    }

    /**
     * Stores the new sort type and reloads; loadScheduledMessages reads it only after its
     * one-second delay.
     */
    fun setSortType(sortType: IMScheduleSortType) {
        this.sortType.postValue(sortType)
        loadScheduledMessages()
    }

    fun openContextMenu(draftId: String, anchorView: View) = viewModelScope.launch {
        // When the draft id is not found, no menu is posted at all.
        val item = scheduledMessageRepository.getScheduledMessage(draftId) ?: return@launch
        if (!chatInfoRepository.hasSession(item.sessionId)
            || chatInfoRepository.isSessionArchived(item.sessionId)) {
            contextMenu.postValue(ContextMenuModel(false, item, anchorView))
            return@launch
        }
        if (!StringUtils2.isEmptyOrNull(item.threadId)) {
            // The menu is enabled only when the callback's first argument is exactly true; null or
            // false disables it.
            chatInfoRepository.loadThread(
                item.sessionId,
                item.threadId,
                item.threadServerTime
            ) { aBoolean, _ ->
                contextMenu.postValue(
                    ContextMenuModel(aBoolean == true, item, anchorView)
                )
            }
        } else {
            contextMenu.postValue(ContextMenuModel(true, item, anchorView))
        }

    }

    fun loadScheduledMessages() = viewModelScope.launch {
        // If loading is already true because another action is running, this load neither sets nor
        // clears the flag and leaves it to that action.
        val isRefreshing = loadingMutable.value ?: false
        if (!isRefreshing) {
            loadingMutable.postValue(true)
        }
        delay(1000)
        // Passes null instead of a session id, unlike the shared space path.
        val items = scheduledMessageRepository.getScheduledMessages(null)
        // A null result leaves messageList and emptyState unchanged.
        if (items == null) {
            if (!isRefreshing) {
                loadingMutable.postValue(false)
            }
            return@launch
        }
        val newItems = mutableListOf<ChatMessageItem>()
        for (messageItem in items) {
            newItems.add(messageItem)
            // loadThread is started with a null callback and not awaited, so each item is kept
            // whether or not its thread loads.
            if (!StringUtils2.isEmptyOrNull(messageItem.getThreadId())) {
                chatInfoRepository.loadThread(
                    messageItem.getSessionId(),
                    messageItem.getThreadId(),
                    messageItem.getThreadServerTime(),
                    null
                )
            }
        }

        // A sort type that was never set falls into the else branch, which orders the same way as
        // FirstToSend.
        when (sortType.value) {
            IMScheduleSortType.FirstToSend -> {
                if (newItems.size > 1) {
                    newItems.sortBy { msg ->
                        msg.getScheduledTime()
                    }
                }
            }
            IMScheduleSortType.LastToSend -> {
                if (newItems.size > 1) {
                    newItems.sortByDescending { scheduledMessageItem ->
                        scheduledMessageItem.getScheduledTime()
                    }
                }
            }
            IMScheduleSortType.AtoZ -> {
                // Root-locale primary strength ignores case differences, so "apple" and "Apple"
                // compare equal, and sortWith is stable, so such ties keep their fetched order.
                val collator = Collator.getInstance(Locale.ROOT)
                collator.strength = Collator.PRIMARY
                newItems.sortWith { message1, message2 ->
                    collator.compare(
                        chatInfoRepository.getSessionName(
                            message1.getSessionId()
                        ),
                        chatInfoRepository.getSessionName(
                            message2.getSessionId()
                        )
                    )
                }
            }

            // Swapping message2 and message1 in the compare call reverses the A to Z order.
            IMScheduleSortType.ZtoA -> {
                val collator = Collator.getInstance(Locale.ROOT)
                collator.strength = Collator.PRIMARY
                newItems.sortWith { message1, message2 ->
                    collator.compare(
                        chatInfoRepository.getSessionName(
                            message2.getSessionId()
                        ),
                        chatInfoRepository.getSessionName(
                            message1.getSessionId()
                        )
                    )
                }
            }

            else  -> {
                if (newItems.size > 1) {
                    newItems.sortBy { msg ->
                        msg.getScheduledTime()
                    }
                }
            }
        }
        // Posting a copy means later changes to newItems cannot reach observers.
        messagesMutable.postValue(newItems.toList())
        // Empty state is true only after a successful fetch returns no items.
        emptyStateMutable.postValue(newItems.isEmpty())
        if (!isRefreshing) {
            loadingMutable.postValue(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the listener added in init and unregisters the callback registered at
        // construction, so neither outlives this view model.
        DraftMessageMgrUI.getInstance()?.removeListener(draftMessageListener)
        sharedSpacesRepository.unregisterSharedSpacesCallback(sharedSpacesCallback)
        viewModelScope.cancel()
    }
}
