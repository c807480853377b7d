package us.zoom.zmsg.util

import android.view.View
import kotlinx.coroutines.flow.Flow

/** While the flow says the empty state may show, [emptyView] shows when [list] has no rows; else it hides. */
suspend fun Flow<Boolean>.bindEmptyView(emptyView: View, list: androidx.recyclerview.widget.RecyclerView) {
    collect { enabled ->
        val empty = enabled && (list.adapter?.itemCount ?: 0) == 0
        emptyView.visibility = if (empty) View.VISIBLE else View.GONE
    }
}
