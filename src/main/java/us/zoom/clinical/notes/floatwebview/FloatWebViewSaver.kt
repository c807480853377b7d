/*
 * Owns a single floating web view with its controller, hybrid SDK instance and page logic, and
 * holds back a start-meeting JavaScript call until the page is both web-ready and finished
 * loading. initUnifyWebView must run before the other calls: it clears state, creates the view if
 * needed, registers navigation, error and logic callbacks, and registers the JS dispatcher. The
 * navigation-finished and web-ready callbacks each try to flush a pending start-meeting request,
 * so whichever of the two arrives last sends it. Main-frame HTTP errors, and connect or
 * host-lookup errors, force a release through FloatViewWebViewManger. release undoes init and does
 * nothing if init has not completed.
 */
package us.zoom.clinical.notes.floatwebview

import android.content.Context
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import us.zoom.ZoomHybridSDK.android.proto.ZoomHybridSDKProtos
import us.zoom.apps.framework.internal.AppFrameworkProvider
import us.zoom.business.common.BusinessCommon
import us.zoom.clinical.notes.JsMessageDispatcher
import us.zoom.clinical.notes.JsMessageDispatcher.JsMessageListener
import us.zoom.clinical.notes.floatview.callback.CallEventCallback
import us.zoom.clinical.notes.floatview.callback.FloatViewPageCallback
import us.zoom.clinical.notes.web.js.StartMeetingJsProvider
import us.zoom.core.helper.Logger2
import us.zoom.hybrid.jni.ZHybridSDK
import us.zoom.hybrid.safeweb.data.SafeWebData
import us.zoom.libtools.utils.CrashReporter
import us.zoom.unifywebview.UnifyWebView
import us.zoom.unifywebview.UnifyWebViewController
import us.zoom.unifywebview.UnifyWebViewData
import us.zoom.unifywebview.handler.ErrorPageHandler
import us.zoom.unifywebview.handler.PageNavigationHandler
import us.zoom.videomeetings.R

class FloatWebViewSaver(val _ctx: Context) {
    companion object {
        private const val TAG: String = "FloatWebViewSaver"

    }
    /**
     * Set when trySendStartMeetingJs runs before the state is ready, and cleared after a flush, on
     * init and on release.
     */
    private var waitToSendStartMeetingJs = false
    /**
     * True from the end of initUnifyWebView until release, and release returns early while it is
     * false.
     */
    private var initialized = false
    private val unifyWebViewController: UnifyWebViewController by lazy {
        UnifyWebViewController()
    }
    private val unifyWebViewStubId = R.id.unifyWebViewStub
    /**
     * Holds two readiness flags, and sending only proceeds when both are set.
     */
    val webViewState = WebViewState2()
    private val hybridSDK: ZHybridSDK by lazy {
        ZHybridSDK()
    }
    private val mLogic: FloatWebViewLogic by lazy {
        FloatWebViewLogic()
    }
    private var webView: UnifyWebView? = null

    /**
     * Called only by the error handlers below, which hand teardown to the manager instead of
     * releasing this instance directly.
     */
    private fun forceReleaseWhenError() {
        Logger2.w(TAG, "forceRealeaseWhenError")
        FloatViewWebViewManger.forceRelease()
    }

    /**
     * Messages from the dispatcher go through JsMessageHandler to FloatViewWebViewManger.sendJs,
     * not straight to this instance's view.
     */
    private val jsDispatcher = JsMessageDispatcher(JsMessageHandler())

    private fun getAppContext(): Context = _ctx.applicationContext

    fun setWebViewTag(tag: String) {
        webView?.tag = tag
    }

    fun getUnifyWebView(): UnifyWebView? {
        return webView
    }

    fun getUnifyWebViewStubId() = unifyWebViewStubId

    fun getWebViewTag() = webView?.tag

    /**
     * Shared by initHybridSDK and updateRequestHeaders. A null zak becomes an empty string.
     * loadMinimizedUrl builds the same keys itself but uses actionId "minimize".
     */
    private fun buildRequestHeaders(): MutableMap<String, String> {
        val zak = BusinessCommon.getInstance().account.digitalSignageZak.orEmpty()
        return mutableMapOf(
            "actionId" to "meeting",
            "zak" to zak,
            "x-zoom-app-device-type" to "mobile",
        )
    }

    /**
     * The controller's current URL serves as both the pre-meeting web view id and the instance
     * name for the app lookup.
     */
    private fun getPreMeetingWebViewId() = unifyWebViewController.getCurrentUrl()

    fun reallySendJs(js: String) {
        Logger2.d(TAG, "reallySendJs js=$js")
        webView?.evaluateJavascript(js)
    }

    /**
     * Headers are refreshed before the provider is asked for JS. If the provider returns null,
     * nothing is sent, but the headers are still updated and the caller still clears the pending
     * flag.
     */
    private fun sendStartMeetingJs() {
        updateRequestHeaders()
        val js = StartMeetingJsProvider.getInstance().startMeetingJs ?: return
        Logger2.d(TAG, "reallySendStartMeetingJs webViewState=$webViewState js=$js")
        reallySendJs(js)
    }

    private fun updateRequestHeaders() {
        Logger2.d(TAG, "updateHeadersOfHybrid")
        val headers = buildRequestHeaders()
        hybridSDK.updateSplitModeInMeetingWebViewRequestHeaderMap(headers)
    }

    /**
     * Also returns false after release, because release sets webView to null, and each false
     * result reports a non-fatal exception.
     */
    fun hasUnifyWebView(): Boolean {
        return if (null != webView) {
            true
        } else {
            CrashReporter.report(RuntimeException("you should call initUnifyWebView at first"))
            false
        }
    }

    fun attachUnifyWebViewController() {
        webView?.bindController(unifyWebViewController)
    }

    fun dispatchFloatViewEvent(event: CallEventCallback?) {
        mLogic.dispatchEvent(event)
    }

    /**
     * Takes the home URL from app item 49 of the app named by the controller's current URL. It
     * passes that URL with the meeting headers, the pre-meeting id, business type 3 and two
     * localized strings into hybridSDK.init.
     */
    fun initHybridSDK() {
        Logger2.d(TAG, "initHybridSDK")
        val zmApp = AppFrameworkProvider.getInstance().getAppByInstName(getPreMeetingWebViewId())
        val mUrl = zmApp.getAppItem(49).homeUrl
        val builder = ZoomHybridSDKProtos.ZMHybridSDKSplitModeInitParams.newBuilder()
        val message = ZoomHybridSDKProtos.ZMHybridSDKInMeetingWebViewConfig.newBuilder()
        message.homeurl = mUrl
        message.putAllRequestheadermap(buildRequestHeaders())
        builder.setInmeetingwebviewconfig(message)
        builder.premeetingwebviewid = getPreMeetingWebViewId()
        builder.businesstype = 3
        builder.inmeetingtitle = ContextCompat.getString(getAppContext(), R.string.zm_clinical_notes_tab_title_771655)
        builder.notificationcontent = ContextCompat.getString(getAppContext(), R.string.zm_clinical_notes_notification_title_771655)
        hybridSDK.init(builder.build())
    }

    fun initUnifyWebView() {
        Logger2.d(TAG, "initUnifyWebView")
        // Clearing readiness first means a request made before this re-init cannot be flushed by
        // stale flags from the previous page.
        webViewState.reset()
        waitToSendStartMeetingJs = false

        // The view is created only when absent, on first init or after release, and it gets the
        // stub id so it can be found under that id.
        if (webView == null) {
            webView = UnifyWebView(getAppContext(), null)
            webView?.id = unifyWebViewStubId
        }
        webView?.apply {
            applyForceDark()
            requestDisallowInterceptTouchEvent(false)
        }

        unifyWebViewController.setup(UnifyWebViewData.InitConfig(45, TAG))
        unifyWebViewController.addCallback(object : PageNavigationHandler {
            override fun onNavigateFinished(webView: UnifyWebView, url: String) {
                // The page-finished flag must be set before the flush so that the flush sees the
                // updated state.
                webViewState.onPageFinished(url)
                flushPendingStartMeetingJs()
            }
        })
        unifyWebViewController.addCallback(object : ErrorPageHandler {
            override fun onReceivedHttpError(view: UnifyWebView, request: WebResourceRequest?, errorResponse: WebResourceResponse?): Boolean {
                Logger2.w(TAG, "onReceivedHttpError url=${request?.url} isForMainFrame=${request?.isForMainFrame} errorCode=${errorResponse}")
                // Only main-frame failures with a response trigger release. Subresource HTTP
                // errors return false and are left to default handling.
                if (request?.isForMainFrame == true && errorResponse != null) {
                    forceReleaseWhenError()
                    return true
                }
                return false
            }

            override fun onReceivedError(view: UnifyWebView, request: WebResourceRequest?, error: WebResourceError?): Boolean {
                Logger2.w(TAG, "onReceivedError url=${request?.url} isForMainFrame=${request?.isForMainFrame} errorCode=${error}")
                // Because && binds tighter than ||, this matches a main-frame request with any
                // error, or any request at all whose error is ERROR_CONNECT or ERROR_HOST_LOOKUP.
                // A failed image host lookup therefore also releases the view.
                if (request?.isForMainFrame == true && null != error ||
                    (null != error && error.errorCode == WebViewClient.ERROR_CONNECT) ||
                    (null != error && error.errorCode == WebViewClient.ERROR_HOST_LOOKUP)) {
                    forceReleaseWhenError()
                    return true
                }
                return false
            }
        })

        // The logic object reaches this instance only through this callback, which release sets
        // back to null.
        mLogic.pageCallback = object : FloatViewPageCallback {
            override fun sendJavaScript(js: String?) {
                js?.let { this@FloatWebViewSaver.reallySendJs(it) }
            }

            override fun onWebReady() {
                Logger2.w(TAG, "onWebReady waitToSendStartMeetingJs=$waitToSendStartMeetingJs")
                // Mirrors onNavigateFinished: the flag is marked first, then the flush runs, so
                // the later of the two events sends the pending JS.
                webViewState.markWebReady()
                flushPendingStartMeetingJs()
            }
        }
        unifyWebViewController.addCallback(mLogic)
        jsDispatcher.register(arrayListOf(144, 1))
        initialized = true
    }

    fun getWaitToSendStartMeetingJs(): Boolean = waitToSendStartMeetingJs

    fun setWaitToSendStartMeetingJs(waitToSendStartMeetingJs: Boolean) {
        this.waitToSendStartMeetingJs = waitToSendStartMeetingJs
    }

    /**
     * A start-meeting request deferred by trySendStartMeetingJs is flushed once both web-ready and
     * page-finished are set. The flag is cleared after the send so the JS goes out at most once
     * per request.
     */
    private fun flushPendingStartMeetingJs() {
        // For example, trySendStartMeetingJs runs when only webReady is true, so the flag is set.
        // Later onNavigateFinished sets pageFinished, isReady becomes true, the JS is sent and the
        // flag is cleared.
        if (getWaitToSendStartMeetingJs() && webViewState.isReady()) {
            sendStartMeetingJs()
            setWaitToSendStartMeetingJs(false)
        }
    }

    fun isReady(): Boolean {
        return initialized
    }

    /**
     * Unlike the other paths, this loads the page directly with actionId "minimize", and homeUrl
     * must be non-null because of the !! below. The app lookup still runs when webView is null.
     */
    fun loadMinimizedUrl() {
        val zmApp = AppFrameworkProvider.getInstance().getAppByInstName(getPreMeetingWebViewId())
        val mUrl = zmApp.getAppItem(49).homeUrl
        webView?.apply {
            val headers = mutableMapOf(
                "actionId" to "minimize",
                "zak" to BusinessCommon.getInstance().account.digitalSignageZak.orEmpty(),
                "x-zoom-app-device-type" to "mobile",
            )
            Logger2.d(TAG, "loadUrl=$mUrl")
            loadUrl(mUrl!!, headers)
        }
    }

    fun release() {
        Logger2.d(TAG, "release")
        if (!initialized) {
            return
        }
        // The page callback is detached first, so a web-ready event arriving during teardown
        // cannot reach reallySendJs.
        mLogic.pageCallback = null
        hybridSDK.unInit()
        webView?.apply {
            destroy()
        }
        // Nulling the view makes the next initUnifyWebView create a new one and makes
        // hasUnifyWebView report false.
        webView = null
        unifyWebViewController.release()
        jsDispatcher.clear()
        webViewState.reset()
        setWaitToSendStartMeetingJs(false)
        initialized = false
    }

    fun trySendStartMeetingJs() {
        Logger2.d(TAG, "trySendStartMeetingJs webViewState=$webViewState")
        // Sends only when both web-ready and page-finished are set. Otherwise the request waits
        // until both are set.
        if (webViewState.isReady()) {
            // An immediate send leaves the pending flag as it is.
            sendStartMeetingJs()
        } else {
            setWaitToSendStartMeetingJs(true)
        }
    }

    /**
     * Forwards only a non-null script from SafeWebData and ignores messages without one.
     */
    class JsMessageHandler : JsMessageListener {

        override fun onJsMessage(js: SafeWebData) {
            js.getJs()?.let {
                FloatViewWebViewManger.sendJs(it)
            }
        }
    }

    /**
     * Both flags start false and return to false on reset. pageFinished is set only by
     * onPageFinished, while setWebReady can set webReady either way.
     */
    class WebViewState2 {
        private var webReady: Boolean = false
        private var pageFinished: Boolean = false
        private fun setPageFinished(finish: Boolean) {
            this.pageFinished = finish
        }

        fun getWebReady(): Boolean {
            return webReady
        }

        fun onPageFinished(url: String) {
            setPageFinished(true)
            Logger2.d(TAG, "setPageFinish=true, url=${url}")
        }

        fun setWebReady(webReady: Boolean) {
            this.webReady = webReady
            Logger2.d(TAG, "setWebReady=$webReady")
        }

        fun isReady(): Boolean {
            return webReady && pageFinished
        }

        fun markWebReady() {
            setWebReady(true)
        }


        fun reset() {
            setWebReady(false)
            setPageFinished(false)
        }

    }
}
