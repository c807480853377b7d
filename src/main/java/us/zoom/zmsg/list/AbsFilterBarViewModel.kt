/*
 * Computes filter-bar visibility from a show flag and the selected filter, recomputing whenever
 * either changes; a top-bar instance always reports the bar as hidden.
 */
package us.zoom.zmsg.list

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

abstract class AbsFilterBarViewModel<T> : FilterViewModel<T>() {

    private val showFilterState = MutableLiveData(true)
    private var forTopBar = false
    val filterBarVisible: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(showFilterState) { value = shouldShowFilterBar() }
        addSource(selectedFilter) { value = shouldShowFilterBar() }
    }

    /**
     * This does not recompute filterBarVisible itself; the new value takes effect on the next
     * change of either source.
     */
    open fun setForTopBar(forTopBar: Boolean) {
        this.forTopBar = forTopBar
    }

    private fun shouldShowFilterBar() : Boolean {
        if (forTopBar) {
            return false
        }

        // An unset flag counts as shown.
        val shouldShow = showFilterState.value ?: true

        return shouldShow or shouldForceShowFilterBar()
    }

    fun setShowFilterBar(show: Boolean) {
        // The value is posted, so visibility updates on the main thread later, not within this
        // call.
        showFilterState.postValue(show)
    }
}
