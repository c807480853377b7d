package us.zoom.unite.navigation

import androidx.fragment.app.Fragment
import us.zoom.android.navigation.FloatingActionHandler
import us.zoom.android.navigation.SearchHandler
import us.zoom.android.navigation.SearchListener
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.menu.MenuItem2
import us.zoom.prism.menu.MenuItem3
import us.zoom.prism.menu.PrismMenu

/**
 * What a hybrid (web) page answers the navigation page: its search, floating action button, more
 * menu, icon menu, avatar and back button.
 */
interface NavigationCallbacks : SearchHandler, SearchListener, FloatingActionHandler {
    fun onMenuItemClick(fragment: Fragment, menuItem: MenuItem2)

    fun onAvatarViewClick()

    fun onCreateMenuItems(fragment: Fragment, prismMenu: PrismMenu): List<List<MenuItem3>>

    fun onCreateIconMenu(iconMenuView: ZMPrismButton): MenuItem2

    fun shouldShowMoreMenu(): Boolean

    fun shouldShowBackButton(): Boolean
}
