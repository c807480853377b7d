package us.zoom.unite.navigation

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import us.zoom.libtools.utils.DensityUtils
import us.zoom.prism.common.Icon
import us.zoom.prism.menu.MenuItem2
import us.zoom.prism.menu.MenuItem3
import us.zoom.unite.navigation.NavigationConfig.SearchState
import us.zoom.unite.util.NavigationUtils

/**
 * What the web page has set of a hybrid page's navigation, kept for the navigation page to read
 * when it draws its bar, menus and floating action button.
 */
class NavigationDataStore {
    private var searchState = SearchState()
    private var moreMenuContent: List<List<MenuItem3>> = emptyList()
    private var navBarRightItems: List<NavigationModels.NavBarRightItem> = emptyList()
    private var primaryNavigationItem: NavigationModels.PrimaryNavigationItem? = null
    private var showFloatingActionButton = false
    private var fabContentDescription = ""
    /** Kept for the page's top bar; the navigation page asks only a TopBarHandler page for it. */
    private var showAic = false

    fun getSearchState(): SearchState = searchState

    fun setSearchState(state: SearchState) {
        searchState = state
    }

    fun getMoreMenuContent(): List<List<MenuItem3>> = moreMenuContent

    fun setMoreMenuContent(content: List<List<MenuItem3>>) {
        moreMenuContent = content
    }

    fun getNavBarRightItems(): List<NavigationModels.NavBarRightItem> = navBarRightItems

    fun setNavBarRightItems(items: List<NavigationModels.NavBarRightItem>) {
        navBarRightItems = items
    }

    fun getPrimaryNavigationItem(): NavigationModels.PrimaryNavigationItem? = primaryNavigationItem

    fun setPrimaryNavigationItem(item: NavigationModels.PrimaryNavigationItem?) {
        primaryNavigationItem = item
    }

    fun shouldShowFloatingActionButton(): Boolean = showFloatingActionButton

    fun setShowFloatingActionButton(show: Boolean) {
        showFloatingActionButton = show
    }

    fun getFabContentDescription(): String = fabContentDescription

    fun setFabContentDescription(description: String) {
        fabContentDescription = description
    }

    fun setShowAic(show: Boolean) {
        showAic = show
    }

    /** A hybrid page is a tab of the navigation, so its main bar has no back button. */
    fun shouldShowBackButton(): Boolean = false

    /**
     * The top bar's icon button made from the primary navigation item: its label as the title,
     * its icon (the dark one in dark mode when given), and the tag that marks a click on it as the
     * primary item's. Without a primary item it is an empty item with that tag.
     */
    fun createIconMenu(): MenuItem2 {
        val item = primaryNavigationItem
        val menuItem = MenuItem2(item?.axLabel ?: "")
        menuItem.setTag(PRIMARY_NAVIGATION_ITEM_TAG)
        if (item != null) {
            var src = item.icon ?: ""
            val srcDark = item.darkIcon ?: ""
            if (DensityUtils.isDarkMode() && srcDark.isNotEmpty()) {
                src = srcDark
            }
            NavigationUtils.decodeBitmap(src)?.let { bitmap ->
                menuItem.icon = Icon(
                    drawable = BitmapDrawable(Resources.getSystem(), bitmap),
                    contentDescription = item.axLabel
                )
            }
        }
        return menuItem
    }

    companion object {
        /** The tag HybridNavigationHandler.onMenuItemClick reads as a click on the primary item. */
        const val PRIMARY_NAVIGATION_ITEM_TAG = "_primary_navigation_item_"
    }
}
