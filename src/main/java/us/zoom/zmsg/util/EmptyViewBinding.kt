package us.zoom.zmsg.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow

/**
 * While the flow says the empty state may show, [emptyView] shows when [list] has no rows; else it
 * hides. Checked again each time the flow says so and each time the list's rows change.
 */
suspend fun Flow<Boolean>.bindEmptyView(emptyView: View, list: RecyclerView) {
    var enabled = false
    fun update() {
        val empty = enabled && (list.adapter?.itemCount ?: 0) == 0
        emptyView.visibility = if (empty) View.VISIBLE else View.GONE
    }
    val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = update()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()
    }
    val adapter = list.adapter
    adapter?.registerAdapterDataObserver(observer)
    try {
        collect {
            enabled = it
            update()
        }
    } finally {
        adapter?.unregisterAdapterDataObserver(observer)
    }
}
