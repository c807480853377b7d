package us.zoom.unite.navigation

/** The search of a hybrid page: its settings from the web page and the search bar's events. */
interface NavigationSearchHandler {
    fun setSearchConfig(show: Boolean, sourceType: String, isLocalSearch: Boolean)

    fun activeSearch(text: String)

    fun cancelSearch()

    fun onGlobalSearch(uniqueId: String)

    fun isSearchBarVisible(): Boolean

    fun isGlobalSearchVisible(): Boolean

    fun onSearchBegin()

    fun onSearchCancel()

    fun onSearchDone(searchText: CharSequence)

    fun onSearchTextChanged(searchText: CharSequence)
}
