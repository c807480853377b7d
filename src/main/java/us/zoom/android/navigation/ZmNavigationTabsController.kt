/*
 * Keeps a ZMPrismNavigationBar in step with an ordered set of tabs and sends tabs that do not fit
 * the visible count into a more sheet, which a separate more tab opens. Tabs sit in a TreeSet
 * sorted by NavigationItemComparator. showTab inserts a tab and pushes the lowest-ranked one to
 * the sheet on overflow. hideTab removes a tab and pulls a sheet tab back into the bar. Bar items
 * point back to their tab through their tag, so selections from the bar (onItemSelected) and from
 * the sheet (selectTab) both map to tabs, update isChecked flags and navigate through the back
 * controller. reorderTabs tears everything down and rebuilds it while the reordering flag mutes
 * selection handling. The tab list, the more tab and the recent tab are mirrored into the shared
 * internal view model.
 */
package us.zoom.android.navigation

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.TreeSet
import kotlinx.coroutines.launch
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.prism.navigationbar.ZMPrismNavigationBar

/**
 * Navigation Tabs Controller
 */
class ZmNavigationTabsController(
    private val navigationContext: ZmNavigationContext,
    private val moreController: ZmNavigationMoreSheetController,
    private val navigationBar: ZMPrismNavigationBar
) : ZMPrismNavigationBar.OnNavigationItemSelectListener {

    companion object {
        /**
         * Fallback used by getVisibleTabCount when neither the view model nor the page controller
         * reports a count of zero or more.
         */
        private const val DEFAULT_TAB_COUNT = 4
        private const val DEBUG = false
    }

    /**
     * Gates restoreState and every TabSelectionHolder callback; while it is false those return
     * early and the holder never touches the bar.
     */
    private var restorePending = false

    /** Ready once the bar has been laid out; items that come later are inserted at their place. */
    fun isReady() = navigationBar.isLaidOut

    /**
     * True only while reorderTabs runs. During that time onItemSelected ignores bar events,
     * resetToFirstTab does nothing and showTab skips its automatic first-item selection.
     */
    private var reordering: Boolean = false

    /**
     * The setter mirrors the value into the view model, so anything reading viewModel.moreTab sees
     * the same instance.
     */
    private var moreTab: ZmNavigationTabItem? = null
        set(value) {
            field = value
            viewModel.moreTab = value
        }

    private val viewModel = navigationContext.internalViewModel

    /**
     * Regular bar tabs in comparator order, excluding the more tab. Because it is a TreeSet, a tab
     * the comparator ranks equal to an existing one is treated as a duplicate and rejected.
     */
    private val tabs = TreeSet<ZmNavigationTabItem>(NavigationItemComparator())

    private val listeners = hashSetOf<NavigationListener>()

    private val pendingTabs = hashSetOf<NavigationBadge>()

    private val tabSelection = TabSelectionHolder()

    init {
        navigationBar.onNavigationItemSelectListener = this
        navigationBar.badgeStyle = NotifierBadgeStyle.NUMBER
        // When the sheet is dismissed, the bar selection returns to the item of the current page's
        // tab, if that tab has an item in the bar.
        moreController.onMoreSheetDismissListener = ZmNavigationMoreSheetController.OnMoreSheetDismissListener {
            navigationContext.backController.currentPage?.let { page ->
                page.item.tab?.let { tab ->
                    findNavigationItem(tab)?.let { navigationBar.selectItem(it) }
                }
            }
        }
        moreController.onMoreTabSelectListener = ZmNavigationMoreSheetController.OnMoreTabSelectListener { navigationTab -> selectTab(navigationTab) }
        // On each emission of the item list, the visible count is pushed to the page controller
        // before the supervisor reorders. The collector lives as long as the activity's
        // lifecycleScope.
        navigationContext.activity.lifecycleScope.launch {
            viewModel.items.collect { navItems ->
                navigationContext.pageController.setTabCount(getVisibleTabCount())
                navigationContext.supervisor.reorderItems(navItems)
            }
        }
    }

    /**
     * Picks the first non-negative source in order. For example, a view model count of -1 and a
     * page controller count of 5 give 5; if both are -1 the result is 4.
     */
    fun getVisibleTabCount() = if (viewModel.tabCount >= 0) {
        viewModel.tabCount
    } else if (navigationContext.pageController.getTabCount() >= 0) {
        navigationContext.pageController.getTabCount()
    } else {
        DEFAULT_TAB_COUNT
    }

    fun isMoreSheetOpen() = moreController.isShowing()

    /**
     * Removes the more tab's bar item entirely rather than unchecking it; callers such as showTab
     * and onTabSelected call refreshMoreTab afterwards to put it back.
     */
    fun deselectMoreTab() {
        val item = findNavigationItem(moreTab)
        if (item != null) {
            navigationBar.removeItem(item)
        }
    }

    /**
     * Show NavigationBar
     */
    fun showNavigationBar() {
        this.navigationBar.visibility = View.VISIBLE
    }

    /**
     * Hide NavigationBar
     */
    fun hideNavigationBar() {
        this.navigationBar.visibility = View.GONE
    }

    /**
     * Checks the bar tabs and sheet tabs for a checked one, then falls back to asking the sheet
     * for its checked tab.
     */
    fun getCurrentTab(): NavigationBadge? = getAllTabs().firstOrNull { it.isChecked } ?: moreController.getCheckedTab()

    fun getMoreTab(): NavigationBadge? = moreTab

    /**
     * Bar tabs in sorted order followed by sheet tabs; the more tab itself is only included if it
     * sits in one of those collections.
     */
    private fun getAllTabs() = (tabs + moreController.tabs).toList()

    /**
     * A position of 0 counts as default placement, so any other value means a custom order was
     * applied, for example by findItemTab.
     */
    fun hasCustomPositions() = tabs.any { it.item.sortStrategy.position != 0 }

    private fun updateMoreTabState() {
        // The more tab only signals that some sheet tab has badges: a sheet total of 7 shows 1,
        // and a total of 0 shows 0.
        moreTab?.setBadgeCount(if (moreController.getTotalBadgeCount() > 0) 1 else 0)
    }

    private fun refreshMoreTab() {
        // The more tab is added only when the sheet holds at least two tabs. If a sheet tab is
        // checked, the more tab's view is checked too, so the bar shows that the selection lives
        // in the sheet.
        if (moreController.tabs.size >= 2) {
            moreTab?.let { addTabItem(navigationBar, it) }
            if (moreController.getCheckedTab() != null) {
                findNavigationItem(moreTab)?.getViewRef()?.get()?.isChecked = true
            }
        }
    }

    fun getTabView(navTab: ZmNavigationTabItem): View? {
            // A tab that lives in the sheet has no bar item, so the more tab's view stands in for
            // it; a tab found nowhere yields null.
            val navigationItem = findNavigationItem(navTab)
                ?: if (moreController.getTabById(navTab.getTabId()) != null)
                    findNavigationItem(moreTab) else null

            return navigationItem?.getViewRef()?.get()
    }

    private fun resetToFirstTab() {
        NavigationLog.debug("resetToFirstTab")
        // Skipped during reordering, so rebuilding the bar does not bounce the user to the first
        // page.
        if (tabs.size > 0 && !reordering) {
            val item = tabs.first()
            item.isChecked = true
            navigationBar.selectIndex(0)
            navigationContext.backController.navigateTo(item.item.page)
        }
    }

    /**
     * Linear scan comparing each bar item's tag to tab by equality; returns null when tab has no
     * bar item, including when tab is null.
     */
    private fun findNavigationItem(tab: ZmNavigationTab?) = navigationBar.navigationItems.firstOrNull {
        val itemTab = it.tag as ZmNavigationTab
        itemTab == tab
    }

    private fun moveToMoreSheet(pageId: String) {
        NavigationLog.debug("$pageId is moved to more sheet")
        // An unknown page id is logged and ignored, so no event is sent for it.
        val page = navigationContext.backController.findPage(pageId)
        if (page == null) {
            NavigationLog.error("onMovedToMore: $pageId is not found!")
            return
        }
        navigationContext.eventController.addToMore(page)
    }

    private fun moveToTabBar(pageId: String) {
        NavigationLog.debug("$pageId is moved to tab bar")
        val page = navigationContext.backController.findPage(pageId)
        if (page == null) {
            NavigationLog.error("onMovedToTabBar: $pageId is not found!")
            return
        }
        navigationContext.eventController.removeFromMore(page)
    }

    /**
     * True when the tab has a bar item or is held by the sheet.
     */
    fun isTabPresent(navTab: ZmNavigationTabItem) = findNavigationItem(navTab) != null || moreController.getTabById(navTab.getTabId()) != null

    private fun getTabFromItem(item: ZMPrismNavigationBar.NavigationItem): ZmNavigationTabItem {
        return item.tag as ZmNavigationTab
    }

    fun indexOfTab(tab: ZmNavigationTabItem): Int {
        val items = getAllTabs().map { it.item }
        // Positions are left out of this order, so the index reflects default order. The set
        // ignores tab if it is already present.
        val sortedItems = items.toSortedSet(NavigationItemComparator(ignorePosition = true))
        // Adding tab ensures it has a place even when it is not shown, so the result is where it
        // would land. For example, with shown tabs ranked A, C, D, a tab ranked between A and C
        // gets index 1.
        sortedItems.add(tab.item)
        return sortedItems.indexOf(tab.item)
    }

    fun refreshTabItem(tab: ZmNavigationTab) {
        // Only bar items are updated; a tab that lives only in the sheet is unaffected here.
        findNavigationItem(tab)?.let {
            it.customBadgeDesc = tab.customBadgeDesc
            it.badgeCount = tab.badgeCount
            it.textBadge = tab.textBadge
        }
    }

    fun setMoreTabIfAbsent(tab: NavigationBadge) {
        // The first more tab set wins; later calls only log an error and keep the existing one.
        if (moreTab == null) {
            moreTab = tab
            refreshMoreTab()
        } else {
            NavigationLog.error("more tab is already exists")
        }
    }

    fun clearTabs() {
        // Only the bar items and back stack are cleared; the tabs set, the sheet, moreTab and the
        // view model lists keep their contents.
        navigationBar.clear()
        navigationContext.backController.clear()
    }

    /**
     * Check whether the tab is selected.
     */
    private fun isTabSelected(tab: ZmNavigationTab) = navigationBar.navigationItems.getOrNull(navigationBar.selectedIndex) == findNavigationItem(tab)

    /**
     * Called when a value of [tab] changes.
     */
    fun onTabValueChanged(tab: ZmNavigationTabItem, oldValue: Int, value: Int) {
        // For a sheet tab, the more tab's badge is recomputed and the sheet is told of the change
        // before the tab's own bar item, if any, is refreshed.
        if (tab != moreTab) {
            if (moreController.containsTab(tab)) {
                updateMoreTabState()
            }
            moreController.let {
                if (it.containsTab(tab)) {
                    it.onTabChanged(tab, oldValue, value)
                }
            }
        }

        refreshTabItem(tab)

    }

    fun onRelativePageSelected(navTab: ZmNavigationTabItem) {
        NavigationLog.debug("onRelativePageSelected: " + navTab.item.uniqueId)
        // Only flags and view checked states change here; there is no navigation and no call to
        // navigationBar.selectItem.
        for (tab in tabs) {
            tab.isChecked = false
            findNavigationItem(tab)?.getViewRef()?.get()?.isChecked = false
        }
        moreController.tabs.forEach { it.isChecked = false }
        navTab.isChecked = true
        // If navTab is a sheet tab, it is now the checked sheet tab, so the more tab's view is
        // marked instead of a bar item.
        if (moreController.getCheckedTab() != null) {
            findNavigationItem(moreTab)?.getViewRef()?.get()?.isChecked = true
            return
        }
        val navigationItem = findNavigationItem(navTab)
        if (navigationItem != null) {
            navigationItem.getViewRef()?.get()?.isChecked = true
        } else {
            findNavigationItem(moreTab)?.getViewRef()?.get()?.isChecked = true
        }
    }

    fun restoreState(savedInstanceState: Bundle) {
        if (restorePending) {
            // Bundle.getInt returns 0 for a missing key, and saveState writes -1 when no recent
            // tab exists, so either lookup finds no tab unless an id actually matches.
            val tabId = savedInstanceState.getInt("recentTabId")
            moreController.getTabById(tabId)?.let {
                navigationContext.backController.addPage(it.item.page)
                tabSelection.onTabSelected(it)
            }

            (tabs + tabSelection.currentTab).firstOrNull { it != null && it.isChecked }?.let {
                val navigationItem = findNavigationItem(it)
                if (navigationItem != null) {
                    navigationBar.selectItem(navigationItem)
                }
            }
        }
    }

    fun saveState(outState: Bundle) {
        tabSelection.getRecentTab().let {
            // -1 marks that no recent tab was recorded.
            outState.putInt("recentTabId", it?.getTabId() ?: -1)
        }
    }

    /**
     * Remove an instance of {@link NavigationListener}.
     *
     * @param listener
     */
    fun removeListener(listener: NavigationListener) {
        listeners.remove(listener)
    }

    /**
     * Add an instance of {@link NavigationListener}.
     *
     * @param listener
     */
    fun addListener(listener: NavigationListener) {
        listeners.add(listener)
    }

    /**
     * Add an instance of {@link NavigationListener} that is removed when the lifecycle is destroyed.
     *
     * @param lifecycleOwner
     * @param listener
     */
    fun addListenerWithLifecycle(lifecycleOwner: LifecycleOwner, listener: NavigationListener) {
        listeners.add(listener)
        // The observer removes the listener on destroy, so callers need not pair this with
        // removeListener.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                listeners.remove(listener)
            }
        })
    }

    fun reorderTabs(sortableTabs: List<NavItem>, candidateTabs: List<ZmNavigationTabItem>) {
        reordering = true
        // Reversing puts sheet tabs first, so by the time bar tabs are hidden the sheet is empty
        // and hideTab finds no candidate to pull back into the bar.
        val asResolvedItems = getAllTabs().toList().asReversed()
        // Snapshot of which ids lived in the sheet. It is compared after the rebuild to fire move
        // events only for tabs that changed side.
        val oldMoreMap = asResolvedItems.associate {
            it.item.uniqueId to moreController.containsTab(it)
        }
        val oldSelection = navigationContext.backController.currentPage?.let { it.item.tab }

        asResolvedItems.forEach {
            hideTab(it)
            NavigationLog.i(
                "reorderToItems after remove tab(${it.item.uniqueId}): -> " +
                    "${tabs.map { tab -> tab.item.uniqueId }}|" +
                    "${moreController.tabs.map { tab -> tab.item.uniqueId }}"
            )
            navigationContext.backController.removePage(it.item.page)
        }

        // Each NavItem is resolved by uniqueId against the old tabs plus candidateTabs; ids with
        // no match are dropped. findItemTab also writes each item's priority into its sort
        // position.
        val newItemTabs = sortableTabs.mapNotNull {
            findItemTab(it, asResolvedItems + candidateTabs)
        }

        // Tabs are shown in the new order, so showTab's overflow handling decides again which ones
        // fit in the bar and which go to the sheet.
        newItemTabs.forEach {
            showTab(it)
            NavigationLog.i(
                "reorderToItems after add tab(${it.item.uniqueId}(${it.item.uniqueId}) -> " +
                    "${tabs.map { tab -> tab.item.uniqueId }}|" +
                    "${moreController.tabs.map { tab -> tab.item.uniqueId }}"
            )
            navigationContext.pageController.setTabPosition(it.item.uniqueId, it.item.sortStrategy.position)
            navigationContext.backController.addPage(it.item.page)
        }

        oldSelection?.let { it.item.page }?.let {
            navigationContext.backController.navigateTo(it, true)
        }

        navigationContext.backController.commit()

        val newMoreMap = getAllTabs().associate {
            it.item.uniqueId to moreController.containsTab(it)
        }

        // Tabs that left the sheet are announced first, then tabs that entered it. Ids missing
        // from the old snapshot get no event. For example, an id mapped true before and false now
        // triggers moveToTabBar.
        newMoreMap.forEach {
            val oldMore = oldMoreMap[it.key]
            if (oldMore != null && !it.value && oldMore) {
                moveToTabBar(it.key)
            }
        }

        newMoreMap.forEach {
            val oldMore = oldMoreMap[it.key]
            if (oldMore != null && it.value && !oldMore){
                moveToMoreSheet(it.key)
            }
        }

        // If the previously selected tab now lives in the sheet, it is re-checked there.
        val selectedMoreTab = moreController.tabs.firstOrNull {
            it.item.uniqueId == oldSelection?.item?.uniqueId
        }

        selectedMoreTab?.isChecked = true
        moreController.refreshPages()

        moreTab?.let {
            // Prefers the old selection's own bar item, else the more tab. Since reordering is
            // still true, any onItemSelected this triggers returns early.
            val moreTabItem = findNavigationItem(oldSelection) ?: findNavigationItem(it)
            if (moreTabItem != null) {
                navigationBar.selectItem(moreTabItem)
            }
        }
        updateMoreTabState()
        reordering = false
    }

    private fun addTab(tab: ZmNavigationTabItem): Boolean {
        // Rejects a tab that already has a bar item, then relies on the TreeSet to reject
        // comparator-equal duplicates; only a real insert is mirrored into the view model.
        if (navigationBar.navigationItems.any { getTabFromItem(it) == tab }) {
            return false
        }
        return if (tabs.add(tab)) {
            viewModel.tabItems.add(tab)
            true
        } else false
    }

    private fun removeTab(tab: ZmNavigationTabItem): Boolean {
        return if (tabs.remove(tab)) {
            viewModel.tabItems.remove(tab)
            true
        } else false
    }

    fun showTab(tab: ZmNavigationTab): Boolean {
        // Taking the more tab out first keeps bar indexes aligned with positions in tabs;
        // refreshMoreTab at the end puts it back.
        deselectMoreTab()
        val added = addTab(tab)
        val replaced: Boolean
        val index: Int
        if (added) {
            // For example, with 4 visible tabs, adding a fifth makes the size 5 > 4, so the
            // lowest-ranked tab is removed from the bar and handed to the sheet. If that tab is
            // the new one, index becomes -1 and it gets no bar item.
            if (tabs.size > getVisibleTabCount()) {
                val last = tabs.pollLast()
                removeBarItem(navigationBar, last!!)
                replaced = tabSelection.onTabOverflow(last)
                moreController.addTab(last)
            } else {
                replaced = false
            }
            index = tabs.indexOf(tab)
            if (index >= 0) {
                addTabItem(navigationBar, tab, index)
            }
        } else {
            index = -1
            replaced = false
        }
        refreshMoreTab()
        // Auto-selects the first item only for the very first tab, when no selection was restored
        // and the page controller has none. It is posted to the main thread, so it runs after the
        // current work.
        if (tabs.size == 1 && !viewModel.isSelectionRestored() && !reordering) {
            if (navigationContext.pageController.getSelectedTab() == null) {
                navigationContext.postOnMainThread(navigationContext.activity) {
                    navigationBar.selectIndex(0)
                }
            }
        }
        updateMoreTabState()
        // True when the tab got a bar item or the holder took the overflowing tab; a tab already
        // present returns false.
        return index >= 0 || replaced
    }

    fun selectTab(navTab: ZmNavigationTab) {
        // Clears every flag and view check first, including the more tab's view, so exactly one
        // tab ends up checked.
        getAllTabs().forEach { it.isChecked = false }
        for (tab in tabs) {
            findNavigationItem(tab)?.getViewRef()?.get()?.isChecked = false
        }
        findNavigationItem(moreTab)?.getViewRef()?.get()?.isChecked = false
        val navigationItem = findNavigationItem(navTab)
        if (navigationItem != null) {
            // Selecting through the bar lets onItemSelected do the navigation; the bar is only
            // called when the item is not already selected.
            if (!isSelectedItem(navigationItem)) {
                navigationBar.selectItem(navigationItem)
            }
            navigationItem.getViewRef()?.get()?.isChecked = true
        } else {
            val tab = navTab as ZmNavigationTab
            if (tab.getPage().isAvailable()) {
                val page = tab.item.page
                // Sheet tab path: a more-item page toggles the sheet. Any other page is navigated
                // to on the main thread while the more tab's view carries the checked state.
                if (page.isMoreItem()) {
                    moreController.toggleMoreSheet()
                } else {
                    navigationContext.postOnMainThread(navigationContext.activity) {
                        navigationContext.backController.navigateTo(page)
                    }
                    navigationContext.pageController.setSelectedTab(tab.item.uniqueId)
                    tab.isChecked = true
                    tabSelection.onTabSelected(tab)
                    findNavigationItem(moreTab)?.getViewRef()?.get()?.isChecked = true
                }
                moreController.uncheckAllTabs()
            }
        }
    }

    /**
     * Moves [itemTab] to [targetIndex] among all tabs.
     */
    fun moveTabToIndex(itemTab: ZmNavigationTabItem, targetIndex: Int)  {
        // Passing itemTab as a candidate lets reorderTabs resolve it even when it is currently
        // neither in the bar nor in the sheet.
        val newItems = BadgeItemBuilder.build((tabs + moreController.tabs).toList(), itemTab, targetIndex)
        reorderTabs(newItems, listOf(itemTab))
    }

    /**
     * Sets the badge style of the navigation item of [navTab].
     */
    fun setBadgeStyle(navTab: ZmNavigationTabItem, value: NotifierBadgeStyle) {
        findNavigationItem(navTab)?.badgeStyle = value
    }

    fun hideTab(tab: ZmNavigationTab): Boolean {
        // Bar selection is read before removal. For a sheet tab, the tab's own isChecked flag
        // replaces it, since it has no bar item.
        var wasSelected = findNavigationItem(tab)?.let { isSelectedItem(it) } ?: false
        val shownInBar = findNavigationItem(tab) != null
        var removed: Boolean
        if (moreController.removeTabAndRefresh(tab)) {
            wasSelected = tab.isChecked
            removed = true
        } else {
            removed = false
        }
        // The first sheet tab other than the holder's current tab; it is pulled into the bar to
        // fill the freed slot.
        val candidate = moreController.tabs.firstOrNull { it != tabSelection.currentTab }
        // When the holder owned this tab, it has already swapped its bar item, so the normal
        // removal is skipped.
        if (tabSelection.onTabRemoved(tab, candidate)) {
            if (wasSelected) {
                resetToFirstTab()
            }
            return true
        }
        if (removeTab(tab)) {
            removed = true
        }
        if (shownInBar) {
            if (candidate != null) {
                moreController.removeTabAndRefresh(candidate)
                // The removed tab's item goes before showTab runs, so the candidate is placed by
                // its rank in the smaller set.
                removeBarItem(navigationBar, tab)
                if (showTab(candidate)) {
                    navigationContext.backController.addPage(candidate.item.page)
                }
            } else {
                removeBarItem(navigationBar, tab)
            }
        }
        // With no more than one page beyond the bar tabs, the more tab is no longer needed. For
        // example, 4 bar tabs and 5 pages gives 5 <= 5, so it is removed and the sheet tabs are
        // unchecked.
        if (navigationContext.backController.getPageCount() <= tabs.size + 1) {
            moreTab?.let {
                removeBarItem(navigationBar, it)
                moreController.uncheckAllTabs()
            }
        }
        if (wasSelected) {
            resetToFirstTab()
        }
        if (removed) {
            tab.isChecked = false
        }
        return removed
    }

    fun setSelectedIndex(index: Int) {
        navigationBar.selectIndex(index)
    }

    /**
     * Called when the selection has been changed.
     */
    override fun onItemSelected(
        item: ZMPrismNavigationBar.NavigationItem,
        parent: ZMPrismNavigationBar
    ) {
        // Selection changes made while reorderTabs rebuilds the bar must not navigate or notify
        // listeners.
        if (reordering) {
            return
        }
        val navigationTab = getTabFromItem(item)
        // A more-item page only opens or closes the sheet; flags and the current page stay
        // unchanged.
        if (navigationTab.item.page.isMoreItem()) {
            moreController.toggleMoreSheet()
            return
        }
        // Captured before flags are cleared, to tell a reselection from a new selection for the
        // listeners.
        val reselected = navigationTab.isChecked
        for (tab in tabs) {
            tab.isChecked = false
        }
        navigationTab.isChecked = true

        when {
            navigationTab == moreTab -> moreController.refreshPages()

            else -> {
                findNavigationItem(moreTab)?.getViewRef()?.get()?.isChecked = false
                moreController.uncheckAllTabs()
                moreController.hideMoreSheet()
                // A bar item can belong to a tab the sheet also holds; the more tab's view is then
                // checked as well.
                if (moreController.containsTab(navigationTab)) {
                    navigationTab.isChecked = true
                    findNavigationItem(moreTab)?.getViewRef()?.get()?.isChecked = true
                }
                navigationContext.backController.navigateTo(navigationTab.item.page)
                navigationContext.pageController.setSelectedTab(navigationTab.item.uniqueId)
                // Listeners are called on a later main-thread pass, after navigation and the
                // stored selection are updated.
                navigationContext.postOnMainThread(navigationContext.activity) {
                    when {
                        reselected -> listeners.forEach { it.onReSelect(navigationTab.item.uniqueId) }
                        else -> listeners.forEach { it.onSelected(navigationTab.item.uniqueId) }
                    }
                }
            }
        }
    }

    /**
     * Called when the nav item is clicked.
     */
    fun onItemReselected(
        item: ZMPrismNavigationBar.NavigationItem,
        parent: ZMPrismNavigationBar
    ) {
        // Listeners run on a posted main-thread task; items without a tag are skipped.
        navigationContext.postOnMainThread(navigationContext.activity) {
            for (listener in listeners) {
                if (item.tag != null) {
                    listener.onTabDoubleClicked(getTabFromItem(item).item.uniqueId)
                }
            }
        }
    }

    /**
     * An index of -1 is passed through when no position is given. Badge fields are copied after
     * the item is added to the bar. The click listener also gives the tab's fragment a
     * double-click callback when it implements TabDoubleClickListener.
     */
    private fun addTabItem(bar: ZMPrismNavigationBar, tab: ZmNavigationTabItem, index: Int = -1) {

        val item = createNavigationItem(tab)
        bar.addItem(item, index)
        item.textBadge = tab.textBadge
        item.badgeCount = tab.badgeCount
        tab.customBadgeDesc?.let { item.customBadgeDesc = it }
        tab.contentDescription?.let { item.contentDescription = it }
        item.getViewRef()?.get()?.setOnClickListener(NavigationItemClickListener(bar, item) {
            (tab.item.page.getFragment() as? TabDoubleClickListener)?.onTabDoubleClicked()
        })
    }

    /**
     * Name and icon are resource ids resolved through AppResources' context. The tag links the
     * item back to its tab for findNavigationItem and getTabFromItem.
     */
    fun createNavigationItem(tab: NavigationBadge): ZMPrismNavigationBar.NavigationItem {
        val item = ZMPrismNavigationBar.NavigationItem()
        item.text = (AppResources.getContext().getString(tab.getName()))
        item.icon = (ContextCompat.getDrawable(AppResources.getContext(), tab.getIcon()))
        item.badgeCount = tab.badgeCount
        item.textBadge = tab.textBadge
        item.tag = tab
        return item
    }

    private fun removeBarItem(bar: ZMPrismNavigationBar, tab: NavigationBadge) {
        findNavigationItem(tab)?.let {
            bar.removeItem(it)
        }
    }

    private fun hasMoreTabInBar(bar: ZMPrismNavigationBar): Boolean {
        return findNavigationItem(moreTab) != null
    }

    private fun isSelectedItem(item: ZMPrismNavigationBar.NavigationItem): Boolean {
        // getOrNull yields null when selectedIndex is -1 or beyond the list, so the result is then
        // false.
        return navigationBar.navigationItems.getOrNull(navigationBar.selectedIndex) == item
    }

    private fun findItemTab(item: NavItem, newItemTabs: List<ZmNavigationTabItem> = getAllTabs()): ZmNavigationTabItem? {
        val newItemTab = newItemTabs.firstOrNull {
            it.item.uniqueId == item.uniqueId
        }
        if (newItemTab != null) {
            // The tab's sort position is changed in place, for example priority 3 makes position
            // 3. In reorderTabs this runs after every tab has been hidden.
            newItemTab.item.sortStrategy.position = item.priority
        }
        return newItemTab
    }

    /**
     * Tracks the recently selected tab that is shown in the navigation bar.
     */
    inner class TabSelectionHolder {

        private val comparator = NavigationItemComparator()

        var currentTab: ZmNavigationTabItem? = null
            set(value) {
                field = value
                navigationContext.internalViewModel.recentTab = value
            }

        /**
         * Once a tab is chosen through onTabSelected, onTabOverflow stops claiming overflowing
         * tabs.
         */
        private var selectedManually = false

        fun getRecentTab() = navigationContext.internalViewModel.recentTab

        fun onTabSelected(tabItem: ZmNavigationTabItem) {
            if (!restorePending) {
                return
            }
            selectedManually = true
            deselectMoreTab()
            val previous = currentTab
            // The previous holder tab's bar item is swapped for the new one, which is then
            // selected.
            currentTab = tabItem
            if (previous != null) {
                removeBarItem(navigationBar, previous)
            }
            addTabItem(navigationBar, tabItem)
            findNavigationItem(tabItem)?.let {
                navigationBar.selectItem(it)
            }
            refreshMoreTab()
        }

        fun onTabRemoved(removedTab: ZmNavigationTab, candidateTab: ZmNavigationTab?): Boolean {
            if (!restorePending) {
                return false
            }
            // Returns true only when the removed tab is the holder's tab; the candidate takes its
            // place just before the more tab when the more tab is in the bar.
            if (removedTab == currentTab) {
                removeBarItem(navigationBar, removedTab)
                currentTab = candidateTab
                if (candidateTab != null) {
                    if (hasMoreTabInBar(navigationBar)) {
                        addTabItem(navigationBar, candidateTab, navigationBar.navigationItems.size - 1)
                    } else {
                        addTabItem(navigationBar, candidateTab)
                    }
                    navigationContext.backController.addPage(candidateTab.item.page)
                }
                return true
            }
            return false
        }

        fun onTabOverflow(lastTabItem: ZmNavigationTabItem): Boolean {
            if (!restorePending) {
                return false
            }
            if (selectedManually) {
                return false
            }
            if (currentTab == null) {
                currentTab = lastTabItem
                addTabItem(navigationBar, lastTabItem)
                return true
            }
            // A positive compare means the held tab ranks after the overflowing one. For example,
            // if the held tab ranks sixth and the overflow fifth, the fifth takes the extra slot.
            if (comparator.compare(currentTab!!, lastTabItem) > 0) {
                val previous = currentTab as ZmNavigationTab
                currentTab = lastTabItem
                removeBarItem(navigationBar, previous)
                addTabItem(navigationBar, lastTabItem)
                return true
            }
            return false
        }
    }
}
