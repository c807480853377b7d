/*
 * Runs the self-registration web page and turns some of its navigations into native actions.
 * loadWebView checks connectivity, stores the environment URL and publishes a WebViewState through
 * LiveData. The inner WebViewClient intercepts navigations and sends them through overrideUrl and
 * exitWebView, which sign in, open help, dial, open external links or finish. One WebViewState
 * instance is changed in place and republished by update(), so observers receive the same object
 * each time. loadWebView must run before getEnvUrl or getWebViewUrl, since environmentURL is
 * lateinit.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.annotation.TargetApi
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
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
import org.kp.mdk.kpconsumerauth.util.IntentResolver
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.kpconsumerauth.util.StringUtils

internal class SelfRegisterViewModel(mApplication: Application) :
    AndroidViewModel(mApplication) {
    var mApplication: Application = mApplication

    /**
     * The single state object shared by all methods; its changes reach observers only when
     * update(), finishWebViewState or loadWebView assigns it to _state.
     */
    private var webViewState: WebViewState
    /**
     * Assigned in loadWebView; reading it before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var networkUtils: NetworkUtils
    private var _state = MutableLiveData<WebViewState>()

    /**
     * Assigned only on the network-available branch of loadWebView, so when offline it stays unset
     * and getEnvUrl or getWebViewUrl would throw.
     */
    internal lateinit var environmentURL:String

    val state: LiveData<WebViewState>
        get() = _state

    /**
     * Resolved from the DI component on first access and reused after that.
     */
    val sessionController: SessionController by lazy {
        DaggerWrapper.getComponent(mApplication.applicationContext).getSessionController()
    }

    // To refresh Toolbar on onPagestarted
    val refreshTitle : MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    fun getEnvUrl():String {
        return environmentURL
    }

    init {
        webViewState = WebViewState()
    }

    /**
     * A non-null mNetworkUtils replaces the DI instance. Offline, the network error is shown and
     * the progress and web view are hidden; online, the reverse happens and env.webURL is stored.
     * The start analytics event is logged in both cases.
     */
    fun loadWebView(env: EnvironmentConfig, mNetworkUtils: NetworkUtils? = null) {
        networkUtils = mNetworkUtils ?: DaggerWrapper.getComponent(mApplication.applicationContext).getNetworkUtils()
        if (!networkUtils.isNetworkAvailable()) {
            webViewState.setShowNetworkError(true)
            webViewState.setShowProgressIndicator(false)
            webViewState.setShowWebView(false)
        } else {
            webViewState.setShowNetworkError(false)
            webViewState.setShowProgressIndicator(true)
            webViewState.setShowWebView(true)
            environmentURL = env.webURL
        }
        _state.value = webViewState

        DaggerWrapper.getComponent(mApplication.applicationContext).getLibUtil().createAnalyticsEntry(
            mApplication.applicationContext, "Registration Started", null,
            KPAnalytics.EventType.VIEW
        )
    }

    /**
     * Branches are tested by substring in order, and the first match wins. Any URL that matches
     * none of them still clears the dial destination and finishes the web view.
     */
    internal fun exitWebView(url: String, params: HashMap<String, String>?) {
        when {
            url.contains("/exittomobilenative/signon") -> {
                // Without params this branch changes nothing. With params, the "userid" entry, or
                // null if it is absent, becomes the sign-in username hint.
                if (params != null) {
                    DaggerWrapper.getComponent(mApplication.applicationContext).getSessionController()
                        .autoFillUsernameHint = params["userid"]
                    webViewState.setShowProgressIndicator(false)
                    webViewState.setShowSignIn(true)
                    webViewState.setDialDestination(null)
                    update()
                }
            }

            url.contains("/exittomobilenative/signinhelp") -> {
                webViewState.setDialDestination(null)
                // If a fragment tagged HELP already exists, it is popped rather than stacked
                // again. Otherwise the help fragment replaces the container, and
                // executePendingTransactions applies the change at once.
                if (sessionController.activity.supportFragmentManager.findFragmentByTag("HELP") != null) {
                    sessionController.activity.supportFragmentManager.popBackStackImmediate()
                } else {
                    sessionController.activity.supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.fragment_container,
                            SignInHelpFragment.newInstance(
                                sessionController.mEnvironmentConfig,
                                sessionController.mClientInfo
                            ),
                            "HELP"
                        ).commit()
                    sessionController.activity.supportFragmentManager.executePendingTransactions()
                }
            }

            url.contains("/exittomobilenative/contact-us") -> {

                // When the client overrides call behaviour, only its event handler is notified.
                // Otherwise the dialer opens with the configured number, or the resource default
                // when that is null, with surrounding whitespace trimmed.
                if (sessionController.mClientInfo.shouldOverrideDefaultCallBehavior) {
                    sessionController.mEventHandler?.shouldCallSignInHelpNumberForContactUsRedirect()
                } else {
                    val intent = Intent(Intent.ACTION_DIAL)
                    val phoneNumber = sessionController.mClientInfo.signInHelpContactNumber
                    intent.data =
                        Uri.parse(
                            "tel:${
                                (phoneNumber
                                    ?: sessionController.mContext.getString(
                                        R.string.kpca_help_call_assistance_phone_number
                                    )).trim()
                            }"
                        )
                    // Android requires NEW_TASK when an activity is started from a context that is
                    // not an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    IntentResolver.resolveCallIntents(sessionController.mContext, intent)
                }

                // Runs after both the override path and the dial path.
                finishWebViewState()

            }

            url.contains("/get-care") -> {
                webViewState.setDialDestination(null)
                // The whole matched URL is handed to an external viewer.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                IntentResolver.resolveCallIntents(sessionController.mContext, intent)
                finishWebViewState();
            }

            // This compares against the full store URL, not the path, and opens the store via
            // redirectToPlayStoreKPWA.
            url.contains("https://play.google.com/store/apps/details?id=org.ghc.android") -> {
                webViewState.setDialDestination(null)
                redirectToPlayStoreKPWA()
                finishWebViewState()
            }

            else -> {
                webViewState.setDialDestination(null)
                finishWebViewState()
            }
        }
    }

    /**
     * Sets the finish flag and republishes the shared state.
     */
    internal fun finishWebViewState() {
        webViewState.setFinish(true)
        update()
    }

    /**
     * overrideUrl matches these entries by substring against the parsed URL path, not the full
     * URL.
     */
    private val exitPaths: List<String> = listOf(
        "/exittomobilenative",
        "/exittomobilenative/signon",
        "/get-care"
    )

    /**
     * Each call returns a new client bound to this view model's state.
     */
    fun getWebViewClient(): ConsumerAuthWebViewClient {
        return ConsumerAuthWebViewClient()
    }

    fun getWebViewUrl(): String {
        return environmentURL + "/register.mobile.html"
    }

    /**
     * Returns true only when the URL cannot be parsed and the error dialog plus analytics succeed.
     * A matched exit path still returns false.
     */
    internal fun overrideUrl(urlString: String): Boolean {
        try {
            val params: HashMap<String, String> = StringUtils.processUrlParameters(urlString)
            val urlObj = URL(urlString)
            for (s in exitPaths) {
                val path = urlObj.path
                if (path.contains(s)) {
                    exitWebView(urlString, params)
                }
            }
        } catch (e: MalformedURLException) {
            // The sessionController properties used here may be uninitialized; in that case the
            // exception is swallowed and the method falls through to return false.
            try {
                sessionController.showErrorDialog(
                    AuthError(
                        "SYSTEM_ERROR",
                        sessionController.mContext
                            .getString(R.string.kpca_error_general_service),
                        sessionController.mContext
                            .getString(R.string.kpca_general_service_error_body)
                    )
                )
                DaggerWrapper.getComponent(sessionController.mContext).getLibUtil()
                    .createAnalyticsEntry(
                        sessionController.mContext,
                        "Malformed URL: $urlString", null,
                        KPAnalytics.EventType.ERROR
                    )
                return true
            } catch (ex: UninitializedPropertyAccessException) {
                // Ignore the exception;
            }
        }
        return false
    }


    /**
     * First tries the market: scheme. If no activity handles it, ActivityNotFoundException leads
     * to the https store page instead.
     */
    internal fun redirectToPlayStoreKPWA() {
        val context: Context = sessionController.mContext
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=org.ghc.android")
                ).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            );
        } catch (anfe: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=org.ghc.android")
                ).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
        }
    }

    /**
     * Reassigns the same instance so LiveData notifies observers of the in-place changes.
     */
    fun update() {
        _state.value = webViewState
    }

    /**
     * An inner class, so it can reach webViewState, update() and refreshTitle of the enclosing
     * view model.
     */
    inner class ConsumerAuthWebViewClient: WebViewClient() {

        /**
         * A blank URL returns false, so the WebView loads it. A tel: URL is stored as the dial
         * destination and consumed. A signon URL, matched case-insensitively, is always consumed
         * whatever overrideUrl returns. Any other URL is checked for the finish event, and
         * overrideUrl then decides.
         */
        @SuppressWarnings("deprecation")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

            if (StringUtils.isKpBlank(url)) return false
            if (url.startsWith("tel:")) {
                webViewState.setDialDestination(url)
                update()
                return true
            } else if (url.contains("/exittomobilenative/signon", true)) {
                overrideUrl(url)
                return true
            } else {
               reportRegistrationFinishedToDynatrace(url)
                val overrideUrl = overrideUrl(url)
                return overrideUrl
            }

        }


        /**
         * This applies the same tel and signon routing to request URLs. A null request or URL
         * returns false. Unlike the string overload, it has no blank check and no finish
         * analytics.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            var overrideUrl = false
            if (request != null && request.url != null) {
                val url = request.url.toString()
                if (url.startsWith("tel:")) {
                    webViewState.setDialDestination(url)
                    update()
                    return true
                } else if (url.contains("/exittomobilenative/signon", true)) {
                    overrideUrl(url)
                    return true
                }

                overrideUrl = overrideUrl(url)
            }
            return overrideUrl
        }

        /**
         * Logs "Registration Finished" only when the parsed parameters contain name equal to
         * "userid".
         */
        private fun reportRegistrationFinishedToDynatrace(url: String) {
            val params: HashMap<String, String> = StringUtils.processUrlParameters(url)
            if (params.containsKey("name") && params["name"].equals("userid")) {
                DaggerWrapper.getComponent(mApplication.applicationContext).getLibUtil()
                    .createAnalyticsEntry(
                        mApplication.applicationContext, "Registration Finished",
                        null,
                        KPAnalytics.EventType.OTHERS
                    )
            }
        }

        /**
         * After every page load, the progress indicator and web view flags are cleared and
         * republished.
         */
        override fun onPageFinished(view: WebView?, url: String) {
            super.onPageFinished(view, url)
            webViewState.setShowProgressIndicator(false)
            webViewState.setShowWebView(false)
            update()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Only the forgot-password page triggers a title refresh. postValue is safe to call
            // from any thread.
            if(url!=null && url.contains("/forgot-password.mobile.html")) {
                refreshTitle.postValue(true)
            }
        }
    }
}
