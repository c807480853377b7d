package us.zoom.zapp.view

import us.zoom.hybrid.safeweb.funcs.WebPageListener
import us.zoom.hybrid.safeweb.funcs.WebViewSetupCallback
import us.zoom.zapp.protos.ZappProtos

/**
 * What an apps UI tells about its pages (who follows their loading, who sets their web views up,
 * whether they stay alive when the screen stops), and the opening of an app's page through
 * [viewManager].
 */
class ZappContentController(private val viewManager: ZappViewManager) {

    private var pageListener: WebPageListener? = null
    private var webViewSetupCallback: WebViewSetupCallback? = null

    /** True keeps the page running while the screen is stopped. */
    var keepAlive = false

    fun setPageListener(listener: WebPageListener?) {
        pageListener = listener
    }

    fun setWebViewSetupCallback(callback: WebViewSetupCallback?) {
        webViewSetupCallback = callback
    }

    fun setViewManagerListener(listener: ZappViewManager.Listener?) {
        viewManager.listener = listener
    }

    /** Opens the context's app at its home page. */
    fun openApp(zappContext: ZappProtos.ZappContext) {
        viewManager.openPage(zappContext.appId, zappContext.homeUrl, webViewSetupCallback, pageListener)
    }
}
