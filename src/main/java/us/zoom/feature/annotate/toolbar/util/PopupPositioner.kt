package us.zoom.feature.annotate.toolbar.util

import android.view.View
import android.widget.PopupWindow

/** Shows the tool bar's pop-ups next to the button that opened them. */
internal object PopupPositioner {

    /** Beside [anchor] on a vertical bar (to its right), above it on a horizontal one. */
    fun show(popup: PopupWindow, anchor: View, isVertical: Boolean) {
        if (isVertical) {
            popup.showAsDropDown(anchor, anchor.width, -anchor.height)
        } else {
            val content = popup.contentView
            content?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            popup.showAsDropDown(anchor, 0, -(anchor.height + (content?.measuredHeight ?: 0)))
        }
    }

    /** Below [anchor]. */
    fun showAsDropDown(popup: PopupWindow, anchor: View) {
        popup.showAsDropDown(anchor)
    }
}
