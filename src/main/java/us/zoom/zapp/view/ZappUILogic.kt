package us.zoom.zapp.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.hybrid.safeweb.funcs.WebPageListener
import us.zoom.hybrid.safeweb.jsbridge.JsBridge
import us.zoom.libtools.utils.StringUtils2
import us.zoom.zapp.ZappImplProvider
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.protos.ZappProtos
import us.zoom.zapp.viewmodel.ZappViewModel

/**
 * What an apps page does with its apps' pages in a [ZappViewManager], in the apps engine instance
 * [appInst]; [pageListener] follows the pages' loading.
 */
class ZappUILogic(private val appInst: ZappAppInst, private val pageListener: WebPageListener?) {

    /**
     * Asks the engine to open app [appId] (at [homeUrl] when given); the engine answers the app's
     * context to [fragment]'s ZappViewModel.
     */
    fun openApp(manager: ZappViewManager, fragment: Fragment, appId: String, homeUrl: String?) {
        val param = ZappProtos.ZappOpenAppParam.newBuilder()
            .setAppId(appId)
            .setTargetUrl(StringUtils2.normalizeUrl(homeUrl))
            .build()
        ZappImplProvider.forInstance(appInst).commonZapp
            ?.getOpenAppContext(param, ViewModelProvider(fragment)[ZappViewModel::class.java])
    }

    /** Loads the home page of the context's app in its page. */
    fun loadApp(manager: ZappViewManager, fragment: Fragment, zappContext: ZappProtos.ZappContext) {
        loadPage(manager, zappContext.appId, zappContext.homeUrl, emptyMap())
    }

    fun isAppLoaded(manager: ZappViewManager, appId: String): Boolean = manager.findWebPage(appId) != null

    fun refreshApp(manager: ZappViewManager, appId: String) {
        manager.findWebPage(appId)?.webView?.reload()
    }

    /** Loads [url] with [headers] in app [appId]'s page, when it has one. */
    fun loadUrl(manager: ZappViewManager, appId: String, url: String, headers: Map<String, String>) {
        manager.findWebPage(appId)?.webView?.loadUrl(url, headers)
    }

    /** Gives the page of app [appId] the apps' JS interface. */
    fun bind(webView: ZmSafeWebView, appId: String) {
        webView.setJsInterface(JsBridge.getInterface())
    }

    /** Loads [url] with [headers] in app [appId]'s page, opening the page when it has none. */
    fun loadPage(manager: ZappViewManager, appId: String, url: String, headers: Map<String, String>): ZappViewManager.WebPage =
        manager.openPage(appId, url, null, pageListener, headers)
}
