package us.zoom.zimmsg.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import us.zoom.zimmsg.viewmodel.bo.ChatMessageItem
import us.zoom.zmsg.util.ResultError
import us.zoom.zmsg.util.ResultLoading
import us.zoom.zmsg.util.ResultRefresh
import us.zoom.zmsg.util.ResultSuccess
import us.zoom.zmsg.util.ZmApiResult
import us.zoom.zimmsg.teamchat.viewmodel.SentMessagesViewModel as SentMessagesSearch

/**
 * The sent page's view model: the user's sent messages, paged, from the team chat's sender search
 * ([SentMessagesSearch]), as the list's [ChatMessageItem]s with whether they replace the list.
 */
class SentMessagesViewModel : ViewModel() {

    private val search = SentMessagesSearch()

    /** The search's states; a page's hits become [ChatMessageItem]s, the change's type is kept. */
    val uiStateFlow: Flow<ZmApiResult<Pair<List<ChatMessageItem>, Boolean>?>> =
        search.resultLiveData.asFlow().map { result ->
            when (result) {
                is ResultError -> result
                is ResultLoading -> result
                is ResultRefresh -> result
                is ResultSuccess -> {
                    val data = result.data?.let { (messages, reset) ->
                        Pair(messages.map {
                            ChatMessageItem(
                                it.sessionId, it.msgId, it.msgSvrT, it.thrId, it.thrSvrT,
                                it.messageItem, it.body
                            )
                        }, reset)
                    }
                    ResultSuccess(data).apply { setType(result.type) }
                }
            }
        }

    /** True once the search has no more pages. */
    val noMoreLiveData: LiveData<Boolean> = search.noMoreData

    /** The page has no SDK option settings to check here, so it always may stay open. */
    val isSdkOpSettingValid: Boolean = true

    /** Loads the first page again. */
    fun loadMessages(owner: LifecycleOwner) {
        search.refresh(owner)
    }

    /** Loads the page after the last one loaded. */
    fun loadMoreMessages(owner: LifecycleOwner) {
        search.loadMessages(owner)
    }

    override fun onCleared() {
        search.onCleared()
    }
}
