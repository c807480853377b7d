package us.zoom.aicplus.pt.ui

import android.content.res.Configuration
import android.view.View
import android.view.ViewTreeObserver

/**
 * Once the sheet's drawer is laid out for a new configuration, sizes the sheet's page view to the
 * new screen height less the drag handle, and stops listening.
 */
class GlobalLayoutListener(
    private val drawer: View,
    private val fragment: AicPlusPtFragment,
    private val newConfig: Configuration,
    private val dragHandleViewHeight: Int?
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        drawer.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val page = fragment.view ?: return
        val screenHeight = (newConfig.screenHeightDp * drawer.resources.displayMetrics.density).toInt()
        page.layoutParams?.let {
            it.height = screenHeight - (dragHandleViewHeight ?: 0)
            page.layoutParams = it
        }
    }
}
