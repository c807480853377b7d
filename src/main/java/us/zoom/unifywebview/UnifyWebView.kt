/*
 * Wraps one inner WebView in a FrameLayout and can lay an error page over it. Construction builds
 * the inner view through a factory, applies fixed settings, and attaches two JavaScript bridges
 * plus the chrome and view clients. A controller is bound later with bindController, which hands
 * it to the config bridge and both clients and registers this view in WebViewRegistry. Messages
 * posted from page script move to the main thread and go to the controller's observers. Most calls
 * forward to the inner view and do nothing when it could not be created, and loads expect a bound
 * controller.
 */
package us.zoom.unifywebview

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewFeature
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.unifywebview.handler.ViewHandler
import us.zoom.unifywebview.internal.JavascriptMessageBridge
import us.zoom.unifywebview.internal.UnifyWebViewSystemConfigInterfaceImpl
import us.zoom.unifywebview.internal.WebChromeClientImpl
import us.zoom.unifywebview.internal.WebViewClientImpl
import us.zoom.unifywebview.internal.observer.UnifyWebViewObserver
import us.zoom.unifywebview.internal.view.DefaultWebViewFactory
import us.zoom.unifywebview.internal.view.NestedScrollableWebView
import us.zoom.unifywebview.internal.view.WebViewFactory
import us.zoom.unifywebview.viewholder.ErrorPageViewHolder
import us.zoom.unite.base.NativeCallback
import us.zoom.videomeetings.R

open class UnifyWebView : FrameLayout {

    companion object {
        private const val TAG = "UnifyWebView"
    }

    /**
     * Stays null when the factory threw during construction; members that use it through ?. then
     * do nothing, and requireWebView throws.
     */
    private var webView: NestedScrollableWebView? = null
    /**
     * Tied to the main looper so bridge messages, which arrive off the UI thread, are handled on
     * the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set only through bindController and cleared by unbindController; the visibility listener,
     * the language cookie sync and the error page all need it.
     */
    var controller: UnifyWebViewController? = null
        private set

    /**
     * Created on first access, in applyWebSettings when the inner view exists or otherwise in
     * bindController, and holds this view so its callbacks can reach it.
     */
    private val webChromeClientLazy = lazy { WebChromeClientImpl(this) }
    private val webChromeClient: WebChromeClientImpl
        get() = webChromeClientLazy.value
    private val webViewClientLazy = lazy { WebViewClientImpl(this) }
    private val webViewClient: WebViewClientImpl
        get() = webViewClientLazy.value
    /**
     * Every constructor calls initWebView, which assigns this outside the try block, so it is set
     * before applyWebSettings exposes it and before any bindController call.
     */
    private lateinit var systemConfigInterfaceImpl: UnifyWebViewSystemConfigInterfaceImpl

    /* used to count time */
    internal val createStartTime: Long = System.currentTimeMillis()
    /**
     * Set once at the end of initWebView, so together with createStartTime, taken after the
     * FrameLayout constructor returns, it spans creating and configuring the inner view.
     */
    internal var createEndTime: Long = System.currentTimeMillis()
        private set

    /* error page */
    private var errorPageViewHolder: ErrorPageViewHolder? = null

    /* run when the refresh button of the error page is clicked */
    private var customOnClickErrorPageRefresh: Runnable? = null
    /**
     * Runs last, after the error page has been hidden, whichever refresh path ran.
     */
    private var afterClickErrorPageRefresh: Runnable? = null

    /* creates the internal web view */
    private var factory: WebViewFactory = DefaultWebViewFactory()

    // record the loading finished time
    internal var loadingAniEnd: Long = 0

    /**
     * bind controller to this view
     */
    fun bindController(controller: UnifyWebViewController) {
        // An earlier controller gets onViewUnbind and is dropped from the config bridge before
        // being replaced; the two clients are simply rebound below.
        if (this.controller != null) {
            unbindController()
        }

        this.controller = controller
        this.systemConfigInterfaceImpl.bindController(controller)
        this.webChromeClient.bindController(controller)
        this.webViewClient.bindController(controller)

        WebViewRegistry.registry().register(this)

        // The controller hears onViewBind only after the config bridge, both clients and the
        // registry hold it.
        notifyControllerAttached()
    }

    fun attachToParent(parent: ViewGroup, params: ViewGroup.LayoutParams) {
        // A view can have only one parent and addView throws if one is still set, so the view is
        // detached first; this also lets it move between containers.
        if (this.parent != null && this.parent is ViewGroup) {
            (this.parent as ViewGroup).removeView(this)
        }
        parent.addView(this, params)
    }

    private fun notifyControllerAttached() {
        controller?.onViewBind(this)
    }

    /**
     * Clears only the config bridge; the chrome and view clients keep the old controller until
     * bindController or clearController replaces it.
     */
    private fun unbindController() {
        controller?.onViewUnbind(this)
        systemConfigInterfaceImpl.bindController(null)
        controller = null
    }

    /**
     * Does nothing without a controller or when it returns no ViewHandler callbacks.
     */
    fun notifyHandlersAttached() {
        controller?.let { c ->
            c.findCallbacks(ViewHandler::class.java)?.forEach { it.onViewAttached(this) }
        }
    }

    constructor(context: Context) : super(context) {
        initWebView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initWebView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initWebView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initWebView(context)
    }

    private fun initWebView(context: Context) {
        try {
            webView = factory.createWebView(context)
            webView?.isFocusableInTouchMode = true
            webView?.setOnVisibilityChangeListener(object : NestedScrollableWebView.VisibilityListener {
                override fun onVisibilityChanged2(visibility: Boolean) {
                    // The guard matters because nativeImpl dereferences controller with !!, so
                    // visibility changes before binding are dropped instead of throwing.
                    if (controller != null) {
                        nativeImpl?.onWebViewVisibilityChanged(visibility)
                    }
                }
            })
        } catch (e: Exception) {
            // Any failure in creating the view or setting the listener leaves webView null and
            // this layout empty, instead of failing the constructor.
            Logger2.warn(TAG, "genUnifyWebViewInternal fail!! exception: $e")
            webView = null
        }
        webView?.let {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        // Must be assigned before applyWebSettings, because addJavascriptBridge exposes this
        // object to page script.
        systemConfigInterfaceImpl = UnifyWebViewSystemConfigInterfaceImpl(context)
        applyWebSettings()

        createEndTime = System.currentTimeMillis()
    }

    fun loadUrl(url: String) {
        // A missing controller is only logged; the page still loads, but the language cookie sync
        // below is skipped.
        if (controller == null) {
            Logger2.error(TAG, "not bind controller!! call bindController() first!!")
        }

        controller?.getJniUseCase()?.syncLanguageCookie(url)

        // Reset before every load and reload so a finish time from the previous page is not
        // reused.
        loadingAniEnd = 0
        webView?.loadUrl(url)
    }

    /**
     * Chosen only when headers are passed; loadUrl(url) alone resolves to the single-argument
     * version above.
     */
    fun loadUrl(url: String, additionalHttpHeaders: Map<String, String> = HashMap()) {
        if (controller == null) {
            Logger2.error(TAG, "not bind controller!! call bindController() first!!")
        }

        controller?.getJniUseCase()?.syncLanguageCookie(url)

        loadingAniEnd = 0
        webView?.loadUrl(url, additionalHttpHeaders)
    }

    /**
     * Without an inner view nothing runs and the callback is never invoked.
     */
    fun evaluateJavascript(jsMessage: String, valueCallback: ValueCallback<String>? = null) {
        webView?.evaluateJavascript(jsMessage, valueCallback)
    }

    internal val webViewInternal: NestedScrollableWebView?
        get() = webView

    private fun notifyObservers(action: (UnifyWebViewObserver) -> Unit) {
        controller?.getViewObservers()?.notifyObservers(action)
    }

    /**
     * Empty when there is no inner view or it has no URL yet.
     */
    val url: String
        get() = webView?.url ?: ""

    fun destroy() {
        unbindController()
        WebViewRegistry.registry().unregister(this)
        webView?.destroy()
    }

    fun applyForceDark() {
        val w = webView
        // Turns force dark off on the inner view's settings, and only when this WebView
        // implementation reports FORCE_DARK support.
        if (w != null && WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(w.settings, WebSettingsCompat.FORCE_DARK_OFF)
        }
    }

    fun setAssetLoader(assetLoader: WebViewAssetLoader?) {
        webViewClient.setAssetLoader(assetLoader)
    }

    internal fun setOfflineAssetLoader(assetLoader: WebViewAssetLoader?) {
        webViewClient.setOfflineAssetLoader(assetLoader)
    }

    internal fun setFactory(factory: WebViewFactory) {
        this.factory = factory
    }

    fun setLifecycleState(state: Lifecycle.State) {
        webView?.setLifecycleState(state)
    }

    fun reloadPage() {
        loadingAniEnd = 0
        webView?.reload()
    }


    val webViewSettings: WebSettings?
        get() = webView?.settings

    fun hideErrorPage() {
        errorPageViewHolder?.containerView?.visibility = GONE
    }

    /**
     * Needs a bound controller and a registered error page factory; otherwise the holder stays
     * null and nothing is shown. A null title is hidden, but errorInfo is also hidden when empty.
     * Example: showErrorPage(null, "", 404) hides title and info as INVISIBLE, keeping their
     * space, and shows the code text formatted from the resource with 404.
     */
    fun showErrorPage(title: String?, errorInfo: String?, errorCode: Int?) {
        ensureErrorPageHolder()
        val holder = errorPageViewHolder ?: return
        holder.containerView?.visibility = VISIBLE

        //handle title
        if (title == null) {
            holder.titleView?.visibility = INVISIBLE
        } else {
            holder.titleView?.visibility = VISIBLE
            holder.titleView?.text = title
        }

        //handle errorInfo
        if (errorInfo.isNullOrEmpty()) {
            holder.errorInfoView?.visibility = INVISIBLE
        } else {
            holder.errorInfoView?.visibility = VISIBLE
            holder.errorInfoView?.text = errorInfo
        }

        //handle errorCode
        if (errorCode == null) {
            holder.errorCodeView?.visibility = INVISIBLE
        } else {
            holder.errorCodeView?.visibility = VISIBLE
            holder.errorCodeView?.text = context.getString(R.string.unifywebview_error_code_display, errorCode)
        }

        //handle refresh button
        holder.refreshView?.setOnClickListener {
            Logger2.info(TAG, "user click refresh in errorPage")
            if (customOnClickErrorPageRefresh == null) {
                reloadPage()
            } else {
                customOnClickErrorPageRefresh!!. run ()
            }

            hideErrorPage()
            afterClickErrorPageRefresh?.run()
        }
    }

    /**
     * Empty when no controller is bound or its instName is null or empty.
     */
    private val controllerUrl: String
        get() {
            val instName = controller?.getInstName()
            return if (instName.isNullOrEmpty()) "" else instName
        }

    /**
     * Detaches all three collaborators and unregisters first; unbindController still sees the
     * controller, so it still receives onViewUnbind.
     */
    fun clearController() {
        systemConfigInterfaceImpl.bindController(null)
        webChromeClient.bindController(null)
        webViewClient.bindController(null)

        WebViewRegistry.registry().unregister(this)
        unbindController()
    }

    private fun ensureErrorPageHolder() {
        // Built once and reused; while it stays null, each showErrorPage tries again.
        if (errorPageViewHolder != null) return
        val c = controller
        if (c == null) {
            Logger2.warn(TAG, "genErrorPageViewHolder, controller not bind")
            return
        }

        val factory = WebViewRegistry.errorPageFactory()
        errorPageViewHolder = factory?.createViewHolder(
            context,
            c.getInitConfig()
        )

        val root = errorPageViewHolder?.containerView
        if (root != null) {
            // Index -1 appends after the inner view, so the error page is drawn on top and covers
            // it fully.
            addView(root, -1, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        } else {
            Logger2.error(TAG, "genErrorPageViewHolder, error page root is null")
        }
    }

    fun requireWebView(): WebView {
        // Throws NullPointerException when the inner view could not be created.
        return webView!!
    }

    private fun addJavascriptBridge() {
        webView?.let { w ->
            w.addJavascriptInterface(object : JavascriptMessageBridge {
                // Exposed to page script as the object named android; calls arrive on a WebView
                // background thread, so the work is posted to the main thread, where the URL is
                // read and observers are notified.
                @JavascriptInterface
                override fun postMessage(message: String) {
                    mainHandler.post {
                        notifyObservers { o ->
                            o.onReceiveWebMessage(message, w.url ?: "")
                        }
                    }
                }
            }, "android")

            Logger2.debug(
                TAG, "setup UnifyWebView, isTablet: ${ZmDeviceUtils.isTabletNew(w.context)}"
            )

            // The config object is reachable from page script as android_config, whether or not a
            // controller is bound yet.
            w.addJavascriptInterface(systemConfigInterfaceImpl, "android_config")
        }
    }

    private fun applyWebSettings() {
        webView?.let { w ->
            val settings = w.settings
            // Script must run for the bridges registered below to be callable.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = false
            settings.setSupportZoom(false)
            settings.displayZoomControls = false
            settings.builtInZoomControls = false
            // Loads bypass the HTTP cache and go to the network.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            // File and content URL access is turned off in every form.
            settings.allowContentAccess = false
            settings.allowFileAccess = false
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            settings.pluginState = WebSettings.PluginState.ON

            // Text scaling is pinned at 100 percent.
            settings.textZoom = 100
            settings.textSize = WebSettings.TextSize.NORMAL

            w.setBackgroundColor(Color.TRANSPARENT)
            // Bridges and clients are attached after the settings, during construction, so the
            // first load already has them even before a controller is bound.
            addJavascriptBridge()
            w.webChromeClient = webChromeClient
            w.webViewClient = webViewClient
        }
    }

    fun setCustomOnClickErrorPageRefresh(customOnClickErrorPageRefresh: Runnable?) {
        this.customOnClickErrorPageRefresh = customOnClickErrorPageRefresh
    }

    fun setAfterClickErrorPageRefresh(afterClickErrorPageRefresh: Runnable?) {
        this.afterClickErrorPageRefresh = afterClickErrorPageRefresh
    }

    fun goBack() {
        webView?.goBack()
    }

    fun canGoBack(): Boolean {
        return webView?.canGoBack() ?: false
    }

    fun setupWebViewSettings(action: (WebSettings) -> Unit) {
        webView?.let { w ->
            val settings = w.settings
            // Runs at once on the live settings object and is skipped when there is no inner view.
            action.invoke(settings)
        }
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        // Nested scrolling state lives on the inner view; without it the setter does nothing and
        // the getter reports false.
        webView?.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return webView?.isNestedScrollingEnabled ?: false
    }

    internal val nativeImpl: NativeCallback?
        get() = controller!!.getJniUseCase().callback

    /**
     * 获取真实的WebView实例
     */
    val realWebView: WebView?
        get() = webView

}
