package us.zoom.android.navigation

/**
 * Colours the system navigation bar to match what the navigation framework draws over it.
 */
interface NavigationBarColorListener {
    fun setNavigationBarColor(color: Int)
}
