package us.zoom.zmsg.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import us.zoom.zmsg.pinhistory.PinHistoryPage
import us.zoom.zmsg.pinhistory.PinHistoryRepository

/**
 * A chat's pin history as its page loads it: the first page, then each "load more" page after the
 * pins already loaded; an empty page means there are no more.
 */
class PinHistoryViewModel(private val repository: PinHistoryRepository) : ViewModel() {
    private var pinHistoryState = MutableLiveData<ApiResult<PinHistoryPage>>()

    /** The pins loaded so far, where the next "load more" page starts. */
    private var loadedCount = 0

    fun getPinHistoryState(): LiveData<ApiResult<PinHistoryPage>> = pinHistoryState

    /**
     * A new state for a new view: the activity keeps this view model, and a kept state would hand
     * the earlier view's last page to the new view's observer.
     */
    fun initialize() {
        pinHistoryState = MutableLiveData()
    }

    /** The next load starts again from the first page. */
    fun reset() {
        loadedCount = 0
    }

    /**
     * Loads the first page, or with [loadMore] the page after the pins loaded so far; a page whose
     * pinned messages the chat no longer has is passed over.
     */
    fun loadPinHistory(loadMore: Boolean) {
        var offset = if (loadMore) loadedCount else 0
        pinHistoryState.value = Loading
        var page: PinHistoryPage
        do {
            page = repository.loadPage(offset, PAGE_SIZE)
            offset += page.getGuids().size
        } while (page.getGuids().isNotEmpty() && page.getMessages().isEmpty())
        loadedCount = offset
        pinHistoryState.value = Success(page.takeIf { it.getGuids().isNotEmpty() })
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
