package us.zoom.zimmsg.teamchat.tab.model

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
)
