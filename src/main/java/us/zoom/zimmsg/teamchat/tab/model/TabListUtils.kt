package us.zoom.zimmsg.teamchat.tab.model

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
}
