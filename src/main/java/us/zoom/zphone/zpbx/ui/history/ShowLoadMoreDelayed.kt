/*
 * Waits a short delay, then loads more only if the caller reported no load running, more web data
 * remains, and the view model is not already loading more.
 */
package us.zoom.zphone.zpbx.ui.history

import java.util.concurrent.TimeUnit

/**
 * Converting milliseconds to milliseconds leaves the value at 100.
 */
private val LOAD_MORE_DELAY_MS = TimeUnit.MILLISECONDS.toMillis(100L)

internal suspend fun PhonePBXHistoryNewViewModel.showLoadMoreDelayed(
    loading: Boolean,
    hasMoreWebData: Boolean
) {
    kotlinx.coroutines.delay(LOAD_MORE_DELAY_MS)
    if (!loading && hasMoreWebData && !isLoadingMore) {
        loadMore()
    }
}
