/*
 * Shows the "More" tab's scrolling list of tabs, with a button that opens the tab-reorder screen.
 * Tab data comes from MoreTabListViewModel flows, which replace, update or add items in the
 * adapter. Taps on an item are sent as content-fragment change requests to the activity-scoped
 * IMTeamChatViewModel. onViewCreated calls initView before registerObservers, so both view models
 * exist before any flow is collected. onDestroyView cancels the coroutine scopes and clears the
 * binding and view-model references.
 */
package us.zoom.zimmsg.teamchat.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import us.zoom.android.navigation.ZmNavigationViewModel
import us.zoom.core.helper.Logger2 as Logger
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmFragmentMoreTabsBinding
import us.zoom.zimmsg.teamchat.observeState
import us.zoom.zimmsg.teamchat.storeOwner
import us.zoom.zimmsg.teamchat.tabreorder.ReorderTabBarFragment
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModel
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModelFactory

/**
 * "More" in the tab bar.
 * This fragment has a scrolling list inside, containing detail items.
 *
 * It's a clickable list of tabs for user to click, and a button to reorder the tabs
 * via [ReorderTabBarFragment].
 *
 * ### Features
 * - show the detail name of tabs in list
 * - Click to switch to other fragments
 */
class MoreTabListFragment : ZMFragment() {
    
    companion object {
        
        private const val TAG = "MoreTabListFragment"

        const val NAME = "moreTabs"
    }
    
    /**
     * Nullable because these are set in initView and cleared in onDestroyView; every use goes
     * through ?., so a tap or emission outside that window does nothing.
     */
    private var navigationViewModel: ZmNavigationViewModel? = null
    private var chatViewModel: IMTeamChatViewModel? = null
    
    private var _binding: ZmFragmentMoreTabsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so any code that touches the
     * binding must run only while the view exists.
     */
    private val binding get() = _binding!!
    
    /** model of this fragment */
    private val viewModel by lazy {
        // The lazy delegate resolves the model once for this fragment object, so a recreated view
        // reuses the same instance scoped to storeOwner.
        ViewModelProvider(storeOwner)[MoreTabListViewModel::class.java]
    }
    
    /** the UI adapter */
    private val adapter by lazy { TabListAdapter(requireContext()) }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ZmFragmentMoreTabsBinding.inflate(inflater, container, false)
        
        binding.apply {
            reorderTv.setOnClickListener {
                gotoReorderTabBar()
            }
        }
        return binding.root
    }
    
    /**
     * initView must run first: it attaches the adapter and sets chatViewModel, which the refresh
     * collector in registerObservers reads once when it starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        initView()
        registerObservers()
    }
    
    /** dispose release resources */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.viewModelScope.cancel()
        // Stops the collectors launched in registerObservers, so no emission reaches the binding
        // after it is set to null below.
        viewLifecycleOwner.lifecycleScope.cancel()
        _binding = null
        navigationViewModel = null
        chatViewModel = null
    }
    
    override fun onResume() {
        super.onResume()
        
        // Runs on every resume, including returning from the reorder screen, so the list can pick
        // up order changes made there.
        viewModel.setNeedsRefresh()
    }
    
    /** observe the tab list and tab changes, and update the list */
    private fun registerObservers() {
        // tab list
        viewModel.tabListRequestFlow.observeState(viewLifecycleOwner) {
            // A successful empty list still shows the list area, not the empty container; for tabs
            // = [] the list is cleared and visible, and only a log line records it.
            onSuccess { tabs ->
                changeBodyContainer(false)
                adapter.submitList(tabs)
                // always scroll to top
                binding.tabListRv.scrollToPosition(0)
                if (tabs.isEmpty()) {
                    Logger.log(TAG, "[registerObservers\$moreTabList] tab list in more is empty.")
                }
            }
            // The empty state clears the adapter and swaps in the empty container, the only path
            // that calls changeBodyContainer(true).
            onEmpty {
                Logger.log(TAG, "[registerObservers\$moreTabList] receive empty list.")
                adapter.submitList(mutableListOf())
                changeBodyContainer(true)
            }
        }
        
        // Unlike the request flow, this one patches existing items in place one by one instead of
        // replacing the whole list; a result with null data is logged and skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.tabListFlow.collect { result ->
                val tabs = result.data ?: let {
                    Logger.log(TAG, "[registerObservers\$refreshTabListEvent] " +
                            "The tab list received from vm is null")
                    return@collect
                }
                
                // The adapter decides how each incoming tab is matched to an existing row.
                for (tab in tabs) {
                    adapter.updateTab(tab)
                }
            }
        }
        
        viewLifecycleOwner.lifecycleScope.launch {
            // If chatViewModel or its subfragment is null at this point, nothing is collected and
            // the coroutine ends at once, with no retry.
            chatViewModel?.chatSubfragment?.getRefreshFlow()
                ?.collect {
                    Logger.e(TAG, "[notifyTabListUpdate\$withResumed] refresh more tab.")
                    // skipped until the fragment has been resumed once
                    if (!mIsFirstOnResumed) {
                        // Uses scheduleRefresh rather than setNeedsRefresh, which onResume uses,
                        // to request the refresh.
                        viewModel.scheduleRefresh()
                    }
                    
                }
        }

        // Collected in the view's scope, so it stops with the view and is started again when the
        // view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            // Tabs made visible elsewhere are added here with isHidden = false; null results are
            // ignored.
            viewModel.showTabFlow
                .collect { result ->
                    val tab = result.data
                    if (tab != null) {
                        adapter.addTab(tab, isHidden = false)
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Mirror of the show flow: the same addTab call with isHidden = true marks the tab as
            // hidden.
            viewModel.hideTabFlow
                .collect { result ->
                    val tab = result.data
                    if (tab != null) {
                        adapter.addTab(tab, isHidden = true)
                    }
                }
        }
    }
    
    /**
     * - show empty view if the list is empty
     * - otherwise hide
     */
    private fun changeBodyContainer(showEmptyView: Boolean) {
        // The two views are kept mutually exclusive, so exactly one of the empty container and the
        // list is visible.
        if (showEmptyView) {
            binding.emptyContainer.visibility = View.VISIBLE
            binding.tabListRv.visibility = View.GONE
        } else {
            binding.emptyContainer.visibility = View.GONE
            binding.tabListRv.visibility = View.VISIBLE
        }
    }
    
    private fun initView() {
        binding.tabListRv.also { rv ->
            rv.adapter = adapter.apply {
                // The click listener is set before the adapter is attached, so the first bound
                // rows already respond to taps.
                setOnTabClickListener(getTabClickListener())
            }
            rv.addItemDecoration(
                TabDividerDecoration(
                    requireContext(),
                    LinearLayoutManager.VERTICAL
                ).apply {
                    // The platform divider is replaced with the app's thin divider drawable for
                    // every row gap.
                    val divider = requireContext().getDrawable(R.drawable.zm_divider_0_5)
                    setDrawable(divider)
                }
            )
            rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        // Scoped to the activity, so the same instances are shared with other fragments in it;
        // navigationViewModel is resolved first because the factory needs it, which keeps the !!
        // below from failing.
        navigationViewModel = ViewModelProvider(requireActivity())[ZmNavigationViewModel::class.java]
        chatViewModel = ViewModelProvider(
            requireActivity(),
            IMTeamChatViewModelFactory(navigationViewModel!!)
        )[IMTeamChatViewModel::class.java]
        
        // Start listening after initialization
        viewModel.registerListeners()
        initAccessibilityHardText()
    }
    
    private fun initAccessibilityHardText(){
        // Joins the title, a comma separator and a button label into one string that screen
        // readers announce.
        binding.reorderTv.contentDescription = getString(R.string.zm_cl_customize_tab_order_title_868475) + getString(R.string.zm_mm_group_names_list_comma) +
            getString(R.string.zm_msg_button_292937)
    }
    
    private fun gotoReorderTabBar() {
        // If no fragment manager is returned, the tap does nothing.
        getFragmentManagerByType(1)?.let { ReorderTabBarFragment.show(it) }
    }

    private fun getTabClickListener(): TabClickListener {
        // Keys must match these labels exactly, including case and spaces; an unknown key matches
        // no branch and is only logged.
        return TabClickListener { key: String ->
            Logger.e(
                TAG,
                "OnTabClickListener, key: $key"
            )
            // Every branch calls a helper that sends its own key, unchanged, to
            // notifyChangeContentFragment.
            when (key) {
                "External" -> {
                    gotoExternal()
                }
                "Reminders" -> {
                    gotoReminders()
                }
                "Mentions" -> {
                    gotoMentions()
                }
                "Bookmarks" -> {
                    gotoBookmarks()
                }
                "Starred" -> {
                    gotoStarred()
                }
                "DMs" -> {
                    gotoDMs()
                }
                "Apps" -> {
                    gotoApps()
                }
                "Sent" -> {
                    gotoSent()
                }
                "Files" -> {
                    gotoFiles()
                }
                "Shared spaces" -> {
                    gotoSharedSpaces()
                }
                "Meeting chats" -> {
                    gotoMeetingChats()
                }
                "Folders" -> {
                    gotoFolders()
                }
                "Channels" -> {
                    gotoChannels()
                }
                "Drafts" -> {
                    gotoDrafts()
                }

            }
        }
    }

    private fun gotoExternal() {
        // Every goto helper builds a fresh Bundle with show_sub_topbar = true; when chatViewModel
        // is null, for example after onDestroyView, the call is skipped.
        chatViewModel?.notifyChangeContentFragment(
            "External", Bundle().apply {
                putBoolean("show_sub_topbar", true)
            }
        )
    }

    private fun gotoDrafts() {
        chatViewModel?.notifyChangeContentFragment(
            "Drafts", Bundle().apply {
                putBoolean("show_sub_topbar", true)
            }
        )
    }

    private fun gotoChannels() {
        chatViewModel?.notifyChangeContentFragment(
            "Channels", Bundle().apply {
                putBoolean("show_sub_topbar", true)
            }
        )
    }

    private fun gotoFolders() {
        chatViewModel?.notifyChangeContentFragment(
            "Folders", Bundle().apply {
                putBoolean("show_sub_topbar", true)
            }
        )
    }

    private fun gotoMeetingChats() {
        chatViewModel?.notifyChangeContentFragment(
            "Meeting chats", Bundle().apply {
                putBoolean("show_sub_topbar", true)
            }
        )
    }

    private fun gotoSharedSpaces() {
        chatViewModel?.notifyChangeContentFragment(
            "Shared spaces", Bundle().apply {
                putBoolean("show_sub_topbar", true)
            }
        )
    }

    private fun gotoFiles() {
        chatViewModel?.notifyChangeContentFragment(
            "Files", Bundle().apply {
                putBoolean("show_sub_topbar", true)
            }
        )
    }

    private fun gotoSent() {
        chatViewModel?.notifyChangeContentFragment(
            "Sent", Bundle().apply {
                putBoolean("show_sub_topbar", true)
            }
        )
    }

    private fun gotoApps() {
        chatViewModel?.notifyChangeContentFragment(
            "Apps", Bundle().apply {
                putBoolean("show_sub_topbar", true)
            }
        )
    }

    private fun gotoDMs() {
        chatViewModel?.notifyChangeContentFragment(
            "DMs", Bundle().apply {
                putBoolean("show_sub_topbar", true)
            }
        )
    }

    private fun gotoStarred() {
        chatViewModel?.notifyChangeContentFragment(
            "Starred", Bundle().apply {
                putBoolean("show_sub_topbar", true)
            }
        )
    }

    private fun gotoBookmarks() {
        chatViewModel?.notifyChangeContentFragment(
            "Bookmarks", Bundle().apply {
                putBoolean("show_sub_topbar", true)
            }
        )
    }

    private fun gotoMentions() {
        chatViewModel?.notifyChangeContentFragment(
            "Mentions", Bundle().apply {
                putBoolean("show_sub_topbar", true)
            }
        )
    }

    /**
     * The same pattern as the other helpers; adding a tab means adding a branch above and a helper
     * like this one.
     */
    private fun gotoReminders() {
        chatViewModel?.notifyChangeContentFragment(
            "Reminders", Bundle().apply {
                putBoolean("show_sub_topbar", true)
            }
        )
    }
}
