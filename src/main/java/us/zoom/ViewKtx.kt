package us.zoom

import android.view.View

/** Shows the view when [visible], else takes it out of the layout (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
