package us.zoom.zimmsg.teamchat.tab

import us.zoom.prism.chip.tab.ZMPrismChipTabLayout
import us.zoom.zimmsg.teamchat.tab.model.TabItem2

/**
 * Hears the team chat's tab bar ([IMTabBarController]): a tab chosen or left, and tabs added,
 * pinned, removed or all changed. The add, pin and remove calls answer whether they were taken.
 */
interface TabEventListener {

    fun onSelect(chip: ZMPrismChipTabLayout.TabChip, tab: String, position: Int, parent: ZMPrismChipTabLayout)

    fun onUnselect(chip: ZMPrismChipTabLayout.TabChip, tab: String, position: Int, parent: ZMPrismChipTabLayout)

    fun tabCount(): Int

    fun onTabsChanged()

    fun onTabPinned(tabItem: TabItem2): Boolean

    fun onTabAdded(tabItem: TabItem2, position: Int): Boolean

    fun onTabRemoved(tabItem: TabItem2?, position: Int): Boolean
}
