/*
 * Shows the user's recently sent chat messages in a list backed by MMRecentSentMessagesAdapter and
 * loaded through SentMessagesViewModel. onViewCreated builds the list, gets the view model,
 * finishes the activity when its SDK setting check is false, then wires observers and listeners.
 * View model results fill the adapter and several MutableStateFlows (empty, loading, loading-more,
 * no-more), which coroutines tied to the view lifecycle turn into the refresh spinner, the empty
 * view and the load-more footer. Tapping an item jumps to that message through IIMChatService
 * unless navigation is limited for its session.
 */
package us.zoom.zimmsg.teamchat.sent

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import us.zoom.bridge.ServiceBridge
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.module.api.chat.IIMChatService
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmFragmentSentMessagesBinding
import us.zoom.zimmsg.draft.sentmessage.model.SentMessageInfo
import us.zoom.zimmsg.navigation.NavigationLimits
import us.zoom.zimmsg.teamchat.collectUiShowingOpposite
import us.zoom.zimmsg.teamchat.comm.TeamChatItemDecoration
import us.zoom.zimmsg.teamchat.pager.IMPageDef
import us.zoom.zimmsg.teamchat.pager.SubpageData
import us.zoom.zimmsg.teamchat.tab.def.MMCLTabItemDef
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModel
import us.zoom.zimmsg.viewmodel.SentMessagesViewModel
import us.zoom.zimmsg.viewmodel.bo.ChatMessageItem
import us.zoom.zmsg.dataflow.ChannelFilterItem
import us.zoom.zmsg.list.AbsSecondaryFragment
import us.zoom.zmsg.list.FilterViewModel
import us.zoom.zmsg.list.TopBarConfig
import us.zoom.zmsg.util.observeState

class MMRecentSentMessagesFragment :
    AbsSecondaryFragment<String, ChannelFilterItem>() {
    /**
     * Inner so it can read the fragment's mAdapter; it reserves space for and draws a divider
     * below an item only when that item and the next one both have viewType 1.
     */
    private inner class SentDividerDecoration(context: Context) :
        TeamChatItemDecoration(context) {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Kotlin's indexed set calls Rect.set(left, top, right, bottom), so only the bottom
            // offset takes the value; with no divider drawable all offsets are zeroed and nothing
            // else is done.
            val mDividerDrawable = divider ?: run {
                outRect[0, 0, 0] = 0
                return
            }
            val position =
                (view.layoutParams as RecyclerView.LayoutParams).bindingAdapterPosition
            // Skips unbound items (-1) and the last item, which has no successor; with 5 items
            // only positions 0 to 3 can get a divider.
            if (position < 0 || position > parent.adapter!!.itemCount - 2) {
                return
            }
            if (mAdapter.getDataList()[position].viewType == 1) {
                if (mAdapter.getDataList()[position + 1].viewType == 1) {
                    // draw divider
                    outRect[0, 0, 0] = mDividerDrawable.intrinsicHeight
                }
            }
        }

        /**
         * Mirrors getItemOffsets so dividers are drawn exactly in the gaps it reserved, starting
         * 56dp in from the left edge and running to the full width.
         */
        override fun drawVertical(c: Canvas, parent: RecyclerView) {
            c.save()
            val left: Int
            val right: Int
            // When the list clips to its padding, the canvas is clipped to the padded area and the
            // left padding is added to the 56dp inset.
            if (parent.clipToPadding) {
                left = parent.paddingLeft + DensityUtils.dpToPx(56f)
                right = parent.width
                c.clipRect(
                    left,
                    parent.paddingTop,
                    right,
                    parent.height - parent.paddingBottom
                )
            } else {
                left = DensityUtils.dpToPx(56f)
                right = parent.width
            }
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                if (position <= -1) {
                    continue
                }
                // Same rule as the offsets: the last item gets no divider, since position + 1 must
                // exist in the data list.
                if (position >= mAdapter.itemCount - 1) {
                    continue
                }
                if (mAdapter.getDataList()[position].viewType == 1) {
                    if (mAdapter.getDataList()[position + 1].viewType == 1) {
                        // draw divider
                        parent.getDecoratedBoundsWithMargins(child, bounds)
                        // The decorated bounds include the reserved bottom offset, so the divider
                        // fills it; adding translationY keeps it attached to items that are
                        // animating.
                        val bottom: Int = bounds.bottom + Math.round(child.translationY)
                        val top: Int = bottom - divider!!.intrinsicHeight
                        divider!!.setBounds(left, top, right, bottom)
                        divider!!.draw(c)
                    }
                }
            }
            // Balances the save above so the clip does not leak into later drawing.
            c.restore()
        }
    }

    companion object {
        const val TAG = "MMRecentSentMessagesFragment"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: ZmFragmentSentMessagesBinding? = null

    private val binding get() = _binding!!

    /**
     * Created in initView, which must run before anything touches the adapter, including the
     * divider decoration.
     */
    private lateinit var mAdapter: MMRecentSentMessagesAdapter
    private val teamChatViewModel: IMTeamChatViewModel by lazy {
        ViewModelProvider(requireActivity()).get(IMTeamChatViewModel::class.java)
    }

    /**
     * Scoped to this fragment and stays null until onViewCreated, hence the safe calls.
     */
    private var mViewModel: SentMessagesViewModel? = null

    private val emptyUiState = MutableStateFlow(false)
    /**
     * Starts true so the refresh spinner shows and the empty view stays hidden until the first
     * load reports back.
     */
    private val loadUiState = MutableStateFlow(true)
    private val mainUiState = MutableStateFlow<Pair<List<ChatMessageItem>, Boolean>?>(null)

    private val pullDownLoadUiState = MutableStateFlow(false)
    /**
     * Starts true, so load-more stays disabled until noMoreLiveData reports that more messages
     * exist.
     */
    private val hasNoMoreMessageInMainUiState = MutableStateFlow(true)
    override fun getTabKey(): String {
        return MMCLTabItemDef.SENT.tabKey()
    }

    override fun getFilterViewModel(): FilterViewModel<ChannelFilterItem>? = null

    override fun getTopBarConfig(): TopBarConfig {
        return TopBarConfig().apply {
            titleRes = MMCLTabItemDef.SENT.tabNameRes()
        }
    }

    override fun getTopBar(): ZMPrismDefaultTopBar? = binding.topBar.root

    override fun notifyScrollToTheTop() {
        binding.sentMessagesRV.scrollToPosition(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ZmFragmentSentMessagesBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter before dropping the binding stops the adapter, which the fragment
        // keeps, from staying attached to the destroyed RecyclerView.
        _binding?.sentMessagesRV?.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the adapter must exist before the observers push data into it, and the
        // view model must exist before the setting check, the observers and the listeners use it.
        initView()

        mViewModel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[SentMessagesViewModel::class.java]

        validateSDKOpSettingState()
        registerObservers()
        initViewListeners()
    }

    private fun initView() {
        // The default background is applied only when the show_sub_topbar argument is true.
        arguments?.takeIf {
            it.getBoolean("show_sub_topbar")
        }?.also {
            context?.getColor(R.color.background_bg_default)?.let { color ->
                view?.setBackgroundColor(color)
            }
        }

        mAdapter = MMRecentSentMessagesAdapter(requireContext())

        binding.sentMessagesRV.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.sentMessagesRV.adapter = mAdapter

        binding.sentMessagesRV.addItemDecoration(
            SentDividerDecoration(requireContext()).apply {
                setDivider(requireContext().getDrawable(R.drawable.zm_divider_0_3))
            }
        )
    }

    private fun initViewListeners() {

        binding.swipeRefreshLayout.setOnRefreshListener {
            // A pull to refresh empties the list and reloads from the start rather than merging
            // into old items.
            mAdapter.clearItems()
            mViewModel?.loadMessages(this)
        }
        mAdapter.setLoadMoreListener(object : MMRecentSentMessagesAdapter.OnLoadMoreListener {
            override fun onLoadMoreClick(v: View) {
                // Marks loading-more before the request so the footer shows progress; onSuccess,
                // onEnd and onCancel clear it.
                pullDownLoadUiState.value = true
                mViewModel?.loadMoreMessages(this@MMRecentSentMessagesFragment)
            }
        })

        mAdapter.mOnItemEventListener = object : MMRecentSentMessagesAdapter.OnItemEventListener {
            override fun onMessageClick(data: SentMessageInfo) {
                // Navigation runs 300 ms after the tap, posted on the root view.
                binding.root.postDelayed({
                    onItemClicked(data)
                }, 300L)
            }
        }
        getTopBar()?.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
            override fun onBack() {
                val pageInfo = IMPageDef.PAGE_SENT.pageInfo
                // Back posts the PAGE_SENT subpage to the activity-scoped team chat view model
                // instead of popping this fragment itself.
                teamChatViewModel.postSubpageAction(
                    SubpageData(
                        name = pageInfo.fragmentConstructor.name,
                        title = "Sent",
                        classNameFunction = pageInfo.fragmentConstructor.classNameFunction,
                        fragmentConstructor = pageInfo.fragmentConstructor
                    )
                )
            }
        })
    }

    private fun onItemClicked(data: SentMessageInfo) {
        // A session that cannot be opened shows its limit reason as a toast when the reason is not
        // empty, and never jumps.
        if (!NavigationLimits.isNavigationSupported(data.sessionId)) {
            val limitStr: String = NavigationLimits.getLimitReason(data.sessionId)
            if (!StringUtils2.isEmptyOrNull(limitStr)) {
                ToastHelper.showToast(limitStr, 1)
            }
            return
        }
        val service = ServiceBridge.getInstance().getService(IIMChatService::class.java)
        // If the chat service is not registered, the safe call skips the jump silently.
        service?.commonJumpToMessage(
            requireActivity(),
            data.sessionId,
            data.messageId,
            data.threadId,
            data.serverTime,
            data.threadServerTime
        )
    }

    private fun registerObservers() {
        mViewModel?.let { vm ->
            vm.uiStateFlow.observeState(viewLifecycleOwner) {
                onStart {
                    loadUiState.value = true
                }
                onError { _, msg, e ->
                    Logger2.e(TAG, e, msg)
                }
                // Results are applied only while resumed; data.first and data.second go to the
                // adapter, and startIndex 1 (the first page) also triggers the scroll-to-top
                // check.
                onSuccess { data, startIndex ->
                    if (data != null && isResumed) {
                        emptyUiState.value = false
                        pullDownLoadUiState.value = false
                        mAdapter.updateMessages(data.first, data.second)
                        if (startIndex == 1) {
                            scrollToTopDelayed()
                        }
                    }
                }
                onEnd {
                    loadUiState.value = false
                    pullDownLoadUiState.value = false
                }
                onEmpty {
                    // An empty page marks the list empty only when the adapter holds nothing, so
                    // an empty follow-up page never hides existing items.
                    emptyUiState.value = mAdapter.getDataList().isEmpty()
                }
                onCancel {
                    loadUiState.value = false
                    pullDownLoadUiState.value = false
                }
            }
            vm.noMoreLiveData.observe(viewLifecycleOwner) {
                // The non-null assertion throws if the live data ever emits null.
                hasNoMoreMessageInMainUiState.value = it!!
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The empty view counts as showing only when the result was empty and no load is
            // running; collectUiShowingOpposite takes that flag with the empty view layout and the
            // swipe layout.
            emptyUiState.combine(loadUiState) { empty, loading ->
                empty && !loading
            }.collectUiShowingOpposite(binding.emptyViewLayout, binding.swipeRefreshLayout)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            loadUiState.collect {
                binding.swipeRefreshLayout.setRefreshing(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Reloads every time the view reaches STARTED, so returning to this page refreshes the
            // list.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel?.loadMessages(requireActivity())
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            pullDownLoadUiState.collect {
                mAdapter.setLoadingMore(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            hasNoMoreMessageInMainUiState.collect {
                // Load-more is enabled exactly when the view model has not reported that no more
                // messages exist.
                mAdapter.setLoadMoreEnabled(!it)
            }
        }
    }

    private fun scrollToTopDelayed() = binding.sentMessagesRV.run {
        // Scrolls only when the list is already at the top (it cannot scroll up); the delayed
        // action goes through _binding so it does nothing once the view is destroyed.
        if (!canScrollVertically(-1)) {
            postDelayed({ _binding?.sentMessagesRV?.smoothScrollToPosition(0) }, 200)
        }
    }

    private fun validateSDKOpSettingState() {
        // Compares with false so a null view model does not finish the activity.
        if (mViewModel?.isSdkOpSettingValid == false) {
            Logger2.i(TAG, "[validateSDKOpSettingState] will finish this page.")
            activity?.finish()
        }
    }

}
