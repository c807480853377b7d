package us.zoom.android.navigation

/**
 * Hears which tab the user selects, leaves, selects again or double-taps, by the item's id.
 */
interface NavigationListener {
    fun onSelected(uniqueId: String)

    fun onUnSelect(uniqueId: String)

    fun onReSelect(uniqueId: String)

    fun onTabDoubleClicked(uniqueId: String) {}
}
