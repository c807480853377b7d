package us.zoom.unifywebview.handler

import us.zoom.unifywebview.UnifyWebView

/**
 * Told when the web view starts and finishes loading a page.
 */
interface NavigationHandler : UnifyWebViewHandler {
    fun onNavigateStart(webView: UnifyWebView, url: String)

    fun onNavigateFinished(webView: UnifyWebView, url: String)
}
