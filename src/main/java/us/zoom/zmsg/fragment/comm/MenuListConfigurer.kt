package us.zoom.zmsg.fragment.comm

import android.view.Gravity
import us.zoom.android.navigation.toPx
import us.zoom.prism.menu.PrismMenu
import us.zoom.prism.menu.PrismMenuItem

internal class MenuListConfigurer(
    private val items: List<List<PrismMenuItem>>,
    private val listener: PrismMenu.OnMenuItemClickListener
) : Function1<PrismMenu, Unit> {
    /**
     * Offsets are 4 converted by toPx, so spacing scales with screen density. END gravity is
     * relative, so it flips in right-to-left layouts.
     */
    override fun invoke(menu: PrismMenu) {
        menu.setMenuItems(items)
        menu.setGravity(Gravity.END)
        menu.setHorizontalOffset(4.toPx())
        menu.setVerticalOffset(4.toPx())
        menu.setFocusable(true)
        menu.setOutsideTouchable(true)
        menu.setOnMenuItemClickListener(listener)
    }
}
