package us.zoom.zimmsg.teamchat.tab.repository

import us.zoom.zimmsg.teamchat.tab.def.MMCLTabItemDef

/**
 * What the tab-order settings know of each tab by its key.
 */
object PinnedTabRepository {

    /** Whether the tab with [tabId] is shown in the settings: a tab the app defines. */
    fun isVisible(tabId: String): Boolean = MMCLTabItemDef.findByTabKey(tabId) != null

    /** Resolves a saved tab name to the key of the tab it names. */
    object TabIdResolver {
        fun resolve(name: String): String? = MMCLTabItemDef.findByTabKey(name)?.tabKey()
    }
}
