package us.zoom.zimmsg.teamchat.tab.def

import us.zoom.zimmsg.teamchat.tab.model.TabCategory
import us.zoom.zimmsg.teamchat.tab.model.TabItem2
import us.zoom.zimmsg.teamchat.tab.repository.PinnedTabRepository
import us.zoom.zimmsg.teamchat.tab.repository.TabVendorMapper

/**
 * The sections of the tab-order settings ("tabBar" and "moreCategory") and the default tabs in
 * them. Each call gives new, unshared sections.
 */
object TabDefaults {

    const val TAB_BAR = "tabBar"
    const val MORE_CATEGORY = "moreCategory"

    fun tabBarCategory(): TabCategory = TabCategory(TAB_BAR)

    fun moreCategory(): TabCategory = TabCategory(MORE_CATEGORY)

    /** Both sections, empty: the tab bar first. */
    fun createTabList(): MutableList<TabCategory> = mutableListOf(tabBarCategory(), moreCategory())

    /** Adds [items] to the tab bar section of [tabList], in their order. */
    fun attachItems(tabList: MutableList<TabCategory>, items: List<TabItem2>): MutableList<TabCategory> {
        addItems(tabList, TAB_BAR, items)
        return tabList
    }

    /** Adds [items] to the More section of [tabList], in their order. */
    fun assignItems(tabList: MutableList<TabCategory>, items: List<TabItem2>): MutableList<TabCategory> {
        addItems(tabList, MORE_CATEGORY, items)
        return tabList
    }

    /** The default sections with their tabs (TabVendorMapper's default order). */
    fun defaultTabs(): MutableList<TabCategory> {
        val tabList = createTabList()
        val defaults = TabVendorMapper.getDefaultCategories()
        tabList.forEach { category ->
            defaults[category.id].orEmpty().forEach { key -> placeTab(category, key) }
        }
        return tabList
    }

    /** Moves the tab [key] to the end of the tab bar. */
    fun addTab(tabList: MutableList<TabCategory>, key: String) {
        moveTab(tabList, key, TAB_BAR)
    }

    /** Moves the tab [key] to the end of the More list. */
    fun removeTab(tabList: MutableList<TabCategory>, key: String) {
        moveTab(tabList, key, MORE_CATEGORY)
    }

    private fun moveTab(tabList: MutableList<TabCategory>, key: String, categoryId: String) {
        val target = tabList.firstOrNull { it.id == categoryId } ?: return
        tabList.forEach { category ->
            if (category.items.removeAll { it.tab.tabKey == key }) {
                renumber(category)
            }
        }
        placeTab(target, key)
    }

    private fun placeTab(category: TabCategory, key: String) {
        val tab = MMCLTabItemDef.findByTabKey(key)?.tab ?: return
        category.items.add(
            TabItem2(category, tab, category.items.size, false, false, PinnedTabRepository.TabIdResolver.resolve(key))
        )
    }

    private fun addItems(tabList: MutableList<TabCategory>, categoryId: String, items: List<TabItem2>) {
        tabList.firstOrNull { it.id == categoryId }?.items?.addAll(items)
    }

    private fun renumber(category: TabCategory) {
        category.items.forEachIndexed { index, item -> item.order = index }
    }
}
