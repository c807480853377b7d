package us.zoom.unite.navigation

import androidx.fragment.app.Fragment

/** Opens the app's global search for a hybrid page, in the page's search source. */
interface GlobalSearchCallback {
    fun startGlobalSearch(fragment: Fragment, sourceType: String)
}
