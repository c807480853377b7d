package us.zoom.zimmsg.teamchat.pager

import us.zoom.zimmsg.teamchat.tab.model.TabItem2

/**
 * Makes the pager page of a tab-bar tab: the page the page table (IMPageDef) gives for its tab key.
 */
object PageMapper {

    /** Null for a tab without a known tab key. */
    fun create(tabItem: TabItem2): ItemPage? {
        val tabKey = tabItem.tabId ?: return null
        return ItemPage(SubpageData.create(tabKey), tabKey)
    }
}
