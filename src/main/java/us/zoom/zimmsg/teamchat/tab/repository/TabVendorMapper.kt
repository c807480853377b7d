package us.zoom.zimmsg.teamchat.tab.repository

import us.zoom.zimmsg.teamchat.tab.def.MMCLTabItemDef
import us.zoom.zimmsg.teamchat.tab.def.TabDefaults.MORE_CATEGORY
import us.zoom.zimmsg.teamchat.tab.def.TabDefaults.TAB_BAR

/**
 * Maps the app's tabs to the sidebar settings the messenger engine keeps (the "vendor" side): a tab
 * is saved under its tab key, and a section under its pin type (1: the tab bar, 0: the More list).
 * "More" is the tab bar's own entry to the More list, not a tab that is saved.
 */
object TabVendorMapper {

    /** Every tab the sidebar can hold, in the tab definitions' order. */
    fun getAllTabNames(): Set<String> = MMCLTabItemDef.entries
        .filter { it != MMCLTabItemDef.MORE }
        .map { it.tabKey() }
        .toCollection(LinkedHashSet())

    /** The sidebar name of [tabKey]; null for a tab the sidebar can't hold. */
    fun getVendorName(tabKey: String): String? = tabKey.takeIf { it in getAllTabNames() }

    /** The pin type a section is saved under: 1 for the tab bar, else 0. */
    fun getVendorKind(categoryId: String): Int = if (categoryId == TAB_BAR) 1 else 0

    fun toSidebarName(tabName: String): String? = getVendorName(tabName)

    fun toTabName(sidebarName: String): String? = getVendorName(sidebarName)

    /**
     * The default sections: the tab bar holds "All", the one tab it must hold; every other tab is
     * in the More list, in the tab definitions' order.
     */
    fun getDefaultCategories(): Map<String, List<String>> {
        val all = MMCLTabItemDef.ALL.tabKey()
        return mapOf(
            TAB_BAR to listOf(all),
            MORE_CATEGORY to getAllTabNames().filter { it != all },
        )
    }
}
