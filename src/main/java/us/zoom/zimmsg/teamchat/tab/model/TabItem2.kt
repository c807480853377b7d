package us.zoom.zimmsg.teamchat.tab.model

import us.zoom.zimmsg.teamchat.tab.def.MMCLTabItemDef

/**
 * A tab placed in a section of the tab-order settings: its section, the tab, its place in the
 * section, whether it is selected or hidden, and its tab key as PinnedTabRepository.TabIdResolver
 * resolves it (null: no known tab).
 *
 * Not a data class: the section holds its items, so comparing or hashing both would not end.
 */
class TabItem2(
    val category: TabCategory,
    val tab: TabContent,
    var order: Int,
    val isSelected: Boolean,
    val isHidden: Boolean,
    val tabId: String?,
) {

    /** The tab the tab bar must always hold ("All", TabVendorMapper's default): its page is never freed. */
    val isPersistent: Boolean
        get() = tab.tabKey == MMCLTabItemDef.ALL.tabKey()
}
