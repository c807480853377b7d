package us.zoom.zapp.view

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import java.util.UUID
import us.zoom.hybrid.safeweb.core.SafeWebChromeClient
import us.zoom.hybrid.safeweb.core.SafeWebClient
import us.zoom.hybrid.safeweb.core.SafeWebViewHelper
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.hybrid.safeweb.funcs.FileUploadEvent
import us.zoom.hybrid.safeweb.funcs.WebPageListener
import us.zoom.hybrid.safeweb.funcs.WebViewSetupCallback

/**
 * Hosts the apps' web pages in [container]: one safe web view per app, the last opened shown.
 */
class ZappViewManager(private val container: ViewGroup) {

    /** Told when an app page starts loading, fails to load, or closes its window. */
    interface Listener {
        fun onLoadStarted()

        fun onError()

        fun onWindowClosed()

        /** True blocks a page's navigation to [url]. */
        fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = false

        /** A page's render process is gone; true when the listener handled it. */
        fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean = false
    }

    /** An app's page: the app and the web view it shows in. */
    class WebPage(val appId: String, val webView: ZmSafeWebView) {
        /** The page's own id, told apart from other pages of the same app. */
        val instanceId: String = UUID.randomUUID().toString()
    }

    private val pages = LinkedHashMap<String, WebPage>()

    /** The page shown now; null before any page is opened. */
    var webPage: WebPage? = null
        private set

    var listener: Listener? = null

    fun findWebPage(appId: String?): WebPage? = pages[appId]

    /**
     * Loads [url] for [appId], in the app's web view if it has one, else in a new one that
     * [setupCallback] sets up and [pageListener] follows.
     */
    fun openPage(
        appId: String,
        url: String,
        setupCallback: WebViewSetupCallback?,
        pageListener: WebPageListener?,
        headers: Map<String, String> = emptyMap(),
    ): WebPage {
        val page = pages.getOrPut(appId) {
            WebPage(appId, createWebView(appId, setupCallback, pageListener))
        }
        webPage = page
        page.webView.bringToFront()
        page.webView.loadUrl(url, headers)
        return page
    }

    private fun createWebView(
        appId: String,
        setupCallback: WebViewSetupCallback?,
        pageListener: WebPageListener?,
    ): ZmSafeWebView {
        val webView = ZmSafeWebView(container.context)
        pageListener?.let { webView.builderParams.addListener(it) }
        webView.setSafeWebClient(object : SafeWebClient(webView.builderParams) {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                listener?.onLoadStarted()
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                listener?.shouldOverrideUrlLoading(view, request.url.toString()) ?: false

            override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean =
                listener?.onRenderProcessGone(view, detail) ?: false

            // Only a failure of the page itself counts; a failed image or script does not.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                if (request.isForMainFrame) {
                    listener?.onError()
                }
            }
        })
        webView.setSafeWebChromeClient(object : SafeWebChromeClient(webView.builderParams) {
            override fun onCloseWindow(window: WebView) {
                super.onCloseWindow(window)
                listener?.onWindowClosed()
            }
        })
        webView.settings.javaScriptEnabled = true
        setupCallback?.setupWebView(webView, appId)
        container.addView(
            webView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        return webView
    }

    /** Shows app [appId]'s page over the others, when it has one. */
    fun showPage(appId: String) {
        val page = findWebPage(appId) ?: return
        webPage = page
        page.webView.bringToFront()
    }

    /** Destroys every page's web view. */
    fun destroy() {
        pages.values.forEach { SafeWebViewHelper.destroy(it.webView) }
        pages.clear()
        webPage = null
    }

    /** True when app [appId] has its page here. */
    fun isInMobileZappWebView(appId: String): Boolean = findWebPage(appId) != null

    /** Hands the files picked for a page's file chooser to the page. */
    fun onFileUploadEvent(event: FileUploadEvent) {
        event.callback?.onReceiveValue(event.uris)
    }

    /** Memory runs low ([level]): the pages not shown are destroyed. */
    fun onTrimMemory(level: Int) {
        val shown = webPage
        pages.values.filter { it !== shown }.forEach {
            SafeWebViewHelper.destroy(it.webView)
            pages.remove(it.appId)
        }
    }
}
