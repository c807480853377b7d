package us.zoom.android.navigation

/**
 * Turns a navigation item into the entry that the reorder screen and the saved order use; its
 * priority is where the item sorts now (the user's reorder position when one is saved).
 */
object NavigationItemMapper {
    fun toNavItem(item: NavigationItem): NavItem = NavItem(
        uniqueId = item.uniqueId,
        nameResId = item.name,
        iconRes = item.tab.icon,
        priority = item.sortStrategy.effectivePriority,
        isEnabled = item.isEnabled,
    )
}
