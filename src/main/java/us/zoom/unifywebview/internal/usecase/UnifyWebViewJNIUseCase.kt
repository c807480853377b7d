/*
 * Connects a native service instance to one WebView controller, in both directions. setup creates
 * a UniteService, hands the native bridge the delegate object, and sends the init config across.
 * From then on the native side drives navigation, cookies, JavaScript, error pages, dialogs and
 * new windows through the controller's use cases. The other way, three listeners registered at
 * construction forward web messages, WebView binding, lifecycle and time-format or time-zone
 * changes to the service's instance callback. setup must run before destroy, before webViewId is
 * meaningful, and before a bound WebView or incoming web message reads savedInitConfig or service.
 */
package us.zoom.unifywebview.internal.usecase

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import us.zoom.core.helper.AppContextHelper
import us.zoom.core.helper.Logger2
import us.zoom.hybrid.protos.ZmHybridProtos.HttpsHeaders
import us.zoom.hybrid.protos.ZmHybridProtos.LocalPathInfo
import us.zoom.hybrid.protos.ZmHybridProtos.NavigateParam
import us.zoom.hybrid.protos.ZmHybridProtos.NavigateParamWithDomains
import us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam
import us.zoom.hybrid.protos.ZmHybridProtos.PerformanceMetrics
import us.zoom.hybrid.protos.ZmHybridProtos.ShowErrorPageParam
import us.zoom.hybrid.protos.ZmHybridProtos.UnifyWebViewDialogParam
import us.zoom.hybrid.protos.ZmHybridProtos.UnifyWebViewInitPara
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.unifywebview.UnifyWebView
import us.zoom.unifywebview.UnifyWebViewController
import us.zoom.unifywebview.UnifyWebViewData
import us.zoom.unifywebview.UniteWebViewHealthMonitorHelper
import us.zoom.unifywebview.WebViewUtils
import us.zoom.unifywebview.handler.ErrorPageHandler
import us.zoom.unifywebview.handler.WebMessageHandler
import us.zoom.unifywebview.internal.CookieHelper
import us.zoom.unifywebview.internal.UnifyWebViewServiceImpl
import us.zoom.unifywebview.internal.observer.ActivityLifecycleObserver
import us.zoom.unifywebview.internal.observer.TimeChangeObserver
import us.zoom.unifywebview.internal.observer.UnifyWebViewObserver
import us.zoom.unite.base.PermissionCallback
import us.zoom.unite.base.UniteInstanceCallback
import us.zoom.unite.base.UniteWebViewDelegate
import us.zoom.unite.jni.UniteService
import us.zoom.unite.jni.UniteServiceManager

/**
 * 连接原生层服务与 WebView 的用例
 */
internal class UnifyWebViewJNIUseCase(private val controller: UnifyWebViewController) : BaseUseCase() {

    /**
     * Assigned only in setup. Reading it earlier, as onReceiveWebMessage does through
     * service.serviceId, throws because the property is lateinit.
     */
    private lateinit var service: UniteService

    /**
     * Taken from service.instanceCallback in setup. Every forward to the native side uses a safe
     * call, so while this is null those events are dropped.
     */
    var callback: UniteInstanceCallback? = null

    /**
     * Set true as the last step of setup and false as the first step of destroy. It guards destroy
     * against a repeated call and makes webViewId return an empty id outside that window.
     */
    private var initialized: Boolean = false

    /**
     * 初始化配置
     */
    lateinit var savedInitConfig: UnifyWebViewData.InitConfig

    /**
     * Created near the end of setup and nulled in destroy. Outside that span, lifecycle,
     * WebView-binding and blank-page calls on it do nothing.
     */
    private var healthMonitorHelper: UniteWebViewHealthMonitorHelper? = null

    /**
     * The service id is bound in setup through bindServiceId and released in destroy.
     */
    private val cookieHelper = CookieHelper("")

    /**
     * 原生层调用 WebView 的入口
     */
    private val jniCallback = object : UniteWebViewDelegate {
        override fun setFrameConfig(frameRate: Int, maxWidth: Long, maxHeight: Long) {
        }

        override fun setEnable(isEnable: Boolean) {

        }

        override fun stop() {
        }

        // Both permission requests return false and never invoke the given callback.
        override fun requestPermissions(permissions: Array<out String?>?, callback: PermissionCallback?): Boolean {
            return false
        }

        override fun requestRuntimePermissions(permissions: Array<out String?>?, callback: PermissionCallback?): Boolean {
            return false
        }

        override fun setUrlAllowState(
            reqId: String,
            url: String,
            allowState: Boolean
        ) {
        }

        override fun executeJavaScript(js: String) {
            controller.getWebViewUseCase().executeJavaScript(js)
        }

        override fun navigate(param: NavigateParam) {
            // Only the header names are logged, not their values.
            Logger2.d(
                TAG,
                "navigate: " + param.url + ", headers=" + param.headers.headersMap.keys
            )
            controller.getWebViewUseCase().loadUrl(param.url, param.headers.headersMap)
        }

        override fun navigateWithDomains(param: NavigateParamWithDomains) {
            // The domain list is set before loadUrl, so it is already in place when the load
            // starts.
            controller.getContainerUseCase().setDomainList(param.domainsList, param.isAllowDomains)
            controller.getWebViewUseCase().loadUrl(param.url, param.headers.headersMap)
        }

        // Cookie removal, setting and clearing are all scoped by the URL the WebView currently
        // shows.
        override fun deleteCookie(name: String, domain: String, path: String) {
            cookieHelper.removeCookie(controller.getWebViewUseCase().getCurrentUrl(), name, domain, path)
        }

        override fun setCookie(
            name: String,
            value: String,
            domain: String,
            path: String,
            httpOnly: Boolean,
            isStrictSameSite: Boolean,
        ) {
            cookieHelper.setCookie(
                controller.getWebViewUseCase().getCurrentUrl(),
                name,
                value,
                domain,
                path,
                httpOnly,
                isStrictSameSite
            )
        }

        override fun clearCookies() {
            cookieHelper.clearCookies(controller.getWebViewUseCase().getCurrentUrl())
        }

        override fun setAllowedDomains(domains: Array<out String>) {
            // Uses the single-argument form of setDomainList, with no allow or deny flag, unlike
            // navigateWithDomains and loadLocalPath.
            controller.getContainerUseCase().setDomainList(domains.toList())
        }

        override fun loadLocalPath(info: LocalPathInfo) {
            controller.getContainerUseCase().setDomainList(info.domainsList, info.isAllowDomains)
            controller.getWebViewUseCase().loadLocalPath(info)
        }

        override fun setBackgroundColor(argb: Int) {
            controller.getWebViewUseCase().setBackgroundColor(argb)
        }

        override fun showErrorPage(param: ShowErrorPageParam) {
            // Routes to the outer showErrorPage, so registered ErrorPageHandlers get the first
            // chance to intercept before the WebView shows its own page.
            this@UnifyWebViewJNIUseCase.showErrorPage(param.title, param.errorInfo, param.errorCode)
        }

        // Returns an empty string if there is no context or the host is not resumed. Otherwise it
        // builds a fresh controller and UnifyWebView, loads openUrl only when present and
        // non-empty, asks the service delegate to open the window, and returns the new
        // controller's current URL.
        override fun openUrlWithNewWindow(param: OpenUrlWithNewWindowParam): String? {
            val lifecycleOwner = controller.getLifecycleOwner()
            val context =
                WebViewUtils.getContext(lifecycleOwner) ?: run {
                    Logger2.e(TAG, "openUrlWithNewWindow context of the lifecycleOwner is null")
                    return ""
                }

            // A null lifecycleOwner makes the left side null, which is not RESUMED, so that case
            // is rejected too.
            if (lifecycleOwner?.lifecycle?.currentState != Lifecycle.State.RESUMED) {
                Logger2.e(TAG, "openUrlWithNewWindow called when the host is not active")
                return ""
            }

            // This local shadows the outer controller. Every use of controller below, including
            // the return value, refers to the new instance.
            val controller = UnifyWebViewController()
            controller.setupApp(param.moduleType, param.instName)
            UnifyWebView(context).apply {
                bindController(controller)
                if (param.hasOpenUrl() && !StringUtils2.isEmptyOrNull(param.openUrl)) {
                    loadUrl(param.openUrl)
                }
                UnifyWebViewServiceImpl.getDelegate()?.openNewWindow(
                    lifecycleOwner,
                    controller.getCurrentUrl()
                )
            }

            return controller.getCurrentUrl()
        }

        override fun createWebViewDialog(param: UnifyWebViewDialogParam): String? {
            val lifecycleOwner = controller.getLifecycleOwner()
            val context =
                WebViewUtils.getContext(lifecycleOwner) ?: run {
                    Logger2.e(TAG, "createWebViewDialog context of the lifecycleOwner is null")
                    return ""
                }

            if (lifecycleOwner?.lifecycle?.currentState != Lifecycle.State.RESUMED) {
                Logger2.e(TAG, "createWebViewDialog called when the host is not active")
                return ""
            }

            // Unlike openUrlWithNewWindow, the dialog's controller is set up with an empty
            // instance name.
            val controller = UnifyWebViewController()
            controller.setupApp(param.moduleType, "")

            val webView = UnifyWebView(context)
            webView.bindController(controller)

            if (!StringUtils2.isEmptyOrNull(param.openUrl)) {
                // The load is deferred through post. The request headers are used only when they
                // exist and contain at least one entry.
                webView.post {
                    if (param.requestHeaders != null && param.requestHeaders.headersCount > 0) {
                        webView.loadUrl(param.openUrl, param.requestHeaders.headersMap)
                    } else {
                        webView.loadUrl(param.openUrl)
                    }
                }
            }

            val dialogParam = UnifyWebViewData.UnifyWebViewDialogParam(param)
            // A ratio only overrides the default when it lies in (0, 1]. With a display height of
            // 2000 and minHeightRatio 0.5, minHeight becomes 1000; a ratio of 0 or 1.2 leaves the
            // value from UnifyWebViewDialogParam(param) unchanged.
            if (param.minHeightRatio > 0f && param.minHeightRatio <= 1f) {
                dialogParam.minHeight = (DensityUtils.getDisplayHeight(context) * param.minHeightRatio).toInt()
            }
            if (param.maxHeightRatio > 0f && param.maxHeightRatio <= 1f) {
                dialogParam.maxHeight = (DensityUtils.getDisplayHeight(context) * param.maxHeightRatio).toInt()
            }

            UnifyWebViewServiceImpl.getDelegate()?.showWebViewDialog(
                lifecycleOwner,
                controller.getCurrentUrl(),
                dialogParam
            )

            return controller.getCurrentUrl()
        }

        override fun reportRequest(requestId: String?) {
            // Cancels the request through the controller. This differs from the outer
            // reportRequest, which schedules a blank-page check.
            controller.cancelRequest(requestId)
        }

        override fun getHttpsHeaders(): HttpsHeaders {
            // Always returns an empty header set.
            return HttpsHeaders.newBuilder().build()
        }

        override fun getPerformanceMetrics(): PerformanceMetrics? {
            return controller.getWebViewUseCase().getPerformanceMetrics()
        }

        override fun getHomeUrl(): String? {
            return controller.getWebViewUseCase().getHomeUrl()
        }

        override fun getUrl(): String? {
            return controller.getWebViewUseCase().getCurrentUrl()
        }

        override fun refresh() {
            controller.getWebViewUseCase().reload()
        }

        override fun setZmdfFolderMap(
            domain: String,
            rootFolder: String,
            constraintFileTypes: String
        ) {

        }
    }

    /**
     * Registered with the controller's view observers. It relays page messages to the native side
     * and configures each WebView as it is bound.
     */
    private inner class WebMessageListener : ObserverRegistrar, UnifyWebViewObserver {

        override fun unregister() {
            controller.getViewObservers().removeObserver(this)
        }

        override fun register() {
            controller.getViewObservers().addObserver(this)
        }

        override fun onReceiveWebMessage(
            message: String,
            url: String
        ) {
            // Handlers are asked in findCallbacks order. The first one that returns true consumes
            // the message, and the native callback never sees it.
            for (handler in controller.findCallbacks(WebMessageHandler::class.java)) {
                if (handler.intercept(
                        UnifyWebViewData.JsMessage(
                            message,
                            service.serviceId, url
                        )
                    )
                ) {
                    Logger2.d(
                        TAG,
                        "instName=" + controller.getInstName() + ", onReceiveWebMessage, custom interceptor handle it"
                    )
                    return
                }
            }
            callback?.onRecvWebMessage(message, url)
        }

        override fun onWebViewBound(unifyWebView: UnifyWebView) {
            // Multiple windows and script-opened windows are turned on only when the saved config
            // enables window.open. This reads savedInitConfig, so setup must have run before a
            // WebView is bound.
            if (savedInitConfig.isWindowOpenEnabled) {
                unifyWebView.webViewSettings?.setSupportMultipleWindows(true)
                unifyWebView.webViewSettings?.javaScriptCanOpenWindowsAutomatically = true
            }
            // Uses webViewId, which is an empty id when setup has not run.
            healthMonitorHelper?.bindWebView(unifyWebView.webViewInternal, webViewId)
        }
    }

    private inner class LifecycleListener : ObserverRegistrar, ActivityLifecycleObserver {

        override fun unregister() {
            controller.getBindObservers().removeObserver(this)
        }

        override fun register() {
            controller.getBindObservers().addObserver(this)
        }

        override fun onCreate(lifeCycleOwner: LifecycleOwner) {
            super.onCreate(lifeCycleOwner)
            // Hands the owner to the health monitor. Before setup the helper is null and this does
            // nothing.
            healthMonitorHelper?.setLifecycleOwner(lifeCycleOwner)
        }

        /**
         * onStart and onStop only delegate to the interface defaults.
         */
        override fun onStart() {
            super.onStart()
        }

        override fun onStop() {
            super.onStop()
        }
    }

    /**
     * Unlike the other two listeners, this one registers with the global UnifyWebViewServiceImpl
     * rather than the controller.
     */
    private inner class TimeChangeListener : ObserverRegistrar, TimeChangeObserver {
        override fun unregister() {
            UnifyWebViewServiceImpl.removeObserver(this)
        }

        override fun register() {
            UnifyWebViewServiceImpl.addObserver(this)
        }

        override fun onTimeFormatChanged(is24Hour: Boolean) {
            callback?.onTimeFormatChanged(is24Hour)
        }

        override fun onTimeZoneChanged(timeZoneId: String, offsetInMin: Long) {
            callback?.onTimeZoneChanged(timeZoneId, offsetInMin)
        }

    }

    private val webMessageListener = WebMessageListener()
    private val lifecycleListener = LifecycleListener()
    private val timeChangeListener = TimeChangeListener()

    /**
     * Runs at construction, before setup. The three listener properties are declared above this
     * block, so they are already initialized when it registers them.
     */
    init {
        registerCallback(webMessageListener)
        registerCallback(lifecycleListener)
        registerCallback(timeChangeListener)
    }

    /**
     * 初始化依赖组件和一些注册操作
     */
    fun setup(initConfig: UnifyWebViewData.InitConfig) {
        // Order matters: the callback and config are captured first, the bridge is given
        // jniCallback through init before combine sends the init parameters, onInstCreated fires
        // next, and initialized is set last.
        service = UniteServiceManager.getInstance().createService()
        this.callback = service.instanceCallback
        savedInitConfig = initConfig
        cookieHelper.bindServiceId(service.serviceId)
        val isVerifySourceUrl = savedInitConfig.enableVerifySourceURL
        service.nativeBridge.init(jniCallback)
        service.nativeBridge.combine(
            UnifyWebViewInitPara.newBuilder()
                .setUnifyWebViewAppType(savedInitConfig.appType)
                .setInstName(savedInitConfig.instName).setHomeUrl(savedInitConfig.homeUrl)
                .setEnableVerifySourceURL(isVerifySourceUrl)
                .setIsWindowOpenEnabled(savedInitConfig.isWindowOpenEnabled)
                .setIsBlankPageDetectionEnabled(savedInitConfig.isBlankPageDetectionEnabled)
                .build()
        )
        this.callback?.onInstCreated(true)
        this.healthMonitorHelper = UniteWebViewHealthMonitorHelper()
        this.initialized = true
    }

    /**
     * Tears down in reverse: the native side is told first, then the bridge is uncombined and
     * uninitialized, the cookie helper released, and the service destroyed. A second call without
     * a new setup only logs an error.
     */
    fun destroy() {
        if (initialized) {
            this.initialized = false
            callback?.onInstDestroyed()
            service.nativeBridge.uncombine()
            service.nativeBridge.uninit()
            cookieHelper.release()
            UniteServiceManager.getInstance().destroyService(service)
            healthMonitorHelper = null
        } else {
            Logger2.e(TAG, "destroy but not call init before!!")
        }
    }

    fun reportRequest(requestId: String?) {
        // A null requestId is scheduled as an empty string.
        healthMonitorHelper?.scheduleBlankPageCheck(requestId.orEmpty())
    }

    fun forwardZmdfFolderMap(domain: String, rootFolder: String, constraintFileTypes: String) {
        callback?.setZmdfFolderMap(domain, rootFolder, constraintFileTypes)
    }

    fun showErrorPage(title: String?, errorInfo: String?, errorCode: Int?) {
        for (handler in controller.findCallbacks(ErrorPageHandler::class.java)) {
            // The handler receives its arguments in the order title, errorCode, errorInfo, which
            // differs from this method's own parameter order. The first handler returning true
            // suppresses the built-in page.
            if (handler.intercept(title, errorCode, errorInfo)) {
                return
            }
        }
        controller.getWebViewUseCase().runOnWebView { it.showErrorPage(title, errorInfo, errorCode) }
    }

    fun syncLanguageCookie(url: String) {
        val uri = Uri.parse(url)
        val language = WebViewUtils.getLanguage(AppContextHelper.getAppContext())
        cookieHelper.setCookie(
            url,
            "_zm_lang",
            language,
            uri.host.orEmpty(),
            "/",
            false,
            true
        )
    }

    /**
     * This is the native service id. Before setup or after destroy it logs an error and returns an
     * empty id.
     */
    val webViewId: String
        get() {
            if (!initialized) {
                Logger2.e(
                    TAG,
                    "instName=" + controller.getInstName() + ", try getWebViewId() without setup() first!! return empty"
                )
                return ""
            }
            return service.serviceId
        }

    fun hideErrorPage() {
        // Unlike showErrorPage, hiding consults no ErrorPageHandler.
        controller.getWebViewUseCase().runOnWebView { it.hideErrorPage() }
    }

    companion object {
        private const val TAG = "UnifyWebViewJNIUseCase"
    }
}
