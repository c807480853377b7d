package us.zoom.android.navigation

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

/**
 * The grid of the reorder screen: the entries that sit in the "more" sheet. A long press drags an
 * entry (its NavItem travels as the drag's local state) and takes it out of the grid; while a drag
 * is over the grid an invisible copy keeps the gap where it would land. A drag that started here
 * and was dropped nowhere is put back where it came from.
 */
internal class ZmNavigationMoreMenuReorderAdapter(
    private val items: MutableList<NavItem>,
    private var dragEnabled: Boolean,
) : RecyclerView.Adapter<ZmNavigationMoreMenuReorderAdapter.ItemViewHolder>() {

    class ItemViewHolder(val itemView: ZmMoreReorderItemView) : RecyclerView.ViewHolder(itemView)

    /** The entry shown as the gap of the drag in progress. */
    private var preview: NavItem? = null

    /** The entry dragged out of this grid, and where it was. */
    private var draggedItem: NavItem? = null
    private var dragOrigin = -1

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = ZmMoreReorderItemView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            clipToPadding = false
        }
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        view.setText(view.context.getString(item.nameResId))
        AppCompatResources.getDrawable(view.context, item.iconRes)?.let { view.setIcon(it) }
        view.tag = item
        view.visibility = if (item === preview) ViewGroup.INVISIBLE else ViewGroup.VISIBLE
        view.setShakeEnabled(dragEnabled)
        view.setOnLongClickListener { dragEnabled && startDrag(view, item) }
    }

    private fun startDrag(view: ZmMoreReorderItemView, item: NavItem): Boolean {
        val index = items.indexOf(item)
        if (index < 0) {
            return false
        }
        view.startDragAndDrop(null, ScaledDragShadowBuilder(view, 1.2f), item, 0)
        items.removeAt(index)
        draggedItem = item
        dragOrigin = index
        notifyItemRemoved(index)
        return true
    }

    /** The entries in grid order, without the gap of a drag. */
    fun getData(): List<NavItem> = items.filter { it !== preview }

    /** Shows the gap of [item] at [target]. */
    fun moveItem(item: NavItem, target: Int) {
        preview?.let { items.remove(it) }
        preview = item
        items.add(target.coerceIn(0, items.size), item)
        notifyDataSetChanged()
    }

    fun resetDragPreview() {
        val gap = preview ?: return
        items.remove(gap)
        preview = null
        notifyDataSetChanged()
    }

    /** Puts [item] into the grid at [index]. */
    fun finishMoveToPosition(item: NavItem, index: Int) {
        items.remove(item)
        items.add(index.coerceIn(0, items.size), item)
        draggedItem = null
        dragOrigin = -1
        notifyDataSetChanged()
    }

    /** Puts back an entry dragged out of this grid that was dropped nowhere. */
    fun restoreItem(item: NavItem) {
        if (item === draggedItem && item !in items) {
            items.add(dragOrigin.coerceIn(0, items.size), item)
            notifyDataSetChanged()
        }
        draggedItem = null
        dragOrigin = -1
    }

    /** Ends dragging: the entries stay still from now on. */
    fun clearDragFlag() {
        dragEnabled = false
        notifyDataSetChanged()
    }
}
