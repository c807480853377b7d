/*
 * Declares how the detail bar is set: whether it shows, its back button style, its title, and its
 * more menu with right-side buttons.
 */
package us.zoom.unite.navigation

import us.zoom.prism.menu.MenuItem3

/** Applies the web page's detail navigation bar settings. */
interface DetailNavigationConfigHandler {
    fun showDetailNavigationBar(show: Boolean)

    fun setBackButtonStyle(style: Int)

    fun setNavBarTitle(title: String)

    /**
     * The more menu and the right-side buttons arrive in one call, and either list may be null.
     */
    fun setMoreMenuAndRightItems(
        moreMenuContent: List<List<MenuItem3>>?,
        navBarRightItems: List<NavigationModels.NavBarRightItem>?
    )
}
