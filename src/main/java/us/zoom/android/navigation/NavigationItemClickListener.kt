package us.zoom.android.navigation

import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import us.zoom.prism.navigationbar.ZMPrismNavigationBar

/**
 * The click listener of a navigation bar item: a tap selects the item; a second tap within the
 * double-tap time calls [onDoubleClick] instead.
 */
class NavigationItemClickListener(
    private val bar: ZMPrismNavigationBar,
    private val item: ZMPrismNavigationBar.NavigationItem,
    private val onDoubleClick: () -> Unit,
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.uptimeMillis()
        if (lastClickTime != 0L && now - lastClickTime <= ViewConfiguration.getDoubleTapTimeout()) {
            lastClickTime = 0L
            onDoubleClick()
        } else {
            lastClickTime = now
            bar.selectItem(item)
        }
    }
}
