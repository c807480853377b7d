package us.zoom.zphone.zpbx.ui.history

/**
 * A change of the call history's rows, as the view model tells its listener: where rows came in,
 * went or changed (positions in the list after the change), or Reset when the whole list is to be
 * shown anew.
 */
sealed class ListOperate {

    data class Insert(val position: Int) : ListOperate()

    data class InsertRange(val start: Int, val count: Int) : ListOperate()

    data class Remove(val position: Int) : ListOperate()

    /** A row changed; [payload] names the part that changed (the row's check state), or null for all. */
    data class Update(val position: Int, val payload: Any? = null) : ListOperate()

    data object Reset : ListOperate()
}
