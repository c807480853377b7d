package us.zoom.zmsg.dataflow

/**
 * The view format of one raw item of an [MMListAdapter]: the bean a row is bound from. A bean
 * added (or re-added on a resort) goes to its place by [hash], highest first; a whole list keeps its
 * given order.
 */
abstract class DataBean<Key, Raw : DataItem<Key>>(data: Raw) : Comparable<DataBean<Key, Raw>> {

    var data: Raw = data
        private set

    /** The dirty bits of the latest raw taken (what it changed from the raw before it): the row's redraw payload. */
    var dirtyBits: Long = 0L
        private set

    /** The bean's sort key: a change moves the row when its update asks for a resort. */
    abstract val hash: Long

    fun isDirty(): Boolean = dirtyBits != 0L

    /** Takes [data], the item's newer raw, with its changes as the dirty bits. */
    open fun updateData(data: Raw) {
        this.data = data
        dirtyBits = data.dirty
    }

    /** Readies the view format before the row is drawn in full. Nothing by default. */
    open fun prepare() {}

    /** The bean has left the list. Nothing by default. */
    open fun release() {}

    override fun compareTo(other: DataBean<Key, Raw>): Int = other.hash.compareTo(hash)
}
