/*
 * Coordinates bottom navigation for one activity. It builds a shared ZmNavigationContext from the
 * activity's navigation container view and keeps every registered NavigationItem in a TreeSet
 * ordered by NavigationItemComparator. Items flow from registerItem through addItemInternal into
 * insertItem, where active filters can reject them before the tabs controller shows the tab and
 * the back controller adds the page; hiding reverses both steps. The page controller stores
 * enabled, position and sort-group state, and its observer later re-checks each item. The
 * constructor binds R.id.navigation_container at once, so the activity's layout must already
 * contain that view.
 */
package us.zoom.android.navigation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import java.util.Collections
import java.util.TreeSet
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.NavigationContainerBinding

/**
 * Holds the sorted item set and the filter set, and hands all tab, page and back-stack work to the
 * controllers reached through context.
 */
class ZmNavigationSupervisor(
        fragmentActivity: FragmentActivity,
        configure: (ZmNavigationContext) -> NavigationConfig
) {

    val context: ZmNavigationContext
    private val viewModel: ZmNavigationViewModel
    /**
     * TreeSet places and finds items through the comparator, not equals, so an item's sort keys
     * must not change while it sits in the set; the observer in registerItem removes the item
     * before changing its sort group and adds it back afterwards.
     */
    private val sortedItems: TreeSet<NavigationItem> = TreeSet(NavigationItemComparator())
    /**
     * Inactive filters stay in the set and are skipped wherever isActive is checked.
     */
    private val filters = hashSetOf<NavigationFilter>()

    init {
        context = ZmNavigationContext(
                activity = fragmentActivity,
                navigationSupervisor = this,
                binding = NavigationContainerBinding.bind(
                        fragmentActivity.findViewById(R.id.navigation_container)
                ),
                configure = configure
        )


        // The view model is scoped to the activity and can outlive this supervisor, so each new
        // supervisor passes its new context in through attachContext.
        viewModel = ViewModelProvider(fragmentActivity)[ZmNavigationViewModel::class.java].apply {
            attachContext(context)
        }

        // Must run before registerItem, which reads the default top-bar title through
        // AppResources.getContext().
        AppResources.init(context.activity.applicationContext)

        context.backController.initialize()
    }

    /**
     * Removing and re-adding makes the TreeSet place the item by its current sort keys. The tab
     * and page are dropped only if the item was present. Unlike insertItem, this path checks
     * neither filters nor isEnabled.
     */
    fun refreshItem(item: NavigationItem) {
        if (sortedItems.remove(item)) {
            context.tabsController.hideTab(item.tab)
            context.backController.removePage(item.page)
        }
        if (sortedItems.add(item)) {
            context.tabsController.showTab(item.tab)
            context.backController.addPage(item.page)
        }
    }


    private fun insertItem(item: NavigationItem) {

        // all() on an empty list is true, so with no active filters every item passes. Example:
        // active filter allows names {1, 2}, item name is 3, so the item is logged and not
        // inserted.
        val canAddResult =
                filters.filter { it.isActive }
                        .all { filter ->
                            val canAdd = filter.allowedNames
                                    .contains(item.name)
                            if (!canAdd) {
                                LogTags.info("add navigation item: ${item} is not allow by filters ${filters.filter { it.isActive }}")
                            }
                            canAdd
                        }
        if (!canAddResult) {
            return
        }

        // When the tabs are ready and the strategy is not the default, the tab is moved on the
        // main thread to the index the tabs controller reports; otherwise it is shown directly.
        if (isReady() && !item.sortStrategy.isDefault) {
            context.postOnMainThread(context.activity) {
                context.tabsController.moveTabToIndex(item.tab, context.tabsController.indexOfTab(item.tab))
                context.backController.addPage(item.page)
                NavigationLog.i("add ${item.uniqueId} ${item.data.name} tab successfully")
            }
        } else {
            // The page is added only when showTab reports that the tab was shown, so a tab that
            // was already visible does not get a second page.
            if (context.tabsController.showTab(item.tab)) {
                NavigationLog.i("add ${item.uniqueId} ${item.data.name} tab successfully")
                context.backController.addPage(item.page)
            }

            // Reselects the tab saved by the page controller once its item arrives.
            context.pageController.selectedTab?.let { selectedItemId ->
                if (item.uniqueId == selectedItemId) {
                    context.tabsController.selectTab(item.tab)
                }
            }
        }
    }


    /**
     * Only items listed in sortDataList have their enabled flag updated; the others keep their
     * stored state. The tab order is then handed to the tabs controller with an empty second list.
     */
    fun reorderItems(sortDataList: List<NavItem>) {

        LogTags.info("reorderItems: ${sortDataList}")

        sortedItems.forEach { item ->
            sortDataList.firstOrNull { it.uniqueId == item.uniqueId }?.let { navItem ->
                context.pageController.setItemEnabled(item.uniqueId, navItem.isEnabled)
            }
        }

        context.tabsController.reorderTabs(sortDataList, emptyList())
    }

    fun registerItem(
            uniqueId: String,
            name: Int,
            sortStrategy: SortStrategy = SortStrategy.defaultStrategy(),
            sortGroupEnabled: () -> Boolean = { false },
            configure: (NavigationItem, ZmNavigationItemData) -> Unit
    ) {
        val navigationSettings = context.pageController

        val enabled = navigationSettings.isItemEnabled(uniqueId)

        // The enabled flag and the tab position both come from stored settings.
        SortStrategies.setEnabled(sortStrategy, enabled)
        // The order the user's reorder saved comes back (the tab count does in the tabs controller).
        sortStrategy.position = navigationSettings.getTabPosition(uniqueId)

        // When logged in, the sortGroupEnabled lambda decides; when logged out, the stored flag is
        // reused. Neither branch clears a flag that is already set.
        if (navigationSettings.isLoggedIn()) {
            if (sortGroupEnabled()) {
                SortStrategies.setSortGroupEnabled(sortStrategy, true)
                navigationSettings.setSortGroupEnabled(uniqueId, true)
            }
        } else {
            if (navigationSettings.isSortGroupEnabled(uniqueId)) {
                SortStrategies.setSortGroupEnabled(sortStrategy, true)
                navigationSettings.setSortGroupEnabled(uniqueId, true)
            }
        }


        val zmNavigationItemData = ZmNavigationItemData(
                uniqueId = uniqueId,
                name = name,
                sortStrategy = sortStrategy,
        )

        val item = NavigationItem(sortGroupEnabled, zmNavigationItemData, context)

        // The caller fills in the tab, page and top bar on the item's data here.
        configure(item, zmNavigationItemData)

        // Falls back to a default top bar titled from the item's title string resource.
        if (zmNavigationItemData.itemTopBar == ZmNavigationTopBar.none()) {
            zmNavigationItemData.itemTopBar = ZmNavigationTopBar
                    .Builder(item)
                    .defaultStyle()
                    .title(AppResources.getContext().getString(item.title))
                    .build()
        }

        addItemInternal(item)


        // Each notification recomputes the enabled state and saves it. If the sort group changed,
        // the tab is hidden and the item is taken out of the set before its strategy changes, then
        // added back and inserted again.
        navigationSettings.addObserver(context.activity) {

            LogTags.info("configureItem after login: ${item.uniqueId}, enabled: ${item.isEnabled}")

            item.refreshEnabled()

            navigationSettings.setItemEnabled(uniqueId, item.isEnabled)

            if (item.isEnabled) {
                val isEnabled = sortGroupEnabled()
                if (isEnabled != SortStrategies.isSortGroupEnabled(sortStrategy)) {
                    removeItemFromTabs(item)
                    sortedItems.remove(item)
                    SortStrategies.setSortGroupEnabled(sortStrategy, isEnabled)
                    navigationSettings.setSortGroupEnabled(uniqueId, isEnabled)
                    sortedItems.add(item)
                    insertItem(item)
                }
            }
            return@addObserver
        }
    }

    fun countEnabledItems(): Int {
        return sortedItems.filter { it.isEnabled }.size
    }

    /**
     * Page state is saved before tab state; restoreState reads them back in the same order.
     */
    fun saveState(outState: Bundle) {
        context.pageController.saveState(outState)
        context.tabsController.saveState(outState)
    }

    /**
     * 从 tabs 隐藏
     */
    private fun removeItemFromTabs(_item: NavigationItem) {
        // The item stays in sortedItems, so setItemEnabled or the observer can show it again.
        if (context.tabsController.hideTab(_item.tab)) {
            context.backController.removePage(_item.page)
            LogTags.info("remove ${_item.uniqueId} tab successfully")
        }
    }

    private fun isReady(): Boolean {
        return context.tabsController.isReady()
    }

    private fun addItemInternal(item: NavigationItem) {
        // Duplicates are checked by uniqueId because the comparator may treat two items with the
        // same id but different sort keys as distinct.
        if (!sortedItems.all { it.uniqueId != item.uniqueId }) {
            LogTags.warn("add navigation item: ${item} is already exists")
            return
        }
        if (sortedItems.add(item)) {
            if (item.isEnabled) {
                // The index is computed only for the log message.
                val index = sortedItems.filter { it.isEnabled }.indexOf(item)
                LogTags.info("add navigation item: $index -> $item")

                insertItem(item)
            } else {
                LogTags.info("add navigation item: $item is not enabled")
            }
        } else {
            LogTags.warn("add navigation item: ${item} is already exists")
        }

        item.isAdded = true
    }

    /**
     * Example: sorted set [a, b, c], ids [b, a], maxPriority M. The result is b=M, a=M-1, c=M-2.
     * Ids with no matching item are dropped, but they still count toward increasePriority.
     */
    fun raiseItemsPriority(itemUniqueIds: List<String>) {

        LogTags.info("raiseItemsPriority: ${itemUniqueIds.joinToString(separator = "|")}")

        // 增加tab优先级
        val increasePriority = itemUniqueIds.size

        ZmNavigationInternalViewModel.getInstance().setPriorityIncrease(increasePriority)

        context.pageController.setPriorityIncrease(increasePriority)

        val newPriorityItemList = itemUniqueIds.mapNotNull { itemUniqueId ->
            sortedItems.firstOrNull { it.uniqueId == itemUniqueId }
        }.toMutableList()

        sortedItems.filter { !newPriorityItemList.contains(it) }
                .forEach { newPriorityItemList.add(it) }

        var priority = SortStrategy.maxPriority()

        val list = newPriorityItemList.map {
            NavigationItemMapper.toNavItem(it)
        }.onEach {
            it.priority = priority--
        }

        LogTags.info("raiseItemsPriority: ${list.joinToString(separator = "|")}")

        reorderItems(list)
    }

    fun addFilter(filter: NavigationFilter) {
        filters.add(filter)

        // Only enabled items are checked, and an inactive filter removes nothing here.
        sortedItems.filter { it.isEnabled }.forEach { item ->
            if (filter.isActive && !filter.allowedNames.contains(item.name)) {
                removeItemFromTabs(item)
            }
        }

    }

    fun restoreState(savedInstanceState: Bundle) {
        context.pageController.restoreState(savedInstanceState)
        context.tabsController.restoreState(savedInstanceState)
    }

    /**
     * The "more" item never enters sortedItems. Only a separate DOT-style badge with the given
     * icon reaches the tabs controller.
     */
    fun addMoreItem(moreTitle: Int, moreIcon: Int) {
        val zmNavigationItemData = ZmNavigationItemData(
                uniqueId = "more",
                name = moreTitle,
                sortStrategy = SortStrategy.Builder(0).build(),
        )

        val item = NavigationItem(
                { false },
                zmNavigationItemData,
                context,
        )
        zmNavigationItemData.itemTab = BadgeItemBuilder.BadgeBuilder(item).build()
        zmNavigationItemData.itemPage = NavigationPage.PageBuilder(item).build {
            createPlaceholderFragment()
        }

        context.tabsController.setMoreTabIfAbsent(
                BadgeItemBuilder.BadgeBuilder(item)
                        .setIcon(moreIcon)
                        .setBadgeStyle(NotifierBadgeStyle.DOT)
                        .build()
        )

    }

    private fun createPlaceholderFragment(): Fragment {
        return Fragment()
    }


    /**
     * Indexes the enabled items in sorted order and throws IndexOutOfBoundsException when out of
     * range.
     */
    fun getEnabledItem(index: Int): NavigationItem {
        return sortedItems.filter { it.isEnabled }[index]
    }

    fun findItem(uniqueId: String): NavigationItem? {
        return sortedItems.firstOrNull { it.uniqueId == uniqueId }
    }

    /**
     * Only shows or hides the tab and page; isEnabled and sortedItems are left unchanged.
     */
    fun setItemEnabled(item: NavigationItem, newValue: Boolean) {
        if (newValue) {
            insertItem(item)
        } else {
            removeItemFromTabs(item)
        }
    }

    fun addObserver(observer: NavigationSettings.Observer) {
        context.pageController.addObserver(context.activity, observer)
    }

    fun removePage(itemPage: NavigationPage) {
        // If the tab is checked, selection moves to index 0 first so the removed page is not left
        // selected.
        if (itemPage.item.tab.isChecked) {
            context.tabsController.setSelectedIndex(0)
        }

        context.backController.removePage(itemPage)
    }

    fun addCustomItemView(
            layoutRes: Int,
            shouldShow: () -> Boolean,
            clickListener: View.OnClickListener
    ) {
        context.moreSheetController.setSubscriptionBanner(layoutRes, shouldShow, clickListener)
    }

    fun isTabsVisible(): Boolean {
        return context.binding.navigationTabs.visibility == View.VISIBLE
    }

    /**
     * The returned read-only view is backed by the live set, so it reflects later registrations.
     */
    fun getItems(): Set<NavigationItem> {
        return sortedItems.let { Collections.unmodifiableSet(it) }
    }

    fun reinsertAllItems() {
        // Takes a snapshot, clears the set, and re-adds each item so it is re-sorted and passes
        // through the filters and insertItem again; tabs are not hidden beforehand.
        sortedItems.toList().also { sortedItems.clear() }.forEach {
            addItemInternal(it)
        }
    }


}
