package us.zoom.uicommon.widget.recyclerview

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * An AsyncListDiffer for [adapter] that also refreshes a row whose item changed in place and
 * empties the list.
 */
class ZMAsyncListDiffer<T : Any>(
    private val adapter: RecyclerView.Adapter<*>,
    diffCallback: DiffUtil.ItemCallback<T>,
) {
    private val differ = AsyncListDiffer(adapter, diffCallback)

    val currentList: List<T>
        get() = differ.currentList

    /** Shows [list], the rows moving as the difference from the current list tells. */
    fun submitList(list: List<T>?) {
        differ.submitList(list)
    }

    /** Redraws the row of [item], changed in place; nothing when the list does not hold it. */
    fun updateItem(item: T) {
        val index = differ.currentList.indexOf(item)
        if (index >= 0) {
            adapter.notifyItemChanged(index)
        }
    }

    fun clear() {
        differ.submitList(null)
    }

    /** Shows [list]; [commitCallback] runs once the list is shown. */
    fun submitList(list: List<T>?, commitCallback: Runnable?) {
        differ.submitList(list, commitCallback)
    }

    /** Puts [item] in place of the item at [index] and redraws its row. */
    fun updateItem(index: Int, item: T) {
        differ.submitList(differ.currentList.toMutableList().also { it[index] = item })
    }

    /** Runs [action] on each item that [predicate] takes, changed in place, and redraws its row. */
    fun forEachMatching(predicate: (T) -> Boolean, action: (T) -> Unit) {
        differ.currentList.forEachIndexed { index, item ->
            if (predicate(item)) {
                action(item)
                adapter.notifyItemChanged(index)
            }
        }
    }
}
