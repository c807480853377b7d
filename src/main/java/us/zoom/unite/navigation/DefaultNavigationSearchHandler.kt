/*
 * Keeps a NavigationHolder's search bar in step with the SearchState held in NavigationDataStore,
 * and forwards the bar's search events to the web page as JS messages. setSearchConfig acts only
 * when the new state differs from the stored one: it saves the state, stops the running search,
 * then refreshes the bar. The resetPending flag ties that stop to later callbacks. While it is
 * set, the next onSearchCancel is swallowed and clears it, and empty text changes are not
 * forwarded. Global search is handed to HybridNavigationHandler's handler with the stored source
 * type.
 */
package us.zoom.unite.navigation

import org.json.JSONObject
import us.zoom.android.navigation.NavigationHolder
import us.zoom.core.helper.Logger2
import us.zoom.unite.navigation.NavigationConfig.SearchState
import us.zoom.unite.util.NavigationUtils

open class DefaultNavigationSearchHandler(
    private val topBar: NavigationHolder,
    private val logicHook: NavigationLogicHook,
    private val dataStore: NavigationDataStore,
) : NavigationSearchHandler {

    companion object {
        private const val TAG = "DefaultNavigationSearchHandler"
    }

    // flag to indicate if it's reset or not
    private var resetPending = false

    override fun setSearchConfig(show: Boolean, sourceType: String, isLocalSearch: Boolean) {
        Logger2.info(TAG, "onSetSearchConfig, show=$show, sourceType=$sourceType, isLocalSearch=$isLocalSearch")
        val new = SearchState(show, sourceType, isLocalSearch)
        // A config equal to the stored one does nothing, not even a bar refresh.
        if (getSearchState() != new) {
            Logger2.info(TAG, "onSetSearchConfig, change, refresh search bar")
            dataStore.setSearchState(new)
            // A shown config resets the running search quietly first. A hidden config cancels it so
            // the page is told, then refreshes the bar.
            if (new.show) {
                beginReset()
            } else {
                cancelSearch()
            }
            topBar.refreshSearchBar()
        }
    }

    /**
     * Empty text activates the bar without replacing its current text.
     */
    override fun activeSearch(text: String) {
        Logger2.debug(TAG, "activeSearch")
        topBar.activeSearch()
        if (text.isNotEmpty()) {
            topBar.setSearchText(text)
        }
    }

    override fun cancelSearch() {
        Logger2.debug(TAG, "cancelSearch")
        topBar.cancelSearch()
    }

    /**
     * uniqueId appears only in the log; the stored source type picks the global search scope.
     */
    override fun onGlobalSearch(uniqueId: String) {
        Logger2.debug(TAG, "onGlobalSearch $uniqueId, sourceType=${dataStore.getSearchState().sourceType}")
        val globalSearchHandler = HybridNavigationHandler.getHandler()
        if (globalSearchHandler != null) {
            globalSearchHandler.startGlobalSearch(
                logicHook.navigationFragment, dataStore.getSearchState().sourceType
            )
        } else {
            Logger2.warn(TAG, "onGlobalSearch, handler not set")
        }
    }

    /**
     * show=true, isLocalSearch=false gives true here and false from isGlobalSearchVisible;
     * isLocalSearch=true reverses them, and show=false makes both false.
     */
    override fun isSearchBarVisible(): Boolean {
        return getSearchState().show && !getSearchState().isLocalSearch
    }

    private fun sendJsMessage(functionName: String, jsMsg: String) {
        val web = logicHook.webView
        if (web == null) {
            Logger2.warn(TAG, "sendJs, $functionName, but webview is null!!!")
            return
        }
        web.sendJSMessage(jsMsg)
    }

    private fun getSearchState() : SearchState {
        return dataStore.getSearchState()
    }

    /**
     * The flag is set before cancelling in case the bar reports the cancel during this call.
     */
    private fun beginReset() {
        resetPending = true
        topBar.cancelSearch()
    }

    override fun isGlobalSearchVisible(): Boolean {
        return getSearchState().show && getSearchState().isLocalSearch
    }

    override fun onSearchBegin() {
        Logger2.debug(TAG, "onSearchBegin")
        sendJsMessage("onSearchBegin", NavigationUtils.buildJsMessage("onSearchBegin"))
    }

    override fun onSearchCancel() {
        Logger2.debug(TAG, "onSearchCancel")
        // Consuming the flag here ends the reset, so later cancels reach the page again.
        if (resetPending) {
            Logger2.info(TAG, "onSearchCancel, isReset, not notify web")
            resetPending = false
            return
        }
        sendJsMessage("onSearchCancel", NavigationUtils.buildJsMessage("onSearchCancel"))
    }

    override fun onSearchDone(searchText: CharSequence) {
        Logger2.debug(TAG, "onSearchDone length=${searchText.length}")
        // The text is nested under "data" as {"text": ...} inside the message JSON.
        sendJsMessage("onSearchDone", NavigationUtils.buildJsMessage("onSearchDone") { json ->
            val data = JSONObject()
            data.put("text", searchText.toString())
            json.put("data", data)
        })
    }

    override fun onSearchTextChanged(searchText: CharSequence) {
        Logger2.debug(TAG, "onSearchTextChanged length=${searchText.length}")
        // During a reset only empty text is suppressed; non-empty changes are still sent.
        if (resetPending && searchText.isEmpty()) {
            Logger2.info(TAG, "onSearchTextChanged, isReset, not notify Web")
            return
        }
        sendJsMessage("onSearchTextChanged", NavigationUtils.buildJsMessage("onSearchTextChanged") { json ->
            val data = JSONObject()
            data.put("text", searchText.toString())
            json.put("data", data)
        })
    }
}
