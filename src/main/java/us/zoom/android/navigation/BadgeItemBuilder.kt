package us.zoom.android.navigation

import androidx.annotation.DrawableRes
import us.zoom.prism.badge.NotifierBadgeStyle

/** The names the tabs controller, view models and internal view model give a navigation tab. */
typealias ZmNavigationTabItem = ZmNavigationTab
typealias NavigationBadge = ZmNavigationTab
typealias TabItem = ZmNavigationTab

/** The internal view model's name for a page. */
typealias PageItem = NavigationPage

/**
 * Builds navigation tabs ([BadgeBuilder]) and the reorder list that moves one tab to a new place
 * ([build]).
 */
object BadgeItemBuilder {

    /**
     * The order of [tabs] with [itemTab] moved to [targetIndex] (clamped to the list), as entries
     * whose priorities count down from the maximum, so that the first sorts first.
     */
    fun build(tabs: List<ZmNavigationTab>, itemTab: ZmNavigationTab, targetIndex: Int): List<NavItem> {
        val ordered = tabs.filter { it != itemTab }.toMutableList()
        ordered.add(targetIndex.coerceIn(0, ordered.size), itemTab)
        var priority = SortStrategy.maxPriority()
        return ordered.map { tab ->
            NavigationItemMapper.toNavItem(tab.item).also { it.priority = priority-- }
        }
    }

    /** Keeps a tab's badge up to date: it is handed the tab once the tab is built. */
    fun interface BadgeProvider {
        fun attach(tab: ZmNavigationTab)
    }

    class BadgeBuilder(private val item: NavigationItem) {
        @DrawableRes
        private var icon: Int = 0
        private var badgeStyle: NotifierBadgeStyle = NotifierBadgeStyle.NONE
        private var badgeCount = 0
        private var badgeProvider: BadgeProvider? = null

        fun setIcon(@DrawableRes icon: Int) = apply { this.icon = icon }

        fun setBadgeStyle(badgeStyle: NotifierBadgeStyle) = apply { this.badgeStyle = badgeStyle }

        fun setBadgeCount(badgeCount: Int) = apply { this.badgeCount = badgeCount }

        fun setBadgeProvider(badgeProvider: BadgeProvider) = apply { this.badgeProvider = badgeProvider }

        fun build(): ZmNavigationTab = ZmNavigationTab(item, icon, badgeStyle, badgeCount).also { tab ->
            badgeProvider?.attach(tab)
        }
    }
}
