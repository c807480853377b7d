package us.zoom.android.navigation

/**
 * Turns a navigation item into the entry that the reorder screen and the saved order use.
 */
object NavigationItemMapper {
    fun toNavItem(item: NavigationItem): NavItem = NavItem(
        uniqueId = item.uniqueId,
        nameResId = item.name,
        iconRes = item.tab.icon,
        priority = item.sortStrategy.priority,
        isEnabled = item.isEnabled,
    )
}
