package us.zoom.zmsg.list

/**
 * A sort of a list's items, known to the pages by its [type].
 */
interface ListSort<T> {
    val type: Int
}
