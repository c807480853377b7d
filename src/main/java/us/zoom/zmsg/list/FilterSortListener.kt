package us.zoom.zmsg.list

import us.zoom.zmsg.dataflow.DataFlowOwner

/**
 * A tab page told of the filter and sort its multi-tab container's top bar selects.
 */
interface FilterSortListener<T> : DataFlowOwner {
    fun onFilterChanged(filter: ListFilter<T>?)

    fun onSortChanged(sort: ListSort<T>?)
}
