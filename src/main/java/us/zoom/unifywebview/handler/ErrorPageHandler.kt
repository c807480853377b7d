package us.zoom.unifywebview.handler

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import us.zoom.unifywebview.UnifyWebView

/**
 * Sees the web view's load errors and the error page before it is shown. Each method returns true
 * when the handler took care of it: the first handler that does so ends the dispatch, and the
 * built-in error page is not shown.
 */
interface ErrorPageHandler : UnifyWebViewHandler {

    /**
     * Asked before the error page with this title, text and code is shown.
     */
    fun intercept(title: String?, errorCode: Int?, errorInfo: String?): Boolean = false

    /**
     * A request of the page failed (no connection, unknown host, ...).
     */
    fun onReceivedError(view: UnifyWebView, request: WebResourceRequest?, error: WebResourceError?): Boolean = false

    /**
     * A request of the page was answered with an HTTP error status.
     */
    fun onReceivedHttpError(view: UnifyWebView, request: WebResourceRequest?, errorResponse: WebResourceResponse?): Boolean = false
}
