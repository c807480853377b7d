package us.zoom.zimmsg.teamchat.tab.model

import us.zoom.zimmsg.teamchat.tab.repository.NativeTabData

/**
 * Helpers over the flat tab lists the sidebar settings store.
 */
object TabListUtils {

    fun contains(tabList: List<TabEntry>, id: String): Boolean = tabList.any { it.id == id }

    /**
     * Keeps the first entry of each tab key and orders the list: the tab bar's entries first, each
     * section by its stored position.
     */
    fun normalize(tabList: MutableList<TabEntry>): MutableList<TabEntry> {
        return tabList
            .distinctBy { it.id }
            .sortedWith(compareByDescending<TabEntry> { it.section }.thenBy { it.position })
            .toMutableList()
    }

    /** The entries of [section] (1: the tab bar, 0: the More list) of the saved order, else the default one, in order. */
    fun sectionEntries(tabData: NativeTabData, section: Int): List<TabEntry> =
        normalize((tabData.getSidebarTabs()?.takeIf { it.isNotEmpty() } ?: tabData.getDefaultTabs()).toMutableList())
            .filter { it.section == section }
}
