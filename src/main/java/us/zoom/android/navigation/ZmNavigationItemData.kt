package us.zoom.android.navigation

class ZmNavigationItemData(
    val uniqueId: String,
    val name: Int,
    var sortStrategy: SortStrategy,
    var isEnabled: () -> Boolean = { false},
    var itemTab: ZmNavigationTab = ZmNavigationTab.createDefault(),
    var itemPage: NavigationPage = NavigationPage.createDefault(),
    var itemTopBar: ZmNavigationTopBar = ZmNavigationTopBar.none(),
) {
    fun clear() {

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true; if (javaClass != other?.javaClass) return false
        other as ZmNavigationItemData

        // Equality and hashCode use only uniqueId, so entries that share a name but not a uniqueId
        // stay distinct in sets.
        return uniqueId == other.uniqueId
    }

    override fun hashCode(): Int {
        return uniqueId.hashCode()
    }

    override fun toString(): String {
        // name must be a valid string resource id here.
        return "ZmNavigationItemData(${AppResources.context().getString(name)})"
    }
}
