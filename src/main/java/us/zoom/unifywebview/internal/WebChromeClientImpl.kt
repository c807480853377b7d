/*
 * A WebChromeClient that forwards the inner WebView's loading progress and page title to the
 * handlers of the currently bound controller. Until a controller is bound, or after null is bound,
 * events reach no handler.
 */
package us.zoom.unifywebview.internal

import android.webkit.WebChromeClient
import android.webkit.WebView
import us.zoom.unifywebview.UnifyWebView
import us.zoom.unifywebview.UnifyWebViewController
import us.zoom.unifywebview.handler.ProgressHandler
import us.zoom.unifywebview.handler.TitleHandler

/**
 * The inner web view's chrome client: hands the page's loading progress and title to the bound
 * controller's progress and title handlers.
 */
internal class WebChromeClientImpl(private val unifyWebView: UnifyWebView) : WebChromeClient() {

    private var controller: UnifyWebViewController? = null

    /**
     * Passing null detaches the client, so later progress and title events are dropped.
     */
    fun bindController(controller: UnifyWebViewController?) {
        this.controller = controller
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // The safe calls mean nothing happens when no controller is bound or findCallbacks returns
        // null.
        controller?.findCallbacks(ProgressHandler::class.java)?.forEach {
            // Handlers get the UnifyWebView this client was built for, not the raw WebView passed
            // in.
            it.onProgressChanged(unifyWebView, newProgress)
        }
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        controller?.findCallbacks(TitleHandler::class.java)?.forEach {
            // A null title is passed on as is.
            it.onReceivedTitle(unifyWebView, title)
        }
    }
}
