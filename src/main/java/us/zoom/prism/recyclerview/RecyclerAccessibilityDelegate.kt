package us.zoom.prism.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * Tells accessibility services how a prism list is laid out: rows, columns, selection mode and
 * whether its items nest. A layout manager asks it in place of its own answers.
 */
interface RecyclerAccessibilityDelegate {
    fun getRowCountForAccessibility2(recycler: RecyclerView.Recycler, state: RecyclerView.State): Int

    fun getColumnCountForAccessibility2(recycler: RecyclerView.Recycler, state: RecyclerView.State): Int

    fun getSelectionModeForAccessibility2(recycler: RecyclerView.Recycler, state: RecyclerView.State): Int

    fun isLayoutHierarchical2(recycler: RecyclerView.Recycler, state: RecyclerView.State): Boolean
}
