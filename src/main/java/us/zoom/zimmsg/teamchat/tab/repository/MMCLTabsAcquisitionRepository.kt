/*
 * Connects the UI's tab entries to the sidebar options stored by the messenger that
 * MessengerProvider returns. Saving converts each entry id to a sidebar name through
 * TabVendorMapper and sends the whole list in one setSidebarOption call. Reading converts the
 * names back and drops any that do not resolve. The defaults come from the mapper's "tabBar" and
 * "moreCategory" categories, and a reset just saves those defaults. A sync runs on the injected
 * scope and emits the freshly read list, or null, on a shared flow.
 */
package us.zoom.zimmsg.teamchat.tab.repository

import com.belrozo.videobox.ptapp.IMProtos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import us.zoom.core.helper.Logger2
import us.zoom.zimmsg.teamchat.tab.model.TabEntry
import us.zoom.zimmsg.utils.MessengerProvider

class MMCLTabsAcquisitionRepository(
    private val coroutineScope: CoroutineScope,
    private val mLogger: TabLogger = TagTabLogger(TAG)
) : NativeTabData {

    /**
     * Created with no replay, so a collector only receives lists emitted after it subscribes.
     */
    private val mutableTabsFlow = MutableSharedFlow<List<TabEntry>?>()
    private val tabsFlow = mutableTabsFlow as SharedFlow<List<TabEntry>?>

    override fun getTabsFlow(): SharedFlow<List<TabEntry>?> {
        return tabsFlow
    }

    override fun saveTabs(tabsInfo: List<TabEntry>): Boolean {
        // An empty list returns false without reaching the messenger, so this path can never clear
        // the stored sidebar.
        if (tabsInfo.isEmpty()) return false
        val iMainService = MessengerProvider.getZoomMessenger() ?: return false
        val sidebarOptionBuilder = IMProtos.SidebarItemInfoList.newBuilder()

        val list = tabsInfo.mapNotNull { tabInfo ->
            val routerPath = TabVendorMapper.toSidebarName(tabInfo.id)
            // Entries with no sidebar name are skipped instead of failing the save, so the saved
            // list can be shorter than the input.
            if (routerPath.isNullOrBlank()) return@mapNotNull null
            IMProtos.SidebarItemInfo.newBuilder()
                .setName(routerPath)
                .setIndex(tabInfo.position)
                .setPinType(tabInfo.section)
                .build()
        }

        return iMainService.setSidebarOption(sidebarOptionBuilder.addAllItemList(list).build())
    }

    override fun getSidebarTabs(): List<TabEntry>? {
        val iMainService = MessengerProvider.getZoomMessenger() ?: return null
        return iMainService.getSidebarOption()?.itemListList?.mapNotNull { sidebarItemInfo ->
            val routerPath = TabVendorMapper.toTabName(sidebarItemInfo.name)
            if (routerPath.isNullOrBlank()) {
                mLogger.log("cannot look up the ${sidebarItemInfo.name} name in android enum")
                return@mapNotNull null
            }
            TabEntry(routerPath, sidebarItemInfo.index, sidebarItemInfo.pinType)
        }
    }

    override fun getDefaultTabs(): List<TabEntry> {
        // Indexes run on from the tab bar entries into the "more" entries
        var index = 0L
        // Tab bar entries get pin type 1 and more entries get pin type 0, matching getCategoryKey.
        // The index counts across both lists: with three tab bar entries, those take 0 to 2 and
        // the first more entry gets 3. The !! throws if "tabBar" is absent.
        val tabBarEntries = TabVendorMapper.getDefaultCategories()["tabBar"]?.let {
            it.map { TabEntry(it, index, 1).also { index++ } }
        }!! +
            (TabVendorMapper.getDefaultCategories()["moreCategory"]?.let {
                it.map { TabEntry(it, index, 0).also { index++ } }
            } ?: emptyList())
        return tabBarEntries
    }

    override fun getAllTabNames(): List<String> {
        return TabVendorMapper.getAllTabNames().toList()
    }

    override fun resetToDefault(): Boolean {
        val result = saveTabs(getDefaultTabs())
        Logger2.info(TAG, "[resetToDefault] update custom tab list result=$result")
        return result
    }

    override fun syncSidebarWithRemoteSide() {
        coroutineScope.launch {
            val s = mutableTabsFlow
            val iMainService = MessengerProvider.getZoomMessenger()
            val tabInfoList = iMainService?.getSidebarOption(false)?.itemListList?.mapNotNull { sidebarItemInfo ->
                val routerPath = TabVendorMapper.toTabName(sidebarItemInfo.name)
                if (routerPath.isNullOrBlank()) return@mapNotNull null
                TabEntry(routerPath, sidebarItemInfo.index, sidebarItemInfo.pinType)
            }
            // Null is emitted when there is no messenger or no sidebar option.
            s.emit(tabInfoList)
        }
    }

    companion object {
        private const val TAG = "MMCLTabsAcquisitionRepository"

        /**
         * Converts a stored pin type back to its default category key; any other value gives null.
         */
        fun getCategoryKey(itemPinType: Int): String? = when (itemPinType) {
            0 -> "moreCategory"
            1 -> "tabBar"
            else -> null
        }
    }
}
