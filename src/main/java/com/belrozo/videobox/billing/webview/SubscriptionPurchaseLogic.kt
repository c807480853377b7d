/*
 * Hosts a subscription purchase page in a web view and connects it to in-app billing. On creation
 * it looks up the main and sign services and registers for in-app subscription updates. It then
 * builds the web view layout and loads the purchase URL with client headers. Page messages arrive
 * through interceptSinkJs and handleJsMessage, which start purchases, record plan choices and
 * track the plan screen through the shared SubscriptionViewModel. Replies go back as JSON
 * notifications wrapped by SafeWebJsBridge and posted through sendResponse, and onDestroy releases
 * billing and removes the listener added in onCreate.
 */
package com.belrozo.videobox.billing.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.billing.BillingCallback
import com.belrozo.videobox.billing.BillingLinkTextHelper
import com.belrozo.videobox.billing.SubscriptionTracker
import com.belrozo.videobox.billing.SubscriptionViewModel
import com.belrozo.videobox.billing.google.BillingController
import com.belrozo.videobox.ptapp.PTAppProtos
import com.belrozo.videobox.util.NavigationPage
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject
import us.zoom.bridge.ServiceBridge
import us.zoom.business.common.BusinessCommon
import us.zoom.business.interfaces.ConfirmationDialog
import us.zoom.core.helper.Logger2 as Logger
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.hybrid.safeweb.ZmJsClient
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.hybrid.safeweb.data.SafeWebData
import us.zoom.hybrid.safeweb.data.ZmJsRequest
import us.zoom.hybrid.safeweb.jsbridge.SafeWebJsBridge
import us.zoom.libtools.utils.CrashReporter
import us.zoom.libtools.utils.Logs
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.module.api.IMainService
import us.zoom.module.api.sign.IZmSignService
import us.zoom.unite.logic.UniteLogic
import us.zoom.unite.logic.UniteUi
import us.zoom.unite.logic.UnitePageConfig
import us.zoom.unite.logic.UniteWebLogic
import us.zoom.unite.logic.webclient.UniteNewWebClient
import us.zoom.unite.viewmodel.UniteViewModel
import us.zoom.unite.wrapper.SinkJsInterceptor
import us.zoom.unite.wrapper.UniteWebClient
import us.zoom.unifywebview.WebViewUtils
import us.zoom.videomeetings.R

/**
 * Takes the hosting fragment, a callback for the success dialog, and fromLocation, which this
 * class only passes to SubscriptionTracker when the plan screen shows.
 */
class SubscriptionPurchaseLogic(
    fragment: SubscriptionPurchaseWebviewFragment,
    var purchaseSuccessDialogCallback: PurchaseSuccessDialogCallback,
    var fromLocation: Int
) : UniteWebLogic<SubscriptionPurchaseWebviewFragment>(
    fragment,
    SubscriptionWebUi(
        fragment, UnitePageConfig.Builder(fragment)
            .setTitleConfig(
                UnitePageConfig.Builder.TitleConfig()
                    .setTitleRes(R.string.zm_subscription_title_378649)
            )
    )
), ConfirmationDialog {
    /**
     * Scoped to the attached fragment, so every sender and handler here reads and changes the same
     * SubscriptionViewModel instance. It is created on first use, not at construction.
     */
    private val viewModel by lazy { ViewModelProvider(mAttachedFragment)[SubscriptionViewModel::class.java] }

    /**
     * Null until onCreate looks it up. Every use goes through a safe call, so a missing service
     * turns those calls into no-ops.
     */
    private var mainService: IMainService? = null
    private var signService: IZmSignService? = null
    /**
     * Handed to purchase and subscription-update handling in the view model. It is set through
     * setBillingHelper and released in onDestroy.
     */
    var billingController: BillingController? = null

    companion object {
        private const val TAG = "SubscriptionPurchaseLogic"
        /**
         * Source tag passed to selectPlan and SubscriptionTracker to mark actions that came from
         * this web page.
         */
        private const val WEBVIEW = "webview"
    }

    init {
        billingController = billingController
    }

    /**
     * Web client that this logic supplies from getNewWebClient.
     */
    class SubscriptionWebClient(logic: UniteLogic<*>, ui: UniteUi) :
        UniteNewWebClient(logic, ui) {
        /**
         * Lets the base class handle the page start first, then forwards the same event to the
         * page UI.
         */
        override fun onPageStart(webView: WebView, url: String, bitmap: Bitmap?) {
            super.onPageStart(webView, url, bitmap)
            Logger.d(
                TAG,
                "onPageStarted() called with: view = [$webView], url = [$url], favicon = [$bitmap]"
            )
            mUi.onPageStart(webView, url, bitmap)
        }

        /**
         * Returning false lets the WebView load each requested URL itself, so navigation stays
         * inside this view.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            return false
        }
    }

    override fun getUniteName(): String {
        return "PurchaseWebview"
    }

    override fun getNewWebClient(): UniteWebClient {
        return SubscriptionWebClient(this, mUi)
    }

    override fun createJsClient(): ZmJsClient {
        return ZmJsClient.Builder()
            .setWebViewWrapper(safeWebViewWrapper)
            .setFragment(mAttachedFragment)
            .build()
    }

    /**
     * Consumes every back press. It steps back through the web history when it can and otherwise
     * dismisses the UI. Because it always returns true, the host never does back handling of its
     * own.
     */
    fun onBackPressed(): Boolean {
        val webView: ZmSafeWebView? = safeWebViewWrapper.getWebView()
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            mUi.dismiss()
        }
        return true
    }

    /**
     * Order matters: the web view layout has to exist before navigation is requested.
     */
    public override fun executeBusinessForNavigate() {
        createAndInitWebViewLayout()
        navigateWithHeaders()
    }

    /**
     * Does nothing unless the fragment has both a context and arguments. Otherwise it builds the
     * URL from the base page plus the purchase path, attaches client headers, and hands the
     * request to the unite view model to load.
     */
    private fun navigateWithHeaders() {
        val arguments = mAttachedFragment.arguments
        val activity = mAttachedFragment.context
        if (activity != null && arguments != null) {
            val zak = BusinessCommon.getInstance().getApp().getDigitalSignageZak()
            val navigatePage = NavigationPage.getBaseUrl()
            val url = navigatePage + BillingLinkTextHelper.getPurchasePath()
            val paramsForNavigate: ZmHybridProtos.NavigateParam.Builder =
                ZmHybridProtos.NavigateParam.newBuilder()
            paramsForNavigate.setUrl(url)
            val headers: ZmHybridProtos.HttpsHeaders.Builder =
                ZmHybridProtos.HttpsHeaders.newBuilder()
            headers.putHeaders("clientVersion", Logs.getClientVersionName())
            // A null zak is replaced, so the header is always present.
            headers.putHeaders("zak", zak ?: "")
            headers.putHeaders("deviceOs", "android")
            // A device that ZmDeviceUtils reports as a tablet sends "tablet"; any other device
            // sends "phone".
            headers.putHeaders("deviceType", if (ZmDeviceUtils.isTabletNew()) "tablet" else "phone")
            // Sends the default time zone ID, such as "Europe/Berlin".
            headers.putHeaders("timezone", TimeZone.getDefault().id)
            // The same language value is sent under two header names.
            headers.putHeaders("globalLang", WebViewUtils.getLanguage(activity))
            headers.putHeaders("_zm_lang", WebViewUtils.getLanguage(activity))
            paramsForNavigate.setHeaders(headers.build())
            paramsForNavigate.setHeaders(paramsForNavigate.getHeaders())
            getUniteViewModel().navigate(paramsForNavigate.build())
        }
    }

    /**
     * Posts only when the built data yields a non-empty script; otherwise the message is dropped
     * without notice.
     */
    private fun sendResponse(data: SafeWebData) {
        val script: String? = data.getJs()
        if (!StringUtils2.isEmptyOrNull(script)) {
            val viewModel: UniteViewModel = getUniteViewModel()
            viewModel.postMessageToJs(script!!)
        }
    }

    /**
     * Tells the page that a purchase attempt is over; it is called on every purchase outcome and
     * from onSubscribed. It nests the "purchaseFinished" notification under "result", wraps the
     * JSON for the bridge and sends it. JSON errors go to the crash reporter instead of
     * propagating.
     */
    fun sendPurchaseFinished() {
        val builder = SafeWebData.Builder()
        try {
            val resultJson = JSONObject().apply {
                put("jsCallId", "")
            }
            val result = JSONObject()
            result.put("notification", "purchaseFinished")
            resultJson.put("result", result)
            builder.setData(SafeWebJsBridge.wrap(resultJson.toString()))
            sendResponse(builder.build())
        } catch (e: JSONException) {
            CrashReporter.report(e.toString())
        }
    }

    /**
     * Uses the same envelope as the other senders, with returnCode 0 and the notification
     * "proNotEligible" but no params.
     */
    fun sendProNotEligible() {
        val builder = SafeWebData.Builder()
        try {
            val resultJson = JSONObject().apply {
                put("jsCallId", "")
                put("returnCode", 0)
            }
            val result = JSONObject()
            result.put("notification", "proNotEligible")
            resultJson.put("result", result)
            builder.setData(SafeWebJsBridge.wrap(resultJson.toString()))
            sendResponse(builder.build())
        } catch (e: JSONException) {
            CrashReporter.report(e.toString())
        }
    }

    /**
     * Reports to the page whether any free trial is on offer, read from the view model's current
     * state.
     */
    fun sendFreeTrialStatus() {
        val builder = SafeWebData.Builder()
        try {
            val resultJson = JSONObject().apply {
                put("jsCallId", "")
                put("returnCode", 0)
            }
            val result = JSONObject()
            val params = JSONObject()
            // True when either plan has trial days. Annual 7 and monthly 0 gives true; 0 and 0
            // gives false.
            params.put(
                "canFreeTrial",
                viewModel.uiState.value.annualFreeTrialDays > 0 || viewModel.uiState.value.monthlyFreeTrialDays > 0
            )
            result.put("notification", "freeTrialStatusUpdated")
            result.put("params", params)
            resultJson.put("result", result)
            builder.setData(SafeWebJsBridge.wrap(resultJson.toString()))
            sendResponse(builder.build())
        } catch (e: JSONException) {
            CrashReporter.report(e.toString())
        }
    }

    /**
     * Sends the current prices and trial days for both plans as "planInfoUpdated". Values are read
     * at call time, so the page only sees later state changes if this is called again.
     */
    fun sendPlanInfo() {
        val builder = SafeWebData.Builder()
        try {
            val resultJson = JSONObject().apply {
                put("jsCallId", "")
                put("returnCode", 0)
            }
            val result = JSONObject()
            val params = JSONObject()
            params.put("annualPrice", viewModel.uiState.value.annualPrice)
            params.put("monthlyPrice", viewModel.uiState.value.monthlyPrice)
            params.put("annualFreeTrialDay", viewModel.uiState.value.annualFreeTrialDays)
            params.put("monthlyFreeTrialDay", viewModel.uiState.value.monthlyFreeTrialDays)
            // The currency field is a fixed string; it does not come from the view model.
            params.put("currency", "USD")
            result.put("notification", "planInfoUpdated")
            result.put("params", params)
            resultJson.put("result", result)
            builder.setData(SafeWebJsBridge.wrap(resultJson.toString()))
            sendResponse(builder.build())
        } catch (e: JSONException) {
            CrashReporter.report(e.toString())
        }
    }

    // Returns true when the page's message was handled here.
    private fun handleJsMessage(jsMsg: String?): Boolean {
        // Null or empty messages count as not handled, so interceptSinkJs reports them as not
        // intercepted.
        if (StringUtils2.isEmptyOrNull(jsMsg)) {
            return false
        }
        try {
            val jsonObject = JSONObject(jsMsg.orEmpty())
            // getString throws when "functionName" is missing, which lands in the catch and
            // returns false. Names not listed here also fall through to false.
            when (jsonObject.getString("functionName")) {
                "purchaseButtonTapped" -> {
                    Logger.d(TAG, "purchaseButtonTapped jsonObject:%s", jsonObject.toString())
                    // Each outcome ends with sendPurchaseFinished, so the page hears the end
                    // whether the purchase succeeds, fails or is cancelled. Success shows the
                    // dialog first, and errors go to the view model first.
                    viewModel.purchase(
                        billingController,
                        object : BillingCallback {
                            override fun onSuccess() {
                                purchaseSuccessDialogCallback.onPurchaseSuccess()
                                sendPurchaseFinished()
                            }

                            override fun onError(error: String) {
                                viewModel.onBillingError(error)
                                sendPurchaseFinished()
                            }

                            override fun onCancel() {
                                sendPurchaseFinished()
                            }
                        }
                    )
                    return true
                }

                "event_annualPlanSelected" -> {
                    Logger.d(TAG, "event_annualPlanSelected")
                    // true picks the annual plan; the monthly branch passes false.
                    viewModel.selectPlan(true, WEBVIEW)
                    return true
                }

                "event_planMessagingScreenDisplayed" -> {
                    // signService is null before onCreate, and then only the tracking call runs.
                    signService?.loginApp?.onPlanMessagingScreenDisplayed()
                    SubscriptionTracker.trackPlanMessagingScreen(
                        fromLocation,
                        viewModel.uiState.value.let { it.monthlyFreeTrialDays > 0 || it.annualFreeTrialDays > 0 },
                        WEBVIEW
                    )
                    return true
                }

                "event_monthlyPlanSelected" -> {
                    Logger.d(TAG, "event_monthlyPlanSelected")
                    viewModel.selectPlan(false, WEBVIEW)
                    return true
                }
            }
        } catch (e: JSONException) {
            // Malformed JSON is logged and treated as not handled.
            Logger.e(TAG, "handleJsMsgForSubscriptionPurchase => json error:", e.message)
        }
        return false

    }

    /**
     * Maps handleJsMessage's result onto the interceptor's flag. No payload is returned in either
     * case.
     */
    override fun interceptSinkJs(request: ZmJsRequest): SinkJsInterceptor.InterceptResult {
        Logger.d(TAG, "request.getJsonMsg(): " + request.data)
        return if (handleJsMessage(request.data)) {
            SinkJsInterceptor.InterceptResult(true, null)
        } else {
            SinkJsInterceptor.InterceptResult(false, null)
        }
    }

    /**
     * Services are looked up before navigation starts, so they are in place before page messages
     * reach handleJsMessage, which uses signService.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainService = ServiceBridge.getInstance().getService(IMainService::class.java)
        signService = ServiceBridge.getInstance().getService(IZmSignService::class.java)
        // Paired with removeInAppSubscriptionListener in onDestroy.
        mainService?.addInAppSubscriptionListener(this)
        executeBusinessForNavigate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the controller last set through setBillingHelper; the field itself is left as
        // it was.
        billingController?.release()
        mainService?.removeInAppSubscriptionListener(this)
    }

    override fun onInAppSubscriptionUpdate(appBilling: PTAppProtos.InAppBilling) {
        Logger.i(TAG, "appBilling:$appBilling")
        // Skipped when the fragment has no context, such as after it is detached.
        getFragment().context?.let { viewModel.handleInAppSubscriptionUpdate(it, billingController, appBilling) }
    }

    /** The store's billing the page buys through; null leaves the page without a store. */
    fun setBillingHelper(helper: BillingController?) {
        billingController = helper
    }

    /** The account holds the subscription now: the page hears its purchase is over. */
    fun onSubscribed() {
        sendPurchaseFinished()
    }

    /** Clears the plans' state the page was shown with. */
    fun resetState() {
        viewModel.resetState()
    }

    /** Opens the purchase page anew. */
    fun refreshPage() {
        // Reloads with freshly built headers but does not rebuild the layout, so it relies on
        // onCreate having created it.
        navigateWithHeaders()
    }

    override fun onInAppBillingPushNotification(appBillingPush: PTAppProtos.InAppBillingPush) {
    }
}
