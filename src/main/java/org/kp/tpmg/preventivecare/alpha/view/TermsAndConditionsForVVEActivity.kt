/*
 * Shows the video visit terms page, lets the user accept or decline it, and opens the video visit
 * link when the user accepts. onCreate reads the appointment from the intent, sets up the views
 * and starts TermsPageDownloader, which reports back through onSuccess or onError; onError leads
 * to a retry/cancel dialog. Accept and Decline both go through callVVELink, which observes an
 * AppointmentViewModel request. A decline closes the screen. An accepted link is stored by
 * handleVVLinkResponse, which also starts an appointments request, and onDBEventComplete later
 * opens the stored link and finishes with RESULT_OK. showProgressBar and hideProgressBar bracket
 * each network step, blocking touches and back presses while the bar is visible.
 */
package org.kp.tpmg.preventivecare.alpha.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.controller.FrontController.FrontControllerCallback
import org.kp.tpmg.preventivecare.alpha.databinding.LayoutVveTermsAndConditionsBinding
import org.kp.tpmg.preventivecare.alpha.download.TermsPageDownloader
import org.kp.tpmg.preventivecare.alpha.download.viewmodel.DownloadViewModel
import org.kp.tpmg.preventivecare.alpha.download.viewmodelfactory.DownloadViewModelFactory
import org.kp.tpmg.preventivecare.alpha.service.WebpageResponseListener
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentTypeChecker
import app.common.util.PermissionUtils
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener
import org.kp.tpmg.ttg.mdogenericdialog.ui.GenericDialogFragment
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass
import org.kp.tpmg.ttg.p2c.models.json.VVLinkResponse
import org.kp.tpmg.ttg.p2c.viewmodel.AppointmentViewModel

/**
 * TermsAndConditionsForVVEActivity class is responsible for displaying the Terms and Conditions for
 * viewing the content for the video visit experience
 * Implements WebpageResponseListener, FrontControllerCallback
 * inherit KPBaseActivity
 */
class TermsAndConditionsForVVEActivity : KPBaseActivity(), WebpageResponseListener,
    FrontControllerCallback {

    private lateinit var p2CViewModel: AppointmentViewModel
    /**
     * Comes from the "appDetailObj" intent extra and supplies the appointment key, state and MRN
     * sent with the consent flag.
     */
    private lateinit var mAppntDetailsInfo: AppointmentListWrapperClass
    private lateinit var mFrontController: FrontController
    private lateinit var mDownloadViewModel: DownloadViewModel
    /**
     * Set to true in handleVVLinkResponse when a usable link arrives, and reset in
     * onDBEventComplete.
     */
    private var vvLinkReceived: Boolean = false
    /**
     * Assigned only in handleVVLinkResponse; as a lateinit property it throws if onDBEventComplete
     * reads it before that assignment.
     */
    private lateinit var vvLinkResponse: VVLinkResponse
    /**
     * Filled in onCreate from Utils.initializeLocale; every dialog text below is looked up by key
     * in this map, so no dialog can be built before onCreate has run.
     */
    private lateinit var resourceMap: MutableMap<String, String>
    private var binding: LayoutVveTermsAndConditionsBinding? = null
    /**
     * Created in onCreate with this activity as its listener, so its results arrive in onSuccess
     * or onError.
     */
    private var downloader: TermsPageDownloader? = null

    // Shows the downloaded terms page in the web view
    override fun onSuccess(value: String?) {
        // A null result does nothing, and the progress bar stays visible.
        if (value != null) {
            hideProgressBar()
            // Wrapping the text in a pre block with pre-wrap keeps its line breaks and spacing but
            // still wraps long lines to the screen width.
            val summary = "<html><pre " +
                    "style=\"word-wrap: break-word; white-space: pre-wrap;" +
                    "background-color: transparent; font-family: Avenir-Light; " +
                    "font-size: 12pt; \"><body>" + value + "</body></pre></html>"
            // With a null base URL the page has no origin to resolve relative links against; each
            // &#8239; entity in the text becomes a line break before loading.
            binding?.webView?.loadDataWithBaseURL(
                null, summary
                    .replace("&#8239;", "<br />"),
                "text/html", "UTF-8", null
            )
            binding?.webView?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onError(value: String?) {
        showErrorAlertDialog()
    }

    private fun showErrorAlertDialog() {
        // The title, message and both button texts come from resourceMap by key, so they follow
        // the locale loaded in onCreate.
        val dialogTitle = Utils.getStringOnKey(
            this, resourceMap, "server_error_title"
        )
        val dialogMessage = Utils.getStringOnKey(
            this, resourceMap, "reschedule_alert_msg_wifi_airplane_mode_off"
        )
        val negBtnText = Utils.getStringOnKey(
            this, resourceMap, "btn_txt_retry"
        )
        val positiveBtnText = Utils.getStringOnKey(
            this, resourceMap, "cancel_text"
        )
        // Retry is passed in the negative-button slot and cancel in the positive-button slot, in
        // the order AlertDialogHelper takes its arguments.
        val alertDialogHelper = AlertDialogHelper(
            this, dialogTitle,
            dialogMessage, negBtnText, retryClickListener, positiveBtnText, cancelClickListener
        )
        alertDialogHelper.showDialog()
    }


    private val retryClickListener = DialogInterface.OnClickListener { _, _ ->
        onRetryClick()
    }

    private val cancelClickListener = DialogInterface.OnClickListener { dialog, _ ->
        onCancelClick(dialog)
    }

    //Pop the back stack when the error dialog is cancelled
    private fun onCancelClick(dialog: DialogInterface) {
        hideProgressBar()
        // Also clears the touch block that showProgressBar set, so the screen becomes usable again
        // behind the dismissed dialog.
        supportFragmentManager.popBackStack()
    }

    /**
     * Accept and decline buttons send the matching consent flag for the video visit link
     */

    fun onAcceptClick(view: View?) {
        showProgressBar()
        callVVELink("A")
    }

    fun onDeclineClick(view: View?) {
        showProgressBar()
        callVVELink("D")
    }

    private fun onRetryClick() {
        showProgressBar()
        // Resets the downloader's hit counter to 1 before fetching the page again.
        downloader?.setAPI_MANAGER_HIT_TIME(1)
        val videoVisitPageUrl = AppConfig2.getVVETermsPageUrl(false)
        // Reads the terms URL again; if it is still null or empty, the same error dialog is shown
        // again instead of a request.
        if (videoVisitPageUrl != null && !Utils.isEmpty(videoVisitPageUrl)) {
            downloader?.getTAndCAndPrivacyWebpageResponse(videoVisitPageUrl, true)
        } else {
            showErrorAlertDialog()
        }
    }

    /**
     * Only a declined consent ("D") closes the screen from either button; after a failed accept,
     * the dialog just closes and the user can try again.
     */
    fun showNetworkErrorDialog(decision: String?) {
        val mErrorbuttonListener: GenericDialogListener = object : GenericDialogListener {

            //Close the screen on positive button click when the terms were declined
            override fun onPositiveButtonOfNetworkErrorClick() {
                if (decision.equals("D", ignoreCase = true))
                    finish()
            }

            //Close the screen on negative button click when the terms were declined
            override fun onNegativeButtonOfNetworkErrorClick() {
                if (decision.equals("D", ignoreCase = true)) finish()
            }
        }
        val titile = Utils.getStringOnKey(this, resourceMap, "error_title")
        val message = Utils.getStringOnKey(
            this, resourceMap,
            "error_status_20_v_8_2"
        )
        val positiveButton = Utils.getStringOnKey(this, resourceMap, "ok_text")
        val mFontRobotoBold = Utils.setFontStyle(this, "Roboto-Bold.ttf")
        val mFontRobotoRegular = Utils.setFontStyle(this, "Roboto-Regular.ttf")
        val mFontRobotoMedium = Utils.setFontStyle(this, "Roboto-Medium.ttf")
        // Passes an empty second button text and the three Roboto typefaces loaded above.
        val genericDialogFragment = GenericDialogFragment(
                this, mErrorbuttonListener, titile,
                message, positiveButton, "", mFontRobotoBold,
                mFontRobotoRegular, mFontRobotoMedium, R.drawable.ic_alert_yellow, true
            )
        genericDialogFragment.show(supportFragmentManager, AppConfig2.GENERIC_DIALOG_TAG)
    }

    //returns whether the progress bar is visible
    fun handleOnBackPress(): Boolean {
        // Used by onBackPressed: while a request is in flight, the back key does nothing.
        return binding?.progressBar?.visibility == View.VISIBLE
    }

    // hide the progress bar
    fun hideProgressBar() {
        binding?.progressBar?.visibility = View.GONE
        window.clearFlags(
            WindowManager.LayoutParams
                .FLAG_NOT_TOUCHABLE
        )
    }

    //set progressbar visible and block touches
    fun showProgressBar(){
        binding?.progressBar?.visibility = View.VISIBLE
        // FLAG_NOT_TOUCHABLE makes the window ignore all touches until hideProgressBar clears it,
        // so buttons cannot be tapped twice during a request.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams
                .FLAG_NOT_TOUCHABLE
        )
    }

    override fun onBackPressed() {
        if (!handleOnBackPress()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The download view model gets this activity through its factory and is used later in
        // handleVVLinkResponse to start the appointments request.
        mDownloadViewModel = ViewModelProvider(
            this, DownloadViewModelFactory
                (this, this)
        )[DownloadViewModel::class.java]
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.layout_vve_terms_and_conditions
        ) as LayoutVveTermsAndConditionsBinding
        resourceMap = Utils.initializeLocale(this)
        p2CViewModel = ViewModelProvider(this).get(AppointmentViewModel::class.java)
        mFrontController = FrontController.getInstance()
        // The bar stays visible, with touches blocked, until onSuccess, the error dialog's cancel,
        // or a consent response hides it.
        showProgressBar()

        // The extra must be present and hold an AppointmentListWrapperClass; the non-null cast
        // throws otherwise.
        mAppntDetailsInfo = intent.extras?.getSerializable("appDetailObj")
                as AppointmentListWrapperClass
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setTitle("")

        downloader = TermsPageDownloader(this, this)
        val videoVisitPageUrl: String? = AppConfig2.getVVETermsPageUrl(false)
        // A null or empty terms URL skips the download and shows the retry/cancel dialog at once.
        if (!Utils.isEmpty(videoVisitPageUrl)){
            downloader?.getTAndCAndPrivacyWebpageResponse(videoVisitPageUrl!! ,true)
        } else {
            showErrorAlertDialog()
        }

        binding?.webView?.setWebViewClient(TermsWebViewClient(this))
        // LOAD_CACHE_ELSE_NETWORK uses cached resources when they exist, even if they are stale,
        // and goes to the network only when nothing is cached.
        binding?.webView?.settings?.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
        binding?.webView?.getSettings()?.setJavaScriptEnabled(true)
        binding?.webView?.getSettings()?.setDomStorageEnabled(true)
        binding?.webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding?.webView?.setBackgroundColor(Color.TRANSPARENT);
        binding?.acceptButton?.setOnClickListener {
            onAcceptClick(it)
        }
        binding?.declineButton?.setOnClickListener {
            onDeclineClick(it)
        }

    }

    // Opens the video visit link in Zoom when it is installed, otherwise in the browser

    override fun onDBEventComplete(event: Boolean) {
        // Hides the progress bar that has stayed visible since the Accept tap.
        super.onDBEventComplete(event)
        hideProgressBar()
        if (vvLinkReceived) {
            vvLinkReceived = false
        }
        // Checks by package name whether the meeting app is installed.
        val zoomInstalled = Utils.is_AppInstalled(this, "us.zoom.videomeetings")
        if (zoomInstalled) {
            val url = vvLinkResponse.url
            // With the app installed but no URL in the response, an error dialog is shown and the
            // screen stays open without setting a result.
            url?.let {
                AppointmentTypeChecker.launchZoomUrl(this, it)
                setResult(Activity.RESULT_OK)
                finish()
            } ?: Utils.showErrorDialog(this)
        } else {
            // The browser path passes vvLinkResponse.url without checking it for null.
            Utils.launchExternalBrowser(this, vvLinkResponse.url, "")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun updateMaxProgress(totalDownloadTypes: Int) {
        super.updateMaxProgress(totalDownloadTypes)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow closes the screen without setting a result, so the caller receives
        // the default cancelled result.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles link clicks on the terms page: phone links open a call dialog,
     * campaign links are posted inside the web view and other links open in an external browser
     */

    class TermsWebViewClient(val mContext: Context) : WebViewClient() {
        /**
         * Each client loads its own copy of the locale strings for the call dialog texts.
         */
        val resourceMap : MutableMap<String, String> = Utils.initializeLocale(mContext)

        var phoneNumber: String? = null
        private var campaignId: String? = null
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        /**
         * Always returns true, so the WebView never navigates by itself; every link is handled by
         * one of the three branches below.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.startsWith("tel:")) {
                // Keeps the text from five characters after the last '='; with no '=' in the URL,
                // lastIndexOf gives -1 and the substring starts at index 4, just after "tel:".
                phoneNumber = url.substring(url.lastIndexOf('=') + 5)
                // The number and the event label are stored in RunTimeData first; they are cleared
                // only when the permission check passes, otherwise both stay set.
                RunTimeData.getInstance().callPhoneNumber = phoneNumber
                RunTimeData.getInstance().setEventLabel("Call AACC")
                if (PermissionUtils.checkCallPermission(mContext)) {
                    RunTimeData.getInstance().callPhoneNumber = null
                    // The confirmation dialog appears only when the device can place calls;
                    // otherwise the tap has no visible effect.
                    if (Utils.isCallOptionAvailable(mContext)) {
                        val alertDialogHelper = AlertDialogHelper(
                            mContext,
                            Utils.getStringOnKey(mContext, resourceMap, "call_kp"),
                            phoneNumber,
                            Utils.getStringOnKey(mContext, resourceMap, "call"),
                            callPositiveClickListener,
                            Utils.getStringOnKey(mContext, resourceMap, "cancel_text"),
                            callNegativeClickListener
                        )
                        alertDialogHelper.showDialog()
                    }
                    RunTimeData.getInstance().setEventLabel(null)
                }
            } else if (url.contains("healthplan.example/ContentCampaignFramework")
                && url.contains("healthplan.example/ContentCampaignFrameworkDev")
            ) {
                // Without a network connection the tap is ignored, because nothing is posted and
                // no browser is opened.
                if (Utils.checkNetworkAvailablity(mContext)) {
                    AppLogger.info("URL: " + url)
                    // campaignId is chosen by which web service base URL is configured; if neither
                    // matches, it keeps the value from an earlier tap, or null, which is appended
                    // as the text "null".
                    if (Utils.getKeyValueFromConFigMapAppProfile("wsBaseURL") != null && Utils
                            .getWsBaseUrl().contains("mobiledevws")
                    ) {
                        campaignId = "11409864"
                    } else if (Utils.getWsBaseUrl().contains("mobileqaws")) {
                        campaignId = "11409864"
                    }
                    // Replaces everything after the last '=' with campaignId; for a query ending
                    // in "c=5", the 5 becomes campaignId.
                    val postDataExtractionLink =
                        url.substring(0, url.lastIndexOf('=')) + "=" + campaignId
                    // Splits at '?' into the page address and the query string; the URL needs a
                    // '?' for index 1 to exist.
                    val splitString = postDataExtractionLink.split("\\?".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    AppLogger.info("Split output:  " + splitString[0] + "and " + splitString[1])
                    // Sends the query string as a Base64-encoded POST body to the page address,
                    // inside this WebView instead of a browser.
                    view.postUrl(
                        splitString[0],
                        Base64.encode(splitString[1].toByteArray(), Base64.DEFAULT)
                    )
                    AppLogger.info("URL: " + url)
                }
            } else {
                Utils.launchExternalBrowser(
                    mContext, url, ""
                )
            }
            return true
        }

        /**
         * Reads phoneNumber when the button is tapped, so it dials the number from the latest tel:
         * link.
         */
        private val callPositiveClickListener: DialogInterface.OnClickListener =
            DialogInterface.OnClickListener { dialog, id ->
                dialog.dismiss()
                if (Utils.isCallOptionAvailable(mContext)) {
                    val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber"))
                    // Checks CALL_PHONE again at dial time, since ACTION_CALL needs that
                    // permission to start a call.
                    if (ContextCompat.checkSelfPermission(
                            mContext,
                            Manifest.permission.CALL_PHONE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        mContext.startActivity(callIntent)
                    }
                }
            }
        private val callNegativeClickListener =
            DialogInterface.OnClickListener { dialog, id -> dialog.dismiss() }
    }


    /**
     * Each tap starts a new server request and adds a new observer, tied to this activity's
     * lifecycle.
     */
    fun callVVELink(consentFlag: String) {
        val mrn =
            mFrontController.getMRN(this)
        // chartId must not be null; the !! below throws if getChartId returns null.
        val chartId = mFrontController.getChartId(this, mrn)
        val appointmentKey: String = mAppntDetailsInfo.appointmentKey.toString()
        val appointmentState: String = mAppntDetailsInfo.appointmentState.toString()
        val vvLinkResponFromServer = p2CViewModel.callVVELinkAppointment(
            this,
            chartId!!,
            appointmentKey,
            appointmentState,
            mAppntDetailsInfo.mrn.toString(),
            consentFlag
        )
        vvLinkResponFromServer.observe(this, { response ->
            if (consentFlag.equals("D", ignoreCase = true)) {
                hideProgressBar()
                if (response == null) {
                        showNetworkErrorDialog(consentFlag)
                    }
                else{
                    this.finish()
                }
            } else {
                // For an accept, a null response hides the bar and shows the error dialog but
                // keeps the screen open; a non-null response moves on to handleVVLinkResponse.
                if (response != null) {
                    handleVVLinkResponse(response)
                } else {
                    hideProgressBar()
                    showNetworkErrorDialog(consentFlag)
                }
            }
        })
    }

    fun handleVVLinkResponse(response: VVLinkResponse) {
        // A response with an empty URL ends the flow with an error dialog, and vvLinkResponse is
        // left unassigned.
        if (Utils.isEmpty(response.url)) {
            hideProgressBar()
            Utils.showErrorDialog(this)
        } else {
            // The progress bar stays visible here; onDBEventComplete hides it and opens the stored
            // link.
            vvLinkResponse = response
            vvLinkReceived = true
            mDownloadViewModel.callAppointmentsAPI(this, false)
        }

    }

}
