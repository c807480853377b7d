package us.zoom.zmsg.list

/**
 * A filter of a list's items: the list keeps only those it accepts.
 */
interface ListFilter<T> {
    fun accept(item: T): Boolean
}
