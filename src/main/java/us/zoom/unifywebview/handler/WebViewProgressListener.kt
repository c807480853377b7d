package us.zoom.unifywebview.handler

import us.zoom.unifywebview.UnifyWebView

/**
 * A ProgressHandler whose event does nothing unless overridden.
 */
interface WebViewProgressListener : ProgressHandler {
    override fun onProgressChanged(webView: UnifyWebView, newProgress: Int) {
    }
}
