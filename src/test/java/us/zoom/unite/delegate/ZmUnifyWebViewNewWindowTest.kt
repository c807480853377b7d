/*
 * Hosts ZmUnifyWebViewNewWindow in a FragmentActivity and passes it, under KEY_WEBVIEW_ID, the id
 * of a UnifyWebView registered by binding it to a set-up controller. The window looks up the web
 * view by that id, moves it into its content frame and shows page titles in its title bar. Three
 * things finish the hosting activity: the navigation button, a close event on ZmUniteEventChannels
 * for that id, and an id with no web view. The tests that register a view destroy it afterwards.
 */
package us.zoom.unite.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.unifywebview.UnifyWebView
import us.zoom.unifywebview.UnifyWebViewController
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmUnifyWebViewNewWindowTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Binding registers the view, so the returned id can be looked up.
     */
    private fun registeredWebView(): Pair<String, UnifyWebView> {
        val controller = UnifyWebViewController()
        controller.setupApp(1, "docs")
        val webView = UnifyWebView(activity)
        webView.bindController(controller)
        return controller.getCurrentUrl() to webView
    }

    private fun openWindow(webViewId: String): ZmUnifyWebViewNewWindow {
        val window = ZmUnifyWebViewNewWindow().apply {
            arguments = bundleOf(ZmUnifyWebViewNewWindow.KEY_WEBVIEW_ID to webViewId)
        }
        // commitNow creates the view at once, so lookups, and finishing on an unknown id, happen
        // before this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        return window
    }

    @Test
    fun thePageWebViewShowsUnderTheTitleBarWhichTakesThePageTitleAndBackClosesTheWindow() {
        val (id, webView) = registeredWebView()
        val window = openWindow(id)
        val view = window.requireView()
        // The registered view has been re-parented into the window's content frame.
        assertSame(view.findViewById<View>(R.id.zm_unite_content_fl), webView.parent)

        window.onReceivedTitle(webView, "Meeting notes")
        val titleBar = view.findViewById<ViewGroup>(R.id.zm_unite_common_title_bar_fl)
        assertEquals("Meeting notes", titleBar.findViewById<TextView>(R.id.title).text.toString())
        // A null title keeps the title that was already shown.
        window.onReceivedTitle(webView, null)
        assertEquals("Meeting notes", titleBar.findViewById<TextView>(R.id.title).text.toString())

        assertFalse(activity.isFinishing)
        // The navigation button finishes the whole hosting activity, not just the fragment.
        titleBar.findViewById<View>(R.id.navigation).performClick()
        assertTrue(activity.isFinishing)
        webView.destroy()
    }

    @Test
    fun aCloseEventForItsWebViewClosesTheWindow() {
        val (id, webView) = registeredWebView()
        openWindow(id)
        ZmUniteEventChannels.sendCloseEvent(id)
        // The close event only takes effect after the main looper is idled.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
        // Removes the channel and destroys the view, so that state registered for this id does not
        // carry over.
        ZmUniteEventChannels.removeChannel(id)
        webView.destroy()
    }

    @Test
    fun withoutAWebViewForItsIdTheWindowClosesItsScreen() {
        // No view is registered under this id, so the screen is already finishing once the commit
        // returns.
        openWindow("no-such-web-view")
        assertTrue(activity.isFinishing)
    }
}
