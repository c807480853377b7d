package us.zoom.zmsg.dataflow

/**
 * A raw item of an [MMListAdapter], keyed by [key], as its data producer hands it to the adapter's
 * [DataListener].
 */
interface DataItem<Key> {

    val key: Key

    /** The notification mark: bits of what changed in this item since the one it replaces; 0 for none. */
    val dirty: Long

    /** The adapter has taken the item into its bean; what the item held for that may go. Nothing by default. */
    fun release() {}
}
