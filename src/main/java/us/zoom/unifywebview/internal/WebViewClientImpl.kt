/*
 * The three setters fill mutable fields that each callback reads when it runs, so a loader or
 * controller set later applies to the requests and pages that follow. With no bound controller,
 * requests are checked only against the asset loaders and then load normally. Page events and
 * errors then reach no handler, observer or error page. Both error callbacks follow one rule:
 * error page handlers are asked in order, and the first one that returns true ends the handling.
 */
package us.zoom.unifywebview.internal

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader
import us.zoom.core.helper.Logger2
import us.zoom.unifywebview.UnifyWebView
import us.zoom.unifywebview.UnifyWebViewController
import us.zoom.unifywebview.handler.ErrorPageHandler
import us.zoom.unifywebview.handler.NavigationHandler

/**
 * The inner web view's client: serves offline and asset files through the set asset loaders,
 * refuses requests to domains the native side did not allow, tells the bound controller's
 * navigation handlers and page observers when a page starts and finishes, and shows the error
 * page when the page itself (the main frame) fails to load, unless an ErrorPageHandler takes the
 * error.
 */
internal class WebViewClientImpl(private val unifyWebView: UnifyWebView) : WebViewClient() {

    companion object {
        private const val TAG = "UnifyWebView"
    }

    private var controller: UnifyWebViewController? = null

    private var assetLoader: WebViewAssetLoader? = null

    private var offlineAssetLoader: WebViewAssetLoader? = null

    fun bindController(controller: UnifyWebViewController?) {
        this.controller = controller
    }

    fun setAssetLoader(assetLoader: WebViewAssetLoader?) {
        this.assetLoader = assetLoader
    }

    fun setOfflineAssetLoader(assetLoader: WebViewAssetLoader?) {
        this.offlineAssetLoader = assetLoader
    }

    /**
     * The order matters: the offline loader answers before the asset loader, and both answer
     * before the domain check, so files they serve are never refused. For example, with an allow
     * list of example.com, a request to cdn.other.net that neither loader serves gets a 403
     * response with no body.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url
        // Offline files of a local package first, then the app's assets.
        offlineAssetLoader?.shouldInterceptRequest(url)?.let { return it }
        assetLoader?.shouldInterceptRequest(url)?.let { return it }
        val c = controller ?: return null
        if (!c.getContainerUseCase().isUrlAllowed(url.toString())) {
            Logger2.warn(TAG, "request to a domain not allowed: ${url.host}")
            return WebResourceResponse("text/plain", "utf-8", 403, "Forbidden", emptyMap(), null)
        }
        return null
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        val c = controller ?: return
        c.findCallbacks(NavigationHandler::class.java).forEach { it.onNavigateStart(unifyWebView, url) }
        c.getPageObservers().notifyObservers { it.onPageStarted(url) }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // This is set before the controller check, so the load end time is stored even when no
        // controller is bound.
        unifyWebView.loadingAniEnd = System.currentTimeMillis()
        val c = controller ?: return
        c.findCallbacks(NavigationHandler::class.java).forEach { it.onNavigateFinished(unifyWebView, url) }
        c.getPageObservers().notifyObservers { it.onPageFinished(url) }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        val c = controller ?: return
        // any stops at the first handler that returns true, so later handlers are not asked and no
        // error page shows.
        if (c.findCallbacks(ErrorPageHandler::class.java).any { it.onReceivedError(unifyWebView, request, error) }) {
            return
        }
        // Errors of subresources such as images or scripts leave the page as it is.
        if (request.isForMainFrame) {
            Logger2.warn(TAG, "page load error ${error.errorCode}: ${error.description}")
            c.showErrorPage(null, error.description?.toString(), error.errorCode)
        }
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        val c = controller ?: return
        if (c.findCallbacks(ErrorPageHandler::class.java).any { it.onReceivedHttpError(unifyWebView, request, errorResponse) }) {
            return
        }
        // An HTTP error status of the page itself, for example 404, replaces the page with the
        // error page showing the status and the reason phrase.
        if (request.isForMainFrame) {
            Logger2.warn(TAG, "page http error ${errorResponse.statusCode}")
            c.showErrorPage(null, errorResponse.reasonPhrase, errorResponse.statusCode)
        }
    }
}
