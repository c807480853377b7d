/*
 * Covers UnifyWebView and UnifyWebViewController together. After setupApp, the controller's
 * getCurrentUrl serves as the web view id: UniteJniRegistry holds a native instance under it, and
 * binding a view registers that view in WebViewRegistry. The tests act on the view directly
 * through loadUrl and its WebViewClient callbacks, or from the native side through the bridge
 * delegate stored under the same id. They then check loaded URLs, headers, cookies, domain
 * filtering, zip unpacking, JS message dispatch and the error page. Error pages and new windows go
 * through an ErrorPageFactory installed with UnifyWebViewServiceImpl.setDelegate.
 */
package us.zoom.unifywebview

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import androidx.lifecycle.LifecycleOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.unifywebview.handler.ErrorPageHandler
import us.zoom.unifywebview.handler.WebMessageHandler
import us.zoom.unifywebview.internal.UnifyWebViewServiceImpl
import us.zoom.unifywebview.viewholder.ErrorPageViewHolder
import us.zoom.unite.jni.UniteJniRegistry
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class UnifyWebViewTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * setupApp runs before bindController, so the view binds to a controller that already has its
     * id.
     */
    private fun boundView(): Pair<UnifyWebView, UnifyWebViewController> {
        val controller = UnifyWebViewController()
        controller.setupApp(1, "test")
        val view = UnifyWebView(context)
        view.bindController(controller)
        return view to controller
    }

    /**
     * The URL most recently passed to the inner WebView, as recorded by its Robolectric shadow.
     */
    private fun lastLoadedUrl(view: UnifyWebView): String? = shadowOf(view.requireWebView()).lastLoadedUrl

    @Test
    fun loadsTheUrlItIsGivenWithTheLanguageCookieAndIsFoundByItsId() {
        val (view, controller) = boundView()
        val url = "https://pages.example.com/home"

        view.loadUrl(url)

        assertEquals(url, lastLoadedUrl(view))
        // The load also sets a language cookie for the URL; orEmpty makes a missing cookie fail
        // the assertion instead of throwing.
        assertTrue(CookieManager.getInstance().getCookie(url).orEmpty().contains("_zm_lang="))
        // getCurrentUrl is the id under which the registry keeps the bound view.
        val id = controller.getCurrentUrl()
        assertSame(view, WebViewRegistry.getInstance().getWebView(id))

        // Destroying the view removes it from the registry.
        view.destroy()
        assertNull(WebViewRegistry.getInstance().getWebView(id))
    }

    @Test
    fun nativeNavigationWaitsForTheViewAndCarriesItsHeaders() {
        val controller = UnifyWebViewController()
        controller.setupApp(1, "test")
        // The delegate is taken before any view exists, so the navigation below arrives while the
        // controller has no view.
        val delegate = UniteJniRegistry.getInstance().getUnite(controller.getCurrentUrl())!!.nativeBridge.delegate!!

        delegate.navigate(
            ZmHybridProtos.NavigateParam.newBuilder()
                .setUrl("https://pages.example.com/next")
                .setHeaders(ZmHybridProtos.HttpsHeaders.newBuilder().putHeaders("x-test", "1").build())
                .build()
        )
        // Binding happens only after the navigation; the asserts below show that the bound view
        // gets that earlier URL and its headers.
        val view = UnifyWebView(context)
        view.bindController(controller)

        val shadow = shadowOf(view.requireWebView())
        assertEquals("https://pages.example.com/next", shadow.lastLoadedUrl)
        assertEquals(mapOf("x-test" to "1"), shadow.lastAdditionalHttpHeaders)
        // The delegate also records the navigated URL as its homeUrl.
        assertEquals("https://pages.example.com/next", delegate.homeUrl)
    }

    @Test
    fun theNativeSideOpensAUrlInANewWindowOnlyWhileTheHostIsResumed() {
        val factory = TestErrorPageFactory()
        // The factory records every new-window request, so the test can count them.
        UnifyWebViewServiceImpl.setDelegate(factory)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val (_, controller) = boundView()
        // Ties the controller to an activity that setup has resumed.
        controller.bindLifecycle(activity.get())
        val delegate = UniteJniRegistry.getInstance().getUnite(controller.getCurrentUrl())!!.nativeBridge.delegate!!
        val param = ZmHybridProtos.OpenUrlWithNewWindowParam.newBuilder()
            .setModuleType(2).setInstName("window").setOpenUrl("https://pages.example.com/window").build()

        // Returns the new window's id, which the factory was also handed.
        val id = delegate.openUrlWithNewWindow(param)!!

        assertEquals(listOf(id), factory.openedWindows)
        val window = WebViewRegistry.getInstance().getWebView(id)
        assertNotNull(window)
        assertEquals("https://pages.example.com/window", lastLoadedUrl(window!!))
        // The new window's controller carries the instance name from the request.
        assertEquals("window", window.controller!!.getInstName())

        activity.pause()
        // Once the host is paused, the request returns an empty id and the factory is not asked
        // again, so the count stays at 1.
        assertEquals("", delegate.openUrlWithNewWindow(param))
        assertEquals(1, factory.openedWindows.size)
    }

    @Test
    fun requestsOutsideTheDomainsTheNativeSideAllowsAreRefused() {
        val (view, controller) = boundView()
        val delegate = UniteJniRegistry.getInstance().getUnite(controller.getCurrentUrl())!!.nativeBridge.delegate!!
        val webView = view.requireWebView()
        val client = shadowOf(webView).webViewClient

        // With no domain list set yet, nothing is intercepted; null lets the WebView load the
        // request normally.
        assertNull(client.shouldInterceptRequest(webView, request("https://other.example.org/a.js", false)))

        // Sets an allow list along with the navigation, then loads the page.
        delegate.navigateWithDomains(
            ZmHybridProtos.NavigateParamWithDomains.newBuilder()
                .setUrl("https://pages.example.com/home").addDomains("example.com").setIsAllowDomains(true).build()
        )

        assertEquals("https://pages.example.com/home", lastLoadedUrl(view))
        // cdn.example.com lies under the allowed example.com, so it passes.
        assertNull(client.shouldInterceptRequest(webView, request("https://cdn.example.com/a.js", false)))
        // A host outside the list gets a 403 response in place of its content.
        assertEquals(403, client.shouldInterceptRequest(webView, request("https://other.example.org/a.js", false))!!.statusCode)
    }

    @Test
    fun aLocalZipPackageIsUnpackedLoadedAndServedFromItsFolder() {
        val (view, controller) = boundView()
        val delegate = UniteJniRegistry.getInstance().getUnite(controller.getCurrentUrl())!!.nativeBridge.delegate!!
        // Builds a zip in the cache directory with a single entry, index.html.
        val zip = File(context.cacheDir, "notes.zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            out.putNextEntry(ZipEntry("index.html"))
            out.write("<html>notes</html>".toByteArray())
            out.closeEntry()
        }

        // A zip path is unpacked into a folder named after the zip without its extension, under
        // zoom_unite_offline_apps in filesDir. The page loaded is the local domain, then that
        // folder's absolute path, then the index file.
        delegate.loadLocalPath(
            ZmHybridProtos.LocalPathInfo.newBuilder()
                .setFilePath(zip.absolutePath).setIsZip(true).setIndexFile("/index.html")
                .setLocalDomain("https://local.example.com").build()
        )

        val folder = File(context.filesDir, "zoom_unite_offline_apps/notes")
        val url = "https://local.example.com" + folder.absolutePath + "/index.html"
        assertEquals(url, lastLoadedUrl(view))
        val webView = view.requireWebView()
        // Requesting that URL as a main-frame request returns the unpacked file's bytes.
        val response = shadowOf(webView).webViewClient.shouldInterceptRequest(webView, request(url, true))!!
        assertEquals("<html>notes</html>", response.data.bufferedReader().readText())
    }

    @Test
    fun aPostedJsMessageReachesTheFirstHandlerThatTakesIt() {
        val (view, controller) = boundView()
        val seen = mutableListOf<String>()
        // Both handlers claim the message, but only the first added sees it, so dispatch stops at
        // the first handler that returns true.
        controller.addCallback(object : WebMessageHandler {
            override fun intercept(message: UnifyWebViewData.JsMessage): Boolean {
                // The message arrives as the raw JSON string together with the id of the view it
                // came from.
                seen += "first:${message.message}:${message.unifyWebViewId}"
                return true
            }
        })
        controller.addCallback(object : WebMessageHandler {
            override fun intercept(message: UnifyWebViewData.JsMessage): Boolean {
                seen += "second"
                return true
            }
        })

        // The JS interface is registered as "android", and its postMessage(String) is called by
        // reflection, as page script would call it.
        val bridge = shadowOf(view.requireWebView()).getJavascriptInterface("android")
        bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, "{\"cmd\":1}")
        // Idling comes before the check, so delivery to the handlers may be posted to the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("first:{\"cmd\":1}:${controller.getCurrentUrl()}"), seen)
    }

    @Test
    fun aMainFrameLoadErrorShowsTheErrorPageAndRefreshReloads() {
        val factory = TestErrorPageFactory()
        UnifyWebViewServiceImpl.setDelegate(factory)
        val (view, _) = boundView()
        view.loadUrl("https://pages.example.com/home")

        failLoad(view, mainFrame = true)

        val holder = factory.holder!!
        assertEquals(View.VISIBLE, holder.containerView!!.visibility)
        // The error text comes from the WebResourceError description, and the code line formats
        // ERROR_HOST_LOOKUP with a string resource.
        assertEquals("net::ERR_NAME_NOT_RESOLVED", holder.errorInfoView!!.text.toString())
        assertEquals(
            context.getString(R.string.unifywebview_error_code_display, WebViewClient.ERROR_HOST_LOOKUP),
            holder.errorCodeView!!.text.toString()
        )
        // The title is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, holder.titleView!!.visibility)

        holder.refreshView!!.performClick()
        // Refresh hides the error page's container.
        assertEquals(View.GONE, holder.containerView.visibility)
    }

    @Test
    fun noErrorPageForASubresourceOrWhenAHandlerTakesTheError() {
        val factory = TestErrorPageFactory()
        UnifyWebViewServiceImpl.setDelegate(factory)
        val (view, controller) = boundView()

        // A failed subresource does not create an error page; the factory is never asked for a
        // holder.
        failLoad(view, mainFrame = false)
        assertNull(factory.holder)

        // A handler that returns true takes the error, so even a main-frame failure shows no page.
        controller.addCallback(object : ErrorPageHandler {
            override fun intercept(title: String?, errorCode: Int?, errorInfo: String?): Boolean = true
        })
        failLoad(view, mainFrame = true)
        assertNull(factory.holder)
    }

    /**
     * Passes a host-lookup failure for the home URL to the WebView's own client.
     */
    private fun failLoad(view: UnifyWebView, mainFrame: Boolean) {
        val webView = view.requireWebView()
        val request = request("https://pages.example.com/home", mainFrame)
        val error = object : WebResourceError() {
            override fun getErrorCode(): Int = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription(): CharSequence = "net::ERR_NAME_NOT_RESOLVED"
        }
        shadowOf(webView).webViewClient.onReceivedError(webView, request, error)
    }

    /**
     * A minimal GET request in which only the URL and the main-frame flag vary.
     */
    private fun request(url: String, mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame(): Boolean = mainFrame
        override fun isRedirect(): Boolean = false
        override fun hasGesture(): Boolean = false
        override fun getMethod(): String = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /**
     * Keeps the last holder it created and the ids of the windows it was asked to open. Its other
     * hooks do nothing or return null.
     */
    private class TestErrorPageFactory : ErrorPageFactory() {
        var holder: ErrorPageViewHolder? = null
        val openedWindows = mutableListOf<String>()

        override fun createViewHolder(context: Context, initConfig: UnifyWebViewData.InitConfig): ErrorPageViewHolder {
            val root = FrameLayout(context)
            return ErrorPageViewHolder(root, TextView(context), TextView(context), TextView(context), Button(context))
                .also { holder = it }
        }

        override fun openNewWindow(lifecycleOwner: LifecycleOwner, webViewId: String) {
            openedWindows += webViewId
        }

        override fun showWebViewDialog(
            lifecycleOwner: LifecycleOwner,
            webViewId: String,
            dialogParam: UnifyWebViewData.UnifyWebViewDialogParam,
        ) {
        }

        override fun isTablet(context: Context): Boolean? = null

        override fun clientVersionName(): String? = null

        override fun isEnabled(): Boolean = true
    }
}
