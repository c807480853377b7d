/*
 * Backs the drafts screen: it loads, sorts, deletes, edits and schedules drafts through the draft
 * and chat-session repositories, and publishes every outcome through UiMutableLiveData fields the
 * UI observes. A listener registered in init turns DraftMessageMgrUI sync callbacks into list
 * reloads, single-item refreshes or debounced batches of deleted ids. Scheduling runs a DLP check
 * first; when that check needs the user's answer, the policy is stored so that a later dlpOk or
 * dlpCancel can act on it. Shared-space drafts come from a flow collected for the ViewModel's
 * lifetime, and onCleared undoes the listener and callback registrations.
 */
package us.zoom.zimmsg.teamchat.drafts.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.ZMsgProtos
import java.text.Collator
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.libtools.eventbus.EventBus
import us.zoom.libtools.lifecycle.UiMutableLiveData
import us.zoom.libtools.utils.StringUtils2
import us.zoom.zimmsg.teamchat.drafts.model.IMDraftSortType
import us.zoom.zmsg.deeplink.ChatSessionHelper
import us.zoom.zmsg.eventbus.DraftsClearedEvent
import us.zoom.zmsg.msgapp.model.ChatMessageItem
import us.zoom.zmsg.ptapp.callback.DraftMessageMgrUI
import us.zoom.zmsg.repository.DraftRepository
import us.zoom.zmsg.repository.DraftRepositoryProvider

/**
 * IM Drafts View Model
 */
class IMDraftsViewModel constructor(
    private val draftsRepository: DraftRepository,
    private val chatInfoRepository: ChatSessionHelper,
    private val sharedSpacesRepository: DraftRepositoryProvider,
) : ViewModel() {

    /**
     * View Model Context Menu Entity
     */
    data class ContextMenuModel(
        val draftEnabled: Boolean,
        val scheduleEnabled: Boolean,
        val draftItemInfo: ZMsgProtos.DraftItemInfo?,
        val anchorView: View?
    )

    /**
     * View Model Drafts Error Types
     */
    enum class DraftsErrorType {
        NoSession,
        NoThread,
        NoSessionToEdit,
        NoThreadToEdit,
        Archived,
    }

    /**
     * Posted only by openContextMenu, carrying whether draft actions and scheduling are enabled
     * for the pressed item.
     */
    val contextMenu = UiMutableLiveData<ContextMenuModel>()
    /**
     * Pairs a DLP check result code with the draft id; scheduleMessage posts it only for results 2
     * and 3.
     */
    val scheduleResult = UiMutableLiveData<Pair<Int, String>>()
    /**
     * Receives a one-item list when a lookup finds no draft, or a whole batch drained from
     * pendingDraftIds by the sync listener.
     */
    val deletedDraftIds = UiMutableLiveData<List<String>>()
    /**
     * Session id and thread id of the draft to open, posted only after requestToEdit passes all of
     * its checks.
     */
    val editTarget = UiMutableLiveData<Pair<String, String>>()
    val draftsEmpty = UiMutableLiveData<Boolean>()
    val errorType = UiMutableLiveData<DraftsErrorType>()
    val sharedSpaceDrafts = UiMutableLiveData<List<ChatMessageItem>>()
    val loading = UiMutableLiveData<Boolean>()
    val sortTypeState = UiMutableLiveData<IMDraftSortType>()
    val draftItem = UiMutableLiveData<ChatMessageItem>()
    val draftList = UiMutableLiveData<List<ChatMessageItem>>()
    val messageToCopy = UiMutableLiveData<ZMsgProtos.DraftItemInfo>()
    val scheduleDraftEvent = UiMutableLiveData<String>()
    /**
     * Set only by scheduleMessage on result 2 and never cleared here, so dlpOk and dlpCancel act
     * on the most recently stored pair.
     */
    private var dlpPolicy: IMProtos.DlpPolicy? = null
    private var dlpPolicyCheckResult: IMProtos.DlpPolicyCheckResult? = null

    /**
     * Thread-safe queue that collects draft ids from callback types 6 and 2 until the debounced
     * syncJob drains them.
     */
    private val pendingDraftIds = ConcurrentLinkedQueue<String>()
    /**
     * Holds the single pending debounce; each new callback cancels it and restarts the one-second
     * wait, so three callbacks 200 ms apart give one post of three ids about a second after the
     * last one.
     */
    private var syncJob: Job? = null

    /**
     * Registered at construction; onCleared hands this same object back to unregister it.
     */
    private val sharedSpacesCallback = sharedSpacesRepository.registerSharedSpacesCallback()

    private val syncListener = object : DraftMessageMgrUI.DraftMessageMgrUIListener {
        override fun onSyncDraft(
            draftCallbackInfo: ZMsgProtos.DraftCallbackInfo?,
            sessionId: String?,
            threadId: String?,
        ) {
            draftCallbackInfo?.let {
                // Callbacks without a draft id are dropped before their type is looked at.
                val draftId = it.getDraftId() ?: return
                when (it.getDraftCallbackType()) {
                    // Types 3 and 7 both reload the whole list.
                    3 -> {
                        loadDraftsList()
                    }
                    // Types 6 and 2 are batched rather than posted one by one, so a burst of
                    // callbacks yields a single deletedDraftIds update.
                    6, 2 -> {
                        pendingDraftIds.add(draftId)
                        syncJob?.cancel()
                        syncJob = viewModelScope.launch {
                            delay(1000)
                            val ids = mutableListOf<String>()
                            // Takes the head and then removes it, so each queued id is posted
                            // exactly once even if more arrive while draining.
                            while (!pendingDraftIds.isEmpty()) {
                                val id = pendingDraftIds.first()
                                ids.add(id)
                                pendingDraftIds.remove()
                            }
                            deletedDraftIds.postValue(ids)
                            // A null filter counts all drafts, and any count of zero or below
                            // marks the list empty.
                            val allDrafts = draftsRepository.getDraftsCount(null)
                            draftsEmpty.postValue(allDrafts <= 0)
                            // requestToDelete and requestToDeleteSelected set loading but never
                            // clear it; this post, after the batch, is one place where it goes
                            // back to false.
                            loading.postValue(false)
                        }
                    }
                    // Type 4 refetches just that draft and posts it for an in-place update.
                    4 -> viewModelScope.launch {
                        val draft = draftsRepository.getDraftItem(draftId)
                        draftItem.postValue(draft)
                    }
                    7 -> {
                        loadDraftsList()
                    }
                }
            }
        }
    }

    init {
        // The listener is added before any work starts, so callbacks that arrive while the first
        // list is loading are still handled.
        DraftMessageMgrUI.getInstance()?.addListener(syncListener)
        viewModelScope.launch {
            sharedSpacesRepository
                .getSharedSpaceIdFlow()
                .collect { sharedSpaceModel ->
                    updateUIBySharedSpace(sharedSpaceModel)
                }
        }
    }

    /**
     * When DLP policy to message in draft is denied, cancel this send message request.
     */
    fun dlpCancel(draftId: String?) = viewModelScope.launch {
        // A null id returns before loading is set, so no spinner appears.
        draftId ?: return@launch
        loading.postValue(true)
        val draftInfo = draftsRepository.getDraftItem(draftId)
        val policy = dlpPolicy
        val checkResult = dlpPolicyCheckResult
        if (policy != null && checkResult != null) {
            // Action code 3 is sent only when scheduleMessage has stored both values; a missing
            // draft gives an empty session id.
            chatInfoRepository.handleDlpAction(
                draftInfo?.getSessionId() ?: "",
                3,
                policy,
                checkResult
            )
        }
        loading.postValue(false)
    }

    /**
     * When DLP policy to message in draft is accepted, post the draft for scheduling.
     */
    fun dlpOk(draftId: String?) = viewModelScope.launch {
        draftId ?: return@launch
        loading.postValue(true)
        val policy = dlpPolicy
        val checkResult = dlpPolicyCheckResult
        if (policy != null && checkResult != null) {
            // The draft is fetched only when there is a stored policy to report against.
            val draftInfo = draftsRepository.getDraftItem(draftId)
            chatInfoRepository.handleDlpAction(
                draftInfo?.getSessionId() ?: "",
                2,
                policy,
                checkResult
            )
        }
        // The draft goes on to scheduling even when no policy was stored.
        scheduleDraftEvent.postValue(draftId)
        loading.postValue(false)
    }

    /**
     * Load draftItemInfo to copy.
     */
    fun loadMessageToCopy(draftId: String?) = viewModelScope.launch {
        loading.postValue(true)
        val draft = draftsRepository.getDraftItemInfo(draftId)
        messageToCopy.postValue(draft)
        loading.postValue(false)
    }

    /**
     * Drafts repository request to edit draft.
     */
    fun requestToEdit(draftId: String) = viewModelScope.launch {
        loading.postValue(true)
        // The editing flag is set only once every check below has passed.
        val draftInfo = draftsRepository.getDraftItem(draftId)
        // A draft that no longer exists is reported as deleted so the UI can drop its row.
        if (draftInfo == null) {
            deletedDraftIds.postValue(listOf(draftId))
            loading.postValue(false)
            return@launch
        }

        val sessionInfo = chatInfoRepository.getSessionInfo(draftInfo.getSessionId())
        // A null sessionInfo skips this check; otherwise a draft with no thread id is blocked when
        // the session cannot send, and a threaded draft only when it can neither send nor reply in
        // thread.
        if (sessionInfo != null &&
            (
            (StringUtils2.isEmptyOrNull(draftInfo.getThreadId()) && !sessionInfo.canSendMessage()) ||
                (!StringUtils2.isEmptyOrNull(draftInfo.getThreadId()) && !sessionInfo.canSendMessage() && !sessionInfo.canReplyInThread())
            )
        ) {
            errorType.postValue(DraftsErrorType.NoSessionToEdit)
            loading.postValue(false)
            return@launch
        }
        // Drafts without a thread id need their session to exist, while threaded drafts need the
        // thread, looked up by session, thread id and thread server time.
        if (StringUtils2.isEmptyOrNull(draftInfo.getThreadId())) {
            val getSession = draftsRepository.isSessionAvailable(draftInfo.getSessionId())
            if (!getSession) {
                errorType.postValue(DraftsErrorType.NoSessionToEdit)
                loading.postValue(false)
                return@launch
            }
        } else {
            val getThread = draftsRepository.isThreadAvailable(
                draftInfo.getSessionId(),
                draftInfo.getThreadId(),
                draftInfo.getThreadServerTime(),
            )
            if (!getThread) {
                errorType.postValue(DraftsErrorType.NoThreadToEdit)
                loading.postValue(false)
                return@launch
            }
        }
        // Archived is checked after availability, so a missing session reports NoSessionToEdit
        // even if it is also archived.
        if (chatInfoRepository.isSessionArchived(draftInfo.getSessionId())) {
            errorType.postValue(DraftsErrorType.Archived)
            loading.postValue(false)
            return@launch
        }

        // An invalid session is reported as NoThread, not as a session error.
        if (!chatInfoRepository.isSessionValid(draftInfo.getSessionId())) {
            errorType.postValue(DraftsErrorType.NoThread)
            loading.postValue(false)
            return@launch
        }
        draftsRepository.setDraftEditing(draftId, true)
        editTarget.postValue(
            Pair(
                draftInfo.getSessionId(),
                draftInfo.getThreadId(),
            )
        )
        loading.postValue(false)
    }

    /**
     * Schedule message.
     * @param draftId - Draft Item id
     */
    fun scheduleMessage(draftId: String) = viewModelScope.launch {
        loading.postValue(true)
        // A missing draft is reported as deleted, as in requestToEdit.
        val draftInfo = draftsRepository.getDraftItem(draftId)
        if (draftInfo == null) {
            deletedDraftIds.postValue(listOf(draftId))
            loading.postValue(false)
            return@launch
        }
        // The returned triple holds the result code first, then the policy and check result that
        // handleDlpAction and the stored fields use.
        val scheduleCheckResult = chatInfoRepository.checkDlpPolicy(draftInfo.getContent())
        // Result 0 and 1 both post the draft for scheduling; 1 also reports action 1 first. Results 2
        // and 3 go to scheduleResult instead, with 2 waiting for the user's dlpOk or dlpCancel.
        when (scheduleCheckResult.first) {
            0 -> {
                scheduleDraftEvent.postValue(draftId)
            }

            1 -> {
                chatInfoRepository.handleDlpAction(
                    draftInfo.getSessionId(),
                    1,
                    scheduleCheckResult.second,
                    scheduleCheckResult.third
                )
                scheduleDraftEvent.postValue(draftId)
            }

            3 -> {
                chatInfoRepository.handleDlpAction(
                    draftInfo.getSessionId(),
                    4,
                    scheduleCheckResult.second,
                    scheduleCheckResult.third
                )
                scheduleResult.postValue(Pair(3, draftId))
            }

            // Result 2 defers the decision: the policy and check result are kept for dlpOk or
            // dlpCancel, which the UI triggers after seeing scheduleResult.
            2 -> {
                dlpPolicy = scheduleCheckResult.second
                dlpPolicyCheckResult = scheduleCheckResult.third
                scheduleResult.postValue(Pair(2, draftId))
            }
        }
        // Any code other than 0 to 3 posts nothing except clearing loading.
        loading.postValue(false)
    }

    /**
     * Set sort type of draft items list.
     * @param sortType - Type of sort.
     */
    fun setSortType(sortType: IMDraftSortType) {
        // The new sort type is posted before the reload, which reads it back from sortTypeState.
        sortTypeState.postValue(sortType)
        loadDraftsList()
    }

    /**
     * Drafts repository request to delete draft.
     * @param draftId - Draft Item id
     * @param sessionId - Session id
     * @param threadId - Thread id
     */
    fun requestToDelete(
        draftId: String?,
        sessionId: String?,
        threadId: String?,
    ) = viewModelScope.launch {
        loading.postValue(true)
        // Loading stays on here; it is cleared when the sync listener handles the resulting
        // callback or when another load finishes.
        draftsRepository.deleteDraft(draftId, sessionId, threadId)
    }

    /**
     * Drafts repository request to delete selected drafts.
     * @param list - List of Draft Items to delete
     */
    fun requestToDeleteSelected(list: List<ChatMessageItem>) = viewModelScope.launch {
        loading.postValue(true)
        draftsRepository.deleteDrafts(list)
    }

    /**
     * Handle view model state after deletion of selected draft.
     * @param deletedDraftId - Draft Item id
     */
    fun checkDraftEmpty(deletedDraftId: String) = viewModelScope.launch {
        // Three outcomes: a missing draft or one that is empty counts as deleted, and one that
        // still has content is reposted to refresh its row.
        loading.postValue(true)
        val draftExist = draftsRepository.getDraftItem(deletedDraftId)
        if (draftExist != null) {
            val empty = draftsRepository.isDraftEmpty(deletedDraftId)
            if (empty) {
                deletedDraftIds.postValue(listOf(deletedDraftId))
            } else {
                draftItem.postValue(draftExist)
            }
        } else {
            deletedDraftIds.postValue(listOf(deletedDraftId))
        }
        val allDrafts = draftsRepository.getDraftsCount(null)
        // Only an exact zero posts true, and nothing posts false here, unlike the sync listener,
        // which posts for any count of zero or below.
        if (allDrafts == 0) {
            draftsEmpty.postValue(true)
        }
        loading.postValue(false)
    }

    /**
     * Handle open context menu on item section.
     * @param draftId - Draft Item id
     * @param anchorView - Anchor view of selected item.
     */
    fun openContextMenu(
        draftId: String,
        anchorView: View?,
    ) = viewModelScope.launch {
        // Uses getDraftItemInfo, not getDraftItem, because ContextMenuModel carries the
        // DraftItemInfo itself.
        val draftInfo = draftsRepository.getDraftItemInfo(draftId)
        if (draftInfo == null) {
            deletedDraftIds.postValue(listOf(draftId))
            return@launch
        }

        val sessionInfo = chatInfoRepository.getSessionInfo(draftInfo.getSessionId())
        // The menu is enabled only for a valid, unarchived session where a draft with no thread id
        // can send and a threaded draft can send or reply in thread; a null sessionInfo passes
        // both permission checks.
        if (
            chatInfoRepository.isSessionValid(draftInfo.getSessionId()) &&
            !chatInfoRepository.isSessionArchived(draftInfo.getSessionId()) &&
            (
                StringUtils2.isEmptyOrNull(draftInfo.getThreadId()) ||
                    (sessionInfo == null || sessionInfo.canSendMessage() || sessionInfo.canReplyInThread())
                ) &&
            (
                !StringUtils2.isEmptyOrNull(draftInfo.getThreadId()) ||
                    (sessionInfo == null || sessionInfo.canSendMessage())
                )
        ) {
            if (StringUtils2.isEmptyOrNull(draftInfo.getThreadId())) {
                val scheduleEnabled = !chatInfoRepository.isScheduleDisabled(draftInfo.getSessionId())
                contextMenu.postValue(ContextMenuModel(true, scheduleEnabled, draftInfo, anchorView))
            } else {
                val scheduleEnabled = !chatInfoRepository.isScheduleDisabled(draftInfo.getSessionId())
                // For threaded drafts the menu is posted from the callback, so it appears only
                // once the thread check answers, and a null answer counts as disabled.
                chatInfoRepository.checkThreadAvailable(
                    draftInfo.getSessionId(),
                    draftInfo.getThreadId(),
                    draftInfo.getThreadServerTime(),
                ) { draftEnabled, callbackResult ->
                    contextMenu.postValue(ContextMenuModel(draftEnabled == true, scheduleEnabled, draftInfo, anchorView))
                }
            }
        } else {
            // Invalid, archived or restricted sessions still get a menu, with both drafts and
            // scheduling disabled.
            contextMenu.postValue(ContextMenuModel(false, false, draftInfo, anchorView))
        }
    }

    private fun updateUIBySharedSpace(sharedSpaceId: String) = viewModelScope.launch {
        // An empty id, unknown space, or null or empty draft list returns without posting, so
        // sharedSpaceDrafts keeps its previous value.
        if (StringUtils2.isEmptyOrNull(sharedSpaceId))
            return@launch
        val shareSpace = sharedSpacesRepository.getSharedSpace(sharedSpaceId)
        if (shareSpace == null)
            return@launch
        val drafts = draftsRepository.getDrafts(shareSpace.getSessionId())
        if (drafts == null) {
            return@launch
        }
        if (drafts.isEmpty()) {
            return@launch
        }
        sharedSpaceDrafts.postValue(drafts)
    }

    /**
     * Load List of drafts from repository.
     */
    fun loadDraftsList() = viewModelScope.launch {
        loading.postValue(true)
        // Waits 300 ms before reading drafts; calls are not cancelled, so overlapping reloads each
        // run and post in turn.
        delay(300L)
        val drafts = draftsRepository.getDrafts(null) ?: run {
            loading.postValue(false)
            return@launch
        }
        val draftItems = mutableListOf<ChatMessageItem>()
        drafts.forEach {
            draftItems.add(it)
            // Threaded drafts ask for their thread to be loaded with no callback; the list is
            // built and posted without waiting for it.
            if (!StringUtils2.isEmptyOrNull(it.getThreadId())) {
                chatInfoRepository.loadThread(
                    it.getSessionId(),
                    it.getThreadId(),
                    it.getThreadServerTime(),
                    null
                )
            }
        }
        // Reads the current sort type; null or any unlisted type falls to the else branch, which
        // sorts newest first like Resent.
        when (sortTypeState.value) {
            IMDraftSortType.Oldest -> {
                if (draftItems.size > 1) {
                    draftItems.sortBy { item -> item.getUpdateTime() }
                }
            }
            IMDraftSortType.Resent -> {
                if (draftItems.size > 1) {
                    draftItems.sortByDescending { item -> item.getUpdateTime() }
                }
            }
            IMDraftSortType.AtoZ -> {
                // PRIMARY strength compares base letters only, so names differing just in case or
                // accents sort as equal; each comparison looks the session name up again.
                val collator = Collator.getInstance(Locale.ROOT)
                collator.strength = Collator.PRIMARY
                val lexicon = Comparator<ChatMessageItem> { first, second ->
                    collator.compare(
                        chatInfoRepository.getSessionName(first.getSessionId()),
                        chatInfoRepository.getSessionName(second.getSessionId())
                    )
                }
                draftItems.sortWith(lexicon)
            }
            IMDraftSortType.ZtoA -> {
                val collator = Collator.getInstance(Locale.ROOT)
                collator.strength = Collator.PRIMARY
                // Same collator as AtoZ with the arguments swapped, which reverses the order.
                val lexicon = Comparator<ChatMessageItem> { first, second ->
                    collator.compare(
                        chatInfoRepository.getSessionName(second.getSessionId()),
                        chatInfoRepository.getSessionName(first.getSessionId())
                    )
                }
                draftItems.sortWith(lexicon)
            }
            else -> {
                if (draftItems.size > 1) {
                    draftItems.sortByDescending { item -> item.getUpdateTime() }
                }
            }
        }
        // Posts a fresh copy, so the posted list is not the mutable one built above.
        draftList.postValue(draftItems.asIterable().toList())
        draftsEmpty.postValue(draftItems.isEmpty())
        loading.postValue(false)
    }

    /**
     * Drafts repository request to delete all drafts.
     */
    fun requestToDeleteAll() = viewModelScope.launch {
        loading.postValue(true)
        draftsRepository.deleteAllDrafts()
        // Counts are read right after the delete call and then every 300 ms; counts 10, 6, 2, 0
        // stop at zero, while 10, 6, 6 stop because the count stopped changing.
        var lastCount = draftsRepository.getDraftsCount(null)
        delay(300L)
        var allDrafts = draftsRepository.getDraftsCount(null)
        // Poll until the drafts are gone or the count stops changing
        while (allDrafts != 0 && lastCount != allDrafts) {
            lastCount = allDrafts
            delay(300)
            allDrafts = draftsRepository.getDraftsCount(null)
        }
        loading.postValue(false)
        // The cleared event and reload happen even if polling stopped with drafts left.
        EventBus.getInstance().post(DraftsClearedEvent())
        loadDraftsList()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any pending deleted-id batch, then removes the callback and listener so no
        // callback reaches this cleared ViewModel.
        syncJob?.cancel()
        sharedSpacesRepository.unregisterSharedSpacesCallback(sharedSpacesCallback)
        DraftMessageMgrUI.getInstance()?.removeListener(syncListener)
        viewModelScope.cancel()
    }
}
