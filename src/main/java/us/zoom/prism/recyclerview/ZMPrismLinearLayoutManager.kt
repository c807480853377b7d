/*
 * Linear layout manager whose accessibility collection answers can be taken over by an optional
 * delegate: row and column counts, selection mode and whether the layout is hierarchical. Each
 * override asks the delegate first and falls back to LinearLayoutManager's own answer through the
 * elvis operator. AccessibilityInfoProvider is a ready-made delegate that reports the list as a
 * single row or a single column, sized by the adapter's item count.
 */
package us.zoom.prism.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class ZMPrismLinearLayoutManager : LinearLayoutManager {

    /**
     * Null means every accessibility query gets LinearLayoutManager's default answer; it can be
     * set or swapped at any time, since each query reads it anew.
     */
    var accessibilityDelegate: RecyclerAccessibilityDelegate? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) :
            super(context, orientation, reverseLayout)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    override fun getColumnCountForAccessibility(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        return accessibilityDelegate?.getColumnCountForAccessibility2(recycler, state)
            ?: super.getColumnCountForAccessibility(recycler, state)

    }

    override fun getRowCountForAccessibility(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        return accessibilityDelegate?.getRowCountForAccessibility2(recycler, state)
            ?: super.getRowCountForAccessibility(recycler, state)
    }

    override fun getSelectionModeForAccessibility(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        return accessibilityDelegate?.getSelectionModeForAccessibility2(recycler, state)
            ?: super.getSelectionModeForAccessibility(recycler, state)
    }

    override fun isLayoutHierarchical(recycler: RecyclerView.Recycler, state: RecyclerView.State): Boolean {
        return accessibilityDelegate?.isLayoutHierarchical2(recycler, state)
            ?: super.isLayoutHierarchical(recycler, state)
    }

    /**
     * Reads orientation and itemCount at each call, so later adapter changes show up without
     * rebuilding it; the recycler and state arguments are ignored.
     */
    class AccessibilityInfoProvider(
        private val layoutManager: LinearLayoutManager,
        private val adapter: RecyclerView.Adapter<*>
    ) : RecyclerAccessibilityDelegate {

        override fun isLayoutHierarchical2(
            recycler: RecyclerView.Recycler,
            state: RecyclerView.State
        ): Boolean {
            return false
        }

        override fun getRowCountForAccessibility2(
            recycler: RecyclerView.Recycler,
            state: RecyclerView.State
        ): Int {
            // For example, a vertical list with 12 items reports 12 rows and 1 column; set to
            // horizontal, it reports 1 row and 12 columns.
            return if (layoutManager.orientation == RecyclerView.HORIZONTAL) 1 else adapter.itemCount

        }

        override fun getColumnCountForAccessibility2(
            recycler: RecyclerView.Recycler,
            state: RecyclerView.State
        ): Int {
            return if (layoutManager.orientation == RecyclerView.HORIZONTAL) adapter.itemCount else 1
        }

        override fun getSelectionModeForAccessibility2(
            recycler: RecyclerView.Recycler,
            state: RecyclerView.State
        ): Int {
            // Announces the list as having no selectable items.
            return AccessibilityNodeInfo.CollectionInfo.SELECTION_MODE_NONE
        }
    }
}
