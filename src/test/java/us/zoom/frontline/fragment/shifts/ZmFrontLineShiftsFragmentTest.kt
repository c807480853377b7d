/*
 * ZmFrontLineShiftsFragment is added with lazy loading on and has no web view until onLoggedIn.
 * After sign-in, a tab action's JSON data is evaluated in the web view as a window.postMessage
 * call. An action with empty data is refused. An action sent while the tab is hidden and capped at
 * STARTED is refused and not evaluated, and it is evaluated once the tab is shown and resumed.
 */
package us.zoom.frontline.fragment.shifts

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.business.tab.JsonTabActionData
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmFrontLineShiftsFragmentTest {

    /**
     * Created per test instance, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * A depth-first search of the view tree that returns the first ZmSafeWebView, or null if there
     * is none.
     */
    private fun webViewIn(view: View): ZmSafeWebView? = view as? ZmSafeWebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webViewIn(group.getChildAt(it)) } }

    private fun openShifts(): ZmFrontLineShiftsFragment {
        val page = ZmFrontLineShiftsFragment.getInstance()
        // the navigation page turns the tab's lazy loading on before it shows it
        page.lazyLoadHelper.setLazyLoad(true)
        // commitNow runs the fragment through creation at once, so requireView works when this
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    @Test
    fun theShiftsTabMakesItsWebViewOnSignInAndHandsItTabActions() {
        val page = openShifts()
        // Before sign-in the lazily loaded tab holds no web view.
        assertNull(webViewIn(page.requireView()))

        page.onLoggedIn()
        val webView = webViewIn(page.requireView())!!
        // The web view is labelled for accessibility with the shifts tab string.
        assertEquals(activity.getString(R.string.zm_tab_shifts_782825), webView.contentDescription)

        // The JSON text is placed unchanged inside window.postMessage(...), so it is passed as an
        // object literal, and the call returns true.
        assertTrue(page.onZMTabHandleTabAction(null, JsonTabActionData("{\"shiftId\":\"s-7\"}")))
        assertEquals("window.postMessage({\"shiftId\":\"s-7\"})", shadowOf(webView).lastEvaluatedJavascript)
        // an action without data is not taken
        assertFalse(page.onZMTabHandleTabAction(null, JsonTabActionData("")))
    }

    @Test
    fun anActionForATabThatIsAwayWaitsForItsResume() {
        val page = openShifts()
        page.onLoggedIn()
        val webView = webViewIn(page.requireView())!!
        // Hiding the page and capping it at STARTED takes it out of the resumed state.
        activity.supportFragmentManager.beginTransaction().hide(page).setMaxLifecycle(page, androidx.lifecycle.Lifecycle.State.STARTED).commitNow()

        // While the page is not resumed, the action is refused and nothing is evaluated.
        assertFalse(page.onZMTabHandleTabAction(null, JsonTabActionData("{\"open\":\"today\"}")))
        assertNull(shadowOf(webView).lastEvaluatedJavascript)

        activity.supportFragmentManager.beginTransaction().show(page).setMaxLifecycle(page, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow()
        // Resuming delivers the held action, so the same postMessage call appears only now.
        assertEquals("window.postMessage({\"open\":\"today\"})", shadowOf(webView).lastEvaluatedJavascript)
    }
}
