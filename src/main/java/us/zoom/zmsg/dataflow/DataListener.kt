package us.zoom.zmsg.dataflow

/**
 * What a list's data producer tells its [MMListAdapter] (the adapter's [MMListAdapter.getListener]).
 */
interface DataListener<Key, Raw : DataItem<Key>> {

    fun onItemAdded(value: Raw)

    fun onItemRemoved(value: Raw)

    /** [value] changed; with [resort] its row may move. */
    fun onItemUpdated(value: Raw, resort: Boolean)

    /** The whole list is now [dataList]. */
    fun onDataListChanged(dataList: List<Raw>)

    fun onClear()
}
