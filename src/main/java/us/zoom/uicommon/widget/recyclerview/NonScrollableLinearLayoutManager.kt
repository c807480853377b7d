package us.zoom.uicommon.widget.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A linear layout manager that scrolls along an axis only while that axis is enabled (both are
 * off at first).
 */
class NonScrollableLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    private var verticalScrollEnabled = false
    private var horizontalScrollEnabled = false

    fun setVerticalScrollEnabled(enabled: Boolean) {
        verticalScrollEnabled = enabled
    }

    fun setHorizontalScrollEnabled(enabled: Boolean) {
        horizontalScrollEnabled = enabled
    }

    override fun canScrollVertically(): Boolean = verticalScrollEnabled && super.canScrollVertically()

    override fun canScrollHorizontally(): Boolean = horizontalScrollEnabled && super.canScrollHorizontally()
}
