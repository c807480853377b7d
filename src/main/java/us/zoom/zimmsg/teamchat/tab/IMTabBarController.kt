package us.zoom.zimmsg.teamchat.tab

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.prism.chip.tab.ZMPrismChipTabLayout
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.zimmsg.teamchat.TeamChatBodyCompose
import us.zoom.zimmsg.teamchat.tab.model.TabItem2

/**
 * The team chat's tab bar: one chip per tab of the tab bar view model's [tabs][us.zoom.zimmsg.teamchat.viewmodel.TabBarViewModel.tabs]
 * (tagged with its tab key), kept in step with the tabs, and the chip chosen. Its listeners (the
 * pager) hear each tab added or removed and each chip chosen or left.
 */
class IMTabBarController(
    private val activity: ZMActivity,
    private val parentFragment: Fragment,
    private val teamChatBody: TeamChatBodyCompose,
) {

    companion object {
        private const val KEY_CURRENT_TAB = "team_chat_current_tab"
    }

    val chipTabLayout: ZMPrismChipTabLayout = teamChatBody.binding.tabBarLayout

    private val observers = mutableListOf<TabEventListener>()

    /** The chip chosen last, to tell the listeners it is left when another is chosen. */
    private var selectedChip: ZMPrismChipTabLayout.TabChip? = null

    /** The tab to choose once the bar has it (restored state); else the chosen one or the first. */
    private var pendingTab: String? = null

    fun addObserver(listener: TabEventListener) {
        observers.add(listener)
    }

    /** Hears the chips being chosen and shows the view model's tabs as they come. */
    fun bindTabBar() {
        chipTabLayout.onChipTabSelectListener = object : ZMPrismChipTabLayout.OnChipTabSelectListener {
            override fun onChipSelected(chip: ZMPrismChipTabLayout.TabChip, parent: ZMPrismChipTabLayout) {
                val tab = chip.getTag() as? String ?: return
                selectedChip?.takeIf { it !== chip }?.let { old ->
                    val oldTab = old.getTag() as? String
                    val oldPosition = parent.getChips().indexOf(old)
                    if (oldTab != null && oldPosition != -1) {
                        observers.forEach { it.onUnselect(old, oldTab, oldPosition, parent) }
                    }
                }
                selectedChip = chip
                val position = parent.getChips().indexOf(chip)
                observers.forEach { it.onSelect(chip, tab, position, parent) }
            }
        }
        teamChatBody.tabBarViewModel.tabs.observe(parentFragment.viewLifecycleOwner) { showTabs(it) }
    }

    /**
     * Shows [items]: the same tabs in the same order only take their badges; else the chips (and
     * the listeners' pages) are made again. Then the pending, the chosen or the first tab is chosen.
     */
    private fun showTabs(items: List<TabItem2>) {
        val shown = items.filter { it.tabId != null }
        val currentTab = pendingTab ?: selectedChip?.getTag() as? String
        if (shown.map { it.tabId } != chipTabLayout.getChips().map { it.getTag() }) {
            clearTabs()
            shown.forEachIndexed { index, item ->
                val chip = DynamicBadgesTabChip(activity.getString(item.tab.nameRes)).apply {
                    setTag(item.tabId)
                    badgeCount = item.tab.badgeInfo.count
                }
                chipTabLayout.addChip(chip, index)
                observers.forEach { it.onTabAdded(item, index) }
            }
        } else {
            shown.forEachIndexed { index, item ->
                chipTabLayout.getChipAt(index)?.badgeCount = item.tab.badgeInfo.count
            }
        }
        if (isCurrentTag(currentTab) || isCurrentTag(shown.firstOrNull()?.tabId)) pendingTab = null
    }

    /**
     * Chooses the tab [tag] when the bar has it and it is not chosen already. True when the bar has
     * it (it is then the chosen tab: the layout tells the chip chosen at once).
     */
    fun isCurrentTag(tag: String?): Boolean {
        if (tag == null || chipTabLayout.indexOfTag(tag) == -1) return false
        if (selectedChip?.getTag() != tag) chipTabLayout.selectByTag(tag)
        return true
    }

    /** Drops every chip; the listeners drop their pages. */
    fun clearTabs() {
        chipTabLayout.clear()
        selectedChip = null
        observers.forEach { it.onTabsChanged() }
    }

    fun saveState(outState: Bundle) {
        (selectedChip?.getTag() as? String)?.let { outState.putString(KEY_CURRENT_TAB, it) }
    }

    /** The saved tab is chosen now when the bar has it, else once the tabs come. */
    fun restoreState(savedState: Bundle) {
        val tab = savedState.getString(KEY_CURRENT_TAB) ?: return
        if (!isCurrentTag(tab)) pendingTab = tab
    }
}
