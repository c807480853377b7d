/*
 * Hosts a pre-login web page in a WebView and decides, for each navigation and download, whether
 * to keep it in the view, hand it to another screen or app, or close the host activity. onCreate
 * reads the arguments that newInstance stored. onCreateView configures the WebView and loads the
 * URL, and the lazily built WebViewClient and FileUploadHandler route page callbacks into
 * shouldOverrideUrlLoading, onDownloadStart and the file-chooser methods. URLs that trigger a
 * login become a start-login intent, which is either broadcast or returned as the activity result
 * depending on isRootWebView. loadingView shows while a page or in-app download is pending, and
 * the back callback is enabled only when the WebView has history.
 */
package com.brivitra.patientengagement.authentication.login.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.DownloadListener
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.brivitra.patientengagement.authentication.R
import com.brivitra.patientengagement.authentication.login.models.LoginTheme
import com.brivitra.patientengagement.authentication.login.utilities.PreloginDeeplinkManager
import com.brivitra.patientengagement.core.compat.CompatUtils
import com.brivitra.patientengagement.core.component.util.ComponentUtils
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.extensions.uri.getBlobOriginUri
import com.brivitra.patientengagement.core.extensions.uri.isBlobUri
import com.brivitra.patientengagement.core.file.FileViewActivity
import com.brivitra.patientengagement.core.mychartweb.FileUploadHandler
import com.brivitra.patientengagement.core.permissions.PermissionRequester
import com.brivitra.patientengagement.core.permissions.WebkitPermissionHandler
import com.brivitra.patientengagement.core.utilities.AlertUtil
import com.brivitra.patientengagement.core.utilities.ApplicationUrlUtils
import com.brivitra.patientengagement.core.utilities.BrowserUtil
import com.brivitra.patientengagement.core.utilities.ToastUtil
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import com.brivitra.patientengagement.core.utilities.file.FileChooserType
import com.brivitra.patientengagement.core.utilities.file.FileUtil
import com.brivitra.patientengagement.core.webview.EpicWebViewClient
import com.brivitra.patientengagement.core.webview.WebViewCrashUtils
import com.brivitra.patientengagement.core.webview.WebViewDownloadManager
import com.brivitra.patientengagement.core.webview.WebViewUtil
import java.util.Locale

/**
 * Serves as its own FileChooserListener, receiving the upload type the user picked, and as its own
 * DownloadListener, so every WebView download first passes through onDownloadStart.
 */
internal open class PreloginInternalWebViewFragment : Fragment(), FileUtil.FileChooserListener,
    DownloadListener {

    companion object {
        private const val URL_KEY = "URL_KEY"
        private const val ALLOWED_HOSTS_KEY = "ALLOWED_HOSTS_KEY"
        private const val IS_PRELOGIN_EXTENSIBILITY = "IS_PRELOGIN_EXTENSIBILITY_KEY"
        private const val IS_ROOT_WEB_VIEW = "IS_ROOT_WEB_VIEW"
        @JvmField
        internal var ORG_ID_KEY = "ORG_ID_KEY"
        @JvmField
        internal var LOGIN_THEME_KEY = "LOGIN_THEME_KEY"

        /**
         * Packs every option into the arguments bundle so that it is restored along with the
         * fragment. onCreate reads the options back, and isRootWebView falls back to true if its
         * flag is missing.
         */
        @JvmStatic
        fun newInstance(
            url: String?,
            allowedHosts: Array<String>?,
            isPreLoginExtensibility: Boolean,
            isRootWebView: Boolean,
            orgId: String?,
            loginTheme: LoginTheme
        ): PreloginInternalWebViewFragment {
            val fragment = PreloginInternalWebViewFragment()
            val args = Bundle()
            args.putString(URL_KEY, url)
            args.putStringArray(ALLOWED_HOSTS_KEY, allowedHosts)
            args.putBoolean(IS_PRELOGIN_EXTENSIBILITY, isPreLoginExtensibility)
            args.putBoolean(IS_ROOT_WEB_VIEW, isRootWebView)
            args.putString(ORG_ID_KEY, orgId)
            args.putSerializable(LOGIN_THEME_KEY, loginTheme)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * A null or blank value makes onCreateView finish the host activity.
     */
    private var url: String? = null
    private var orgId: String? = null
    private lateinit var webView: WebView
    private lateinit var resultLauncher: ActivityResultLauncher<Array<String>>
    private var webkitPermissionInstance: WebkitPermissionHandler? = null
    private var actionBar: ActionBar? = null
    private var loginTheme: LoginTheme = LoginTheme()
    private var isPreLoginExtensibility: Boolean = false
    /**
     * Passed to ApplicationUrlUtils for every navigation and download decision. It is empty when
     * the argument is missing, and null entries are dropped.
     */
    private var allowedHosts: List<String> = emptyList()
    private lateinit var downloadManager: WebViewDownloadManager
    private var shouldFinishOnDownloadComplete = false
    private lateinit var loadingView: View

    /**
     * Read on first use. It is true when the arguments or the flag are absent, which makes login
     * triggers broadcast rather than returned as a result.
     */
    private val isRootWebView: Boolean by lazy {
        arguments?.getBoolean(IS_ROOT_WEB_VIEW, true) ?: true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the fragment starts, as registerForActivityResult
        // requires. The callback ignores the grant map and calls handleResult on the handler saved
        // by the latest onPermissionRequest, if there is one.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { _ ->
                webkitPermissionInstance?.handleResult()
            }
        // Without arguments the method returns here, so the back-press callback is never added and
        // every field keeps its default.
        arguments?.let {
            url = it.getString(URL_KEY)
            orgId = it.getString(ORG_ID_KEY)
            // A null result falls back to a default LoginTheme.
            loginTheme = CompatUtils.getSerializableCompat(it, LOGIN_THEME_KEY, LoginTheme::class.java)
                ?: LoginTheme()
            isPreLoginExtensibility = it.getBoolean(IS_PRELOGIN_EXTENSIBILITY, false)
            allowedHosts = it.getStringArray(ALLOWED_HOSTS_KEY)?.filterNotNull()?.toList()
                ?: emptyList()
        } ?: return
        // The callback starts disabled, so back presses reach the activity until onPageFinished
        // finds history to go back through.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Both early exits finish the host activity and return no view, which leaves webView and
        // downloadManager uninitialized; onDestroy checks for that.
        val context = context ?: run {
            activity?.finish()
            return null
        }

        if (url.isNullOrBlank()) {
            activity?.finish()
            return null
        }

        val fragmentView = inflater.inflate(
            R.layout.wp_login_prelogin_webview_fragment, container, false
        )

        webView = fragmentView.findViewById(R.id.wp_webview)
        loadingView = fragmentView.findViewById(R.id.wp_loading_view)

        // The cast throws if the host is not an AppCompatActivity, so only such activities can
        // host this fragment.
        val activity = activity as AppCompatActivity

        // Without a support action bar the layout is returned as it is, with no settings, clients,
        // download manager or page load set up.
        actionBar = activity.supportActionBar ?: return fragmentView

        // Caching is off, so each load goes to the network, and media may play without a user tap.
        webView.settings.apply {
            javaScriptEnabled = true
            setBuiltInZoomControls(true)
            displayZoomControls = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            mediaPlaybackRequiresUserGesture = false
        }

        webView.webViewClient = webViewClient
        webView.webChromeClient = webChromeClient

        // When the host activity's intent carries a Uri under DOWNLOAD_MANAGER_URI_KEY, that Uri
        // is passed to the download manager; otherwise the shorter constructor call is used.
        val requestedUri = activity.intent?.let { CompatUtils.getParcelableExtraCompat(it,
            "DOWNLOAD_MANAGER_URI_KEY",
            Uri::class.java
        ) }
        downloadManager = if (requestedUri != null) {
            WebViewDownloadManager(
                webView,
                context,
                this,
                this,
                ::onDownloadComplete,
                requestedUri
            )
        } else {
            WebViewDownloadManager(
                webView,
                context,
                this,
                this,
                ::onDownloadComplete,
            )
        }

        // Set after the manager exists, because onDownloadStart can call into downloadManager.
        webView.setDownloadListener(this)

        // Stays visible until onPageFinished or a download outcome hides it.
        loadingView.isVisible = true

        // url was checked for null or blank above, so the non-null assertion holds.
        webView.loadUrl(url!!)
        return fragmentView
    }

    override fun onDestroy() {
        // The web view is never created when the view setup bailed out early.
        if (::webView.isInitialized) {
            webView.destroy()
        }
        super.onDestroy()
    }

    /**
     * Built once on first access and reused for the life of the fragment.
     */
    private val webViewClient: WebViewClient by lazy {
        makeWebViewClient()
    }

    private fun makeWebViewClient(): WebViewClient {
        return object : EpicWebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                loadingView.isVisible = false
                // Re-evaluated after every page load, so back presses step through WebView history
                // only while there is some; after that they go to the activity.
                backPressedCallback.isEnabled = webView.canGoBack()
            }

            /**
             * A crash in some other WebView is reported as handled without touching this screen.
             * For this WebView, the activity closes after a toast, or the superclass decides when
             * no activity is attached.
             */
            override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                if (webView != view) {
                    return true
                }

                val activity = activity
                if (activity == null) {
                    return super.onRenderProcessGone(view, detail)
                }

                WebViewUtil.showWebViewCrashedToast(activity)
                activity.finish()
                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                if (shouldOverrideUrlLoading(request.url.toString())) {
                    // Stopping the load keeps the WebView from continuing a navigation that the
                    // app has taken over.
                    view.stopLoading()
                    return true
                }
                return false
            }

            override fun onUnhandledKeyEvent(view: WebView, event: KeyEvent) {
                // When the page does not consume Enter, the soft keyboard is hidden and focus
                // moves down.
                if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    activity?.let {
                        val service =
                            it.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                                    as? InputMethodManager
                        service?.hideSoftInputFromWindow(it.window?.decorView?.windowToken, 0)
                    }
                    webView.requestFocus(View.FOCUS_DOWN)
                }
                super.onUnhandledKeyEvent(view, event)
            }
        }
    }

    /**
     * Also serves as the upload handler that fileSelectionLauncher and the FileChooserListener
     * callbacks drive.
     */
    private val webChromeClient: FileUploadHandler<PreloginInternalWebViewFragment> by lazy {
        makeWebChromeClient()
    }

    private fun makeWebChromeClient(): FileUploadHandler<PreloginInternalWebViewFragment> {
        return object : FileUploadHandler<PreloginInternalWebViewFragment>(this) {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)

                activity?.title = title
            }

            override fun onReceivedIcon(view: WebView, icon: Bitmap) {
                // Returns when the fragment is detached, because resources needs an attached
                // context.
                context ?: return
                super.onReceivedIcon(view, icon)

                actionBar?.setLogo(BitmapDrawable(resources, icon))
            }

            override fun onCloseWindow(window: WebView) {
                super.onCloseWindow(window)
                // A page request to close its window closes the whole activity.
                activity?.finish()
            }

            override fun onPermissionRequest(request: PermissionRequest) {
                // The returned handler is kept so that resultLauncher's callback can reach it, and
                // a newer request replaces an older one.
                webkitPermissionInstance = PermissionRequester
                    .handleWebkitPermissionRequest(
                        requireActivity() as AppCompatActivity,
                        request,
                        resultLauncher
                    )
            }
        }
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // With no URL there is nothing to decide, and the spinner is left as it is.
        if (url == null) {
            return
        }
        val downloadUri = Uri.parse(url)
        if (url == webView.url) {
            shouldFinishOnDownloadComplete = true
        }
        loadingView.isVisible = true
        // A blob whose origin passes the host check, or that has no origin, gives false, and a
        // blob from another origin gives true. Any other URL gives false when it passes the host
        // check and true otherwise. For example, an https URL that fails the check goes to
        // downloadManager, one that passes goes to the browser prompt, and any blob that gives
        // false is refused.
        val shouldHandleOutsideOfApp = when {
            downloadUri.isBlobUri() -> {
                val blobOrigin = downloadUri.getBlobOriginUri()
                if (blobOrigin != null) {
                    val onThisOrigin =
                        ApplicationUrlUtils.applicationShouldHandleUrlWithAllowedHosts(
                            blobOrigin.toString(),
                            allowedHosts
                        )
                    !onThisOrigin
                } else {
                    false
                }
            }

            ApplicationUrlUtils.applicationShouldHandleUrlWithAllowedHosts(
                url,
                allowedHosts
            ) -> false

            else -> true
        }

        if (shouldHandleOutsideOfApp) {
            downloadManager.onDownloadStart(
                url,
                userAgent,
                contentDisposition,
                mimetype,
                contentLength
            )
        } else if (!shouldHandleOutsideOfApp && downloadUri.isBlobUri()) {
            // A refused blob goes through the normal completion path, which shows the failure
            // toast and hides the spinner.
            onDownloadComplete(Result.failure(IllegalArgumentException("Blob uri not allowed")))
        } else {
            launchOutsideUrl(url)
            // The spinner hides right away because nothing is downloaded in the app, and the
            // browser prompt is not waited on.
            loadingView.isVisible = false
        }
    }

    /**
     * Handles results from downloadManager and refusals raised in this fragment. A success opens
     * the file in FileViewActivity and a failure shows a toast. The spinner then hides, and the
     * activity finishes if onDownloadStart flagged the download as the current page.
     */
    private fun onDownloadComplete(result: Result<WebViewDownloadManager.DownloadResult>) {
        if (result.isSuccess) {
            // A successful Result always carries a value, so getOrNull is non-null here; it
            // destructures into the file Uri and the display name.
            val (fileUri, displayName) = result.getOrNull()!!
            val context = context ?: return
            startActivity(
                FileViewActivity.makeIntent(
                    context,
                    fileUri,
                    displayName,
                    false
                )
            )
        }
        if (result.exceptionOrNull() != null) {
            Toast.makeText(
                context,
                R.string.wp_generic_download_failed_message,
                Toast.LENGTH_LONG
            ).show()
        }
        loadingView.isVisible = false
        if (shouldFinishOnDownloadComplete) {
            activity?.finish()
        }
    }

    /**
     * Declared as a property, so it is registered when the fragment is constructed. The callback
     * passes on the chooser type that onUserChoseType saved and then clears it.
     */
    private val fileSelectionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        webChromeClient.onFileUploadActivityFinished(result, uploadFileChooserType)
        uploadFileChooserType = null
    }
    private var uploadFileChooserType: FileChooserType? = null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a non-empty result in which every permission is granted continues, so if one of two
        // permissions is denied the upload does not start. The request code doubles as the
        // FileChooserType value, and an unknown code is ignored.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            val chooserType = FileChooserType.fromValue(requestCode) ?: return
            onUserChoseType(chooserType)
        }
    }

    override fun onUserCanceledTypeSelection() {
        webChromeClient.cancelUpload()
    }

    override fun onUserChoseType(type: FileChooserType) {
        // Without an intent nothing is launched and no type is recorded.
        val intent = webChromeClient.getUploadIntent(type) ?: return
        // Saved before launching, because the result callback needs it to interpret the chosen
        // file.
        uploadFileChooserType = type
        fileSelectionLauncher.launch(intent)
    }

    /**
     * Receives results from nested pre-login pages opened by shouldOverrideUrlLoading. Only an OK
     * result whose intent carries the start-login action is broadcast on, which matches what a
     * nested handleDismissForLogin returns, and this activity then closes as well.
     */
    private val webPageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val context = context ?: return@registerForActivityResult
        if (result.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
        result.data?.takeIf {
            it.action == "com.brivitra.patientengagement.authentication.broadcast.OrgFragment#ACTION_START_LOGIN"
        }?.let {
            BroadcastManager.sendLocalBroadcast(context, it)
            activity?.finish()
        }
    }

    /**
     * The checks run in a fixed order: the crash test URL, then login triggers, then the scheme,
     * and the first match wins. Returning false lets the WebView load the URL itself.
     */
    private fun shouldOverrideUrlLoading(url: String): Boolean {
        val shouldCrashWebView = WebViewCrashUtils.shouldCrashWebView(url)
        if (shouldCrashWebView) {
            WebViewCrashUtils.crashWebView(webView)
            return true
        }

        if (handleDismissForLogin(url)) {
            return true
        }

        val uriForUrl: Uri = Uri.parse(url) ?: return false
        // Schemes are compared in lower case with Locale.ROOT, so HTTPS and https match alike.
        val scheme = uriForUrl.scheme?.lowercase(Locale.ROOT) ?: return false
        when (scheme) {
            "blob" -> {
                val blobOrigin = uriForUrl.getBlobOriginUri()
                // A blob with no origin counts as on this origin. A blob from another origin is
                // left for the WebView to load, and one on this origin is refused with the failure
                // toast.
                val onThisOrigin =
                    blobOrigin == null || ApplicationUrlUtils.applicationShouldHandleUrlWithAllowedHosts(
                        blobOrigin.toString(),
                        allowedHosts
                    )
                if (!onThisOrigin) {
                    return false
                }
                onDownloadComplete(Result.failure(IllegalArgumentException("Blob uri not allowed")))
                return true
            }

            "http", "https" -> {
                // A URL that shouldLaunchExternalPage accepts goes to the browser prompt.
                // Otherwise, in pre-login extensibility mode, the URL opens in a new web view
                // activity whose result webPageLauncher handles; in any other case the WebView
                // loads it.
                if (shouldLaunchExternalPage(url)) {
                    launchOutsideUrl(url)
                    return true
                } else if (isPreLoginExtensibility) {
                    webPageLauncher.launch(
                        PreloginInternalWebViewActivity
                            .getWebViewIntent(
                                context,
                                url,
                                allowedHosts.toTypedArray(),
                                false,
                                orgId,
                                loginTheme,
                                Uri.fromFile(downloadManager.downloadDirectory),
                                false
                            )
                    )
                    return true
                }
            }

            "epicmychart", "epichttp", getLaunchScheme() -> {
                // getLaunchScheme may be null, in which case that label never matches because
                // scheme is non-null here. The host is lowercased before comparing, and every deep
                // link closes this activity.
                val isOrgSelect =
                    uriForUrl.host?.lowercase(Locale.ROOT) == DeepLinkFeatureIdentifier.ORG_SELECT.featureString
                if (isOrgSelect) {
                    PreloginDeeplinkManager.handleDeeplink(context, null, url)
                } else {
                    // A missing orgId is passed as an empty string.
                    PreloginDeeplinkManager.handlePreloginMyChartDeepLink(
                        context,
                        orgId ?: "",
                        uriForUrl
                    )
                }
                activity?.finish()
                return true
            }

            else -> {
                // Handle the opening of other applications.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = uriForUrl
                }
                try {
                    // Any exception from the launch, such as ActivityNotFoundException, is caught
                    // here and does not propagate.
                    startActivity(intent)
                } catch (e: Exception) {
                    // Without a specific package, only tell the user that no app
                    // is installed to handle this link.
                    if (intent.`package`.isNullOrBlank()) {
                        ToastUtil.makeText(
                            context,
                            R.string.wp_generic_missingapplicationbrowser,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        // This intent had a specific package attached to it and we're getting
                        // an exception launching it, so
                        // prompt the user to tell them that they should install that package to
                        // handle this URL.
                        launchUnknownPlayStore(intent.`package`)
                    }
                }
                // The URL is consumed whether or not an app opened it.
                return true
            }
        }
        return false
    }

    /**
     * .txt is matched without regard to case, so FILE.TXT counts too; any other URL is decided by
     * the host check.
     */
    private fun shouldLaunchExternalPage(url: String): Boolean =
        if (url.endsWith(".txt", true)) {
            true
        } else {
            ApplicationUrlUtils.applicationShouldHandleUrlWithAllowedHosts(url, allowedHosts)
        }

    /**
     * Asks before leaving the app. The negative button does nothing, and the positive button opens
     * the URL in a browser in a new task. The dialog is shown through childFragmentManager, so it
     * is tied to this fragment.
     */
    private fun launchOutsideUrl(url: String) {
        val alertDialog = AlertUtil.makeAlertFragment(
            requireContext(), null, null,
            resources.getString(R.string.wp_login_web_gotobrowser, url), false
        )
        alertDialog.addNegativeButton(resources.getString(R.string.wp_login_web_no)) { _, _ -> }
        alertDialog.addPositiveButton(resources.getString(R.string.wp_login_web_yes)) { _, _ ->
            val browserIntent = BrowserUtil.getBrowserIntent(url)
            browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(browserIntent)
        }
        alertDialog.show(childFragmentManager, null)
    }

    private fun launchUnknownPlayStore(unknownPackage: String?) {
        val alertDialog = AlertUtil.makeAlertFragment(requireContext(),
            null,
            resources.getString(R.string.wp_login_generic_missingapplicationtitle_noname),
            resources.getString(R.string.wp_login_generic_missingapplication_noname),
            false
        )
        alertDialog.addNegativeButton(
            resources.getString(R.string.wp_login_generic_missingapplication_no),
            null
        )
        alertDialog.addPositiveButton(resources.getString(R.string.wp_login_generic_missingapplication_yes)) { _: DialogInterface?, _: Int ->
            val marketplaceUrl = "market://details?id=$unknownPackage"
            val marketplaceIntent = Intent(Intent.ACTION_VIEW, Uri.parse(marketplaceUrl))
            marketplaceIntent.flags =
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(marketplaceIntent)
        }
        alertDialog.show(childFragmentManager, null)
    }

    /**
     * Only URLs that doesURLStringContainHost matches to one of five login keywords are handled,
     * and the first matching check wins. Each match adds its launch extra to a start-login intent
     * that carries orgId. For example, a customloginmethod URL with query methodUri=abc gets the
     * custom-login flag plus abc as its URI. With no attached activity nothing is handled.
     */
    private fun handleDismissForLogin(url: String): Boolean {
        val activity = activity ?: return false
        // Built lazily, so no intent is created for URLs that fall through to return false.
        val startLoginIntent by lazy {
            Intent("com.brivitra.patientengagement.authentication.broadcast.OrgFragment#ACTION_START_LOGIN")
                .apply {
                    putExtra("OrgFragment#EXTRA_ORG_ID", orgId)
                }
        }
        when {
            ApplicationUrlUtils.doesURLStringContainHost(url, "openlogin") -> {
                // Nothing to add, start the login with its default options
            }

            ApplicationUrlUtils.doesURLStringContainHost(url, "biologin") -> {
                startLoginIntent.putExtra("OrgFragment#EXTRA_LAUNCH_BIOMETRIC", true)
            }

            ApplicationUrlUtils.doesURLStringContainHost(url, "passcode") -> {
                startLoginIntent.putExtra("OrgFragment#EXTRA_LAUNCH_PASSCODE", true)
            }

            ApplicationUrlUtils.doesURLStringContainHost(url, "customloginmethod") -> {
                startLoginIntent.putExtra("OrgFragment#EXTRA_LAUNCH_CUSTOM_LOGIN", true)
                // Pass along the custom login method URI, if there is one.
                val authUri = ApplicationUrlUtils.queryParametersAsDictionary(url)
                    .mapNotNull { (key, value) -> value.takeIf { key.equals("methoduri", true) } }
                    .firstOrNull()
                if (authUri != null) {
                    startLoginIntent.putExtra("OrgFragment#EXTRA_CUSTOM_LOGIN_URI", authUri)
                }
            }

            ApplicationUrlUtils.doesURLStringContainHost(url, "userpasslogin") -> {
                startLoginIntent.putExtra(
                    "OrgFragment#EXTRA_LAUNCH_USERNAME_PASSWORD",
                    true
                )
            }

            else -> return false
        }

        // The root screen broadcasts the intent locally. A nested screen returns the intent as its
        // result, so that the launching fragment's webPageLauncher can broadcast it. Both paths
        // close this activity.
        if (isRootWebView) {
            BroadcastManager.sendLocalBroadcast(activity, startLoginIntent)
        } else {
            activity.setResult(Activity.RESULT_OK, startLoginIntent)
        }
        activity.finish()
        return true
    }

    /**
     * Null when no application API is available or it gives no scheme. The value is lowercased to
     * match the scheme compared in shouldOverrideUrlLoading.
     */
    private fun getLaunchScheme(): String? = ComponentUtils
        .getApplicationApi()
        ?.getAppLaunchScheme(context)
        ?.lowercase(Locale.ROOT)

    /**
     * Only onPageFinished enables this callback, and that runs only on a WebView set up in
     * onCreateView, so webView is always initialized by the time goBack runs.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            webView.goBack()
        }
    }
}
