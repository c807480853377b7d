package us.zoom.unifywebview.internal

import android.content.Context
import android.webkit.JavascriptInterface
import us.zoom.unifywebview.UnifyWebViewController

/**
 * What the page reaches as window.android_config: the device's and client's settings the page
 * lays itself out by (tablet or phone, the client's version, the host's switch) and the instance
 * name of the bound controller. The page calls these on a web view thread.
 */
internal class UnifyWebViewSystemConfigInterfaceImpl(context: Context) {

    private val appContext: Context = context.applicationContext ?: context

    @Volatile
    private var controller: UnifyWebViewController? = null

    fun bindController(controller: UnifyWebViewController?) {
        this.controller = controller
    }

    @JavascriptInterface
    fun isTablet(): Boolean = UnifyWebViewServiceImpl.isTablet(appContext)

    @JavascriptInterface
    fun getClientVersionName(): String = UnifyWebViewServiceImpl.getClientVersionName()

    @JavascriptInterface
    fun isEnabled(): Boolean = UnifyWebViewServiceImpl.isDelegateEnabled()

    @JavascriptInterface
    fun getInstName(): String = controller?.getInstName().orEmpty()
}
