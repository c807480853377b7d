package us.zoom.unifywebview.handler

import us.zoom.unifywebview.UnifyWebView

/**
 * Told the loading progress of the page, 0 to 100.
 */
interface ProgressHandler : UnifyWebViewHandler {
    fun onProgressChanged(webView: UnifyWebView, newProgress: Int)
}
