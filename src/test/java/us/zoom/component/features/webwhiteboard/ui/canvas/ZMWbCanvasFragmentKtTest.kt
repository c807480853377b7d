/*
 * Adds the whiteboard canvas fragment to a Robolectric activity, finds its ZmSafeWebView by
 * walking the view tree, and checks what the web view loads when a URL is posted to the
 * activity-scoped WebWbViewModel. A posted URL is loaded, an empty one loads nothing, and removing
 * the fragment destroys the web view. Posting goes to the instance from
 * ViewModelProvider(activity), so a passing test shows the fragment observes that same instance.
 */
package us.zoom.component.features.webwhiteboard.ui.canvas

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.features.webwhiteboard.viewmodel.WebWbViewModel
import us.zoom.hybrid.safeweb.core.ZmSafeWebView

@RunWith(RobolectricTestRunner::class)
class ZMWbCanvasFragmentKtTest {

    private val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = screen.get()

    private fun showCanvas(): ZMWbCanvasFragmentKt {
        val canvas = ZMWbCanvasFragmentKt()
        // commitNow attaches the fragment synchronously, and idling then runs posted work so the
        // view tree with its web view exists.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, canvas).commitNow()
        ShadowLooper.idleMainLooper()
        return canvas
    }

    private fun webViewOf(canvas: ZMWbCanvasFragmentKt): ZmSafeWebView? {
        // A depth-first search that returns the first web view found, or null, which the tests' !!
        // turns into a failure.
        fun find(view: android.view.View): ZmSafeWebView? = when (view) {
            is ZmSafeWebView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(canvas.requireView())
    }

    @Test
    fun theCanvasOpensAWebFrameAndLoadsTheWhiteboardUrlTheMeetingPosts() {
        val canvas = showCanvas()
        val webView = webViewOf(canvas)!!

        // The loaded URL is checked right after the post, with no looper idle between.
        ViewModelProvider(activity).get(WebWbViewModel::class.java).postWbUrl(1, "https://wb.example/board/7")
        assertEquals("https://wb.example/board/7", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun anEmptyUrlLoadsNothingAndClosingTheCanvasDestroysItsWebView() {
        val canvas = showCanvas()
        val webView = webViewOf(canvas)!!

        ViewModelProvider(activity).get(WebWbViewModel::class.java).postWbUrl(1, "")
        assertNull(shadowOf(webView).lastLoadedUrl)

        // The fragment is removed synchronously and destroy on the web view is checked at once.
        activity.supportFragmentManager.beginTransaction().remove(canvas).commitNow()
        assertTrue(shadowOf(webView).wasDestroyCalled())
    }
}
