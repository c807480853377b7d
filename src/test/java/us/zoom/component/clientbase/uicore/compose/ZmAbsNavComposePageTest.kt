/*
 * Exercises the navigation page base through a root page of two routes, whose route comes from an
 * outside MutableStateFlow. RootPage records what the base asks of it: the current route it is
 * told, the pages it creates per route and the routes it removes. Each route page shows its name
 * as text over a controller that notes onClear. One test changes the flow's value and expects the
 * old page removed and off screen and the new one shown, then clears the root. The other clears
 * the root while the speaker page is composed and expects that page's controller cleared once the
 * content is replaced.
 */
package us.zoom.component.clientbase.uicore.compose

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import app.ComposeSandbox
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ZmAbsNavComposePageTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private val host = object : ComposeHost {
        override fun getAttachedActivity() = activity
        override fun requestClosePage(params: Any?) {}
    }

    /**
     * inner, so its context can return the test's activity.
     */
    private inner class Controller : ZmAbsComposePageController() {
        override val context: Context get() = activity
        var cleared = false
        override fun onClear() {
            cleared = true
        }
    }

    /**
     * Each route page gets its own Controller by default, so clears are seen per page.
     */
    private inner class RoutePage(val route: String, parent: ZmAbsComposePage, val controller: Controller = Controller()) :
        ZmAbsComposePage(controller, host, parent) {
        @Composable
        override fun MainPage() {
            // Calls the base MainPage before adding the route text, so the base's own composition
            // steps still run.
            super.MainPage()
            Text(route)
        }
    }

    /** A meeting root page of two routes, as the phone and tablet root pages are. */
    private inner class RootPage : ZmAbsNavComposePage(Controller(), host, null) {
        val route = MutableStateFlow("speaker")
        val made = mutableMapOf<String, RoutePage>()
        val removed = mutableListOf<String>()
        var current: String? = null
        override val routeFlow: StateFlow<String> = route
        override val startRoute = "speaker"
        override val routes = listOf("speaker", "gallery")
        override fun setCurrentRoute(value: String?) {
            current = value
        }
        /**
         * Records each made page by route; a second creation for the same route would replace the
         * earlier entry.
         */
        override fun createPage(route: String) = RoutePage(route, this).also { made[route] = it }
        override fun removePage(route: String) {
            removed.add(route)
        }
    }

    @Before
    fun bindComposeToThisTestsChoreographer() = ComposeSandbox.bindToThisTestsChoreographer()

    @Test
    fun aRouteFromOutsideSwapsThePageShownAndClearingUnloadsIt() {
        val root = RootPage()
        activity.setContent { root.MainPage() }
        ShadowLooper.idleMainLooper()
        assertEquals("speaker", root.current)
        // Only the start route's page exists after the first composition; gallery has not been
        // made yet.
        assertEquals(setOf("speaker"), root.children!!.keys)
        assertTrue(root.made.getValue("speaker").isOnScreen)

        root.route.value = "gallery"
        ShadowLooper.idleMainLooper()

        assertEquals("gallery", root.current)
        assertEquals(listOf("speaker"), root.removed)
        assertEquals(setOf("gallery"), root.children!!.keys)
        assertFalse(root.made.getValue("speaker").isOnScreen)
        assertTrue(root.made.getValue("gallery").isOnScreen)

        root.requestClear()
        // Clearing removes the remaining gallery route after the earlier speaker removal, so the
        // list keeps the order of removals.
        assertEquals(listOf("speaker", "gallery"), root.removed)
        assertTrue(root.children!!.isEmpty())
    }

    @Test
    fun clearingTheRootClearsTheShownRoutesPageOnceItLeavesTheScreen() {
        val root = RootPage()
        activity.setContent { root.MainPage() }
        ShadowLooper.idleMainLooper()
        val speaker = root.made.getValue("speaker")

        root.requestClear()
        // Replacing the content takes the speaker page off the screen, and its controller is
        // expected to be cleared only then.
        activity.setContent { }
        ShadowLooper.idleMainLooper()

        assertTrue(speaker.controller.cleared)
    }
}
