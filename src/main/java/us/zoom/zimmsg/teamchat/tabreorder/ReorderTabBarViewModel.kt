/*
 * Turns flat tab entries from a NativeTabData service into grouped TabCategory lists for the
 * reorder screen, and writes the user's arrangement back to that service. Entries carry an id, a
 * position and a section, where section 1 means the tab bar and 0 means "more". Loads from
 * getCustomizeTabList and resetToDefault are emitted on tabListFlow, while entries pushed by the
 * service's tabs flow are regrouped in registerObservers and emitted on tabUpdateFlow. Saves from
 * reorderTabBar and updateTabList pass through normalizeTabList, which puts "All" first and in
 * section 1. A messenger listener added in init and removed in onCleared reloads the list on
 * sidebar option updates.
 */
package us.zoom.zimmsg.teamchat.tabreorder

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.ptapp.IMProtos
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import us.zoom.core.helper.Logger2
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.teamchat.tab.def.MMCLTabItemDef
import us.zoom.zimmsg.teamchat.tab.def.TabDefaults
import us.zoom.zimmsg.teamchat.tab.model.TabCategory
import us.zoom.zimmsg.teamchat.tab.model.TabEntry
import us.zoom.zimmsg.teamchat.tab.model.TabItem2
import us.zoom.zimmsg.teamchat.tab.model.TabListUtils
import us.zoom.zimmsg.teamchat.tab.repository.NativeTabData
import us.zoom.zimmsg.teamchat.tab.repository.PinnedTabRepository
import us.zoom.zimmsg.teamchat.tab.repository.TabRepositoryImpl
import us.zoom.zimmsg.teamchat.tab.repository.TabVendorMapper
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener

/**
 * Loads the team chat tab list from [TabRepositoryImpl], groups it into the
 * tab bar and "more" sections, and persists user changes back. It also listens
 * to remote tab updates and exposes them via [getTabUpdateFlow].
 */
class ReorderTabBarViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "ReorderTabBarViewModel"
        /**
         * One-second window, used both as the wait before a load and as how long isFetchingTabs
         * stays set after a successful emit.
         */
        private const val DELAY_MILLIS = 1000L
    }

    // ---- Dependencies ----

    private var observersRegistered = false

    /**
     * The service is built on first access rather than in the constructor, and every later call
     * gets the same instance.
     */
    private val tabServiceLazy = lazy { TabRepositoryImpl().createTabData(viewModelScope) }

    private fun getLazyTabService(): NativeTabData = tabServiceLazy.value

    private fun getTabService(): NativeTabData = getLazyTabService()

    /**
     * Both flows use the default settings, with no replay and no buffer, so a list emitted while
     * nobody collects is dropped; the UI must collect before it triggers a load.
     */
    private val tabListFlow = MutableSharedFlow<List<TabCategory>>()
    private val tabUpdateFlow = MutableSharedFlow<List<TabCategory>>()

    /**
     * isFetchingTabs is true for DELAY_MILLIS after getCustomizeTabList emits. isUpdating is only
     * ever cleared here, so in this class only isFetchingTabs can cause the wait.
     */
    private var isFetchingTabs = AtomicBoolean(false)
    private var isUpdating = AtomicBoolean(false)

    /**
     * Listens for sidebar option updates from ZoomMessenger and
     * forwards them to [onSidebarOptionUpdate].
     */
    private val sidebarListener = object : SimpleZoomMessengerUIListener() {
        override fun Notify_SidebarOptionUpdate(param: IMProtos.SidebarSettingInfoPara) {
            onSidebarOptionUpdate(param)
        }
    }

    init {
        // The listener holds a reference to this view model; onCleared removes it so the messenger
        // manager stops calling into a cleared instance.
        MessengerModule.getInstance().messengerUIListenerMgr.addListener(sidebarListener)
    }

    /** Kicks off the tab provider and begins collecting tab changes. */
    fun refreshTabs() {
        // The collector is started before the sync so that anything the service then publishes on
        // its tabs flow reaches tabUpdateFlow; repeat calls do not add collectors.
        registerObservers()
        getTabService().syncSidebarWithRemoteSide()
    }

    /**
     * Persists the user's new arrangement.
     */
    fun reorderTabBar(tabList: List<TabItem2>) {
        // With an empty list nothing is saved and no coroutine is launched.
        if (tabList.isEmpty()) {
            Logger2.e(TAG, "[reorderTabBar] result list is empty.")
            return
        }
        viewModelScope.launch {
            // Map grouped TabItem2 -> flat TabEntry keyed by vendor name.
            val entries = tabList.map { item ->
                val vendorName = checkNotNull(TabVendorMapper.getVendorName(item.tab.tabKey)) {
                    "There is no any vendor name matched with ${item.tab.tabKey}."
                }
                // Ids here are vendor names, not tab keys as in updateTabList. checkNotNull throws
                // inside the launched coroutine when a tab key has no vendor name, so the whole
                // save is dropped, not just that entry.
                TabEntry(
                    id = vendorName,
                    position = item.order.toLong(),
                    section = TabVendorMapper.getVendorKind(item.category.id),
                )
            }

            // The Boolean returned by saveTabs is ignored on this path.
            getTabService().saveTabs(normalizeTabList(entries.toMutableList()))
        }
    }

    /**
     * Persists the user's new arrangement from the grouped category model.
     */
    fun updateTabList(tabs: List<TabCategory>) {
        // Unlike reorderTabBar, this runs on the caller's thread without launching a coroutine,
        // and it stores tab keys directly as ids.
        Logger2.e(TAG, "[updateTabList] starts.")
        val entries = mutableListOf<TabEntry>()
        // Category ids map to sections: "tabBar" items get section 1 and "moreCategory" items get
        // 0. Categories with any other id are skipped, so their items are not saved.
        tabs.forEach { category ->
            when (category.id) {
                "tabBar" -> {
                    category.items.forEach { item ->
                        entries.add(TabEntry(item.tab.tabKey, item.order.toLong(), 1))
                    }
                }
                "moreCategory" -> {
                    category.items.forEach { item ->
                        entries.add(TabEntry(item.tab.tabKey, item.order.toLong(), 0))
                    }
                }
            }
        }
        // When no category matched, nothing is saved and no result is logged.
        if (entries.isNotEmpty()) {
            val success = getTabService().saveTabs(normalizeTabList(entries))
            Logger2.e(TAG, "[updateTabList] update result=$success")
        }
    }

    fun getTabUpdateFlow(): MutableSharedFlow<List<TabCategory>> = tabUpdateFlow

    fun getTabListFlow(): MutableSharedFlow<List<TabCategory>> = tabListFlow

    private fun onSidebarOptionUpdate(param: IMProtos.SidebarSettingInfoPara) {
        Logger2.e(TAG, "[notify_SidebarOptionUpdate] try to update the list.")
        // Only update types 0 and 1 trigger a reload; any other type is just logged.
        if (param.updateType == 0 || param.updateType == 1) {
            getCustomizeTabList()
        }
    }

    /**
     * Loads the cached tab list (or the defaults when nothing is cached), groups
     * it into the tab bar and "more" sections and emits it.
     *
     * @param countForGettingData Retry counter; a retry with a cleared cache is
     * made while the list is invalid and the counter is below 2.
     */
    fun getCustomizeTabList(countForGettingData: Int = 0) {
        Logger2.e(TAG, "[getCustomizeTabList] starts $countForGettingData count.")
        viewModelScope.launch {
            // Wait one interval if a fetch or update happened recently.
            if (isFetchingTabs.get() || isUpdating.get()) {
                delay(DELAY_MILLIS)
            }

            // Cleared before the read, so a later load does not wait because of this one.
            isUpdating.set(false)
            var needsClearCache = false
            // A null result from the service counts the same as an empty list.
            var tabList: List<TabEntry> = getTabService().getSidebarTabs() ?: emptyList()
            if (tabList.isNotEmpty()) {
                Logger2.e(TAG, "[getCustomizeTabList] list=${tabList.joinToString(",") { "${it.id}:${it.section}" }}")
            } else {
                // The defaults are shown now, and the service is reset after the emit further
                // down.
                needsClearCache = true
                tabList = getTabService().getDefaultTabs()
            }
            val entries = TabListUtils.normalize(tabList.toMutableList())

            // A list counts as valid only if it has an "All" entry in section 1. Otherwise the
            // service is reset and the load retried: count 0 retries with 1, and 1 retries with 2.
            // At 2 it stops without emitting, so there are at most three attempts, each in a new
            // coroutine.
            val allTab = entries.firstOrNull { it.id == "All" }
            if (allTab == null || allTab.section != 1) {
                if (countForGettingData < 2) {
                    Logger2.e(TAG, "[getCustomizeTabList] tab list is not illegal.")
                    getTabService().resetToDefault()
                    getCustomizeTabList(countForGettingData + 1)
                }
                // This ends only the current coroutine; a retry, if any, runs in the one it
                // launched.
                return@launch
            }

            // Convert the flat TabEntry list into the grouped TabCategory model the UI renders.
            entries.removeAll { it.id == "All" }

            val moreCategory = TabDefaults.moreCategory().copy()
            val tabBarCategory = TabDefaults.tabBarCategory().copy()

            // Entries whose id has no MMCLTabItemDef match are dropped. The rest are sorted by
            // order, which is the Long position narrowed to Int.
            val addList = entries
                .mapNotNull { entry ->
                    val tab = MMCLTabItemDef.findByTabKey(entry.id)?.tab
                    if (tab != null && entry.section == 1) TabItem2(tabBarCategory, tab, entry.position.toInt(), false,false, PinnedTabRepository.TabIdResolver.resolve(entry.id)) else null
                }
                .sortedBy { it.order }

            val moreList = entries
                .mapNotNull { entry ->
                    val tab = MMCLTabItemDef.findByTabKey(entry.id)?.tab
                    if (tab != null && entry.section == 0) TabItem2(moreCategory, tab, entry.position.toInt(), false,false, PinnedTabRepository.TabIdResolver.resolve(entry.id)) else null
                }
                .sortedBy { it.order }

            // finalList is the value checked and emitted below; the list returned by assignItems
            // is not used.
            val finalList = TabDefaults.createTabList()
            TabDefaults.assignItems(TabDefaults.attachItems(finalList, addList), moreList)

            // An empty grouped result uses the same reset-and-retry limit as the "All" check
            // above.
            if (finalList.isEmpty()) {
                Logger2.e(TAG, "[getCustomizeTabList] tab list is null.")
                if (countForGettingData < 2) {
                    getTabService().resetToDefault()
                    getCustomizeTabList(countForGettingData + 1)
                }
                return@launch
            }

            tabListFlow.emit(finalList)

            // The reset comes after the emit, so the shown list is built from defaults that were
            // read before the reset.
            if (needsClearCache) {
                getTabService().resetToDefault()
            }

            isUpdating.set(false)
            // A load that starts within the next DELAY_MILLIS waits one interval before it reads.
            isFetchingTabs.set(true)

            // set a timer
            delay(DELAY_MILLIS)
            isFetchingTabs.set(false)
        }
    }

    /**
     * Makes sure the "All" tab is in the tab bar section and placed first,
     * adding it when missing.
     */
    private fun normalizeTabList(tabList: MutableList<TabEntry>): MutableList<TabEntry> {
        // Mutates both the list and its entries. Example: with [A, B, All], "All" gets section 1,
        // A's position is set to 2, "All" is removed and reinserted at index 0 with position 0.
        // The result is [All, A, B], with B's position unchanged.
        if (TabListUtils.contains(tabList, "All")) {
            val index = tabList.indexOfFirst { it.id == "All" }
            // The index checks guard against TabListUtils.contains matching an entry that
            // indexOfFirst does not find by id.
            if (index > -1) {
                tabList[index].section = 1
            }
            if (index > -1 && index != 0) {
                val firstItem = tabList.first()
                firstItem.position = index.toLong()
                val firstItemIndex = tabList.indexOf(firstItem)

                val allTabItem = tabList.removeAt(index)
                allTabItem.position = 0
                tabList.add(firstItemIndex, allTabItem)
            }
            return tabList
        }
        // When "All" is missing it is inserted at the front and every position is renumbered.
        // Example: [X, Y] becomes All=0, X=1, Y=2, and the sections of X and Y stay as they were.
        tabList.add(0, TabEntry("All", 0L, 1))
        tabList.forEachIndexed { index, item -> item.position = index.toLong() }
        return tabList
    }

    /**
     * Collects remote tab-list updates from the repository and re-emits them.
     * Runs only once even if called multiple times.
     */
    private fun registerObservers() {
        // The flag is set right after launch in the same call, so a second call afterwards returns
        // here and the tabs flow keeps a single collector.
        if (observersRegistered) return
        Logger2.e(TAG, "[registerObservers] starts to register observers.")
        viewModelScope.launch {
            // Collection runs until viewModelScope is cancelled when the view model is cleared.
            getTabService().getTabsFlow().collect { entries ->
                if (!entries.isNullOrEmpty()) {
                    // Unlike getCustomizeTabList, there is no "All" validity check or retry here,
                    // and an empty grouped list is still emitted.
                    val tabList = TabListUtils.normalize(entries.toMutableList())

                    val moreCategory = TabDefaults.moreCategory().copy()
                    val tabBarCategory = TabDefaults.tabBarCategory().copy()

                    val addList = tabList
                        .mapNotNull { entry ->
                            val tab = MMCLTabItemDef.findByTabKey(entry.id)?.tab
                            // "All" is filtered out by id here because this path does not remove
                            // it from the list first.
                            if (entry.id != "All" && tab != null && entry.section == 1) TabItem2(tabBarCategory, tab, entry.position.toInt(), false,false, PinnedTabRepository.TabIdResolver.resolve(entry.id)) else null
                        }
                        .sortedBy { it.order }

                    val moreList = tabList
                        .mapNotNull { entry ->
                            val tab = MMCLTabItemDef.findByTabKey(entry.id)?.tab
                            if (entry.id != "All" && tab != null && entry.section == 0) TabItem2(moreCategory, tab, entry.position.toInt(), false,false, PinnedTabRepository.TabIdResolver.resolve(entry.id)) else null
                        }
                        .sortedBy { it.order }

                    val finalList = TabDefaults.createTabList()
                    TabDefaults.assignItems(TabDefaults.attachItems(finalList, addList), moreList)

                    tabUpdateFlow.emit(finalList)
                } else {
                    // A null or empty update is only logged; nothing is emitted.
                    Logger2.e(TAG, "[tabService_remoteTabList] remote tab is null.")
                }
            }
        }
        observersRegistered = true
    }

    /**
     * Reloads the default tab assignment from the repository.
     */
    fun resetToDefault() {
        Logger2.e(TAG, "[resetToDefault] starts.")
        viewModelScope.launch {
            // The defaults are only grouped and emitted; the service's resetToDefault is not
            // called, so nothing is persisted here.
            val defaultEntries = TabListUtils.normalize(
                getTabService().getDefaultTabs().toMutableList()
            )
            defaultEntries.removeAll { it.id == "All" }

            val moreCategory = TabDefaults.moreCategory().copy()
            val tabBarCategory = TabDefaults.tabBarCategory().copy()

            val addList = defaultEntries
                .mapNotNull { entry ->
                    val tab = MMCLTabItemDef.findByTabKey(entry.id)?.tab
                    if (tab != null && entry.section == 1) TabItem2(tabBarCategory, tab, entry.position.toInt(), false,false, PinnedTabRepository.TabIdResolver.resolve(entry.id)) else null
                }
                .sortedBy { it.order }

            val moreList = defaultEntries
                .mapNotNull { entry ->
                    val tab = MMCLTabItemDef.findByTabKey(entry.id)?.tab
                    if (tab != null && entry.section == 0) TabItem2(moreCategory, tab, entry.position.toInt(), false,false, PinnedTabRepository.TabIdResolver.resolve(entry.id)) else null
                }
                .sortedBy { it.order }

            val finalList = TabDefaults.createTabList()
            TabDefaults.assignItems(TabDefaults.attachItems(finalList, addList), moreList)

            // An empty grouped result is logged, and no retry is made.
            if (finalList.isNotEmpty()) {
                tabListFlow.emit(finalList)
            } else {
                Logger2.e(TAG, "[resetToDefault] tab list is null.")
            }
        }
    }

    override fun onCleared() {
        // Balances the listener added in init; the collector from registerObservers stops when
        // viewModelScope is cancelled.
        MessengerModule.getInstance().messengerUIListenerMgr.removeListener(sidebarListener)
    }
}
