package us.zoom.unite.navigation

/** The settings of a hybrid page's navigation that are compared as a whole. */
object NavigationConfig {
    /** The page's search: shown, its global search source, and whether it searches in the page. */
    data class SearchState(
        val show: Boolean = false,
        val sourceType: String = "",
        val isLocalSearch: Boolean = false,
    )
}
