package us.zoom.android.navigation

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.menu.PrismMenu
import us.zoom.prism.menu.PrismMenuItem

/*
 * The roles a page's content fragment may take on; ZmNavigationParentFragment hands each to the
 * content fragment that implements it.
 */

/** Takes Back; true when used. */
interface ChildBackHandler {
    fun onBackPressed(): Boolean
}

/** The top bar's avatar and AI Companion button, for a page that does not use the global top bar. */
interface TopBarHandler {
    fun onAvatarClick()

    fun shouldShowAic(): Boolean
}

/** A page whose search bar is a button that opens its own search. */
interface SearchHandler {
    fun shouldShowFakeSearchBar(): Boolean

    fun onSearch(uniqueId: String)
}

/** Hears of the user signing in and out while the page is shown. */
interface LoginHandler {
    fun onLoggedIn()

    fun onLoggedOut()
}

/** The top bar's icon button (when the page gives an icon) or its "more" menu. */
interface MoreMenuHandler {
    fun onCreateIconMenu(iconMenu: ZMPrismButton): PrismMenuItem?

    fun shouldShowMoreMenu(): Boolean

    fun onCreateMenuItems(fragment: Fragment, menu: PrismMenu): List<List<PrismMenuItem>>

    fun moreMenuWindowWidth(): Int

    fun onMenuItemClick(fragment: Fragment, item: PrismMenuItem)
}

/** A page that searches in the top bar's search field as the user types. */
interface SearchListener {
    fun shouldShowSearchBar(): Boolean

    fun onSearchBegin()

    fun onSearchCancel()

    fun onSearchTextChanged(text: CharSequence)

    fun onSearchDone(text: CharSequence)
}

/** The page's floating action button. */
interface FloatingActionHandler {
    fun shouldShowFloatingActionButton(): Boolean

    fun fabContentDescription(): CharSequence?

    fun onFloatingActionClicked()
}

/** Hears a double tap on the page's tab. */
fun interface TabDoubleClickListener {
    fun onTabDoubleClicked()
}

/** A text watcher that only hears the text change. */
interface SearchTextListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {}
}
