package us.zoom.android.navigation

import androidx.fragment.app.Fragment
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.menu.PrismMenu
import us.zoom.prism.menu.PrismMenuItem

/**
 * A navigation page that hosts the top bar's menus (the navigation's [MoreMenuHandler], with the
 * host it hands them to, [asMenuHost], and [dismiss] to close the page); the popup keeps its own
 * width unless the page says otherwise.
 */
interface ProgressListener<T> : MoreMenuHandler {
    fun asMenuHost(): ProgressListener<T>?

    fun dismiss()

    override fun onCreateIconMenu(iconMenu: ZMPrismButton): PrismMenuItem?

    override fun onCreateMenuItems(fragment: Fragment, menu: PrismMenu): List<List<PrismMenuItem>>

    override fun onMenuItemClick(fragment: Fragment, item: PrismMenuItem)

    override fun moreMenuWindowWidth(): Int = 0
}
