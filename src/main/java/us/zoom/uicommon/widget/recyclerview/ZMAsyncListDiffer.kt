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
}
