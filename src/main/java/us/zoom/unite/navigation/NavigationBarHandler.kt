/*
 * Declares the main bar's calls. DefaultNavigationBarHandler applies visibility, the red dot and
 * user content straight to the top bar, and stores the AIC flag, primary item and more menu before
 * refreshing the bar.
 */
package us.zoom.unite.navigation

import us.zoom.prism.menu.MenuItem3
import us.zoom.prism.presencestatus.PrismVariation

/** Applies the web page's main navigation bar settings. */
interface NavigationBarHandler {
    fun setShowNavigationBar(show: Boolean)

    fun setShowAic(show: Boolean)

    fun setShowNavBarRedDotBadge(show: Boolean)

    fun setUserContent(avatar: String?, featureTitle: String?, status: PrismVariation?)

    fun setPrimaryNavigationItem(item: NavigationModels.PrimaryNavigationItem?)

    fun setMoreMenuContent(menuGroups: List<List<MenuItem3>>)
}
