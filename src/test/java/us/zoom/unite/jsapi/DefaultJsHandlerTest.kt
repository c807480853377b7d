/*
 * Checks, under Robolectric, that DefaultJsHandler passes calls from a page to an IUniteLogic once
 * it is set up with that logic and with a fragment attached to a started activity. A recording
 * logic turns each callback into a string in calls, so each test can compare the exact order and
 * parameters after idling the main looper. A known function name is expected to come back handled,
 * with a response wrapping the same root object. Null parameters should reach logic as an empty
 * object, and an unknown name should come back not handled and without a response.
 */
package us.zoom.unite.jsapi

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.unite.logic.IUniteLogic

@RunWith(RobolectricTestRunner::class)
class DefaultJsHandlerTest {

    /**
     * Logic callbacks in arrival order, each written as the callback's label, a space and the
     * parameter's JSON text. JUnit builds a new instance for each test method, so the list starts
     * empty in every test.
     */
    private val calls = mutableListOf<String>()

    /**
     * Records instead of acting, so a test sees exactly which IUniteLogic method a function name
     * was routed to.
     */
    private val logic = object : IUniteLogic {
        override fun onSetNavigationBarConfig(param: JSONObject) { calls += "navigationBar $param" }
        override fun onSetDetailNavigationBarConfig(param: JSONObject) { calls += "detailBar $param" }
        override fun onSetSubNavigationConfig(param: JSONObject) { calls += "subNavigation $param" }
        override fun onUpdateSubNavigationItem(param: JSONObject) { calls += "updateItem $param" }
        override fun onSelectSubNavigationItem(param: JSONObject) { calls += "selectItem $param" }
        override fun onSetFloatingActionButtonConfig(param: JSONObject) { calls += "fab $param" }
        override fun onActiveSearch(param: JSONObject) { calls += "activeSearch $param" }
        override fun onCancelSearch() { calls += "cancelSearch" }
    }

    /**
     * Adds a plain fragment by tag alone to a set-up activity through commitNow, so it is already
     * attached when handed to setup, and no container view is needed.
     */
    private fun shownFragment(): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "page").commitNow()
        return fragment
    }

    @Test
    fun aNavigationCallFromThePageReachesThePageLogic() {
        val handler = DefaultJsHandler()
        handler.setup(logic, shownFragment())
        val root = JSONObject("""{"functionName":"mobile.activeSearch","jsCallId":"7"}""")

        val result = handler.handle(DefaultJsHandler.ACTIVE_SEARCH, root, JSONObject("""{"text":"notes"}"""))
        // Runs what is posted to the main looper before calls is read, so a logic call the handler
        // posts rather than makes directly is still recorded.
        ShadowLooper.idleMainLooper()

        assertTrue(result.isHandled)
        assertSame(root, result.response!!.root)
        // The parameter reaches logic unchanged, and JSONObject prints it compactly, which gives
        // exactly activeSearch {"text":"notes"}.
        assertEquals(listOf("activeSearch {\"text\":\"notes\"}"), calls)
    }

    @Test
    fun aCallWithoutParametersGetsAnEmptyObjectAndAnUnknownCallIsNotTaken() {
        val handler = DefaultJsHandler()
        handler.setup(logic, shownFragment())

        // Null parameters: the expected log entry subNavigation {} shows that logic receives an
        // empty JSONObject instead.
        handler.handle(DefaultJsHandler.SET_SUB_NAVIGATION_CONFIG, JSONObject(), null)
        val unknown = handler.handle("mobile.openSettings", JSONObject(), JSONObject())
        ShadowLooper.idleMainLooper()

        // A single entry shows the unknown function name reached no logic method at all.
        assertEquals(listOf("subNavigation {}"), calls)
        assertFalse(unknown.isHandled)
        assertNull(unknown.response)
    }
}
