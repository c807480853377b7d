/*
 * Shows a bottom sheet where the user reorders team-chat tabs and moves them between a pinned and
 * an unpinned section. The view model is fetched lazily from storeOwner. Two flows from it are
 * turned into one flat list of headers and tab rows, and that list is pushed into
 * ReorderTabBarAdapter. Every list push and every add or remove in the adapter re-checks whether
 * Save should be enabled. On save, the adapter's current order is folded into the default tab
 * list, handed back to the view model, and the activity-scoped team chat view model is asked to
 * refresh its tab bar.
 */
package us.zoom.zimmsg.teamchat.tabreorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import us.zoom.android.navigation.ZmNavigationViewModel
import us.zoom.core.helper.Logger2
import us.zoom.ktx.viewLifecycleOwnerOrNull
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialog
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialogFragment
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.FragmentCustomizeTabBarBinding
import us.zoom.zimmsg.teamchat.storeOwner
import us.zoom.zimmsg.teamchat.tab.def.TabDefaults
import us.zoom.zimmsg.teamchat.tab.repository.PinnedTabRepository
import us.zoom.zimmsg.teamchat.tabreorder.model.CustomizeTabItem
import us.zoom.zimmsg.teamchat.tabreorder.model.TabItem2
import us.zoom.zimmsg.teamchat.tabreorder.model.TabItemKind
import us.zoom.zimmsg.teamchat.tabreorder.model.setOnTabItemClickListener
import us.zoom.zimmsg.teamchat.tabreorder.model.setSafeClickListener
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModel
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModelFactory

class ReorderTabBarFragment : ZMPrismBottomSheetDialogFragment() {

    companion object {
        private const val TAG = "ReorderTabBarFragment"

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            val fragmentTag = ReorderTabBarFragment::class.java.simpleName
            // showNow commits the transaction synchronously, so the fragment is attached when this
            // returns; the class simple name is used as the fragment tag.
            ReorderTabBarFragment().showNow(fragmentManager, fragmentTag)
        }
    }

    private var binding: FragmentCustomizeTabBarBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null outside
     * that window.
     */
    private val viewBinding: FragmentCustomizeTabBarBinding
        get() = binding!!
    private var navigationViewModel: ZmNavigationViewModel? = null
    private var imTeamChatViewModel: IMTeamChatViewModel? = null
    private val viewModel: ReorderTabBarViewModel by lazy {
        // Scoped to storeOwner rather than to this fragment, so the same instance can outlive the
        // dialog.
        ViewModelProvider(storeOwner)[ReorderTabBarViewModel::class.java]
    }
    private lateinit var mAdapter: ReorderTabBarAdapter
    private var itemTouchHelperInstance: ItemTouchHelper? = null

    // created on first use
    private val itemTouchHelper: ItemTouchHelper
        get() {
            if (itemTouchHelperInstance == null) {
                itemTouchHelperInstance = ItemTouchHelper(TabItemDiffCallback())
            }
            // One instance is both attached to the RecyclerView and passed to the adapter, so
            // drags started by the adapter and the attached touch handling share callback state.
            return itemTouchHelperInstance!!
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentCustomizeTabBarBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view references are dropped here because the fragment object can outlive its view.
        binding = null
        navigationViewModel = null
        imTeamChatViewModel = null
        // Passing null clears the click listener set in initListeners, so it no longer calls
        // updateSaveButton on a destroyed view.
        setOnTabItemClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the tab list is requested again each time
        // the sheet comes back to the foreground.
        viewModel.getCustomizeTabList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters. setupViews creates mAdapter, which initListeners reads and which the
        // observers fill; calling these the other way round would throw on the uninitialized
        // lateinit.
        setupViews()
        initListeners()
        registerObservers()
    }

    private fun setupViews() {
        viewBinding.tabListRv.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            itemTouchHelper.attachToRecyclerView(this)
            adapter = ReorderTabBarAdapter(requireContext(), itemTouchHelper).also {
                this@ReorderTabBarFragment.mAdapter = it
            }
            setHasFixedSize(true)
        }
        // disable dragging the dialog
        dialog?.let { sheet ->
            sheet.sheetVisibility = View.INVISIBLE
            sheet.behavior.run {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = false
            }
        }
        // Both view models are activity-scoped. The team chat model's factory needs the navigation
        // model, which is why the navigation model is fetched first and unwrapped with !!.
        navigationViewModel = ViewModelProvider(requireActivity())[ZmNavigationViewModel::class.java]
        imTeamChatViewModel = ViewModelProvider(
            requireActivity(),
            IMTeamChatViewModelFactory(navigationViewModel!!)
        )[IMTeamChatViewModel::class.java]

        updateContentDescriptions()
    }

    private fun updateContentDescriptions() {
        viewBinding.run {
            // Each description is the button's label, then the list-comma separator string, then a
            // shared suffix string, all joined with no extra spaces.
            btnCancel.contentDescription =
                getString(R.string.zm_btn_cancel) + getString(R.string.zm_mm_group_names_list_comma) + getString(R.string.zm_msg_button_292937)
            btnSave.contentDescription =
                getString(R.string.zm_btn_save) + getString(R.string.zm_mm_group_names_list_comma) + getString(R.string.zm_msg_button_292937)
            matchMyDesktopSidebarTv.contentDescription =
                getString(R.string.zm_cl_button_match_my_desktop_sidebar_868475) + getString(R.string.zm_mm_group_names_list_comma) + getString(R.string.zm_msg_button_292937)
            resetToDefaultTv.contentDescription =
                getString(R.string.zm_cl_button_reset_to_default_868475) + getString(R.string.zm_mm_group_names_list_comma) + getString(
                    R.string.zm_msg_button_292937
                )
        }
    }

    private fun initListeners() {
        viewBinding.run {
            setOnTabItemClickListener {
                updateSaveButton()
            }
            // setSafeClickListener returns a value that allows the four button bindings to be
            // chained.
            setSafeClickListener(btnSave) {
                saveTabOrder()
            }.setSafeClickListener(btnCancel) {
                dismissDialog()
            }.setSafeClickListener(resetToDefaultTv) {
                resetToDefault()
            }.setSafeClickListener(matchMyDesktopSidebarTv) {
                applyMatchDesktopSidebar()
            }
        }
        mAdapter.setOnActionOpListener(object : OnTabActionListener {
            override fun onAdded() {
                updateSaveButton()
            }

            override fun onRemoved() {
                updateSaveButton()
            }
        })
    }

    private fun updateSaveButton() {
        // Save is enabled only when the adapter reports a change in order, so a round trip back to
        // the loaded order disables it again.
        viewBinding.btnSave.isEnabled = mAdapter.hasOrderChanged()
    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun applyMatchDesktopSidebar() {
        // Only asks the view model; the list on screen changes only if a collected flow then
        // emits.
        viewModel.refreshTabs()
    }

    private fun registerObservers() {
        viewLifecycleOwnerOrNull?.lifecycleScope?.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on the next start, so emissions while stopped are not applied to the adapter.
            viewLifecycleOwnerOrNull?.lifecycle?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getTabListFlow().collect { pinnedTabs ->
                    if (pinnedTabs.isEmpty()) {
                        // An empty emission leaves the adapter's current list untouched.
                        Logger2.e(TAG, "[registerObservers\$customizeTabListFlow] tab list is empty.")
                        return@collect
                    }
                    val targetList = mutableListOf<TabItem2>()
                    // Only the first two categories are used: index 0 becomes the pinned section
                    // and index 1 the unpinned section. Any later category is ignored. For
                    // example, [[A,B],[C]] gives pinnedHeader, A, B with PinType(1), then
                    // unpinnedHeader, C with PinType(0).
                    pinnedTabs.forEachIndexed { index, tabCategory ->
                        when (index) {
                            0 -> {
                                // pinned tabs
                                targetList.add(TabItemKind.pinnedHeader())
                                targetList.addAll(
                                    tabCategory.items.map {
                                        // The hidden flag is read from PinnedTabRepository when
                                        // the list is built, not from the emitted category.
                                        CustomizeTabItem(
                                            it.tab.tabKey,
                                            it.tab.nameRes,
                                            hidden = !PinnedTabRepository.isVisible(it.tab.tabKey),
                                            pinType = CustomizeTabItem.PinType(1)
                                        )
                                    }
                                )
                            }

                            1 -> {
                                targetList.add(TabItemKind.unpinnedHeader())
                                targetList.addAll(
                                    tabCategory.items.map {
                                        CustomizeTabItem(
                                            it.tab.tabKey,
                                            it.tab.nameRes,
                                            hidden = !PinnedTabRepository.isVisible(it.tab.tabKey),
                                            CustomizeTabItem.PinType(0)
                                        )
                                    }
                                )
                            }
                        }
                    }
                    if (targetList.isEmpty()) {
                        Logger2.e(TAG, "[registerObservers\$customizeTabListFlow] target list is empty.")
                        return@collect
                    }

                    // setTabs replaces the whole list. Save is then re-checked against it, so a
                    // refresh while the user is editing discards any unsaved moves.
                    mAdapter.setTabs(targetList)
                    updateSaveButton()
                }
            }
        }
        viewLifecycleOwnerOrNull?.lifecycleScope?.launch {
            viewLifecycleOwnerOrNull?.lifecycle?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Same mapping as the first collector, applied to a different view model flow.
                // Whichever flow emits last decides what the adapter shows.
                viewModel.getTabUpdateFlow().collect { pinnedTabs ->
                    if (pinnedTabs.isEmpty()) {
                        Logger2.e(TAG, "[registerObservers\$remoteTabListFlow] tab list is empty.")
                        return@collect
                    }
                    val targetList = mutableListOf<TabItem2>()
                    pinnedTabs.forEachIndexed { index, tabCategory ->
                        when (index) {
                            0 -> {
                                // pinned tabs
                                targetList.add(TabItemKind.pinnedHeader())
                                targetList.addAll(
                                    tabCategory.items.map {
                                        CustomizeTabItem(
                                            it.tab.tabKey,
                                            it.tab.nameRes,
                                            hidden = !PinnedTabRepository.isVisible(it.tab.tabKey),
                                            pinType = CustomizeTabItem.PinType(1)
                                        )
                                    }
                                )
                            }

                            1 -> {
                                targetList.add(TabItemKind.unpinnedHeader())
                                targetList.addAll(
                                    tabCategory.items.map {
                                        CustomizeTabItem(
                                            it.tab.tabKey,
                                            it.tab.nameRes,
                                            hidden = !PinnedTabRepository.isVisible(it.tab.tabKey),
                                            CustomizeTabItem.PinType(0)
                                        )
                                    }
                                )
                            }
                        }
                    }
                    if (targetList.isEmpty()) {
                        Logger2.e(TAG, "[registerObservers\$remoteTabListFlow] target list is empty.")
                        return@collect
                    }

                    mAdapter.setTabs(targetList)
                    updateSaveButton()
                }
            }
        }
    }

    private fun saveTabOrder() {
        // Starts from the default tab list, not the saved one. Each tab is added or removed
        // according to its position relative to the headers.
        val latestPinnedTabList = TabDefaults.defaultTabs()
        val tabList = mAdapter.currentTabs
        tabList.forEach { tabItem ->
            if (tabItem !is CustomizeTabItem) {
                // Header rows are not CustomizeTabItem, so they are skipped and only real tabs
                // change the list.
                return@forEach
            }
            // The pin type comes from the adapter's current item, so tabs dragged across the
            // header count with their new section. Adds happen in adapter order.
            if (tabItem.getPinType().isPinned()) {
                TabDefaults.addTab(latestPinnedTabList, tabItem.key)
            } else {
                TabDefaults.removeTab(latestPinnedTabList, tabItem.key)
            }
        }
        viewModel.updateTabList(latestPinnedTabList)
        // The safe call skips the refresh when there is no chat subfragment; the dialog is still
        // dismissed afterwards.
        imTeamChatViewModel?.chatSubfragment?.refreshTabBar()
        dismiss()
    }

    private fun resetToDefault() {
        // Like applyMatchDesktopSidebar, the list on screen changes only when a collected flow
        // emits.
        viewModel.resetToDefault()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ZMPrismBottomSheetDialog {
        val sheet = super.onCreateDialog(savedInstanceState)
        // The tint is resolved from the dialog's own context, so it follows that context's theme.
        sheet.setTintColor(sheet.context.getColor(R.color.background_bg_darker_neutral))
        return sheet
    }
}
