/*
 * Starts a drag of the given view holder on the ItemTouchHelper it was built with, so any
 * holder-typed callback can begin a manual drag.
 */
package us.zoom.zphone.zpbx.ui.efax

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class DragStartFunction(private val helper: ItemTouchHelper) : (RecyclerView.ViewHolder) -> kotlin.Unit {
    override fun invoke(holder: RecyclerView.ViewHolder): Unit = helper.startDrag(holder)
}
