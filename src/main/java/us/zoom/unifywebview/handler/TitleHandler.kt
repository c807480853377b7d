package us.zoom.unifywebview.handler

import us.zoom.unifywebview.UnifyWebView

/**
 * Told the title of the page the web view shows; null when the page has none.
 */
interface TitleHandler : UnifyWebViewHandler {
    fun onReceivedTitle(webView: UnifyWebView, title: String?)
}
