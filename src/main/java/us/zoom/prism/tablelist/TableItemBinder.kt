package us.zoom.prism.tablelist

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Makes the view of one kind of row of a [ZMPrismTableList] and fills it with a row's item.
 */
interface TableItemBinder {
    fun createView(context: Context, parent: ViewGroup): View

    fun bindView(view: View, item: TableListItem)
}
