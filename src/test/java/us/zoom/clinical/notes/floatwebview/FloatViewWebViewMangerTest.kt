/*
 * Robolectric tests for FloatViewWebViewManger, which holds one UnifyWebView and moves it between
 * a small parent and a big parent. `initAtFirst` adds it to the small parent and loads the app's
 * home URL with extra headers. `tryAddBigToParent` and `tryAddSmallToParent` re-parent that same
 * instance, and `forceRelease` removes it and clears its controller. Before each test,
 * `giveNextFloatAppItsHomePage` gives the app of the next web view instance its home URL, and
 * `tearDown` releases the manager so no instance carries into the next test.
 */
package us.zoom.clinical.notes.floatwebview

import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.apps.framework.internal.AppFrameworkProvider
import us.zoom.core.helper.AppContextHelper
import us.zoom.unifywebview.UnifyWebView
import us.zoom.unifywebview.handler.ErrorPageHandler
import us.zoom.unite.jni.UniteServiceManager

@RunWith(RobolectricTestRunner::class)
class FloatViewWebViewMangerTest {

    private val context = RuntimeEnvironment.getApplication()

    private val homeUrl = "https://notes.example.com/float"

    /** The float web view's app is known by the id of the web view instance it is about to get. */
    private fun giveNextFloatAppItsHomePage() {
        // A probe service is created and destroyed only to read the current id; for example, a
        // probe id ending in "_4" gives "unite_webview_5". This relies on instance ids counting up
        // by one per created service.
        val probe = UniteServiceManager.getInstance().createService()
        UniteServiceManager.getInstance().destroyService(probe)
        val nextId = "unite_webview_" + (probe.serviceId.substringAfterLast('_').toLong() + 1)
        AppFrameworkProvider.getInstance().getAppByInstName(nextId).getAppItem(49).homeUrl = homeUrl
    }

    /**
     * The first UnifyWebView among the parent's direct children, or null if there is none.
     */
    private fun floatWebViewIn(parent: ViewGroup): UnifyWebView? =
        (0 until parent.childCount).map { parent.getChildAt(it) }.filterIsInstance<UnifyWebView>().firstOrNull()

    /**
     * A fake request for a page under the home URL; only `isForMainFrame` differs between the two
     * error cases.
     */
    private fun request(mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse("$homeUrl/part")
        override fun isForMainFrame(): Boolean = mainFrame
        override fun isRedirect(): Boolean = false
        override fun hasGesture(): Boolean = false
        override fun getMethod(): String = "GET"
        override fun getRequestHeaders(): MutableMap<String, String> = mutableMapOf()
    }

    @Before
    fun setUp() {
        AppContextHelper.setContext(context)
    }

    @After
    fun tearDown() {
        // The manager keeps its web view at object level, so each test must release it.
        FloatViewWebViewManger.forceRelease()
    }

    @Test
    fun floatPageLoadsMinimizedInTheSmallPlaceAndMovesToTheBigOne() {
        giveNextFloatAppItsHomePage()
        val smallParent = FrameLayout(context)
        val bigParent = FrameLayout(context)

        FloatViewWebViewManger.initAtFirst(smallParent)

        val webView = floatWebViewIn(smallParent)
        assertNotNull(webView)
        val shadow = shadowOf(webView!!.requireWebView())
        // The load goes through the inner web view, so its shadow records the URL and headers.
        assertEquals(homeUrl, shadow.lastLoadedUrl)
        assertEquals("minimize", shadow.lastAdditionalHttpHeaders["actionId"])
        assertEquals("mobile", shadow.lastAdditionalHttpHeaders["x-zoom-app-device-type"])
        assertEquals("", shadow.lastAdditionalHttpHeaders["zak"])
        // display width less the two 16dp margins
        val density = context.resources.displayMetrics.density
        val displayWidth = context.resources.displayMetrics.widthPixels
        // For example, 720px wide at density 2.0 gives 720 - 64 = 656.
        assertEquals(displayWidth - (32 * density).toInt(), webView.layoutParams.width)
        assertEquals("small", webView.tag)

        // a second init does nothing while the float web view is up
        FloatViewWebViewManger.initAtFirst(bigParent)
        assertEquals(0, bigParent.childCount)

        // The same instance moves to the big parent and leaves the small one, now at full width
        // and tagged "big".
        FloatViewWebViewManger.tryAddBigToParent(bigParent)
        assertEquals(0, smallParent.childCount)
        assertSame(webView, floatWebViewIn(bigParent))
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, webView.layoutParams.width)
        assertEquals("big", webView.tag)

        // the small place is not taken again while the big one shows
        FloatViewWebViewManger.tryAddSmallToParent(smallParent)
        assertEquals(0, smallParent.childCount)

        FloatViewWebViewManger.forceRelease()
        assertEquals(0, bigParent.childCount)
        // After release the web view is out of every parent and no longer has a controller.
        assertNull(webView.controller)
    }

    @Test
    fun aMainFrameHttpErrorTearsTheFloatWebViewDownButASubresourceErrorDoesNot() {
        giveNextFloatAppItsHomePage()
        val parent = FrameLayout(context)
        FloatViewWebViewManger.initAtFirst(parent)
        val webView = floatWebViewIn(parent)!!
        // The error handlers are taken from the web view's controller and called directly with a
        // 500 response.
        val errorHandlers = webView.controller!!.findCallbacks(ErrorPageHandler::class.java)
        val response = WebResourceResponse("text/html", "utf-8", 500, "Server Error", null,
            ByteArrayInputStream(ByteArray(0)))

        // For a subresource request no handler claims the error, and the web view stays in place.
        assertFalse(errorHandlers.any { it.onReceivedHttpError(webView, request(false), response) })
        assertSame(webView, floatWebViewIn(parent))

        // For the main frame a handler claims the error, and the web view is removed and loses its
        // controller.
        assertTrue(errorHandlers.any { it.onReceivedHttpError(webView, request(true), response) })
        assertEquals(0, parent.childCount)
        assertNull(webView.controller)
    }
}
