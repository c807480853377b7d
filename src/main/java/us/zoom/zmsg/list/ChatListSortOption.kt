package us.zoom.zmsg.list

import androidx.annotation.StringRes

/**
 * One way the user can sort a chat list: its name in the sort menu and on the list, the order
 * itself, and the tag and type it is saved under.
 */
abstract class ChatListSortOption<T> : ListSort<T> {
    @get:StringRes
    abstract val titleRes: Int

    @get:StringRes
    abstract val labelRes: Int

    abstract val comparator: Comparator<T>

    abstract val tag: String

    abstract override val type: Int
}
