/*
 * Shows a web page inside a WebView, taking the URL, title, cookies and menu settings from a
 * serialized TTGSecureWebViewModel passed in the fragment arguments. onCreate reads the model.
 * onCreateView copies its cookies into the shared CookieManager, loads the localized strings and
 * configures the WebView, then loadData starts the page after a one-second delay. The inner
 * AemWebViewClient routes each navigation by URL scheme and by the action bar title captured at
 * setup: phone calls, external browser, mail, in-app closing or a normal load. Shared flags
 * (isWebLoadingIndicatorRunning, reloadRequested, initialLoad, pageFinishedLoading) tie the
 * progress bar, window touch blocking and print menu to page loads. Downloads go through
 * DownloadManager and a one-shot receiver, and file uploads go through a camera or gallery chooser
 * whose result is handed back to the WebView callback.
 */
package org.kp.tpmg.preventivecare.alpha.view.aem

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintJob
import android.print.PrintManager
import android.provider.MediaStore
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder

import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.landingpage.LandingPageActivity
import org.kp.tpmg.preventivecare.alpha.model.TTGCookie
import org.kp.tpmg.preventivecare.alpha.model.TTGSecureWebViewModel
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentTypeChecker
import org.kp.tpmg.preventivecare.alpha.utilities.AttachmentFileUtils
import app.common.util.DateUtils
import org.kp.tpmg.preventivecare.alpha.utilities.HeaderUtils
import app.common.util.MailUtils
import app.common.util.PermissionUtils
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.dmc.R.anim
import org.kp.tpmg.ttg.networklib.tpmg.NetworkConfig as NetworkConstants

/**
 * Fragment that shows AEM web content in a WebView.
 */

class AEMWebPageFragment : Fragment() {

    /**
     * Set in onAttach by casting the attaching context, so this fragment can only be hosted by
     * AEMWebPageActivity; any other host makes onAttach throw ClassCastException.
     */
    private lateinit var mActivity: AEMWebPageActivity
    private var title: String? = null
    /**
     * Same object as mActivity, kept as a Context for string lookups, system services and the
     * download receiver registration.
     */
    lateinit var mContext: Context
    /**
     * Assigned in initViews, so canGoBack, goBack, printing and onDestroyView assume onCreateView
     * has already run.
     */
    lateinit var mWebView: WebView
    private var errorView: TextView? = null
    private var progressBar: ProgressBar? = null
    /**
     * True from the moment this fragment shows the progress bar for a load until onPageFinished
     * hides it; onPageStarted and shouldOverrideUrlLoading check it so they do not start the
     * indicator a second time.
     */
    var isWebLoadingIndicatorRunning = false
    /**
     * Set when the user declines a call and the page is reloaded. While true, onPageFinished hides
     * the bar even if a link was intercepted, and tel and download handling leave the bar alone.
     */
    private var reloadRequested = false
    /**
     * The WebView's original URL captured when a call dialog is cancelled, reloaded right after.
     */
    private var originalUrl: String? = null
    /**
     * While false, every onPageFinished hides errorView and makes the WebView visible; refresh
     * resets it to false.
     */
    private var suppressErrorView = false
    lateinit var kpSecureWebViewModel: TTGSecureWebViewModel
    /**
     * Read from the arguments; when true the home button brings LandingPageActivity back to the
     * top instead of only finishing.
     */
    private var launchedFromLandingPage = false
    /**
     * Scheme-prefixed domain of the last usable cookie handled in applyCookies; the tpmgMobile
     * cookie after the loop is set against it.
     */
    private var cookieDomain: String? = null
    /**
     * Action bar title taken in initViews; many decisions compare it, case-insensitively, with
     * localized screen titles to pick behaviour per screen.
     */
    private var actionBarTitle: String? = ""
    /**
     * Set by refresh so the next onJsBeforeUnload prompt is confirmed automatically, once.
     */
    private var beforeUnloadPending = false
    /**
     * True from onCreate or a refresh until a page finishes loading; while true, the URL pattern
     * checks in shouldOverrideUrlLoading are skipped.
     */
    private var initialLoad = false
    /**
     * Localized strings from Utils.initializeLocale; rebuilt in onResume when the locale changes.
     */
    private lateinit var mResourceMap: MutableMap<String?, String?>
    /**
     * Print item found in whichever inflated menu holds it; null when neither menu was inflated.
     */
    private var printMenuItem: MenuItem? = null
    /**
     * Print is allowed only while true; cleared whenever a new load starts and set when a page
     * finishes with the bar hidden.
     */
    private var pageFinishedLoading = false

    /**
     * BroadcastReceiver to receive attachment download complete broadcast intent
     */
    private val attachmentDownloadCompleteReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Unregisters itself before anything else, so one registration serves one completed
        // download; each Allow tap in the download dialog registers it again. A missing id extra
        // falls back to 0.
        override fun onReceive(context: Context, intent: Intent) {
            mActivity.unregisterReceiver(this)
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                openDownloadedFile(context, downloadId)
            }
        }
    }

    /**
     * Both mContext and mActivity are taken from the same context before any view work happens.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = context as AEMWebPageActivity
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    /**
     * Requires arguments holding a TTGSecureWebViewModel under "webData"; without it the cast
     * throws, and requireArguments throws when there are no arguments at all.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialLoad = true

        AppLogger.info("AEMWebpageFragment")
        kpSecureWebViewModel = this.arguments?.getSerializable("webData") as TTGSecureWebViewModel
        title = kpSecureWebViewModel.title
        launchedFromLandingPage =
            this.requireArguments().getBoolean("isAEMPageLaunchFromLandingPage")
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)
    }


    /**
     * Order matters: cookies are set before initViews triggers the load, and mResourceMap must
     * exist before initViews reads localized titles from it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout: View =
            inflater.inflate(R.layout.aem_web_page_fragment_layout, container, false)
        applyCookies()
        mResourceMap = Utils.initializeLocale(mContext) as MutableMap<String?, String?>
        initViews(layout)
        return layout
    }

    /**
     * Prepares the CookieManager for the model URL: first clears mobile-optimized cookies for the
     * configured keep-alive domain, then writes each model cookie for its own domain, then a fixed
     * mobile marker cookie and a language cookie. Called on first view creation and again on every
     * refresh.
     */
    private fun applyCookies() {
        var headerCookies: String?
        val cookieManager = CookieManager.getInstance()
        if (kpSecureWebViewModel != null && !Utils.isEmpty(kpSecureWebViewModel.url)) {
            headerCookies = cookieManager.getCookie(kpSecureWebViewModel.url)
            // Passes the cookies currently stored for the model URL along with the keep-alive
            // domain read from the COOKIE config section.
            Utils.clearMobileOptimizedModeCookies(
                Utils.getConfigValueForKey(
                    "COOKIE",
                    "keepAliveCookieDomain",
                    mContext
                ), cookieManager, headerCookies, mContext
            )
        }
        try {
            if (kpSecureWebViewModel != null) {
                var headers: String?
                val cookies: List<TTGCookie> = kpSecureWebViewModel.cookies
                var currentLanguage: String? = ""
                // The language cookie carries the app's local language code when the device
                // language is supported, otherwise "en".
                if (Utils.isDeviceLanguageSupportedByApp()) {
                    currentLanguage =
                        NetworkConstants.LOCAL_LANGUAGE_CODE
                } else {
                    currentLanguage = "en"
                }
                val keepAliveDomainForHeader =
                    HeaderUtils.getKeepAliveDomainForHeader(requireContext())
                val length = cookies.size
                // Cookies that are null or lack a domain or value are skipped without touching
                // cookieDomain.
                for (i in 0 until length) {
                    val cookie: TTGCookie? = cookies[i]
                    if (cookie != null) {
                        if (cookie!!.getDomain() != null && cookie!!.getValue() != null) {
                            if (!cookie!!.getDomain().startsWith("https://") && !cookie!!.getDomain().startsWith("http://")) {
                                cookieDomain = "https://" + cookie!!.getDomain()
                            } else {
                                cookieDomain = cookie!!.getDomain()
                            }
                            // Builds "name=value" with the value URL-encoded as UTF-8, so a value
                            // "a b" is stored as "a+b".
                            headers =
                                cookie!!.getName() + "=" + URLEncoder.encode(
                                    cookie!!.getValue(),
                                    "utf-8"
                                )
                            // A cookie named ObSSOCookie, in any letter case, is not written to
                            // CookieManager, though its name is still logged and the store
                            // flushed.
                            if (!cookie!!.getName()
                                    .equals("ObSSOCookie", ignoreCase = true)
                            ) {
                                cookieManager.setAcceptCookie(true)
                                cookieManager.setCookie(cookieDomain, headers)
                            }
                            // Only the cookie name is logged, never its value
                            AppLogger.info("AEM cookies-- : $cookieDomain: " + cookie!!.getName())
                            cookieManager.flush()
                        }
                    }
                }
                // cookieDomain here is whatever the last usable cookie gave, or the value left
                // from an earlier call when the list had none.
                cookieManager.setAcceptCookie(true)
                cookieManager.setCookie(cookieDomain, "tpmgMobile=true")
                // The language cookie is built from the configured cookie name prefix, the chosen
                // language and a domain attribute for the keep-alive header domain, and is set
                // against the model URL rather than cookieDomain.
                val cookieStr =
                    NetworkConstants.TTG_MOBILE_LANGUAGE_COOKIE_NAME + currentLanguage + ";domain=" + keepAliveDomainForHeader
                var aemUrl = kpSecureWebViewModel.url
                cookieManager.setCookie(aemUrl, cookieStr)
                AppLogger.info("AEM Url : $aemUrl")
                cookieManager.flush()
            }
        } catch (e: Exception) {
            AppLogger.exception(e.message)
        }
    }

    /**
     * Initialization of WebView and textView
     */
    private fun initViews(view: View) {
        // Configures the WebView, installs the clients and starts the load; what the chrome client
        // does depends on which localized screen title matches the action bar.
        progressBar = view.findViewById(R.id.progress_circular)
        mWebView = view.findViewById(R.id.lib_webview)
        errorView = view.findViewById(R.id.lib_error)

        // No HTTP cache plus clearCache means each opening fetches the page fresh.
        mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.domStorageEnabled = true
        mWebView.settings.allowContentAccess = true
        mWebView.settings.loadsImagesAutomatically = true
        mWebView.clearCache(true)
        mWebView.webViewClient = AemWebViewClient()
        mWebView.settings.allowFileAccess = false
        actionBarTitle = (activity as AppCompatActivity).supportActionBar?.title.toString()

        // Three cases: the e-visit screen gets a confirm handler, the email questionnaire screen
        // gets permissions and a file chooser, and any other title keeps the default chrome
        // client.
        if (Utils.getStringOnKey(mContext, mResourceMap, "e_visit_title")
                .equals(actionBarTitle, true)
        ) {
            mWebView.webChromeClient = object : WebChromeClient() {
                // Every JavaScript confirm is answered here and never shown: when the URL path
                // matches per Utils.isUrlPathMatching it is confirmed and the screen closes with a
                // fade, otherwise it is cancelled. A malformed URL is logged and also cancelled.
                override fun onJsConfirm(
                    view: WebView,
                    url: String,
                    message: String,
                    result: JsResult
                ): Boolean {
                    try {
                        if (actionBarTitle != null && Utils.getStringOnKey(
                                mContext,
                                mResourceMap,
                                "e_visit_title"
                            )
                                .equals(
                                    actionBarTitle,
                                    true
                                )
                        ) {
                            if (Utils.isUrlPathMatching(mActivity, URL(url))) {
                                result.confirm()
                                mActivity.finish()
                                Utils.fadeExitScreenAnimation(mActivity)
                                return true
                            }
                        }
                    } catch (exception: MalformedURLException) {
                        AppLogger.exception("String converting to URL exception : ${exception.message}")
                    }
                    result.cancel()
                    return true
                }
            }
        } else if (actionBarTitle != null) {
            if (Utils.getStringOnKey(mContext, mResourceMap, "email_quest")
                    .equals(
                        actionBarTitle,
                        true
                    )
            ) {
                // Requests camera and storage permissions under request code 336, which
                // onRequestPermissionsResult handles; pendingPermissionUpload makes the first
                // upload attempt or the grant itself consume the request without opening a
                // chooser.
                if (!PermissionUtils.checkMultiplePermissionsForAEM(mActivity)) {
                    pendingPermissionUpload = true
                    RunTimeData.getInstance().aemWebPageFragment = this
                    PermissionUtils.requestMultiplePermission(
                        mActivity, arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ), 336
                    )
                }
                mWebView.webChromeClient = object : WebChromeClient() {

                    // After a refresh the page's leave prompt is confirmed once without showing;
                    // otherwise false lets the WebView handle it normally.
                    override fun onJsBeforeUnload(
                        view: WebView, url: String, message: String,
                        result: JsResult
                    ): Boolean {
                        if (beforeUnloadPending) {
                            result.confirm()
                            beforeUnloadPending = false
                            return true
                        }
                        return false
                    }

                    // An earlier callback still waiting is answered with null before being
                    // replaced, so the page is not left waiting on it. Returning true tells the
                    // WebView the app will deliver the result later through onActivityResult.
                    override fun onShowFileChooser(
                        webView: WebView,
                        filePathCallback: ValueCallback<Array<Uri>>,
                        fileChooserParams: FileChooserParams
                    ): Boolean {
                        if (this@AEMWebPageFragment.filePathCallback != null) {
                            this@AEMWebPageFragment.filePathCallback?.onReceiveValue(
                                null
                            )
                        }
                        this@AEMWebPageFragment.filePathCallback = filePathCallback
                        chooseAndUploadImageFromGalleryOrCameraCapture()
                        return true
                    }
                }
            }
        }

        // Every download the page triggers needs the user's consent in a dialog; the progress bar
        // is hidden first unless a reload is in progress.
        mWebView.setDownloadListener { url, _, _, _, _ ->
            if (!(reloadRequested)) {
                hideProgressBar()
            }
            showDownloadConfirmDialog(url!!)
        }
        // Error text is set before loading so it is ready if the error view becomes visible.
        updateErrorText()
        loadData()
    }

    /**
     * Set when the permission request starts; cleared either by the grant in
     * onRequestPermissionsResult or by the first chooser attempt, which then answers null.
     */
    private var pendingPermissionUpload = false

    /**
     * FLAG_NOT_TOUCHABLE blocks touches on the whole window while the bar is up, so every call
     * needs a matching hideProgressBar or the screen stays untouchable.
     */
    fun showProgressBar() {
        progressBar?.visibility = View.VISIBLE
        requireActivity().window
            .setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
    }

    fun hideProgressBar() {
        progressBar?.visibility = View.GONE
        requireActivity().window
            .clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Delegates to the WebView so the host can step back through page history before leaving the
     * screen.
     */
    fun canGoBack(): Boolean {
        return mWebView.canGoBack()
    }

    fun goBack() {
        mWebView.goBack()
    }

    /**
     * Shows a non-cancelable consent dialog; Allow hands the URL to DownloadManager and Deny just
     * dismisses. The completed download is opened later by attachmentDownloadCompleteReceiver.
     */
    private fun showDownloadConfirmDialog(url: String) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(mActivity, R.style.AppCompatAlertDialogStyle)
        builder.setTitle(
            Utils.getStringOnKey(
                mContext,
                mResourceMap,
                "webview_file_download_alert_title"
            )
        )
        builder.setMessage(
            Utils.getStringOnKey(
                mContext,
                mResourceMap,
                "webview_file_download_alert_message"
            )
        )
        builder.setCancelable(false)
        builder.setPositiveButton(
            Utils.getStringOnKey(
                mContext,
                mResourceMap,
                "webview_file_download_alert_allow_button_text"
            )
        ) { dialog, _ ->
            dialog.dismiss()
            try {
                // An empty URL closes the dialog and does nothing else.
                if (url.length != 0) {
                    var contentUri = Uri.parse(url)
                    // The receiver is registered before enqueueing so the completion broadcast
                    // cannot arrive while nothing is listening.
                    ContextCompat.registerReceiver(
                        mContext,
                        attachmentDownloadCompleteReceiver,
                        IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                        ContextCompat.RECEIVER_EXPORTED
                    )
                    val request =
                        DownloadManager.Request(contentUri)
                    // The WebView's cookies for the URL are copied into the request so
                    // DownloadManager fetches with the same session as the page.
                    val cookies = CookieManager.getInstance().getCookie(url)
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                    request.addRequestHeader("cookie", cookies)
                    request.allowScanningByMediaScanner()
                    val downloadManager =
                        activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    downloadManager.enqueue(request)
                }
            } catch (e: IllegalStateException) {
                Toast.makeText(
                    activity,
                    Utils.getStringOnKey(mContext, mResourceMap, "please_insert_sd_card"),
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                Toast.makeText(
                    activity,
                    Utils.getStringOnKey(mContext, mResourceMap, "cannot_download_file"),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        builder.setNegativeButton(
            Utils.getStringOnKey(
                mContext,
                mResourceMap,
                "webview_file_download_alert_deny_button_text"
            )
        ) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    // A callback called when a file attachment download from the webview is completed
    private fun openDownloadedFile(context: Context, downloadId: Long) {
        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadQuery =
            DownloadManager.Query().setFilterById(downloadId)
        val cursor = downloadManager.query(downloadQuery)
        if (cursor.moveToFirst()) {
            val statusColumnIndex: Int = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            val fileUriColumnIndex: Int = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
            val fileMimeTypeColumnIndex: Int =
                cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE)
            if (statusColumnIndex != -1 && fileUriColumnIndex != -1 && fileMimeTypeColumnIndex != -1) {
                val status: Int = cursor.getInt(statusColumnIndex)
                val fileUri: String? = cursor.getString(fileUriColumnIndex)
                val attachmentMimeType: String? = cursor.getString(fileMimeTypeColumnIndex)
                if (status == DownloadManager.STATUS_SUCCESSFUL && fileUri != null) {
                    // download successful, attachment downloaded to directory 'fileUri'
                    val attachmentUri: Uri = Uri.parse(fileUri)
                    openAttachment(context, attachmentUri, attachmentMimeType ?: "*/*")
                }
            }
        }
        // Closed on every path that returns normally, whether or not a row was found.
        cursor.close()
    }

    /**
     * Starts a viewer for the file; with no app able to handle the type, a toast is shown instead
     * of crashing. A null URI does nothing.
     */
    private fun openAttachment(
        context: Context,
        attachmentUri: Uri?,
        attachmentMimeType: String
    ) {
        if (attachmentUri == null) return
        val openAttachmentIntent =
            Intent(Intent.ACTION_VIEW)
        openAttachmentIntent.setDataAndType(
            attachmentUri,
            attachmentMimeType
        )
        // This flag is needed to allow data access to other apps
        openAttachmentIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        try {
            context.startActivity(openAttachmentIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "not able to open file", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Updates error text
     */
    private fun updateErrorText() {
        // Called during view setup and again from onResume after a locale change, so the message
        // follows the current language.
        if (errorView != null) {
            errorView!!.text = Utils.getStringOnKey(
                mContext,
                mResourceMap,
                "network_error_text"
            ) as CharSequence?
        }
    }

    /**
     * Shows the bar and marks it running so onPageStarted will not start it again, then loads the
     * model URL one second later on the main thread.
     */
    private fun loadData() {
        showProgressBar()
        isWebLoadingIndicatorRunning = true
        val appointmentTypeChecker = AppointmentTypeChecker
        // When the URL passes the host check it is rewritten by updateUrlAsPerHash and stored back
        // into the model, so a later refresh starts from the rewritten URL.
        if (appointmentTypeChecker.isUrlHasKasierPermanenteHost(kpSecureWebViewModel.url, mContext)) {
            val url = kpSecureWebViewModel.url
            kpSecureWebViewModel.url = appointmentTypeChecker.updateUrlAsPerHash(url)
        }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ mWebView.loadUrl(kpSecureWebViewModel.url) }, 1000)

    }

    /**
     * Decides the fate of each navigation and keeps the progress bar in step with page loads.
     * linkClicked records that a navigation was intercepted: onPageStarted clears it, so a finish
     * that arrives after an interception but before the next start leaves the bar up until the
     * next page finishes.
     */
    inner class AemWebViewClient : WebViewClient() {
        private var linkClicked = false
        private val homeButtonCode = 7
        /**
         * A navigation the page starts by itself, without passing through loadData or an
         * interception, still gets the bar and sets the home-button state in RunTimeData to
         * homeButtonCode.
         */
        override fun onPageStarted(view: WebView, url: String, favIcon: Bitmap?) {
            super.onPageStarted(view, url, favIcon)
            view.clearView()
            linkClicked = false
            if (!isWebLoadingIndicatorRunning) {
                RunTimeData.getInstance().setHomeButtonPressed(homeButtonCode)
                showProgressBar()
                isWebLoadingIndicatorRunning = true
                linkClicked = false
            }
        }

        /**
         * The loading state is cleared only when no interception is pending or a reload was
         * requested; pageFinishedLoading turning true is what enables printing.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (!linkClicked || reloadRequested) {
                hideProgressBar()
                isWebLoadingIndicatorRunning = false
                reloadRequested = false
                pageFinishedLoading = true
                initialLoad = false
            }
            if (!suppressErrorView) {
                errorView?.visibility = View.GONE
                view.visibility = View.VISIBLE
            }
        }

        /**
         * Only reports the failed request to analytics helpers; a logging failure is caught so it
         * cannot escape the WebView callback.
         */
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            try {
                Utils.logFirebaseEventForWebClientError(actionBarTitle, request)
                Utils.logGA4EventForWebClientError(request)
            } catch (e: Exception) {
                AppLogger.exception("onReceivedError - ${e.message}")
            }
        }

        /**
         * Always handles the navigation itself except for showfile.asp URLs; checks run in a fixed
         * order: health-class exit URLs, tel:, external-browser URLs, relative or file URLs,
         * mailto:, then title-specific rules, with anything left loaded in this WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            linkClicked = true
            if (actionBarTitle != null && Utils.getStringOnKey(
                    mContext,
                    mResourceMap,
                    "health_class"
                ).equals(
                    actionBarTitle,
                    true
                )
            ) {
                // On the health-class screen, URLs ending in exittomobilenative/cancel close the
                // screen, while exittomobilenative/done sets the done flag, selects navigation
                // item 3 and closes.
                if (url.endsWith("exittomobilenative/cancel")) {
                    mActivity.finish()
                    return true
                } else if (url.endsWith("exittomobilenative/done")) {
                    RunTimeData.getInstance().exitToMobileNativeDone = true
                    Utils.navigateSelectedItem(mActivity, mContext, 3)
                    activity?.finish()
                    return true
                }
            }
            if (url.startsWith("tel:")) {
                // The number starts four characters after the last '='; with no '=' lastIndexOf
                // gives -1, so "tel:5551234567" yields index 4 and the number "5551234567".
                val aStringIndex = url.lastIndexOf('=')
                val lastIndex = aStringIndex + 5
                val phoneNo = url.substring(lastIndex)
                // Stored before the permission check; cleared when permission is already held, so
                // it stays set only on the path that requests call permission with code 106.
                RunTimeData.getInstance().phoneNumberToCall = phoneNo
                if (!(reloadRequested)) {
                    hideProgressBar()
                }

                if (PermissionUtils.checkRuntimeCallPermission(
                        mContext
                    )
                ) {
                    RunTimeData.getInstance().phoneNumberToCall = null
                    // No dialog appears during a reload, and isPhoneSupported shows its own
                    // message when the device cannot place calls.
                    if (isPhoneSupported(mActivity) && !reloadRequested) {
                        val dialogTitle = Utils.getStringOnKey(
                            mContext,
                            mResourceMap,
                            "call_kp"
                        )
                        val positiveButtonText = Utils.getStringOnKey(
                            mContext,
                            mResourceMap,
                            "call"
                        )
                        // ACTION_CALL dials directly, relying on the permission checked above; an
                        // IllegalStateException retries the start once, and other failures are
                        // logged.
                        val positiveButtonListener =
                            DialogInterface.OnClickListener { dialogInterface: DialogInterface, _: Int ->
                                dialogInterface.dismiss()
                                val phoneNumber = Uri.parse("tel:$phoneNo")
                                val callIntent = Intent(Intent.ACTION_CALL, phoneNumber)
                                try {
                                    mActivity.startActivity(callIntent)
                                } catch (e: IllegalStateException) {
                                    mActivity.startActivity(callIntent)
                                } catch (e: Exception) {
                                    AppLogger.exception(e.toString())
                                }
                            }
                        // This is the cancel button label, not a listener.
                        val negativeListener =
                            Utils.getStringOnKey(
                                mContext,
                                mResourceMap,
                                "cancel_text"
                            )
                        // Cancelling reloads the page's original URL; reloadRequested makes the
                        // next finish hide the bar, and printing stays off until that finish.
                        val negativeButtonListener =
                            DialogInterface.OnClickListener { dialogInterface: DialogInterface, _: Int ->
                                dialogInterface.dismiss()
                                originalUrl = mWebView.originalUrl
                                reloadRequested = true
                                showProgressBar()
                                originalUrl?.let { mWebView.loadUrl(it) }
                                pageFinishedLoading = false
                            }
                        AlertDialogHelper(
                            mActivity, dialogTitle, phoneNo,
                            positiveButtonText, positiveButtonListener,
                            negativeListener, negativeButtonListener
                        ).showDialog()
                    }
                } else {
                    RunTimeData.getInstance().aemWebPageFragment = this@AEMWebPageFragment
                    PermissionUtils.requestCallPermission(
                        mActivity,
                        106
                    )
                }
                return true
            } else if (Utils.shouldLoadUrlInExternalBrowser(url)) {
                var newUrl = url
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    newUrl = "https://$url"
                }
                val appointmentTypeChecker = AppointmentTypeChecker
                if (appointmentTypeChecker.isUrlHasKasierPermanenteHost(newUrl, mContext)) {
                    val finalURL = appointmentTypeChecker.updateUrlAsPerHash(newUrl)
                    if (finalURL != null) {
                        newUrl = finalURL
                    }
                }
                try {
                    Utilities.openUrlInBrowser(newUrl, mContext)
                    return true
                } catch (e: Exception) {
                    AppLogger.exception("Can't load the view")
                }
                return true
            } else if (url.startsWith("/") || url.startsWith("file:")) {
                val activity = activity as KPBaseActivity
                val dialogTitle =
                    Utils.getStringOnKey(mContext, mResourceMap, "content_unavailable")
                val dialogMessage =
                    Utils.getStringOnKey(mContext, mResourceMap, "content_unavailable_msg")
                val positiveButtonText =
                    Utils.getStringOnKey(mContext, mResourceMap, "ok")
                val positiveButtonListener =
                    DialogInterface.OnClickListener { dialogInterface: DialogInterface, _: Int ->
                        dialogInterface.dismiss()
                    }
                val alertDialog = AlertDialogHelper(
                    mActivity,
                    dialogTitle,
                    dialogMessage,
                    positiveButtonText,
                    positiveButtonListener,
                    null,
                    null
                )
                activity.mAlertDialog = alertDialog
                activity.removedByAndroid = false
                alertDialog.showDialog()
                return true
            } else if (url.startsWith("mailto:")) {
                val mailTo = url.replace("mailto:", "")
                val mailIntent = MailUtils.callMailClient(mailTo, "", "")
                mActivity.startActivity(mailIntent)
                return true
            } else {
                // Returning false lets the WebView load these URLs itself.
                if (url.contains("showfile.asp")) {
                    return false
                }
                // On the COVID screen, schedule-appointment links switch to the in-app booking
                // flow and close this screen.
                if (actionBarTitle != null && Utils.getStringOnKey(
                        mContext,
                        mResourceMap,
                        "COVID19_title"
                    ).equals(actionBarTitle, true)
                    && url.startsWith("http") && url.contains("appointments/schedule-appointment")
                ) {
                    Utils.takeToOnlineBookingFlowScreen(
                        mActivity,
                        Utils.getStringOnKey(mContext, mResourceMap, "COVID19_title"),
                        false, "", "",
                        "", ""
                    )
                    mActivity.finish()
                } else {
                    try {
                        if (actionBarTitle != null) {
                            if (Utils.getStringOnKey(
                                    mContext,
                                    mResourceMap,
                                    "e_visit_title"
                                ).equals(actionBarTitle, true)
                            ) {
                                // Same exit rule as the e-visit onJsConfirm handler: a matching
                                // path closes the screen instead of loading.
                                if (Utils.isUrlPathMatching(mActivity, URL(url))) {
                                    mActivity.finish()
                                    Utils.fadeExitScreenAnimation(mActivity)
                                    return true
                                }
                            }
                        }
                        if (actionBarTitle != null && Utils.getStringOnKey(
                                mContext,
                                mResourceMap,
                                "health_class"
                            ).equals(
                                actionBarTitle,
                                true
                            ) && RunTimeData.getInstance().isFromAppointmentListingHealthClass
                        ) {
                            mActivity.finish()
                            Utils.fadeExitScreenAnimation(mActivity)
                        } else if (actionBarTitle != null && (!Utils.getStringOnKey(
                                mContext,
                                mResourceMap,
                                "e_visit_title"
                            )
                                .equals(actionBarTitle, true)
                                    && !Utils.getStringOnKey(
                                mContext,
                                mResourceMap,
                                "email_quest"
                            )
                                .equals(actionBarTitle, true)
                                    && !Utils.getStringOnKey(
                                mContext,
                                mResourceMap,
                                "nav_letters"
                            )
                                .equals(
                                    actionBarTitle,
                                    true
                                )
                                    && !Utils.getStringOnKey(
                                mContext,
                                mResourceMap,
                                "past_visits"
                            )
                                .equals(
                                    actionBarTitle,
                                    true
                                )
                                    && !Utils.getStringOnKey(
                                mContext,
                                mResourceMap,
                                "tab_title_immunization"
                            )
                                .equals(
                                    actionBarTitle,
                                    true
                                )
                                    && !Utils.getStringOnKey(
                                mContext,
                                mResourceMap,
                                "nav_test_results"
                            )
                                .equals(actionBarTitle, true)) && !initialLoad
                        ) {
                            // A match against the stored patterns for this member's MRN consumes
                            // the navigation; the fade exit is skipped when a soft or hard dialog
                            // is already shown.
                            if (Utilities.matchPatternsInURL(
                                    mActivity, mContext,
                                    FrontController().getMRN(mContext),
                                    url,
                                    FrontController().getPatternsDataFromDB(mContext),
                                    "shouldOverhideUrl", false, true
                                )
                            ) {
                                if (!Utilities.getSoftOrHardDialogShown()) {
                                    Utils.fadeExitScreenAnimation(mActivity)
                                }
                                return true
                            } else {
                                val appProfileData =
                                    Utils.getKeyValueFromConFigMapAppProfile(
                                        "exceptionExtUrlsList"
                                    )
                                if (appProfileData != null) {
                                    // Otherwise URLs for which getPatternMatched returns 2 against
                                    // the configured exceptionExtUrlsList open in the external
                                    // browser.
                                    var type = Utilities.getPatternMatched(url, appProfileData)
                                    if (type == 2) {
                                        Utils.loadExternalBrowser(
                                            mContext,
                                            url,
                                            "shouldOverhideUrl"
                                        )
                                        return true
                                    }
                                }
                            }
                        } else {
                            // Listed screens, and any screen during its first load, just show the
                            // bar for the load that follows.
                            if (!isWebLoadingIndicatorRunning) {
                                showProgressBar()
                                RunTimeData.getInstance().setHomeButtonPressed(homeButtonCode)
                                isWebLoadingIndicatorRunning = true
                                linkClicked = false
                            }
                        }
                    } catch (exception: MalformedURLException) {
                        AppLogger.exception("String converting to URL exception : ${exception.message}")
                    }
                }

            }
            // Every navigation that reaches here is loaded by this WebView, with printing off
            // until it finishes.
            pageFinishedLoading = false
            view.loadUrl(url)
            return true
        }

        /**
         * Logs each resource URL and keeps the default response.
         */
        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            AppLogger.info("shouldInterceptRequest : ${request.url}")
            return super.shouldInterceptRequest(view, request)
        }

        /**
         * True unless the device reports no phone radio or no SIM; in that case a non-cancelable
         * notice is shown whose OK also clears the click flag in RunTimeData.
         */
        fun isPhoneSupported(context: Context): Boolean {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            //Checking if the device is VoIP device or having SIM or not
            if (telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_NONE || telephonyManager.simState == TelephonyManager.SIM_STATE_ABSENT) {
                val dialogBuilder: AlertDialog.Builder =
                    AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                dialogBuilder.setMessage("This Feature is not supported on your device.")
                dialogBuilder.setCancelable(false)
                dialogBuilder.setPositiveButton(
                    Utils.getStringOnKey(
                        mContext,
                        mResourceMap,
                        "ok_text"
                    )
                ) { dialog, _ ->
                    dialog.dismiss()
                    RunTimeData.getInstance().setClickFlg(false)
                }
                dialogBuilder.show()
                return false
            }
            return true
        }
    }

    /**
     * Builds the camera intent for the chooser. Returns null when the device has no camera feature
     * or the photo file cannot be created; otherwise the intent writes to a FileProvider URI kept
     * in AppConfig2.
     */
    fun takePhoto(): Intent? {
        val activityOfActivity = mContext
        val packageManager = activityOfActivity.getPackageManager()
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return null
        }
        val intent =
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When no camera app resolves, the bare capture intent is returned without an output URI.
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            val packageName =
                intent.resolveActivity(packageManager)!!.packageName
            try {
                val photoFile = AttachmentFileUtils.createImageFile(
                    AttachmentFileUtils.getComposeAttachmentFile(mContext)
                )
                // The file and its content URI are kept in AppConfig2 for use after the camera
                // returns.
                AppConfig2.composeAttachmentFile = photoFile
                if (photoFile != null) {
                    AppConfig2.composeAttachmentUri =
                        FileProvider.getUriForFile(
                            mContext,
                            AttachmentFileUtils.getFileAuthority(mContext),
                            photoFile
                        )
                }
            } catch (ex: IOException) {
                return null
            } catch (e: IllegalArgumentException) {
                return null
            }

            val photoURI = AppConfig2.composeAttachmentUri
            if (photoURI != null) {
                // The resolved camera app needs write access to the FileProvider URI to store the
                // full-size photo there.
                activityOfActivity.grantUriPermission(
                    packageName,
                    photoURI,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            }
        }
        return intent
    }

    fun chooseAndUploadImageFromGalleryOrCameraCapture() {
        // The first upload attempt after the permission request is answered with null and consumes
        // the pending flag.
        if (pendingPermissionUpload) {
            pendingPermissionUpload = false
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            return
        }
        val takePhotoIntent = takePhoto()
        val contentSelectionIntent =
            Intent(Intent.ACTION_GET_CONTENT)
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
        contentSelectionIntent.type = "image/*"
        // An empty array keeps the chooser valid when no camera intent could be built.
        val intentArray: Array<Intent?> =
            if (takePhotoIntent != null) arrayOf(takePhotoIntent) else arrayOfNulls(0)
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
        startActivityForResult(chooserIntent, 1)
    }

    /**
     * Pending WebView upload callback; each one is answered once and then cleared, in
     * onShowFileChooser, chooseAndUploadImageFromGalleryOrCameraCapture or onActivityResult.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * On RESULT_OK the result is chosen in order: the returned data URI, then a thumbnail Bitmap
     * extra inserted into MediaStore, then the URI prepared by takePhoto.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for request code 1 with a pending callback are handled here. Any other
        // result code answers null and clears the callback.
        if (requestCode == 1 && filePathCallback != null) {
            if (resultCode == Activity.RESULT_OK) {
                var results: Array<Uri>? = null
                // Check that the response is a good one
                if (data != null) {
                    val dataString = data.dataString
                    if (dataString != null) {
                        results =
                            arrayOf(Uri.parse(dataString))
                    } else {
                        val extras = data.extras
                        if (extras != null) {
                            // If there is not data, then we may have taken a photo
                            val photo: Any? = extras["data"]
                            if (photo is Bitmap) {
                                val photoUri: String? = MediaStore.Images.Media.insertImage(
                                    mContext.getContentResolver(),
                                    photo,
                                    "img_" + System.currentTimeMillis(),
                                    null
                                )
                                if (photoUri != null) {
                                    results = arrayOf(Uri.parse(photoUri))
                                }
                            }
                        }
                    }
                }
                // A full-size camera photo is written to the prepared file and returns no URI here.
                if (results == null) {
                    AppConfig2.composeAttachmentUri?.let { results = arrayOf(it) }
                }
                filePathCallback?.onReceiveValue(results)
                filePathCallback = null
            } else {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Handles request code 336. Permissions missing from the result keep their default of granted,
     * and an empty grantResults does nothing. With all three granted, the pending flag is cleared
     * without opening a chooser, or the chooser opens when nothing was pending.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        AppLogger.info("Permission callback called-------")
        when (requestCode) {
            336 -> {
                val perms = HashMap<String, Int?>()
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                if (grantResults.isNotEmpty()) {
                    var i = 0
                    val len = permissions.size
                    while (i < len) {
                        perms[permissions[i]] = grantResults[i]
                        i++
                    }
                    // Check for CAMERA, WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE
                    val WRITE_EXTERNAL_STORAGEPermission: Int? =
                        perms[Manifest.permission.WRITE_EXTERNAL_STORAGE]
                    val CAMERAPermission: Int? = perms[Manifest.permission.CAMERA]
                    val READ_EXTERNAL_STORAGEPermission: Int? =
                        perms[Manifest.permission.READ_EXTERNAL_STORAGE]
                    if (WRITE_EXTERNAL_STORAGEPermission != null &&
                        WRITE_EXTERNAL_STORAGEPermission == PackageManager.PERMISSION_GRANTED) {
                        if (CAMERAPermission != null && CAMERAPermission == PackageManager.PERMISSION_GRANTED) {
                            if (READ_EXTERNAL_STORAGEPermission != null && READ_EXTERNAL_STORAGEPermission == PackageManager.PERMISSION_GRANTED) {
                                AppLogger.info("CAMERA & WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE permission granted")
                                if (pendingPermissionUpload) {
                                    pendingPermissionUpload = false
                                    return
                                }
                                chooseAndUploadImageFromGalleryOrCameraCapture()
                                return
                            }
                        }
                    }
                    AppLogger.info("Some permissions are not granted ask again ")
                    //Show permission explanation dialog...
                    val showRationale0 = ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    val showRationale1 = ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.CAMERA
                    )
                    val showRationale2 = ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    // When no rationale is due for any of the three, the user chose not to be
                    // asked again, so a settings dialog is shown; otherwise an explanation dialog
                    // whose OK requests all three again.
                    if (!showRationale0 && !showRationale1 && !showRationale2) {
                        PermissionUtils.permissionDeniedDailogueForNeverAskAgain(
                            mActivity,
                            mContext.getString(R.string.permission_denied_settings)
                        )
                    } else {
                        val message = Utils.getStringOnKey(
                            mContext, mResourceMap,
                            "camera_and_storage_permission_required"
                        )
                        showMessageOKCancel(message,
                            DialogInterface.OnClickListener { _, which ->
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    RunTimeData.getInstance().aemWebPageFragment = this
                                    PermissionUtils.requestMultiplePermission(
                                        mActivity, arrayOf(
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE
                                        ), 336
                                    )
                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * Cancel has no listener and only closes the dialog.
     */
    fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(mActivity)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel", null)
            .create()
            .show()
    }

    /**
     * The WebView is destroyed with its view, and the questionnaire spinner position in
     * RunTimeData is reset to 0.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mWebView.destroy()
        RunTimeData.getInstance().setQuestionnaireSpinnerLastPosition(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers the case where a download was started but its completion never arrived before the
        // fragment went away.
        try {
            mContext.unregisterReceiver(attachmentDownloadCompleteReceiver)
        } catch (e: IllegalArgumentException) {
            // Not registered, or already unregistered after a completed download.
        }
    }

    override fun onResume() {
        super.onResume()
        // Dialogs and menus read mResourceMap when they are shown, so they pick up the new
        // strings; only the error text needs an explicit refresh.
        if (Utils.isLocaleChanged()) {
            mResourceMap = Utils.initializeLocale(mContext)
            updateErrorText()
        }
    }

    /**
     * Applies the back transition and tells whether the web view is still loading,
     * in which case the back press is consumed.
     */
    fun handleOnBackPress(): Boolean {
        // The pop transition is set even when the press is consumed; a visible progress bar means
        // a load is still running.
        activity?.overridePendingTransition(anim.pop_in_entry, anim.pop_in_exit)

        if (progressBar?.visibility == View.VISIBLE) {
            return true
        }
        return false

    }


    /**
     * A nonzero closeImageViewId adds the close-and-print menu and a nonzero refreshImageViewId
     * adds the print menu; both can be inflated together.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (kpSecureWebViewModel.closeImageViewId != 0) {
            inflater.inflate(R.menu.close_and_print, menu)
        }
        if (kpSecureWebViewModel.refreshImageViewId != 0) {
            inflater.inflate(R.menu.print_menu, menu)
        }
        printMenuItem = menu.findItem(R.id.print_icon)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The result of super is returned for every item, including those handled here.
        when (item.itemId) {
            android.R.id.home -> {
                // Clearing the top returns to an existing LandingPageActivity instead of stacking
                // a new one.
                if (launchedFromLandingPage) {
                    val intent = Intent(mActivity, LandingPageActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                    RunTimeData.getInstance().setFromTestResultOrRefill(false)
                }
                mActivity.finish()
                Utils.doExitScreenAnimation(mActivity)
            }
            R.id.refresh_icon -> {
                // Refresh resets the load flags, arms the one-time leave-prompt confirmation,
                // writes the cookies again and reloads through loadData; offline, only a
                // network-error dialog is shown.
                if (Utils.isNetworkAvailable(mActivity)) {
                    initialLoad = true
                    pageFinishedLoading = false
                    beforeUnloadPending = true
                    applyCookies()
                    suppressErrorView = false
                    loadData()
                } else {
                    val dialogTitle =
                        Utils.getStringOnKey(mContext, mResourceMap, "data_unavailable")
                    val dialogMessage =
                        Utils.getStringOnKey(mContext, mResourceMap, "alert_network_error")
                    val positiveButtonText =
                        Utils.getStringOnKey(mContext, mResourceMap, "ok")
                    val positiveButtonListener =
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                        }
                    AlertDialogHelper(
                        mActivity,
                        dialogTitle,
                        dialogMessage,
                        positiveButtonText,
                        positiveButtonListener,
                        null,
                        null
                    ).showDialog()
                }
            }
            R.id.print_icon -> {
                // Print only runs after a page has fully loaded; the item is disabled for one
                // second so repeated taps cannot queue duplicate jobs.
                if (pageFinishedLoading) {
                    // Disable the print icon for a second
                    printMenuItem?.isEnabled = false
                    printWebView(mWebView)
                    // Re-enable the print icon after a second
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        printMenuItem?.isEnabled = true
                    }, 1000)
                }
            }
            R.id.close -> {
                // Close only shows a toast here.
                Toast.makeText(mActivity, "Close...", Toast.LENGTH_SHORT).show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Creates the print adapter from the current page and starts a job with default attributes;
     * the job name is the localized file name, a dash and today's date in MM-dd-yyyy form, for
     * example "Report-" followed by that date.
     */
    private fun printWebView(webView: WebView) {
        mActivity.runOnUiThread {
            val printManager =
                requireActivity().getSystemService(Context.PRINT_SERVICE) as PrintManager
            val printFileName: String =
                Utils.getStringOnKey(mContext, mResourceMap, "aemPrintFileName") + '-' +
                        DateUtils.getCurrentDate("MM-dd-yyyy")
            val printAdapter = webView.createPrintDocumentAdapter(printFileName)

            val builder = PrintAttributes.Builder().build()

            val job = printManager.print(
                printFileName, printAdapter,
                builder
            )
            printJobs.add(job)
        }
    }

    /**
     * Each started print job is appended here, keeping a reference to it for as long as the
     * fragment lives.
     */
    private val printJobs = ArrayList<PrintJob>()
}
