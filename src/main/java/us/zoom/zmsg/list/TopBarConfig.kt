package us.zoom.zmsg.list

import android.view.View
import us.zoom.prism.menu.PrismMenuItem

/**
 * What a secondary page's top bar shows: its title (a string resource, else the text) and up to
 * two action buttons. Read by [AbsSecondaryPage].
 */
class TopBarConfig {
    var titleRes: Int = 0
    var title: String? = null
    var buttonOne: ButtonConfig? = null
    var buttonTwo: ButtonConfig? = null

    /**
     * A top bar button: shown or not, its icon and spoken description, what a tap does.
     */
    open class ButtonConfig {
        var visible: Boolean = true
        var iconRes: Int = 0
        var contentDescriptionRes: Int = 0
        var onClickListener: View.OnClickListener? = null
    }

    /**
     * A button that opens a menu of [menu]'s items.
     */
    open class MenuButtonConfig : ButtonConfig() {
        var menu: Menu? = null
    }

    /**
     * A button that is checked (and badged) while the page's filter is set; with [useFilterMenu]
     * it opens the filter view model's menu.
     */
    class CheckableButtonConfig : MenuButtonConfig() {
        var useFilterMenu: Boolean = true
    }

    /**
     * A button's menu: its item groups and what a pick does.
     */
    class Menu(val items: List<List<PrismMenuItem>>, val onItemClick: (PrismMenuItem) -> Unit)
}
