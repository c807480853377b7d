package us.zoom.zimmsg.teamchat.tab.repository

import kotlinx.coroutines.flow.SharedFlow
import us.zoom.zimmsg.teamchat.tab.model.TabEntry

/**
 * The tab order as the messenger engine keeps it for the account (the sidebar the desktop shares).
 */
interface NativeTabData {

    /** The sidebar as last synced from the server side; null when there is none. */
    fun getTabsFlow(): SharedFlow<List<TabEntry>?>

    /** Saves the order; false when nothing was saved. */
    fun saveTabs(tabsInfo: List<TabEntry>): Boolean

    /** The saved order; null when there is none. */
    fun getSidebarTabs(): List<TabEntry>?

    fun getDefaultTabs(): List<TabEntry>

    fun getAllTabNames(): List<String>

    /** Saves the default order in place of the saved one. */
    fun resetToDefault(): Boolean

    /** Fetches the order from the server side into [getTabsFlow]. */
    fun syncSidebarWithRemoteSide()
}
