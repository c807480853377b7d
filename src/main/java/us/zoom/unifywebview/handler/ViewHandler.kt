package us.zoom.unifywebview.handler

import us.zoom.unifywebview.UnifyWebView

/**
 * Told when the handlers are attached to the view (UnifyWebView.notifyHandlersAttached).
 */
interface ViewHandler : UnifyWebViewHandler {
    fun onViewAttached(webView: UnifyWebView)
}
