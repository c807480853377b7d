package us.zoom.unifywebview.handler

import us.zoom.unifywebview.UnifyWebView

/**
 * A NavigationHandler whose two events do nothing unless overridden.
 */
interface WebViewNavigationListener : NavigationHandler {
    override fun onNavigateStart(webView: UnifyWebView, url: String) {
    }

    override fun onNavigateFinished(webView: UnifyWebView, url: String) {
    }
}
