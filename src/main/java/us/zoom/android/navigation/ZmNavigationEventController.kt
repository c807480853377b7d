package us.zoom.android.navigation

/**
 * Tells of pages that the user's reorder moved into the "more" sheet or back to the bar. Nothing
 * in the program listens for these moves, so they are logged.
 */
class ZmNavigationEventController(private val navigationContext: ZmNavigationContext) {
    fun addToMore(page: NavigationPage) {
        NavigationLog.i("${page.id} moved to the more sheet")
    }

    fun removeFromMore(page: NavigationPage) {
        NavigationLog.i("${page.id} moved to the tab bar")
    }
}
