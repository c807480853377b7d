package us.zoom.unifywebview.handler

import us.zoom.unifywebview.UnifyWebView

/**
 * A navigation handler told only when a page has finished loading (its start is passed over).
 */
interface PageNavigationHandler : NavigationHandler {
    override fun onNavigateStart(webView: UnifyWebView, url: String) {}
}
