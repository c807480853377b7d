/*
 * Hosts a two-tab screen, drafts and scheduled messages, on top of AbsMultiTabFragment, and keeps
 * one instance of each tab's child fragment for the fragment's lifetime. A FilterViewModel scoped
 * to this fragment carries sorting both ways: a menu event with the current sort type opens a
 * checkable sort menu, and the value picked from that menu goes back to the view model. The
 * matching sort event is observed and passed to the draft or schedule child's sort. Launch
 * arguments decide whether the top-bar shortcut buttons or the filter button are shown, and
 * whether the scheduled tab is selected just after the view is created. The drafts child reports
 * mode and content changes through a listener, so the buttons, tab layout and shared team chat
 * view model stay in step with it.
 */
package us.zoom.zimmsg.teamchat.drafts

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import us.zoom.libtools.fragmentmanager.SafeFragmentTransaction
import us.zoom.libtools.fragmentmanager.SafeFragmentTransactionRunner
import us.zoom.prism.common.Icon
import us.zoom.prism.menu.MenuItem2
import us.zoom.prism.menu.PrismMenuHeader
import us.zoom.prism.menu.PrismMenu
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.drafts.adapter.IMDraftsRecyclerViewAdapter
import us.zoom.zimmsg.teamchat.drafts.model.DraftListItem
import us.zoom.zimmsg.teamchat.drafts.model.IMDraftSortType
import us.zoom.zimmsg.teamchat.drafts.model.IMScheduleSortType
import us.zoom.zimmsg.teamchat.drafts.viewmodel.FilterViewModel
import us.zoom.zimmsg.teamchat.pager.IMPageDef
import us.zoom.zimmsg.teamchat.pager.SubpageData
import us.zoom.zimmsg.teamchat.tab.def.MMCLTabItemDef
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModel
import us.zoom.zmsg.list.AbsMultiTabFragment
import us.zoom.zmsg.list.TabData
import us.zoom.zmsg.list.TopBarConfig

class IMDraftsFragment : AbsMultiTabFragment<String, DraftListItem>() {

    companion object {
        /**
         * Always sets show_sub_topbar to true, so a fragment opened here uses the top-bar
         * shortcuts instead of the filter button. The listener is stored only on this instance and
         * does not go through the arguments bundle. If activity is null, nothing is shown.
         */
        fun show(activity: ZMActivity?, listener: DraftNavigationListener?, startScheduleTab: Boolean) {
            val fragment = IMDraftsFragment()
            val args = Bundle()
            args.putBoolean("show_sub_topbar", true)
            args.putBoolean("start_schedule_tab", startScheduleTab)
            fragment.arguments = args
            fragment.setBackButtonListener(listener)
            activity?.supportFragmentManager?.let { fragmentManager ->
                SafeFragmentTransactionRunner(fragmentManager).perform {
                    attachFragment(fragment, it)
                }
            }
        }

        /**
         * Replaces whatever fills the activity's content view and tags it with the class name; the
         * transaction runner decides when the commit happens.
         */
        private fun attachFragment(fragment: IMDraftsFragment, transaction: SafeFragmentTransaction) {
            transaction.setReorderingAllowed(true)
            transaction.replace(
                android.R.id.content,
                fragment,
                IMDraftsFragment::class.java.name
            )
        }
    }

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity; lazy, so
     * requireActivity only runs on first use after attach.
     */
    private val teamChatViewModel by lazy {
        ViewModelProvider(requireActivity())[IMTeamChatViewModel::class.java]
    }

    private var draftNavigationListener: DraftNavigationListener? = null
    /**
     * The JvmName keeps this property's generated getter from clashing at JVM level with the
     * getFilterViewModel() override below.
     */
    @get:JvmName("getDraftsFilterViewModel")
    private val filterViewModel: FilterViewModel by lazy {
        // Scoped to this fragment, so it lives as long as this fragment does, not the activity.
        ViewModelProvider(this)[FilterViewModel::class.java]
    }

    override fun getFilterViewModel(): FilterViewModel = filterViewModel

    /**
     * Created together with the parent and returned by createTabFragment on every call, so the
     * sort, select and delete calls here always reach these same instances.
     */
    private val draftFragment = IMDraftsSubDraftFragment()
    private val scheduleFragment = IMDraftsSubScheduleFragment()
    /**
     * Position in tabList, not the TabData id: 0 is drafts, 1 is scheduled, and -1 if an unknown
     * id is selected.
     */
    private var selectedTabIndex = 0
    /**
     * Set in onViewCreated from show_sub_topbar; it picks which button anchors the sort menus and
     * which buttons stay visible.
     */
    private var isFromMoreTab: Boolean = false

    /**
     * Sort entries show a checkbox, and checked marks the sort that is currently active.
     */
    private fun buildMenuItem(title: String, icon: Icon, id: Int, checked: Boolean): MenuItem2 {
        return MenuItem2(title).apply {
            this.id = id
            this.icon = icon
            options().apply {
                checkboxVisible = true
                this.checked = checked
                this.checkable = true
            }
        }
    }

    /**
     * Action entries carry their icon on the trailing side; isDestructive gives the delete entry
     * its destructive styling.
     */
    private fun buildTopMenuItem(title: String, icon: Icon, id: Int, isDestructive: Boolean = false): MenuItem2 {
        return MenuItem2(title).apply {
            this.id = id
            this.trailingIcon = icon
            options().enabled = false
            options().isDestructive = isDestructive
        }
    }

    override fun getTabKey(): String {
        return MMCLTabItemDef.DRAFTS.tabKey()
    }

    override fun getTopBarConfig(): TopBarConfig {
        val topBarConfig = TopBarConfig()
        topBarConfig.titleRes = MMCLTabItemDef.DRAFTS.tabNameRes()
        topBarConfig.buttonOne = TopBarConfig.CheckableButtonConfig()
        return topBarConfig
    }

    /**
     * Ids 1 and 2 must match createTabFragment, and this order makes drafts index 0 and scheduled
     * index 1, which the selectIndex(1) calls depend on. A new list is built on every access.
     */
    override val tabList: List<TabData> get() {
        return listOf(
            TabData(1, R.string.zm_scheduled_message_tab_drafts_479453, "page_subdraft"),
            TabData(2, R.string.zm_scheduled_message_tab_scheduled_479453, "page_scheduled")
        )
    }

    /**
     * Observers are bound to viewLifecycleOwner, so this must run after the view exists, and they
     * are removed with the view. Each menu event carries the current sort type, which is used to
     * tick the matching item.
     */
    private fun setupViewModel() {
        filterViewModel.setDraftSortMenuEvent().observe(viewLifecycleOwner) {
            if (isFromMoreTab) {
                binding?.topBar?.btnShortcutOne?.let { view -> showSortDraftMenu(view, it) }
            } else {
                binding?.btnFilter?.let { view -> showSortDraftMenu(view, it) }
            }
        }

        filterViewModel.setDraftSortEvent().observe(viewLifecycleOwner) {
            draftFragment.sort(it)
        }

        filterViewModel.setScheduleSortMenuEvent().observe(viewLifecycleOwner) {
            if (isFromMoreTab) {
                binding?.topBar?.btnShortcutOne?.let { view -> showSortScheduleMenu(view, it) }
            } else {
                binding?.btnFilter?.let { view -> showSortScheduleMenu(view, it) }
            }
        }

        filterViewModel.setScheduleSortEvent().observe(viewLifecycleOwner) {
            scheduleFragment.sort(it)
        }
    }

    /**
     * Item id 0 deletes all drafts, and any other id enters select mode. Select sits in its own
     * group above delete all. The click listener is removed when the menu closes.
     */
    private fun showDeleteMenu(view: View) {
        val deleteAll = buildTopMenuItem(getString(R.string.zm_draft_tab_delete_delete_all_478534), Icon(R.drawable.ic_im_draft_trash), 0, true) // delete
        val select = buildTopMenuItem(getString(R.string.zm_btn_select), Icon(R.drawable.ic_im_draft_select), 1) // select

        PrismMenu.create(this.requireContext()).apply {
            isCancelable = true
            itemGroups = listOf(listOf(select), listOf(deleteAll))
            setOnMenuItemClickListener { item ->
                if (item.id == 0) {
                    draftFragment.deleteAll()
                } else {
                    draftFragment.enterSelectMode()
                }
            }
            setOnDismissListener {
                setOnMenuItemClickListener(null)
            }
        }.show(view)
    }

    /**
     * Each item's id is its enum value, so the click maps back through fromValue. For example, if
     * the current sort is Oldest, only the Oldest item is checked. The choice goes to
     * filterViewModel.setDraftSort, not straight to the child fragment.
     */
    private fun showSortDraftMenu(view: View, draftSortType: IMDraftSortType) {
        val checkIcon = Icon(R.drawable.ic_im_draft_checkmark) // checkmark
        val mostRecent = buildMenuItem(getString(R.string.zm_draft_tab_sort_most_recent_478534), checkIcon, IMDraftSortType.Resent.value, draftSortType == IMDraftSortType.Resent)
        val oldest = buildMenuItem(getString(R.string.zm_draft_tab_sort_oldest_478534), checkIcon, IMDraftSortType.Oldest.value, draftSortType == IMDraftSortType.Oldest)
        val aToZ = buildMenuItem(getString(R.string.zm_draft_tab_sort_a_z_478534), checkIcon, IMDraftSortType.AtoZ.value, draftSortType == IMDraftSortType.AtoZ)
        val zToA = buildMenuItem(getString(R.string.zm_draft_tab_sort_z_a_478534), checkIcon, IMDraftSortType.ZtoA.value, draftSortType == IMDraftSortType.ZtoA)

        PrismMenu.create(this.requireContext()).apply {
            isCancelable = true
            itemGroups = listOf(
                buildList {
                    // The header takes the first slot of the single item group, ahead of the four
                    // sort options.
                    add(PrismMenuHeader(getString(R.string.zm_lbl_sort_by_119637)))
                    add(mostRecent)
                    add(oldest)
                    add(aToZ)
                    add(zToA)
                }
            )
            setOnMenuItemClickListener { item ->
                filterViewModel.setDraftSort(IMDraftSortType.fromValue(item.id))
            }

            setOnDismissListener {
                setOnMenuItemClickListener(null)
            }
        }.show(view)
    }

    /**
     * Works like showSortDraftMenu but with the schedule sort types; the pick goes to
     * setScheduleSort.
     */
    private fun showSortScheduleMenu(view: View, scheduleSortType: IMScheduleSortType) {
        val checkIcon = Icon(R.drawable.ic_im_draft_checkmark) // checkmark
        val firstToSend = buildMenuItem(getString(R.string.zm_draft_tab_sort_first_547231), checkIcon, IMScheduleSortType.FirstToSend.value, scheduleSortType == IMScheduleSortType.FirstToSend)
        val lastToSend = buildMenuItem(getString(R.string.zm_draft_tab_sort_last_547231), checkIcon, IMScheduleSortType.LastToSend.value, scheduleSortType == IMScheduleSortType.LastToSend)
        val aToZ = buildMenuItem(getString(R.string.zm_draft_tab_sort_a_z_478534), checkIcon, IMScheduleSortType.AtoZ.value, scheduleSortType == IMScheduleSortType.AtoZ)
        val zToA = buildMenuItem(getString(R.string.zm_draft_tab_sort_z_a_478534), checkIcon, IMScheduleSortType.ZtoA.value, scheduleSortType == IMScheduleSortType.ZtoA)

        PrismMenu.create(this.requireContext()).apply {
            isCancelable = true
            itemGroups = listOf(
                buildList {
                    add(PrismMenuHeader(getString(R.string.zm_lbl_sort_by_119637)))
                    add(firstToSend)
                    add(lastToSend)
                    add(aToZ)
                    add(zToA)
                }
            )
            setOnMenuItemClickListener { item ->
                filterViewModel.setScheduleSort(IMScheduleSortType.fromValue(item.id))
            }

            setOnDismissListener {
                setOnMenuItemClickListener(null)
            }
        }.show(view)
    }

    /**
     * Unknown ids give null; known ids always return the stored child, never a new fragment.
     */
    override fun createTabFragment(data: TabData): Fragment? {
        return when (data.id) {
            1 -> draftFragment
            2 -> scheduleFragment
            else -> null
        }
    }

    /**
     * After this runs, the listener passed to show stays null even if this same instance later
     * creates its view again.
     */
    override fun onDestroyView() {
        draftNavigationListener = null
        super.onDestroyView()
    }

    /**
     * Example: selecting id 2 gives index 1, so draft select mode is exited, and in more-tab mode
     * the delete shortcut is hidden because it only acts on drafts.
     */
    override fun onSelectTab(id: Int) {
        super.onSelectTab(id)
        selectedTabIndex = tabList.indexOfFirst { it.id == id }
        filterViewModel.setTabIndex(selectedTabIndex)

        if (selectedTabIndex != 0) {
            draftFragment.exitSelectMode()
        }

        if (isFromMoreTab) {
            binding?.topBar?.btnShortcutTwo?.isVisible = selectedTabIndex == 0
            binding?.btnFilter?.isVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before the buttons that trigger openFilter are wired up below.
        setupViewModel()

        getTopBar()?.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
            // Posts a subpage action for the drafts page to the activity-scoped view model, then
            // tells the navigation listener, if one is set.
            override fun onBack() {
                val pageInfo = IMPageDef.PAGE_DRAFTS.pageInfo
                teamChatViewModel.postSubpageAction(
                    SubpageData(
                        name = pageInfo.fragmentConstructor.name,
                        title = "Drafts",
                        classNameFunction = pageInfo.fragmentConstructor.classNameFunction,
                        fragmentConstructor = pageInfo.fragmentConstructor
                    )
                )
                draftNavigationListener?.onBack()
            }
        })

        // Missing arguments give null, which the != true and == true checks below treat as false.
        val showSubTopbar = arguments?.getBoolean("show_sub_topbar", false)
        val showSchedule = arguments?.getBoolean("start_schedule_tab", false)

        // Exactly one way into the sort menu is shown: the filter button, or the pair of top-bar
        // shortcuts.
        binding?.btnFilter?.isVisible = showSubTopbar != true
        binding?.topBar?.btnShortcutOne?.isVisible = showSubTopbar == true
        binding?.topBar?.btnShortcutTwo?.isVisible = showSubTopbar == true
        isFromMoreTab = showSubTopbar == true

        if (showSchedule == true) {
            // Runs on the fragment's lifecycleScope after a 100 ms delay, so the binding may
            // already be gone; the safe calls then skip the tab switch.
            lifecycleScope.launch {
                delay(100)
                binding?.tabLayout?.selectIndex(1)
            }
        }

        // Both the filter button and shortcut one only call openFilter. The menu that appears
        // comes from the menu-event observers in setupViewModel.
        binding?.btnFilter?.setOnClickListener {
            filterViewModel.openFilter()
        }
        binding?.topBar?.btnShortcutOne?.setOnClickListener {
            filterViewModel.openFilter()
        }
        binding?.topBar?.btnShortcutTwo?.setOnClickListener {
            showDeleteMenu(it)
        }

        draftFragment.setDraftListener(object : IMDraftsSubDraftFragment.DraftListener {
            override fun onModeChanged(mode: IMDraftsRecyclerViewAdapter.Mode) {
                // Edit mode hides both sort anchors. Leaving it restores the same choice
                // onViewCreated made from isFromMoreTab.
                if (mode == IMDraftsRecyclerViewAdapter.Mode.Edit) {
                    binding?.btnFilter?.isVisible = false
                    binding?.topBar?.btnShortcutOne?.isVisible = false
                } else {
                    if (isFromMoreTab) {
                        binding?.topBar?.btnShortcutOne?.isVisible = true
                        binding?.btnFilter?.isVisible = false
                    } else {
                        binding?.topBar?.btnShortcutOne?.isVisible = false
                        binding?.btnFilter?.isVisible = true
                    }
                }
            }

            // Hides the cancel button, shows the tabs again and starts loading in the shared view
            // model. Tab state is reset only when the screen was not opened through show.
            override fun onDraftsChanged() {
                binding?.cancelBtn?.isVisible = false
                binding?.tabLayout?.isVisible = true
                teamChatViewModel.showLoading()
                if (!isFromMoreTab) {
                    teamChatViewModel.resetTabState()
                }
            }

            // Index 1 is the scheduled tab in tabList.
            override fun onScheduleDismissed() {
                binding?.tabLayout?.selectIndex(1)
            }
        })
    }

    /**
     * Called by show before the transaction runs; onDestroyView clears the value again.
     */
    fun setBackButtonListener(listener: DraftNavigationListener?) {
        this.draftNavigationListener = listener
    }

    /**
     * Told when the top bar's back action fires, after the subpage action is posted.
     */
    interface DraftNavigationListener {
        fun onBack()
    }
}
