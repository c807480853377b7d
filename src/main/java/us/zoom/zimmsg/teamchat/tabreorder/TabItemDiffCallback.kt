package us.zoom.zimmsg.teamchat.tabreorder

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * The drag handling of the tab reordering list: rows move up and down (no swipe), each move goes to
 * the list's [ReorderTabBarAdapter.onItemMove], and a drop to its [ReorderTabBarAdapter.onDragFinished].
 * Drags start only from the adapter's long presses.
 */
class TabItemDiffCallback : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = (recyclerView.adapter as? ReorderTabBarAdapter)?.onItemMove(viewHolder, target) ?: false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun isLongPressDragEnabled(): Boolean = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        (recyclerView.adapter as? ReorderTabBarAdapter)?.onDragFinished(recyclerView, viewHolder)
    }
}
