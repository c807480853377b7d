package us.zoom.zmsg.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import us.zoom.prism.menu.PrismMenuItem

/**
 * A list's filter and sort state, which its page's top bar and filter bar show and change. A list
 * with filters lists them in [filterMenuItems] and maps a picked item to its filter in
 * [onFilterMenuItemClick]; the menu's clear item (id 1, added by the top bar) clears it.
 */
abstract class FilterViewModel<T> : ViewModel() {

    protected val filterState = MutableLiveData<ListFilter<T>?>(null)
    protected val sortState = MutableLiveData<ListSort<T>?>(null)

    val selectedFilter: LiveData<ListFilter<T>?> = filterState
    val selectedSort: LiveData<ListSort<T>?> = sortState

    open val filterMenuItems: List<List<PrismMenuItem>>? = null

    open fun onFilterMenuItemClick(item: PrismMenuItem) {
        if (item.id == 1) {
            filterState.value = null
        }
    }

    /**
     * True keeps the filter bar shown even where the page hid it.
     */
    open fun shouldForceShowFilterBar(): Boolean = false
}
