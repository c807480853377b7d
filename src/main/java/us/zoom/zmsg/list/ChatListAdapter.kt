package us.zoom.zmsg.list

import us.zoom.zmsg.dataflow.DataFlowItem

/**
 * The loader of a list's rows, as its [MMListViewModel] drives it: it holds the rows loaded so far
 * and asks its data source for more.
 */
interface ChatListAdapter<K, V : DataFlowItem<K>> {

    /** Drops the rows and loads them again from the start. */
    fun reload()

    /** Takes in [list]: in place of the rows held with [replace], else after them. */
    fun set(list: List<V>, replace: Boolean)

    fun getItemSize(): Int

    /** Whether no rows are loaded yet. */
    fun isNeedLoad(): Boolean

    /** Loads the rows after those held. */
    fun loadData()
}
