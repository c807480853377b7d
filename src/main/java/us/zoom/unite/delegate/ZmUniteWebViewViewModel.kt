package us.zoom.unite.delegate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import us.zoom.unifywebview.UnifyWebView
import us.zoom.unifywebview.WebViewRegistry
import us.zoom.unifywebview.handler.UnifyWebViewHandler

/**
 * The state of a screen that shows a unified web view made elsewhere, found by its web view id in
 * the registry. The screen's handlers are added to the web view's controller and taken off again
 * when the screen is gone for good.
 */
class ZmUniteWebViewViewModel(private val webViewId: String) : ViewModel() {

    private val handlerManager = HandlerManager()

    fun hasWebView(): Boolean = WebViewRegistry.getInstance().getWebView(webViewId) != null

    /** The web view; the screen asks only after [hasWebView] said there is one. */
    fun getWebView(): UnifyWebView = checkNotNull(WebViewRegistry.getInstance().getWebView(webViewId)) {
        "no web view $webViewId"
    }

    fun getHandlerManager(): HandlerManager = handlerManager

    override fun onCleared() {
        handlerManager.unregisterAll()
    }

    /** The screen's handlers of the web view's events. */
    inner class HandlerManager {
        private val handlers = mutableListOf<UnifyWebViewHandler>()

        fun registerHandler(handler: UnifyWebViewHandler) {
            val controller = WebViewRegistry.getInstance().getWebView(webViewId)?.controller ?: return
            controller.addCallback(handler)
            handlers += handler
        }

        internal fun unregisterAll() {
            val controller = WebViewRegistry.getInstance().getWebView(webViewId)?.controller
            handlers.forEach { controller?.removeCallback(it) }
            handlers.clear()
        }
    }

    class Factory(private val webViewId: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ZmUniteWebViewViewModel(webViewId) as T
    }
}
