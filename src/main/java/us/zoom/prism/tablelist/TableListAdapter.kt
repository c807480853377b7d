/*
 * Keeps the registered row kinds in an ordered list whose index is each row's view type, plus a
 * map from kind to binder. onCreateViewHolder turns that index back into a binder and keeps it in
 * the holder, so binding uses the binder that made the view. Every item's kind must be registered
 * through setItemTypes before its row is shown.
 */
package us.zoom.prism.tablelist

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a [ZMPrismTableList]: each item's view is made and filled by the binder registered
 * for its type. submitItems tells the list only what changed; setItems redraws every row.
 */
class TableListAdapter(
    private val list: RecyclerView
) : RecyclerView.Adapter<TableListAdapter.RowHolder>() {

    private val types = ArrayList<TableItemType>()
    private val binders = HashMap<TableItemType, TableItemBinder>()
    private var items: List<TableListItem> = emptyList()

    /** Nothing to keep: [context] is the list's own, in which the rows' views are made. */
    fun attach(context: Context) {
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItemTypes(context: Context, types: List<Pair<TableItemType, TableItemBinder>>) {
        this.types.clear()
        binders.clear()
        // Duplicate kinds keep their first index but the last binder given.
        types.forEach { (type, binder) ->
            this.types += type
            binders[type] = binder
        }
        // Full redraw, as existing view type numbers may now point at other kinds.
        notifyDataSetChanged()
    }

    fun submitItems(list: List<TableListItem>) {
        val old = items
        // A copy, so later changes to the caller's list cannot alter the snapshot the next diff
        // compares against.
        val new = list.toList()
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = old.size

            override fun getNewListSize(): Int = new.size

            // Identity decides sameness: an equal but new instance counts as a removal plus an
            // insertion, not a change.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                old[oldItemPosition] === new[newItemPosition]

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                old[oldItemPosition] == new[newItemPosition]
        })
        // Set before dispatching, so rows bound by the update read the new list.
        items = new
        diff.dispatchUpdatesTo(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<TableListItem>) {
        items = list.toList()
        notifyDataSetChanged()
    }

    fun getItems(): List<TableListItem> = items

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = types.indexOf(items[position].itemType)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val binder = binders.getValue(types[viewType])
        return RowHolder(binder.createView(list.context, parent), binder)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.binder.bindView(holder.itemView, items[position])
    }

    class RowHolder(view: View, val binder: TableItemBinder) : RecyclerView.ViewHolder(view)
}
