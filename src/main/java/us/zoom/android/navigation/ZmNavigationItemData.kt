package us.zoom.android.navigation

class ZmNavigationItemData(
    override val uniqueId: String,
    override val name: Int,
    override var sortStrategy: SortStrategy,
    override var isEnabled: () -> Boolean = { false},
    override var itemTab: NavigationBadge = TabItem.createDefault(),
    override var itemPage: NavigationPage = PageItem.createDefault(),
    override var itemTopBar: NavigationHolder = NavigationItemFactory.createDefault(),
): NavigationEntry {
    override fun clear() {

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true; if (javaClass != other?.javaClass) return false
        other as ZmNavigationItemData

        // Equality and hashCode use only name, so entries that share a name but not a uniqueId
        // count as one in sets.
        return name == other.name
    }

    override fun hashCode(): Int {
        return name
    }

    override fun toString(): String {
        // name must be a valid string resource id here.
        return "ZmNavigationItemData(${AppResources.context().getString(name)})"
    }
}
