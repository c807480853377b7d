package us.zoom.android.navigation

/**
 * Sorts navigation items, or tabs by their items, in the order [SortStrategy] tells; with
 * [ignorePosition], in the default order that leaves out the user's positions.
 */
class NavigationItemComparator(private val ignorePosition: Boolean = false) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        val s1 = strategyOf(o1)
        val s2 = strategyOf(o2)
        if (s1.isSortGroupEnabled != s2.isSortGroupEnabled) {
            return if (s1.isSortGroupEnabled) -1 else 1
        }
        val byPriority = priorityOf(s2).compareTo(priorityOf(s1))
        return if (byPriority != 0) byPriority else s1.sequence.compareTo(s2.sequence)
    }

    private fun priorityOf(s: SortStrategy): Int = if (ignorePosition) s.priority else s.effectivePriority

    private fun strategyOf(o: Any): SortStrategy = when (o) {
        is ZmNavigationTab -> o.item.sortStrategy
        is NavigationItem -> o.sortStrategy
        else -> throw IllegalArgumentException("not a navigation item: $o")
    }
}
