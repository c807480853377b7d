/*
 * Reports a fixed accessibility table shape for a recycler list built from filter items: a flat
 * layout, one column, one row per item, and a constant selection mode that ignores the recycler
 * and state arguments.
 */
package us.zoom.zphone.zpbx.ui.history

import androidx.recyclerview.widget.RecyclerView
import us.zoom.prism.recyclerview.RecyclerAccessibilityDelegate
import us.zoom.zphone.ui.FilterItem

internal class CallLogSpanProvider(list: List<FilterItem>) : RecyclerAccessibilityDelegate {
    private val items: List<FilterItem> = list
    override fun isLayoutHierarchical2(recycler: RecyclerView.Recycler, state: RecyclerView.State): Boolean {
        return false
    }

    /**
     * The row count is the size of the list kept at construction, so three filter items report
     * three rows by one column.
     */
    override fun getRowCountForAccessibility2(recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return items.size
    }

    override fun getColumnCountForAccessibility2(recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return 1
    }

    override fun getSelectionModeForAccessibility2(recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return 2
    }
}
