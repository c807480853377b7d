package us.zoom.zmsg.fragment.comm

import android.view.Gravity
import us.zoom.android.navigation.toPx
import us.zoom.prism.menu.PrismMenu
import us.zoom.prism.menu.PrismMenuItem

internal class MenuListConfigurer(
    private val items: List<List<PrismMenuItem>>,
    private val listener: PrismMenu.MenuItemClickListener
) : Function1<PrismMenu, Unit> {
    /**
     * Margins are 4 converted by toPx, so spacing scales with screen density. END gravity is
     * relative, so it flips in right-to-left layouts.
     */
    override fun invoke(menu: PrismMenu) {
        menu.setMenuItems(items)
        menu.setGravity(Gravity.END)
        menu.setHorizontalMargin(4.toPx())
        menu.setVerticalMargin(4.toPx())
        menu.setFocusable(true)
        menu.setDismissOnOutsideTouch(true)
        menu.setOnMenuItemClickListener(listener)
    }
}
