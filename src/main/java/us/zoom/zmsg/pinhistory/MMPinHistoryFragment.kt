/*
 * Shows one chat's pin history as a list. The arguments pick the chat, and an activity-scoped
 * PinHistoryViewModel loads pages whose state callbacks push guids and messages into a
 * PinHistoryAdapter and drive the loading and empty flags. Messenger, link-preview and
 * normal-message listeners are registered in onCreateView and removed in onDestroyView. Pin, unpin
 * and remove events edit pinnedGuids and the adapter, E2E and presence events redraw rows, and
 * deletions or file actions schedule a delayed reload on a main-thread Handler. refreshTopPin
 * re-reads the current top pin into topPinInfo, which getPinMessageInfo returns and the adapter is
 * given.
 */
package us.zoom.zmsg.pinhistory

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.ptapp.IMProtos
import kotlinx.coroutines.launch
import us.zoom.bridge.ServiceBridge
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.CrashReporter
import us.zoom.libtools.utils.StringUtils2
import us.zoom.module.api.chat.IIMChatService
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zmsg.fragment.comm.MMCommMsgListFragment
import us.zoom.zmsg.fragment.comm.SessionModel
import us.zoom.zmsg.fragment.comm.business.MessageListDataSource
import us.zoom.zmsg.model.MMZoomFile
import us.zoom.zmsg.model.MessageListCallbacks
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zmsg.ptapp.callback.CrawlerLinkPreviewUI
import us.zoom.zmsg.ptapp.callback.ZoomNormalMessageSinkUI
import us.zoom.zmsg.util.buildErrorMessage
import us.zoom.zmsg.view.adapter.PinHistoryAdapter
import us.zoom.zmsg.view.mm.FileMenuItem
import us.zoom.zmsg.view.mm.MMMessageItem
import us.zoom.zmsg.view.mm.message.ContextMenuItem
import us.zoom.zmsg.viewmodel.PinHistoryViewModel
import us.zoom.zmsg.viewmodel.factory.PinHistoryViewModelFactory
import us.zoom.zmsg.viewmodel.observeState

/**
 * Acts as its own MessageListCallbacks: onViewCreated hands this fragment to the adapter through
 * setCallbacks.
 */
abstract class MMPinHistoryFragment : MMCommMsgListFragment(), MessageListCallbacks {
    /**
     * Assigned in initViewModel during onCreateView; the load-more listener set in onViewCreated
     * reads it, which works because onViewCreated runs after onCreateView.
     */
    private lateinit var viewModel: PinHistoryViewModel

    /**
     * Only ever set to true, by checkE2EOnlineBuddies on its first match, so later presence events
     * return before looking up the group again.
     */
    private var hasOnlineE2EBuddy: Boolean = false

    /**
     * Rebuilt from scratch by refreshTopPin and returned by getPinMessageInfo; null when the chat
     * has no top pin.
     */
    private var topPinInfo: IMProtos.PinMessageInfo? = null

    /** The chat set up from the arguments; the E2E checks read it. */
    private val sessionModel = SessionModel()

    override fun getTitleRes(): Int {
        return R.string.zm_mm_lbl_group_pin_history_196619
    }

    /**
     * Enables the message menu, adds two action type ids, and adds two extra context items (jump
     * to message and remove from history), each tagged with an integer id; the item lambdas ignore
     * their argument.
     */
    override fun initMenuOptionConfig() {
        getMessageActionConfig().getMenuOptionConfig().apply {
            setEnabled(true)

            getActionTypes().add(39)
            getActionTypes().add(42)
            getExtraMenuItems().add { _ ->
                ContextMenuItem(
                    getString(R.string.zm_mm_jump_to_message_210513),
                    297
                )
            }
            getExtraMenuItems().add {
                ContextMenuItem(
                    getString(R.string.zm_lbl_remove_from_history_196619),
                    43
                )
            }
        }
    }

    override fun getEmptyTextRes(): Int? {
        return R.string.zm_mm_pin_history_empty_196619
    }

    /**
     * Does nothing when no IIMChatService is registered with the ServiceBridge.
     */
    override fun jumpToMessage(msg: MMMessageItem) {
        ServiceBridge.getInstance().getService(IIMChatService::class.java)?.let {
            it.commonMsgListItemJumpToMessage(requireActivity(), msg, true)
        }
    }

    /**
     * The adapter is both the message list and the data source, so base-class lookups and
     * refreshes act on the rows shown here.
     */
    override fun getMessageList(): List<MMMessageItem> {
        return adapter.getData()
    }

    override fun getDataSource(): MessageListDataSource {
        return adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing "sessionID" argument leaves sessionId null, and safeString is used wherever a
        // non-null id is needed; a missing "isGroup" reads as false.
        val bundle: Bundle? = arguments
        sessionId = bundle?.getString("sessionID")
        val isGroup = bundle?.getBoolean("isGroup") ?: false

        sessionModel.setup(messengerInst, StringUtils2.safeString(sessionId), isGroup)
        sessionModel.bindLifecycle(lifecycle)

        // Each of these registrations has a matching removal in onDestroyView, so a recreated view
        // does not leave a second listener behind.
        CrawlerLinkPreviewUI.getInstance().addListener(crawlerLinkListener)
        messengerInst.getNormalMessageSinkUI().addListener(normalMessageSinkListener)
        // initListView and initViewModel run inside also, after super has built the view they
        // configure and before the view is returned.
        return super.onCreateView(inflater, container, savedInstanceState)
            .also {
                initListView()
                initViewModel()
                messengerInst.getMessengerUIListenerMgr().addListener(messengerUIListener)
            }
    }

    override fun onDestroyView() {
        // Clearing the handler drops any pending reload or navigation runnable, so none runs after
        // the view is gone.
        super.onDestroyView()
        pinnedGuids.clear()
        handler.removeCallbacksAndMessages(null)
        messengerInst.getMessengerUIListenerMgr().removeListener(messengerUIListener)
        CrawlerLinkPreviewUI.getInstance().removeListener(crawlerLinkListener)
        messengerInst.getNormalMessageSinkUI().removeListener(normalMessageSinkListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setCallbacks(this)

        // Load-more requests pass true, while the initial load in initViewModel passes false after
        // a reset.
        adapter.setOnLoadMoreClickListener {
            viewModel.loadPinHistory(true)
        }
        adapter.setOnMessageClickListener(::jumpToMessage)
        adapter.setSessionId(sessionId)
        adapter.setMessengerInst(messengerInst)
        adapter.setNavContext(navContext)
        adapter.setPinnedGuids(pinnedGuids)

        // 获取当前的图钉消息
        refreshTopPin()
    }

    /**
     * In E2E chats every row is redrawn when scrolling comes to rest.
     */
    private fun initListView() {
        binding.recyclerView.apply {
            adapter = this@MMPinHistoryFragment.adapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && sessionModel.isE2E()) {
                        this@MMPinHistoryFragment.adapter.refreshAll()
                    }
                }
            })
        }
    }

    /**
     * Built on first access with the context available at that moment.
     */
    private val adapter by lazy {
        PinHistoryAdapter(context)
    }
    /**
     * Main-thread handler that runs refreshRunnable and navigateRunnable; each post is preceded by
     * removeCallbacks, so a burst of triggers yields one run.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Guids known to be pinned in this chat; it is passed to the adapter. Being empty marks that
     * no page has arrived since the last clear, which decides the scroll in setOnSuccess.
     */
    private val pinnedGuids = HashSet<String>()
    private fun initViewModel() {
        // The ViewModel is scoped to the activity under this chat's key, so it outlives this view.
        // The factory and repository are only used when the activity has no instance for this
        // chat yet; a recreated view gets
        // the existing one, which is why the initial load below calls reset() first.
        viewModel = ViewModelProvider(
            requireActivity(),
            PinHistoryViewModelFactory(
                PinHistoryRepository(
                    messengerInst,
                    StringUtils2.safeString(sessionId),
                    requireContext()
                )

            )
        )["PinHistory:$sessionId", PinHistoryViewModel::class.java]

        // initialize runs on every view creation, including when the activity already held this
        // chat's ViewModel.
        viewModel.initialize()

        // 监听列表请求
        viewModel.getPinHistoryState().observeState(viewLifecycleOwner) {
            setOnSuccess {
                enableFlow.value = false
                // Checked before addAll, so only the first page after a clear scrolls to the top.
                // For example, an initial page of 10 guids scrolls to 0, but a load-more page
                // arriving with 10 guids already held does not.
                val needScroll = pinnedGuids.isEmpty()
                pinnedGuids.addAll(it.getGuids())
                adapter.refreshMessages(it.getGuids())
                adapter.addMessages(it.getMessages(), false)
                if (needScroll) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }
            // An empty page shows the empty state only if no rows exist; after earlier pages it
            // just stops further paging through setHasMore(false).
            setOnEmpty {
                Logger2.info(getLogTag(), "request pin history list returned empty")
                enableFlow.value = adapter.getData().isEmpty()
                adapter.setHasMore(false)
            }
            // Failures are only logged; the loading flags are reset by setOnComplete.
            setOnFailed { code, message, throwable ->
                val errorMessage = buildErrorMessage(code, message, throwable)
                Logger2.info(getLogTag(), "request pin history list failed$errorMessage")
            }
            // 开始请求时显示加载状态
            setOnStart {
                // The full-screen loading flag is raised only while the list is empty; otherwise
                // only the adapter's own loading state changes.
                loadingFlow.value = adapter.getData().isEmpty()
                adapter.setLoading(true)
            }
            // 请求结束时隐藏加载状态
            setOnComplete {
                loadingFlow.value = false
                adapter.setLoading(false)
            }
        }
        // 初始加载数据
        viewLifecycleOwner.lifecycleScope.launch {
            // withStarted defers the load until the view lifecycle reaches STARTED, and the launch
            // is cancelled if the view is destroyed first.
            viewLifecycleOwner.lifecycle.withStarted {
                // Emptying the set makes the first page after this reload scroll to the top and
                // keeps the set in step with the reset data.
                pinnedGuids.clear()
                viewModel.reset()
                viewModel.loadPinHistory(false)
            }
        }
    }

    // SDK 消息监听处理
    private val messengerUIListener =
        object : SimpleZoomMessengerUIListener() {
            // Every handler below delegates to a private method, and each of those methods ignores
            // events for other chats.
            override fun E2E_MessageStateUpdate(
                sessionID: String?,
                messageID: String?,
                newState: Int
            ) {
                onE2EMessageState(sessionID, newState, messageID)
            }

            // 在线的人员回执
            override fun Indicate_BuddyPresenceChanged(jid: String?) {
                // A null jid is ignored; otherwise it is checked as a one-element list.
                if (jid == null) {
                    return
                }
                checkE2EOnlineBuddies(mutableListOf(jid))
            }

            override fun Indicate_FileActionStatus(
                actionType: Int,
                fileId: String?,
                actionOwner: String?,
                fileName: String?,
                sessionId: String?,
                msgId: String?
            ) {
                onFileActionStatus(sessionId, actionType)
            }

            override fun Indicate_FileMessageDeleted(
                sessionID: String?,
                msgID: String?,
                messengerInst: MessengerInstance
            ) {
                onMessageDeleted(sessionID, msgID)
            }

            override fun Indicate_GetContactsPresence(
                onLines: MutableList<String>?,
                offlines: MutableList<String>?
            ) {
                // Only the online list matters here; offline jids never affect the E2E redraw.
                checkE2EOnlineBuddies(onLines)
            }

            override fun Indicate_OnlineBuddies(jidList: MutableList<String>?) {
                checkE2EOnlineBuddies(jidList)
            }

            override fun Indicate_RemovePinMessage(
                info: IMProtos.PinMessageCallBackInfo?,
                messageId: String?
            ) {
                onRemoveTopPinCallback(info)
            }

            override fun Indicate_SyncTopPinMessages(
                reqID: String?,
                result: Int,
                pinMsgs: MutableMap<String, IMProtos.PinMessageInfo>?
            ) {
                handleSyncTopPins(result, pinMsgs)
            }

            override fun Indicate_TopPinMessage(
                info: IMProtos.PinMessageCallBackInfo?,
                messageId: String?
            ) {
                onTopPinCallback(info)
            }

            override fun Indicate_UnTopPinMessage(
                info: IMProtos.PinMessageCallBackInfo?,
                messageId: String?
            ) {
                // Unpin events share the pin handler, which re-reads the top pin and refreshes the
                // first message in the callback info.
                onTopPinCallback(info)
            }
        }

    /**
     * 链接预览 回执
     */
    private val crawlerLinkListener: CrawlerLinkPreviewUI.ICrawlerLinkPreviewUIListener =
        object : CrawlerLinkPreviewUI.SimpleCrawlerLinkPreviewUIListener() {
            override fun OnDownloadFavicon(result: Int, req_id: String?) {
                adapter.onDownloadResult(result, req_id)
            }

            override fun OnDownloadImage(result: Int, req_id: String?) {
                adapter.onDownloadResult(result, req_id)
            }

            override fun OnLinkCrawlResult(resp: IMProtos.CrawlLinkResponse?) {
                // Only responses carrying a non-empty message guid refresh a row.
                resp?.msgGuid?.takeIf { it.isNotEmpty() }?.let {
                    adapter.refreshMessage(it)
                }
            }
        }

    private val normalMessageSinkListener: ZoomNormalMessageSinkUI.IZoomNormalMessageSinkUIListener =
        object : ZoomNormalMessageSinkUI.SimpleZoomNormalMessageSinkUIListener() {

            override fun Indicate_OnFetchOriginalMessage(
                errorCode: Int,
                timeStamp: Long,
                sessionId: String?,
                messageId: String?
            ) {
                // Only successful fetches for a message that is a comment in this list lead to a
                // refresh, and the refresh covers the comment's whole thread.
                if (errorCode != 0) {
                    return
                }
                if (sessionId.isNullOrEmpty() || messageId.isNullOrEmpty()) {
                    return
                }
                val mmMessageItem = getDataSource().findMessage(sessionId, messageId)
                if (mmMessageItem == null || !mmMessageItem.isComment) {
                    return
                }
                getDataSource().refreshMessage(sessionId, mmMessageItem.threadId, true)
            }
        }

    @SuppressLint("UnsafeCast")
    private val navigateRunnable = Runnable {
        // The cast is unchecked; onSendJidReceived checks for ZMActivity before posting this
        // runnable.
        navContext.getChatNavigator()
            .navigate(activity as ZMActivity)
    }

    /**
     * Posts the navigator 100 ms later. It skips the post for an empty jid, disabled UI options, a
     * non-ZMActivity host or a navigator already showing, and repeated calls within the delay
     * produce a single navigation.
     */
    override fun onSendJidReceived(sendJid: String?) {
        if (sendJid.isNullOrEmpty() || navContext.getConfig().getUiOptions().isDisabled()) {
            return
        }
        val activity = activity
        if (activity !is ZMActivity) {
            CrashReporter.report(ClassCastException("${getLogTag()}-> onUnSupportEmojiReceived: $activity"))
            return
        }
        if (navContext.getChatNavigator().isShowing(activity)) {
            return
        }

        handler.removeCallbacks(navigateRunnable)
        handler.postDelayed(navigateRunnable, 100L)
    }

    /**
     * Returns false on every path; its only effect is refreshing the thread of a selected comment
     * in this chat.
     */
    override fun onMessageSelected(sessionId: String?, messageId: String?): Boolean {
        if (sessionId.isNullOrEmpty() || sessionId != this.sessionId || messageId.isNullOrEmpty()) {
            return false
        }
        val mmMessageItem = getDataSource().findMessage(sessionId, messageId)
        if (mmMessageItem == null || !mmMessageItem.isComment) {
            return false
        }
        getDataSource().refreshMessage(sessionId, mmMessageItem.threadId, true)
        return false
    }

    override fun getFileMenuItems(
        message: MMMessageItem,
        activity: FragmentActivity?,
        file: MMZoomFile
    ): List<FileMenuItem> {
        // Empty means no file-specific actions are offered in this list.
        return emptyList()
    }

    private fun onE2EMessageState(sessionID: String?, newState: Int, messageID: String?) {
        // Logged for every session, before the session filter below.
        Logger2.e(
            getLogTag(),
            "E2E_MessageStateUpdate sessionID:%s e2eSessionState:%s  ",
            sessionID,
            newState
        )
        if (!StringUtils2.isSameString(sessionID, sessionId)) {
            return
        }

        adapter.updateE2EState(sessionID, messageID, newState)
        refreshTopPin()
    }

    /**
     * The top pin is re-read for any callback in this chat, even a failed one. A guid is then
     * added only when the result is 0 and the first entry has a non-zero svrTime; for example,
     * result 0 with one entry whose svrTime is 0 refreshes the top pin but leaves the list
     * untouched.
     */
    private fun onTopPinCallback(info: IMProtos.PinMessageCallBackInfo?) {
        if (info == null || !StringUtils2.isSameString(sessionId, info.sessionID)) {
            return
        }
        refreshTopPin()
        if (info.result != 0 || info.pinMsgs.pinMessageInfoCount <= 0) {
            return
        }
        if (info.pinMsgs.getPinMessageInfo(0).message.svrTime == 0L) {
            return
        }
        val guid = info.pinMsgs.getPinMessageInfo(0).message.guid
        pinnedGuids.add(guid)
        adapter.refreshMessage(guid)
        enableFlow.value = adapter.getData().isEmpty()
    }

    private fun handleSyncTopPins(
        result: Int,
        pinMsgs: MutableMap<String, IMProtos.PinMessageInfo>?
    ) {
        // The map is keyed by session id, so only the entry for this chat is used, and only a
        // non-empty guid is added and refreshed.
        if (result != 0
            || pinMsgs.isNullOrEmpty()
            || pinMsgs.containsKey(sessionId) == false
        ) {
            return
        }
        refreshTopPin()

        pinMsgs[sessionId]?.message?.guid?.takeIf { it.isNotEmpty() }?.let {
            pinnedGuids.add(it)
            adapter.refreshMessage(it)
            enableFlow.value = adapter.getData().isEmpty()
        }
    }

    /**
     * Newly fetched history can change which message is the top pin, so it is re-read after the
     * base handling.
     */
    override fun onFetchHistoryMessages(sessionId: String?, msgIdList: List<String>?) {
        super.onFetchHistoryMessages(sessionId, msgIdList)
        refreshTopPin()
    }

    /**
     * The thread's row is found by its server time and redrawn.
     */
    override fun onThreadSynced(sessionId: String?, guid: String?, threadSvr: Long) {
        super.onThreadSynced(sessionId, guid, threadSvr)
        // 刷新帖子状态
        adapter.notifyMessageChanged(adapter.indexOfThread(threadSvr))
    }

    /**
     * Limits handled messages to this fragment's own chat.
     */
    override fun canHandleMessage(messageItem: MMMessageItem): Boolean {
        return StringUtils2.isSameString(sessionId, messageItem.sessionId)
    }

    override fun getPinMessageInfo(): IMProtos.PinMessageInfo? {
        return topPinInfo
    }

    /**
     * Skips when the chat is not E2E, when the flag is already set, or when the list, messenger or
     * group is missing. For buddies [a, b] where only b is among the group's E2E online members,
     * the loop sets the flag at b and redraws all rows once.
     */
    private fun checkE2EOnlineBuddies(buddies: MutableList<String>?) {
        if (!sessionModel.isE2E()) {
            return
        }

        if (hasOnlineE2EBuddy || buddies.isNullOrEmpty()) {
            return
        }
        val zoomMessenger = messengerInst.getZoomMessenger() ?: return
        val zoomGroup = zoomMessenger.getGroupById(sessionId)
        val e2EOnLineMembers = zoomGroup?.e2EOnLineMembers ?: return

        for (buddy in buddies) {
            if (e2EOnLineMembers.contains(buddy)) {
                hasOnlineE2EBuddy = true
                adapter.refreshAll() //会触发 ListView 重绘
                return
            }
        }
    }

    /**
     * Covers two cases. When hasRemovedTop is set, removedTopMsgID leaves the set and the top pin
     * is re-read only if the adapter actually removed that row. Otherwise the first entry of the
     * callback info is removed under the same result and svrTime guards as onTopPinCallback.
     */
    private fun onRemoveTopPinCallback(info: IMProtos.PinMessageCallBackInfo?) {
        if (info == null || !StringUtils2.isSameString(sessionId, info.sessionID)) {
            return
        }

        if (info.hasRemovedTop) {
            pinnedGuids.remove(info.removedTopMsgID)
            if (adapter.removeMessage(info.removedTopMsgID)) {
                refreshTopPin()
            }
        } else {
            // 取消置顶
            if (info.result != 0 || info.pinMsgs.pinMessageInfoCount <= 0) {
                return
            }
            if (info.pinMsgs.getPinMessageInfo(0).message.svrTime == 0L) {
                return
            }
            val guid = info.pinMsgs.getPinMessageInfo(0).message.guid
            pinnedGuids.remove(guid)
            adapter.removeMessage(guid)
        }

        // Reached by the hasRemovedTop branch and by a successful removal; the early returns in
        // the else branch leave the flag as it was.
        enableFlow.value = adapter.getData().isEmpty()
    }

    private fun refreshTopPin() {
        // Read again from the chat each time; no top pin clears the selected row.
        topPinInfo = null
        withTopPinMessage { topPinInfo = it }
        adapter.setTopPinMessage(topPinInfo)
    }

    /**
     * An empty msgID is only logged. Otherwise a full reload is scheduled 2 s later, and each new
     * deletion restarts the wait, so several deletions in a row cause one reloadData.
     */
    private fun onMessageDeleted(sessionID: String?, msgID: String?) {
        if (!StringUtils2.isSameString(sessionId, sessionID)) {
            return
        }

        if (msgID.isNullOrEmpty()) {
            Logger2.e(getLogTag(), "Indicate_MessageDeleted sessionID:%s msgID:%s  ", sessionID, msgID)
            return
        }
        handler.removeCallbacks(refreshRunnable)
        handler.postDelayed(refreshRunnable, 2000L)
    }

    private fun onFileActionStatus(sessionId: String?, actionType: Int) {
        if (!StringUtils2.isSameString(sessionId, this.sessionId)) {
            return
        }
        // Only action type 1 schedules the same debounced 2 s reload; other action types are
        // ignored.
        if (actionType == 1) {
            handler.removeCallbacks(refreshRunnable)
            handler.postDelayed(refreshRunnable, 2000L)
        }
    }

    /**
     * Reloads the adapter's whole data set rather than individual rows.
     */
    private val refreshRunnable = Runnable {
        adapter.reloadData()
    }
}
