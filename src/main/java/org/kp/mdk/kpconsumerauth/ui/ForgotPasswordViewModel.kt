/*
 * Drives a forgot-password web page shown in a WebView and turns its navigation into flags on one
 * shared WebViewState that the UI observes through state. loadWebView checks connectivity and
 * stores the environment base URL, which webViewUrl and envUrl then read, so it must run with a
 * non-empty webURL before either is used. The inner ConsumerAuthWebViewClient catches tel: links,
 * success markers and exit paths, and reports page completion and load errors. Each change is
 * published through update(). overrideUrl matches the URL path against exitPaths and passes a
 * match to backToNative, which picks the native destination.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.net.MalformedURLException
import java.net.URL
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.state.WebViewState
import org.kp.mdk.kpconsumerauth.util.StringUtils

class ForgotPasswordViewModel(var mApplication: Application) : AndroidViewModel(mApplication) {

    /**
     * Matched as substrings of the parsed URL path in list order, and the first hit wins;
     * "/exittomobilenative" comes first, so any path under it matches there, and backToNative then
     * tells the subpaths apart using the full URL.
     */
    val exitPaths = listOf("/exittomobilenative", "/consumer-sign-on/help-signing-in", "/exittomobilenative/browser", "/front-door", "fpsuccess")
    private lateinit var environmentURL: String
    /**
     * One instance is changed in place by every handler and posted again as a whole, so a flag set
     * earlier (such as dialDestination) stays set until something overwrites it.
     */
    private var webViewState: WebViewState = WebViewState()
    private val mutableState = MutableLiveData<WebViewState>()
    /**
     * Set once the first page finishes and never reset in this class; after that, load errors are
     * ignored.
     */
    private var pageLoaded = false

    val state: LiveData<WebViewState>
        get() = mutableState

    /**
     * Queried again from ConnectivityManager on each read; false when there is no active network
     * or it is not connected.
     */
    private val isNetworkAvailable: Boolean
        get() {
            val connectivityManager = getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            return activeNetwork != null && activeNetwork.isConnected
        }

    val envUrl: String
        get() = environmentURL

    val webViewUrl: String
        get() = "$environmentURL/forgot-password.mobile.html"

    /**
     * Builds a new client on every read, but every instance writes to this view model's shared
     * state.
     */
    val webViewClient: ConsumerAuthWebViewClient
        get() = ConsumerAuthWebViewClient()

    /**
     * LiveData.setValue must run on the main thread; the WebViewClient callbacks that call this
     * run there.
     */
    fun update() {
        mutableState.value = webViewState
    }

    /**
     * With no network it shows only the network error and leaves environmentURL unchanged;
     * otherwise it shows the progress indicator and WebView and takes env.webURL unless it is
     * empty.
     */
    fun loadWebView(env: EnvironmentConfig) {
        if (!isNetworkAvailable) {
            webViewState.showNetworkError = true
            webViewState.showProgressIndicator = false
            webViewState.showWebView = false
        } else {
            webViewState.showNetworkError = false
            webViewState.showProgressIndicator = true
            webViewState.showWebView = true
            if(env.webURL != "") environmentURL = env.webURL
        }
        mutableState.value = webViewState
    }

    inner class ConsumerAuthWebViewClient : WebViewClient() {
        /**
         * Returning true stops the WebView from loading the URL itself; a blank URL returns false
         * so the WebView handles it.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (StringUtils.isKpBlank(url))
                return false

            // Dial links are handed to the UI through dialDestination and never loaded.
            if (url.startsWith("tel:")) {
                webViewState.dialDestination = url
                update()
                return true
            }
            // A success URL shows success first, still runs exit-path handling, and is consumed
            // whatever overrideUrl returns; with fpsuccess=false it falls through to overrideUrl
            // alone.
            if (url.contains("fpsuccess",ignoreCase = true) && queryAllowsSuccess(url)){
                webViewState.showSuccess = true
                update()
                overrideUrl(url)
                return true
            }
            return overrideUrl(url)
        }

        /**
         * Request-based variant with the same tel:, success and exit-path handling; a null request
         * or null URL returns false.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            if (null != request && null != request.url) {
                val url = request.url.toString()
                if (url.startsWith("tel:")) {
                    webViewState.dialDestination = url
                    update()
                    return true
                }
                if (url.contains("fpsuccess",ignoreCase = true) && queryAllowsSuccess(url)){
                    webViewState.showSuccess = true
                    update()
                    overrideUrl(url)
                    return true
                }
                return overrideUrl(url)
            }
            return false
        }

        /**
         * Hides the progress indicator and any system error once a page finishes loading.
         */
        override fun onPageFinished(view: WebView?, url: String) {
            super.onPageFinished(view, url)
            pageLoaded = true
            webViewState.showProgressIndicator = false
            webViewState.showWebView = false
            webViewState.showSystemError = false
            update()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError) {
            // Errors count only before the first page has finished, so later failed subresources
            // or navigations leave a loaded page in place.
            if (!pageLoaded) {
                super.onReceivedError(view, request, error)
                webViewState.showSystemError = true
                webViewState.showProgressIndicator = false
                webViewState.showWebView = false
                update()
            }
        }

        /**
         * Same rule as onReceivedError, applied to HTTP error responses.
         */
        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            if (!pageLoaded) {
                super.onReceivedHttpError(view, request, errorResponse)
                webViewState.showSystemError = true
                webViewState.showProgressIndicator = false
                webViewState.showWebView = false
                update()
            }
        }
    }

    internal fun overrideUrl(url: String): Boolean {
        try {
            val queryParams: HashMap<String, String>? = StringUtils.processUrlParameters(url)
            val parsedUrl = URL(url)
            for (exitPath in exitPaths) {
                if (parsedUrl.path.contains(exitPath)) {
                    backToNative(url, queryParams)
                    break
                }
            }
        } catch (e: MalformedURLException) {
            try {
                val context = DaggerWrapper.getComponent(mApplication.applicationContext).sessionController.mContext
                DaggerWrapper.getComponent(mApplication.applicationContext).sessionController.showErrorDialog(
                        AuthError("SYSTEM_ERROR",
                                context.getString(R.string.kpca_error_general_service),
                                context.getString(R.string.kpca_general_service_error_body)))
                DaggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(context,
                        "Malformed URL: " + url, null,
                        KPAnalytics.EventType.ERROR)
                return true
            } catch (e1: UninitializedPropertyAccessException) {
                return false
            }
        }
        return false
    }

    /**
     * True when fpsuccess is absent or equals "true" in any letter case; fpsuccess=false, or any
     * other value, blocks the success state.
     */
    private fun queryAllowsSuccess(url: String): Boolean {
        val fpsuccess = StringUtils.processUrlParameters(url)["fpsuccess"]
        return fpsuccess == null || fpsuccess.equals("true", true)
    }

    /**
     * Branches test the whole URL in order, so forgotuserid wins over the later ones. Example:
     * .../exittomobilenative/signon?fpsuccess=true&userid=abc stores abc as the autofill username
     * hint and shows success; without fpsuccess=true it changes nothing. A URL that matches no
     * branch, such as /front-door, just finishes.
     */
    internal fun backToNative(url: String, queryParams: HashMap<String, String>?) {
        when {
            url.contains("/exittomobilenative/forgotuserid") -> {
                webViewState.showForgotUserID = true
                update()
            }
            url.contains("/exittomobilenative/browser") -> {
                // A missing url parameter or null queryParams leaves browserDestination null, yet
                // the screen still finishes.
                val browserUrl = queryParams?.get("url")
                webViewState.browserDestination = browserUrl
                webViewState.finish = true
                update()
            }
            url.contains("/exittomobilenative/signon") -> {
                if(queryParams!=null &&
                    queryParams.containsKey("fpsuccess") &&
                    queryParams["fpsuccess"].equals("true",true)){
                    SessionController.autoFillUsernameHint = queryParams["userid"]
                    webViewState.showSuccess = true
                    update()
                }
            }
            else -> {
                webViewState.finish = true
                update()
            }
        }
    }
}
