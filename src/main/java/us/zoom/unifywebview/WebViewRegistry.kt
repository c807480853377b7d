package us.zoom.unifywebview

import java.util.concurrent.ConcurrentHashMap
import us.zoom.core.helper.Logger2
import us.zoom.unifywebview.internal.UnifyWebViewServiceImpl

/**
 * The unified web views alive in the process, each under its web view id (the id of its
 * controller's native instance). A view is registered when a set-up controller is bound to it and
 * stays until it is unregistered (destroyed or its controller cleared), so a view made for a new
 * window or dialog can be found by the screen that shows it.
 */
class WebViewRegistry private constructor() {

    companion object {
        private const val TAG = "WebViewRegistry"

        private val INSTANCE = WebViewRegistry()

        @JvmStatic
        fun getInstance(): WebViewRegistry = INSTANCE

        @JvmStatic
        fun registry(): WebViewRegistry = INSTANCE

        /**
         * The host's error page factory (set through the web view service); null when the host
         * set none.
         */
        @JvmStatic
        fun errorPageFactory(): ErrorPageFactory? = UnifyWebViewServiceImpl.getDelegate()
    }

    private val webViews = ConcurrentHashMap<String, UnifyWebView>()

    /**
     * A view whose controller is not set up yet has no id and is not registered.
     */
    fun register(webView: UnifyWebView) {
        val id = webView.controller?.getCurrentUrl().orEmpty()
        if (id.isEmpty()) {
            Logger2.warn(TAG, "register a web view without id")
            return
        }
        webViews[id] = webView
    }

    /**
     * Drops the view under whatever id it was registered, so it may be called after its controller
     * is gone.
     */
    fun unregister(webView: UnifyWebView) {
        webViews.entries.removeIf { it.value === webView }
    }

    fun getWebView(webViewId: String): UnifyWebView? = webViews[webViewId]
}
