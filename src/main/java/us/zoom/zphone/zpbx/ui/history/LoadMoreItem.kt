package us.zoom.zphone.zpbx.ui.history

/**
 * The last row of the call history while older call logs remain: whether the next page is being
 * loaded now, whether the server still holds call logs the device has not, and the filter types of
 * the list it ends.
 */
data class LoadMoreItem(val isLoading: Boolean, val hasMoreWebData: Boolean, val filter: List<Int>) {

    /** A page is asked for only while none is being loaded. */
    fun canLoadMore(): Boolean = !isLoading
}
