/*
 * Hosts a clinical notes web page in a fragment: it opens a lab app through the app handler, loads
 * it in a safe web view with a JS bridge and extra request headers, and relays messages between
 * the page, a floating call web view and push notifications. onCreateView registers the push
 * listener, binds LiveData and registers the JS message dispatcher. executeBusinessForNavigate
 * opens the app and installs the call event callback, and onDestroyView tears these down.
 * postMsgToJs is the one outbound path to the page. Load failures from the web client and from the
 * open-app result both go to showOrHideErrorUI, whose retry runs openLabApp again.
 */
package us.zoom.clinical.notes.ui

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import us.zoom.apps.framework.internal.ZappAppManager
import us.zoom.apps.framework.internal.ZappBaseLogic
import us.zoom.apps.framework.internal.sink.SinkCallback
import us.zoom.bridge.ServiceBridge
import us.zoom.business.common.BusinessCommon
import us.zoom.clinical.notes.HybridStateHelper
import us.zoom.clinical.notes.JsMessageDispatcher
import us.zoom.clinical.notes.ZmClinicalNoteServiceImpl
import us.zoom.clinical.notes.floatview.callback.CallEventCallback
import us.zoom.clinical.notes.floatwebview.FloatViewWebViewManger
import us.zoom.clinical.notes.web.js.ClinicalNotesJsBuilder
import us.zoom.clinical.notes.web.js.StartMeetingJsProvider
import us.zoom.core.helper.Logger2
import us.zoom.hybrid.cookie.ZmCookieManager
import us.zoom.hybrid.safeweb.ZmJsClient
import us.zoom.hybrid.safeweb.core.SafeWebViewHelper
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.hybrid.safeweb.data.SafeWebData
import us.zoom.hybrid.safeweb.data.ZmJsRequest
import us.zoom.hybrid.safeweb.jsbridge.JsInterfaceFactory
import us.zoom.module.api.clinicalnotes.IZClinicalNoteService
import us.zoom.unite.logic.AbsUniteLogic
import us.zoom.unite.logic.UniteLogic
import us.zoom.unite.logic.UniteUi
import us.zoom.unite.wrapper.SinkJsInterceptor
import us.zoom.unite.wrapper.UniteWebClientWrapper
import us.zoom.videomeetings.R
import us.zoom.zapp.common.jni.OpenAppRequest
import us.zoom.zapp.protos.ZappProtos

/**
 * Also receives push note events as a ClinicalNotePnsListener, but only while registered, which
 * lasts from onCreateView until onDestroyView.
 */
class ZmClinicalNotesPTLogic<F : Fragment> constructor(fragment: F, ui: UniteUi) :
    ZappBaseLogic<F>(fragment, ui), ZmClinicalNoteServiceImpl.ClinicalNotePnsListener {
    /**
     * When non-null, cookies for this URL are removed in onDestroyView after the web view is
     * destroyed.
     */
    private var cookieUrl: String? = null
    /**
     * Forwards dispatcher post requests to postMsgToJs. When the entrance closes, the UI is
     * dismissed only for launches outside the main tab, so a main-tab page stays in place.
     * Registered in onCreateView and released in onDestroyView.
     */
    private val entranceManager = JsMessageDispatcher(object : JsMessageDispatcher.JsMessageListener {

        override fun onPostJs(requestData: SafeWebData) {
            postMsgToJs(requestData)
        }


        override fun onEntranceClosed() {
            Logger2.e(TAG, "onEntranceClosed")
            if (!isLaunchFromMainTab(mAttachedFragment.arguments)) {
                mUi.dismiss()
            }
        }
    })
    /**
     * Scoped to the attached fragment and created on the first getViewModel call, so every caller
     * in this class shares one instance.
     */
    private val viewModelLazy: Lazy<ClinicalNotesViewModel> = kotlin.lazy {
        ViewModelProvider(mAttachedFragment).get(ClinicalNotesViewModel::class.java)
    }

    private fun refreshUi() {
        (mUi as? ClinicalNotesUi)?.refresh()
    }


    /**
     * Observers are tied to viewLifecycleOwner, so this must run after the fragment view exists;
     * onCreateView calls it after super.onCreateView. A start meeting event refreshes the UI
     * before trying to send the start JS.
     */
    private fun bindLiveData() {
        getViewModel().getStartMeetingEvent().observe(
            mAttachedFragment.viewLifecycleOwner
        ) {
            refreshUi()
            tryStartMeeting()
        }
        getViewModel().getFloatViewMessage()
            .observe(mAttachedFragment.getViewLifecycleOwner()) { url ->
                sendToFloatView(url)
            }
    }

    private fun getViewModel(): ClinicalNotesViewModel {
        return viewModelLazy.value
    }

    /**
     * Does nothing when getOpenAppSink returns null. The result comes back later through
     * onOpenAppResult, which shows or hides the error UI. Cookies are flushed before the open
     * request is built.
     */
    private fun openLabApp() {
        val ch = getOpenAppSink()
        if (ch != null) {
            // the clinical notes app sits at index 49 of the lab apps
            val appInfo: ZappProtos.ZoomLabAppInfo = ZappAppManager.getInstance()
                .getAppHandler(safeWebViewWrapper.getBusinessKey())
                .getAppInLabByIndex(49)
            Logger2.info(
                TAG,
                "openApp,[url:" + appInfo.homeUrl + "], [appId:" + appInfo.appId + "]"
            )
            ZmCookieManager.getInstance().flush()
            val req = OpenAppRequest(
                appInfo.appId,
                0,
                0,
                "list",
                path = appInfo.homeUrl
            )
            ZappAppManager.getInstance().getAppHandler(safeWebViewWrapper.getBusinessKey())
                .openApp(req, ch)
        }
    }

    private fun loadNoteValue(value: String) {
        postMsgToJs(ClinicalNotesJsBuilder.buildLoadNote(value))
    }


    /**
     * Always returns a one-entry map, and the value is read from the fragment arguments each time
     * the factory lambda runs.
     */
    private fun buildJsInterfaceMap(): Map<String, Any>? {
        val nameToObjectMap: MutableMap<String, Any> = HashMap()
        nameToObjectMap["isFromFirstPage"] = isLaunchFromMainTab(mAttachedFragment.arguments)
        return nameToObjectMap
    }


    /**
     * A URL whose built request yields null JS is dropped without notice.
     */
    private fun sendToFloatView(url: String) {
        val req = StartMeetingJsProvider.build(url)
        val data = req.getJs()
        if (data != null) {
            FloatViewWebViewManger.sendJs(data)
        }
    }

    /**
     * A failed open shows the error UI with the event's error code, and a successful one hides it.
     * The web view then gets the tab title as its accessibility description.
     */
    override fun onOpenAppResult(event: ZappProtos.OpenAppResult) {
        super.onOpenAppResult(event)
        val isError = !event.bSuccess
        showOrHideErrorUI(isError, event.errorCode)
        val safeWebView: View? = getSafeWebView()
        if (safeWebView != null) {
            safeWebView.contentDescription = ContextCompat.getString(
                safeWebView.getContext(),
                R.string.zm_clinical_notes_tab_title_771655
            )
        }
    }

    /**
     * Passes ViewPager's class when true and null when false. It is called as a pair for main-tab
     * launches: true in onCreateView, false in onDestroyView.
     */
    fun setDisallowInterceptTouch(isDisallowIntercept: Boolean) {
        getSafeWebView()
            ?.setRequestDisallowInterceptTouchEventOfView(
                if (isDisallowIntercept) ViewPager::class.java else null
            )
    }

    override fun createSinkCallback(): SinkCallback {
        return ExtraHeaderProvider(this)
    }


    /**
     * Returns false when the JS is null or empty, or when no unite view model is set. True only
     * means the JS was handed to the view model. Most callers here ignore the result.
     */
    fun postMsgToJs(response: SafeWebData): Boolean {
        val js = response.getJs()
        Logger2.info(
            TAG,
            "postMsgToJs() called with: js = $js nullableUniteViewModel=$nullableUniteViewModel"
        )
        if (js.isNullOrEmpty()) {
            return false
        }
        if (nullableUniteViewModel == null) {
            return false
        }


        nullableUniteViewModel?.postMessageToJs(js)
        return true
    }

    /**
     * A no-op when mUi is not a ClinicalNotesUi. The retry action calls openLabApp again, and its
     * outcome returns through onOpenAppResult, which hides the error on success.
     */
    fun showOrHideErrorUI(isNetworkErr: Boolean, errorCode: Int) {
        val ui = mUi as? ClinicalNotesUi ?: return

        if (isNetworkErr) {
            ui.showErrorUi(errorCode) {
                Logger2.e(TAG, "onOpenApp click retry")
                openLabApp()
            }
        } else {
            ui.hideErrorUi()
        }
    }

    /**
     * When messages are still pending, nothing is sent from here.
     */
    private fun tryStartMeeting() {
        Logger2.e(TAG, "reallyTryCallStartMeeting")
        val queueData = ClinicalNotesViewModel.getPendingMessages()
            .isEmpty()
        // send only when nothing is queued
        if (queueData) {
            FloatViewWebViewManger.trySendStartMeetingJs()
        }
    }

    override fun createJsClient(): ZmJsClient {
        return ZmJsClient.Builder()
            .setWebViewWrapper(safeWebViewWrapper)
            .setFragment(mAttachedFragment)
            .build()
    }

    /**
     * Runs the base navigation first, then opens the app and installs the call event callback.
     * onDestroyView clears the callback, so call events after the view is gone do not reach this
     * logic.
     */
    override fun executeBusinessForNavigate() {
        super.executeBusinessForNavigate()
        Logger2.info(TAG, "executeBusinessForNavigate: ")
        openLabApp()
        refreshUi()


        FloatViewWebViewManger.setCallEvent(object : CallEventCallback {
            // The end-of-meeting value is posted to the page as a load-note message before the UI
            // refreshes.
            override fun onEndMeeting(value: String) {
                Logger2.info(TAG, "receive onEndMeeting")
                loadNoteValue(value)
                refreshUi()
            }


            override fun onCallStateChanged() {
                (mUi as? ClinicalNotesUi)?.updateCallState()
            }


            override fun onMessage(value: String) {
                postMsgToJs(ClinicalNotesJsBuilder.buildMessage(value))
            }
        })
    }

    fun onPageResume() {
        Logger2.info(TAG, "onPageResume")
        postMsgToJs(ClinicalNotesJsBuilder.buildPageResume())
    }

    /**
     * Resolves to the TAG constant through getUniteName.
     */
    override fun getTag(): String {
        return getUniteName()
    }

    class ExtraHeaderProvider(uniteLogic: ZappBaseLogic<*>) :
        ZappBaseLogic.BaseSinkCallback(uniteLogic) {
        /**
         * The device type header is always sent, and "zak" is added only when the account returns
         * a non-null value. LinkedHashMap keeps insertion order, and the log prints only the keys,
         * never the values.
         */
        public override fun getExtraRequestHeaders(): Map<String, String> {
            val sentRequestHeaders: MutableMap<String, String> = LinkedHashMap()
            sentRequestHeaders["x-zoom-app-device-type"] = "mobile"
            val sign = BusinessCommon.getInstance().account.digitalSignageZak
            if (sign != null) {
                sentRequestHeaders["zak"] = sign
            }
            Logger2.info(
                TAG,
                "getExtraRequestHeaderMap() called, keys:${sentRequestHeaders.keys}"
            )
            return sentRequestHeaders
        }
    }

    class ErrorAwareWebClient(logic: UniteLogic<*>, ui: UniteUi) :
        AbsUniteLogic.UniteWebClient(logic, ui) {
        /**
         * A main-frame request with any non-null code shows the error UI. For other requests, only
         * ERROR_HOST_LOOKUP or ERROR_CONNECT do, and URLs ending in ".ico" are skipped. Example: a
         * favicon failing with ERROR_HOST_LOOKUP is ignored, while an image failing with
         * ERROR_CONNECT shows the error. A null code never shows anything. HTTP statuses are
         * positive and the WebViewClient error constants are negative, so HTTP errors count only
         * for the main frame.
         */
        private fun checkShowErrorUI(req: WebResourceRequest?, errorCode: Int?) {
            val url = req?.url
            val isMainFrame = req?.isForMainFrame
            Logger2.warn(
                TAG,
                "checkShowErrorUI url=$url isForMainFrame=$isMainFrame errorCode=$errorCode"
            )
            if (req != null && req.isForMainFrame && errorCode != null) {
                (mLogic as? ZmClinicalNotesPTLogic<*>)?.showOrHideErrorUI(
                    true,
                    errorCode
                )
            } else if (errorCode != null && errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                // favicon requests are ignored
                if (!req?.url.toString().trim().endsWith(".ico")) {
                    (mLogic as? ZmClinicalNotesPTLogic<*>)?.showOrHideErrorUI(
                        true,
                        errorCode
                    )
                }
            } else if (errorCode != null && errorCode == WebViewClient.ERROR_CONNECT) {
                // Same favicon exclusion as the host lookup branch. A null request yields the
                // string "null", which passes this check.
                if (!req?.url.toString().trim().endsWith(".ico")) {
                    (mLogic as? ZmClinicalNotesPTLogic<*>)?.showOrHideErrorUI(
                        true,
                        errorCode
                    )
                }
            }
        }


        override fun onPageFinished(view: WebView, url: String) {
            Logger2.e(TAG, "onPageFinished url=$url")
            super.onPageFinished(view, url)
        }


        override fun onPageStart(
            webView: WebView,
            url: String,
            favorIcon: Bitmap?
        ) {
            Logger2.e(TAG, "onPageStart url=$url")
            super.onPageStart(webView, url, favorIcon)
        }


        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            checkShowErrorUI(request, error?.errorCode)
        }


        /**
         * Returning false without calling super keeps every navigation inside this web view.
         */
        override fun shouldOverrideUrlLoading(
            webView: WebView,
            request: WebResourceRequest
        ): Boolean {
            return false
        }


        /**
         * The HTTP status code is passed in as the error code, so a main-frame 404 shows the error
         * UI with 404.
         */
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            checkShowErrorUI(request, errorResponse?.getStatusCode())
        }
    }

    override fun getNewWebClient(): UniteWebClientWrapper {
        return ErrorAwareWebClient(this, mUi)
    }


    /**
     * Text zoom is fixed at 100, so the page scale does not follow the system font size. The
     * bridge map is produced by a lambda rather than computed here.
     */
    public override fun initWebSettingsPreNavigate(webview: ZmSafeWebView) {
        super.initWebSettingsPreNavigate(webview)
        val settings = webview.getSettings()
        settings.setJavaScriptEnabled(true)
        settings.setTextZoom(100)

        // enable js bridge
        webview.setJsInterface(
            JsInterfaceFactory.create({ buildJsInterfaceMap() })
        )
    }


    /**
     * The view model gets the first chance at each sink request. Requests it does not intercept
     * fall through to the base handling.
     */
    public override fun interceptSinkJs(request: ZmJsRequest): SinkJsInterceptor.InterceptResult {
        val interceptedResultData = getViewModel().interceptJs(request)
        if (interceptedResultData.isIntercepted()) {
            return SinkJsInterceptor.InterceptResult(true, interceptedResultData.getResult())
        }
        return super.interceptSinkJs(request)
    }

    fun isFromMainTab(): Boolean {
        return isLaunchFromMainTab(mAttachedFragment.arguments)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // super.onCreateView must run first, because bindLiveData below needs the view lifecycle
        // owner.
        val view: View = super.onCreateView(inflater, container, savedInstanceState)
        Logger2.e(TAG, "onCreateView")
        val service = ServiceBridge.getInstance().getService(IZClinicalNoteService::class.java)
        if (service is ZmClinicalNoteServiceImpl) {
            service.registerZPNSListener(this)
        }
        if (isFromMainTab()) {
            setDisallowInterceptTouch(true)
        }
        // The portrait lock is set only outside the main tab, and nothing shown here resets it.
        if (!isLaunchFromMainTab(mAttachedFragment.arguments)) {
            // in pt, set portrait
            mAttachedFragment.activity?.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            )
        }

        bindLiveData()
        // event types the entrance listens for
        entranceManager.register(arrayListOf(144))

        return view
    }


    /**
     * Teardown runs in this order: destroy the web view and drop its cookies, clear the call
     * callback, and detach the small float view. The float web view is released only when no part
     * of the app still uses it, so an active floating call survives this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Logger2.e(TAG, "onDestroyView")

        if (isFromMainTab()) {
            setDisallowInterceptTouch(false)
        }

        val webView = safeWebViewWrapper.getWebView()
        if (webView != null) {
            SafeWebViewHelper.destroy(webView)
            if (cookieUrl != null) {
                ZmCookieManager.getInstance().removeCookies(cookieUrl!!)
            }
        }
        FloatViewWebViewManger.setCallEvent(null)
        FloatViewWebViewManger.tryRemoveSmallFromParent()
        if (!HybridStateHelper.isFloatViewInUse()) {
            FloatViewWebViewManger.forceRelease()
        }

        entranceManager.release()

        val service = ServiceBridge.getInstance().getService(IZClinicalNoteService::class.java)
        if (service is ZmClinicalNoteServiceImpl) {
            service.unregisterZPNSListener()
        }
    }


    override fun getUniteName(): String {
        return TAG
    }

    /*
    from monitor clinical note state
     */
    override fun onPushNotifyClinicalNoteEvent(note_name: String?, file_status: Int) {
        // Forwards the note name and file status to the page as received, including a null name.
        Logger2.e(TAG, "onPushNotifyClinicalNoteEvent: file_status=$file_status")
        postMsgToJs(ClinicalNotesJsBuilder.buildNoteStatus(note_name, file_status))
    }

    companion object {
        const val TAG = "ZmClinicalNotesPTLogic"

        /**
         * Returns false for null arguments or when the "is_launch_from_main_tab" flag is absent.
         */
        @JvmStatic
        fun isLaunchFromMainTab(args: Bundle?): Boolean {
            return args != null && args.getBoolean("is_launch_from_main_tab", false)
        }
    }
}
