package us.zoom.unite.navigation

import android.view.View
import us.zoom.prism.topbar.ZMPrismDefaultTopBar

/** The prism top bar's listeners as the navigation handlers use them. */
object ZMPrismTopBarProxy {
    /** Hears the top bar's navigation (back or cancel) button. */
    interface OnNavigationActionListener : ZMPrismDefaultTopBar.ActionListener {
        fun onNavigationAction(v: View)
    }
}
