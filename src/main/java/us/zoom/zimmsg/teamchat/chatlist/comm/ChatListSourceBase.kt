package us.zoom.zimmsg.teamchat.chatlist.comm

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import us.zoom.core.helper.Logger2
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.list.ChatListDataSource
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.view.mm.ChatListItem
import us.zoom.zmsg.viewmodel.ApiResult
import us.zoom.zmsg.viewmodel.Failed
import us.zoom.zmsg.viewmodel.Loading
import us.zoom.zmsg.viewmodel.Success

/**
 * The rows of a chat list tab, read from the team chat's messenger: the chats of
 * [getSessionIdList] that [dataFilter] accepts, one row each, under the user's filter and sort.
 * The whole list is one page.
 */
abstract class ChatListSourceBase(protected val dataFilter: ChatListDataFilter) :
    ChatListDataSource<String, ChatListItem> {

    abstract val logTag: String

    /** The kind of chats this source lists. */
    open val dataType: Int get() = 0

    private val state = MutableLiveData<ApiResult<Pair<List<ChatListItem>, Boolean>>>()

    private val mainHandler = Handler(Looper.getMainLooper())

    private val pendingRefresh = Runnable { loadData(0, false) }

    private var loaded = false

    /** Whether the rows were loaded once. */
    open fun isLoaded(): Boolean = loaded

    /** The ids of the chats this source lists, as the engine has them. */
    abstract fun getSessionIdList(messenger: ZoomMessenger): List<String>?

    override fun getDataState(): LiveData<ApiResult<Pair<List<ChatListItem>, Boolean>>> = state

    override fun loadData(offset: Int, loadMore: Boolean) {
        if (loadMore) {
            return
        }
        val messenger = MessengerModule.getInstance().getZoomMessenger()
        if (messenger == null) {
            Logger2.log(logTag, "no messenger, nothing to list")
            state.value = Failed(-1, "no messenger", null)
            return
        }
        state.value = Loading
        val rows = getSessionIdList(messenger).orEmpty().filterNot { messenger.isSessionHidden(it) }.mapNotNull { id ->
            messenger.getSessionById(id)?.takeIf { dataFilter.accept(it, messenger) }?.let { toItem(it) }
        }
        loaded = true
        state.value = Success(Pair(dataFilter.apply(rows), false))
    }

    override fun refresh(immediately: Boolean, sync: Boolean) {
        mainHandler.removeCallbacks(pendingRefresh)
        when {
            sync -> loadData(0, false)
            immediately -> mainHandler.postAtFrontOfQueue(pendingRefresh)
            else -> mainHandler.post(pendingRefresh)
        }
    }

    private fun toItem(session: ZoomChatSession): ChatListItem? = ChatListItem.fromSession(session, null)
}
