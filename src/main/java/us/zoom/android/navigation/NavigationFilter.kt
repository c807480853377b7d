package us.zoom.android.navigation

/**
 * Limits the navigation to some tabs: while the sign-in app is on, only the tabs whose titles are
 * listed are shown.
 */
interface NavigationFilter {
    fun isLoginAppEnabled(): Boolean

    fun getTabTitleIds(): List<Int>

    val isActive: Boolean get() = isLoginAppEnabled()

    val allowedNames: List<Int> get() = getTabTitleIds()
}
