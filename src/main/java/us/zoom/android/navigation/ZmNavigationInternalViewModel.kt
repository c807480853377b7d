package us.zoom.android.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal class ZmNavigationInternalViewModel : ViewModel() {
    val pageItems = HashSet<PageItem>()
    val tabItems = HashSet<TabItem>()

    val hiddenTabs = HashSet<TabItem>()
    var activeTab: TabItem? = null
    var moreTab: ZmNavigationTab? = null
    var recentTab: ZmNavigationTab? = null
    var tabState: TabState = TabState()
    private val _items = MutableSharedFlow<List<NavItem>>()
    val items: SharedFlow<List<NavItem>> = _items

    fun findTab(name: Int): TabItem? = tabItems.firstOrNull { it.name == name }

    fun findPage(name: Int): NavigationPage? = pageItems.firstOrNull { it.item?.name == name }

    fun reorderTo(tabCount: Int, items: List<NavItem>) {
        NavigationLog.log("reorderTo tabCount: $tabCount, ${items.joinToString(",")}")
        this.tabCount = tabCount
        // tabCount changes at once, but the list is emitted later on viewModelScope. With no
        // replay, only collectors active at emit time see it.
        viewModelScope.launch {
            _items.emit(items)
        }
    }

    /** Whether a selection came back (the recent tab) before the first tab was added. */
    fun isSelectionRestored(): Boolean = recentTab != null

    /** How many tabs the last raise of priorities put first: the settings keep it, nothing here reads it. */
    fun setPriorityIncrease(priorityIncrease: Int) {
    }

    fun isAnyTabChecked(): Boolean {
        return tabItems.any { it.isChecked }
    }

    var tabCount: Int = -1

    var previousTab: TabItem? = null

    companion object {
        private val storeOwner = NavigationViewModelStoreOwner()

        // Clears every view model held by the shared store once the observed owner is destroyed.
        private val lifecycleObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                storeOwner.viewModelStore.clear()
            }
        }

        fun getInstance(): ZmNavigationInternalViewModel {
            // All callers share the one store owner kept in the companion, so they get the same
            // instance until that store is cleared. The next call then builds a fresh one with
            // empty sets and tabCount -1.
            val provider = ViewModelProvider(storeOwner)
            return provider.get(ZmNavigationInternalViewModel::class.java)
        }

        fun getLifecycleObserver(): LifecycleEventObserver = lifecycleObserver
    }
}
