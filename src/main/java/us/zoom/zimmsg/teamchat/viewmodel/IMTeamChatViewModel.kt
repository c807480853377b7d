package us.zoom.zimmsg.teamchat.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Stack
import us.zoom.android.navigation.ZmNavigationViewModel
import us.zoom.zimmsg.teamchat.pager.SubpageData
import us.zoom.zmsg.list.TabBackHandler
import us.zoom.zmsg.sessionaction.SessionActionEvent

/**
 * The team chat screen's shared state, scoped to its activity (made by [IMTeamChatViewModelFactory]
 * with the activity's navigation view model): the subpages entered over the tab pages and the
 * requests that move between them, the pages' back handlers, and the saved state of the tab bar and
 * pager.
 *
 * The secondary page area (SecondaryPageController) enters a page on [contentFragmentLiveData],
 * pushes one on [subpageActionLiveData], pops back to one on [subpageLiveData] and returns to the
 * tab pages on [searchActionLiveData]; [subpageDataStack] mirrors its back stack.
 */
class IMTeamChatViewModel(
    val navigationViewModel: ZmNavigationViewModel,
) : ViewModel() {

    /** The subpages over the tab pages, the top one last. */
    val subpageDataStack = Stack<SubpageData>()

    /** Tells the tab bar to refresh its tabs (the More list and the tab reordering sheet ask). */
    val chatSubfragment = ChatSubfragmentViewModel(viewModelScope)

    private val _contentFragmentLiveData = MutableLiveData<SessionActionEvent<SubpageData?>>()
    val contentFragmentLiveData: LiveData<SessionActionEvent<SubpageData?>> = _contentFragmentLiveData

    private val _subpageActionLiveData = MutableLiveData<SessionActionEvent<SubpageData?>>()
    val subpageActionLiveData: LiveData<SessionActionEvent<SubpageData?>> = _subpageActionLiveData

    private val _subpageLiveData = MutableLiveData<SessionActionEvent<SubpageData?>>()
    val subpageLiveData: LiveData<SessionActionEvent<SubpageData?>> = _subpageLiveData

    private val _searchActionLiveData = MutableLiveData<SessionActionEvent<Boolean?>>()
    val searchActionLiveData: LiveData<SessionActionEvent<Boolean?>> = _searchActionLiveData

    private val _tabKeyLiveData = MutableLiveData<SessionActionEvent<String>>()
    val tabKeyLiveData: LiveData<SessionActionEvent<String>> = _tabKeyLiveData

    /** The tab bar's search click: the page on show may answer it, else its subpage is entered. */
    val mainTabVisible: LiveData<Boolean> = MutableLiveData()

    /** The top bar's tap: the page on show scrolls to its top. */
    val dropdownVisible: LiveData<Boolean> = MutableLiveData()

    private val _chatVisible = MutableLiveData(true)
    val chatVisible: LiveData<Boolean> = _chatVisible
    private val _overlayVisible = MutableLiveData(false)
    val overlayVisible: LiveData<Boolean> = _overlayVisible
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading
    private val _selectMode = MutableLiveData(false)
    val selectMode: LiveData<Boolean> = _selectMode
    private val _topBarSelectMode = MutableLiveData(false)
    val topBarSelectMode: LiveData<Boolean> = _topBarSelectMode

    private val tabBackHandlers = mutableListOf<TabBackHandler>()

    private var savedState: Bundle? = null

    /** Enters the page of [tabKey] over the tab pages, with [args]; earlier subpages are dropped. */
    fun notifyChangeContentFragment(tabKey: String, args: Bundle?) {
        _contentFragmentLiveData.value = SessionActionEvent(SubpageData.create(tabKey, args))
    }

    /** Pushes [data]'s page over the current subpage. */
    fun setSubpageData(data: SubpageData?) {
        _subpageActionLiveData.value = SessionActionEvent(data)
    }

    /** Goes back to [data]'s page (null: back one page). */
    fun postSubpageAction(data: SubpageData?) {
        _subpageLiveData.value = SessionActionEvent(data)
    }

    /** Asks the tab bar to select the tab [tabKey]. */
    fun postTabKeyAction(tabKey: String) {
        _tabKeyLiveData.value = SessionActionEvent(tabKey)
    }

    fun showChat() {
        _chatVisible.value = true
    }

    fun hideChat() {
        _chatVisible.value = false
    }

    fun showOverlay() {
        _overlayVisible.value = true
    }

    fun hideOverlay() {
        _overlayVisible.value = false
    }

    fun showLoading() {
        _loading.value = true
    }

    /** Back to the tab pages' own state: not loading, no select mode. */
    fun resetTabState() {
        _loading.value = false
        _selectMode.value = false
        _topBarSelectMode.value = false
    }

    fun onEnterSelectMode() {
        _selectMode.value = true
    }

    fun onExitSelectMode() {
        _selectMode.value = false
    }

    /** Select mode of a page that hides its own top bar: the team chat's top bar shows it. */
    fun onEnterSelectModeWithoutTopBar() {
        _topBarSelectMode.value = true
    }

    fun onExitSelectModeWithoutTopBar() {
        _topBarSelectMode.value = false
    }

    /** A started page that handles back; the last one added answers first. */
    fun addTabBackHandler(handler: TabBackHandler) {
        tabBackHandlers.remove(handler)
        tabBackHandlers.add(handler)
    }

    fun removeTabBackHandler(handler: TabBackHandler) {
        tabBackHandlers.remove(handler)
    }

    fun clearBackEvents() {
        tabBackHandlers.clear()
    }

    /** The state the team chat body saved, to restore once its views are made again. */
    fun getSavedState(): Bundle? = savedState

    fun onSaveInstanceState(outState: Bundle) {
        savedState = Bundle(outState)
    }
}
