package us.zoom.unifywebview.internal.observer

import us.zoom.unifywebview.UnifyWebView

/**
 * Observes the view bound to a controller: its binding, unbinding and the messages its page posts.
 * Every event does nothing unless overridden.
 */
interface UnifyWebViewObserver {

    /**
     * The page at url posted message through the "android" JavaScript interface (on the main
     * thread).
     */
    fun onReceiveWebMessage(message: String, url: String) {
    }

    fun onWebViewBound(unifyWebView: UnifyWebView) {
    }

    fun onUnifyWebViewUnbind(unifyWebView: UnifyWebView) {
    }
}
