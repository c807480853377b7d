/*
 * Exercises HybridNavigationHandler, which ties a hybrid page fragment to the navigation page that
 * holds it and talks back to the page through NavigationWebView messages. Each test puts a plain
 * fragment inside a ZmNavigationParentFragment whose UNIQUE_ID names a module. It then builds a
 * hook returning that fragment, a UniteUi and a web view that records every message, and drives
 * one area: search, the more menu, sub navigation chips or the detail title bar.
 * useDefaultCallback with the matching module name runs before any bar setting; a different name
 * leaves only the detail handler. The static global search callback is reset after each test.
 */
package us.zoom.unite.navigation

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import us.zoom.android.navigation.ZmNavigationParentFragment
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.chip.tab.ZMPrismChipTabLayout
import us.zoom.prism.menu.MenuGroupTitle
import us.zoom.prism.menu.MenuItem2
import us.zoom.prism.menu.PrismMenu
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.unite.logic.UniteUi
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class HybridNavigationHandlerTest {

    /**
     * One started activity per test instance, and every navigation page in a test is added to its
     * fragment manager.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Each message sent to the page, parsed back into JSON with the newest last, so tests read
     * messages.last().
     */
    private val messages = mutableListOf<JSONObject>()

    @After
    fun tearDown() {
        // setHandler is static, so a callback set by one test would otherwise still be in place
        // for the next.
        HybridNavigationHandler.setHandler(null)
    }

    /** A hybrid page shown as the tab [module] of a navigation page. */
    private fun pageInNavigation(module: String): Fragment {
        // UNIQUE_ID carries the module name. The handler only sets its bar handlers when
        // useDefaultCallback receives this same name, as the second test shows.
        val navigationPage = ZmNavigationParentFragment().apply {
            arguments = bundleOf(ZmNavigationParentFragment.UNIQUE_ID to module)
        }
        activity.supportFragmentManager.beginTransaction().add(navigationPage, module).commitNow()
        val page = Fragment()
        // commitNow finishes both adds synchronously, so the page already sits inside the
        // navigation page when it is returned.
        navigationPage.childFragmentManager.beginTransaction().add(page, module).commitNow()
        return page
    }

    /**
     * ui defaults to a fresh UniteUi for the page. The detail bar test passes its own so it can
     * keep the inflated root view.
     */
    private fun hookOf(page: Fragment, ui: UniteUi = UniteUi(page)) = object : NavigationLogicHook {
        override fun getWebView() = NavigationWebView { messages += JSONObject(it) }
        override fun getUniteUi() = ui
        override fun getNavigationFragment() = page
    }

    @Test
    fun thePageSearchSettingReachesTheNavigationPageAndTheSearchEventsReachThePage() {
        val page = pageInNavigation("CLINICAL_NOTES")
        val handler = HybridNavigationHandler(hookOf(page))
        val globalSearches = mutableListOf<Pair<Fragment, String>>()
        HybridNavigationHandler.setHandler(object : GlobalSearchCallback {
            override fun startGlobalSearch(fragment: Fragment, sourceType: String) {
                globalSearches += fragment to sourceType
            }
        })
        // Matches the navigation page's id and runs before the bar settings, so the search and bar
        // handlers exist when the config arrives.
        handler.useDefaultCallback("CLINICAL_NOTES")

        handler.setNavigationBarConfig(
            JSONObject("""{"search":{"show":true,"sourceType":"contacts","localSearch":true}}""")
        )
        // show true with localSearch true gives the real search bar rather than the fake one.
        assertTrue(handler.shouldShowSearchBar())
        assertFalse(handler.shouldShowFakeSearchBar())

        handler.onSearch("CLINICAL_NOTES")
        // onSearch passes the page fragment and the config's sourceType, contacts, to the global
        // search callback.
        assertEquals(listOf(page to "contacts"), globalSearches)

        handler.onSearchTextChanged("abc")
        // Typed text reaches the page as an onSearchTextChanged message carrying data.text.
        assertEquals("onSearchTextChanged", messages.last().getString("functionName"))
        assertEquals("abc", messages.last().getJSONObject("data").getString("text"))
    }

    @Test
    fun outsideItsNavigationPageOnlyTheDetailHandlersAreSetAndTheBarSettingsAreDropped() {
        val page = pageInNavigation("CLINICAL_NOTES")
        val handler = HybridNavigationHandler(hookOf(page))
        // flwshifts differs from the navigation page's CLINICAL_NOTES id, so the page counts as
        // outside its own navigation page.
        handler.useDefaultCallback("flwshifts")

        assertNull(handler.navBarHandler)
        assertNull(handler.searchHandler)
        assertNull(handler.fabConfigHandler)
        assertTrue(handler.detailConfigHandler is DefaultDetailNavigationConfigHandler)
        // The same search setting that shows the bar in the first test is dropped here, so
        // shouldShowSearchBar stays false.
        handler.setNavigationBarConfig(JSONObject("""{"search":{"show":true,"localSearch":true}}"""))
        assertFalse(handler.shouldShowSearchBar())
    }

    @Test
    fun theMoreMenuAndTheIconButtonTellThePageWhichItemWasClicked() {
        val page = pageInNavigation("CLINICAL_NOTES")
        val handler = HybridNavigationHandler(hookOf(page))
        handler.useDefaultCallback("CLINICAL_NOTES")

        handler.setNavigationBarConfig(JSONObject(
            """{"moreMenuContent":{"itemsGroup":[{"groupTitle":"Notes","items":[{"title":"Edit","actionID":"edit"}]},{"items":[]}]}}"""
        ))
        assertTrue(handler.shouldShowMoreMenu())
        // One group per itemsGroup entry, including the one with empty items. A group with a
        // groupTitle starts with a MenuGroupTitle row, which puts Edit at index 1.
        val groups = handler.onCreateMenuItems(page, PrismMenu.create(activity))
        assertEquals(2, groups.size)
        assertTrue(groups[0][0] is MenuGroupTitle)
        assertEquals("Edit", groups[0][1].title)
        // An item click sends onMoreMenuClick with the item's actionID at the top level of the
        // message.
        handler.onMenuItemClick(page, groups[0][1])
        assertEquals("onMoreMenuClick", messages.last().getString("functionName"))
        assertEquals("edit", messages.last().getString("actionID"))

        // The item built for the icon button reports itself as onPrimaryNavigationItemClick.
        handler.onMenuItemClick(page, handler.onCreateIconMenu(ZMPrismButton(activity)))
        assertEquals("onPrimaryNavigationItemClick", messages.last().getString("functionName"))

        val sent = messages.size
        // A menu item the handler did not create sends no message.
        handler.onMenuItemClick(page, MenuItem2("untagged"))
        assertEquals(sent, messages.size)

        // A null moreMenuContent clears the menu again.
        handler.setNavigationBarConfig(JSONObject("""{"moreMenuContent":null}"""))
        assertFalse(handler.shouldShowMoreMenu())
    }

    @Test
    fun theSubNavigationChipsFollowThePageAndAPickedChipIsToldToIt() {
        val page = pageInNavigation("CLINICAL_NOTES")
        val hook = hookOf(page)
        val chips = ZMPrismChipTabLayout(activity)
        val handler = HybridNavigationHandler(hook)
        // Supplies the test's own chip layout and maps the visibility flag directly to VISIBLE or
        // GONE, so the effect of each config call can be read from chips.
        handler.subNavigationHandler = object : BaseSubNavigationHandler(hook) {
            override fun getName() = "test"
            override fun getChipTabLayout() = chips
            override fun applySubNavigationVisibility(show: Boolean) {
                chips.visibility = if (show) View.VISIBLE else View.GONE
            }
        }

        handler.setSubNavigationConfig(JSONObject(
            """{"showSubNavigation":false,"items":[{"title":"All","actionID":"all"},{"title":"Mine","actionID":"mine"}]}"""
        ))
        // showSubNavigation false hides the chips, but the items are still built, one chip per
        // item in order.
        assertEquals(View.GONE, chips.visibility)
        assertEquals(listOf("All", "Mine"), chips.getChips().map { it.text })

        // Updates are matched by actionID, so only the Mine chip gets the new title and a badge of
        // 3.
        handler.updateSubNavigationItem(JSONObject("""{"actionID":"mine","update":{"title":"My notes","badgeNumber":3}}"""))
        assertEquals("My notes", chips.getChips()[1].text)
        assertEquals(3, chips.getChips()[1].badgeCount)

        // Selecting from the page also reports back to it, with onSubNavigationItemClick and the
        // chip's actionID.
        handler.setSelectedSubNavigationItem(JSONObject("""{"actionID":"mine"}"""))
        assertEquals("mine", chips.getSelectedChip()?.getTag())
        assertEquals("onSubNavigationItemClick", messages.last().getString("functionName"))
        assertEquals("mine", messages.last().getString("actionID"))
    }

    @Test
    fun theDetailBarTakesTheTitleAndItsBackButtonIsToldToThePage() {
        val page = pageInNavigation("CLINICAL_NOTES")
        val ui = UniteUi(page)
        // The root is inflated and the top bar placed in its title bar frame before the handler is
        // built, so the detail config has a bar to write to.
        val root = ui.onCreateView(LayoutInflater.from(activity), null, null)
        val topBar = ZMPrismDefaultTopBar(activity)
        root.findViewById<android.view.ViewGroup>(R.id.zm_unite_common_title_bar_fl).addView(topBar)
        val handler = HybridNavigationHandler(hookOf(page, ui))
        handler.useDefaultCallback("CLINICAL_NOTES")

        // navBarTitle becomes the bar's title. A backButton with style back makes the bar's
        // navigation button send onBackButtonClick to the page.
        handler.setDetailNavigationBarConfig(
            JSONObject("""{"navBarTitle":"Visit notes","backButton":{"style":"back"}}""")
        )
        assertEquals("Visit notes", topBar.findViewById<TextView>(R.id.title).text.toString())
        topBar.findViewById<View>(R.id.navigation).performClick()
        assertEquals("onBackButtonClick", messages.last().getString("functionName"))

        // showNavigationBar false hides the whole title bar frame, not only the top bar inside it.
        handler.setDetailNavigationBarConfig(JSONObject("""{"showNavigationBar":false}"""))
        assertEquals(View.GONE, root.findViewById<View>(R.id.zm_unite_common_title_bar_fl).visibility)
    }
}
