/*
 * Shows one interrupt item from the launching intent: the title goes in a text view, and the
 * description has its links marked and is wrapped as HTML in a WebView. URL patterns come either
 * from the download view model or from the database, and onDBEventComplete refreshes them after an
 * event. UrlInterceptWebViewClient handles every link tap itself: phone links open a call dialog,
 * and other links go to Utilities.matchPatternsInURL with the current patterns. Locale strings are
 * reloaded on resume only when the locale has changed.
 */
package org.kp.tpmg.preventivecare.alpha.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.util.Linkify
import android.util.Patterns
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.databinding.FragmentImportantInfoBinding
import org.kp.tpmg.preventivecare.alpha.download.viewmodel.DownloadViewModel
import org.kp.tpmg.preventivecare.alpha.download.viewmodelfactory.DownloadViewModelFactory
import org.kp.tpmg.preventivecare.alpha.model.InterruptListInfo
import org.kp.tpmg.preventivecare.alpha.model.PatternsListData
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import app.common.util.PermissionUtils
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

/**
 * ImportantInformationActivity shows the title and description of an interrupt item, the description in a WebView.
 *
 */
class ImportantInformationActivity : KPBaseActivity() {

    lateinit var mDownloadViewModel: DownloadViewModel

    var patternsList: List<PatternsListData>? = null
    var binding: FragmentImportantInfoBinding? = null
    var interruptInfo: InterruptListInfo? = null
    lateinit var mResourceMap: Map<String, String>

    private fun initUI() {
        // A missing extra gives null, but an extra of another type makes the cast throw.
        interruptInfo = intent?.getSerializableExtra("interruptObject") as InterruptListInfo?
        binding?.titleText?.text = Utils.handleStrNull(interruptInfo?.title)
        // A null description becomes empty text, so the WebView still loads an empty page.
        val withLinks = SpannableString(interruptInfo?.description ?: "")
        Linkify.addLinks(withLinks, Linkify.ALL)
        // This second pass gives phone numbers a "tel:" scheme, so taps reach the tel branch of
        // the client below.
        Linkify.addLinks(withLinks, Patterns.PHONE, "tel:", Linkify.sPhoneNumberMatchFilter, Linkify.sPhoneNumberTransformFilter)

        // The pre-wrap style keeps the text's own line breaks and still wraps long lines to the
        // view width.
        val data = "<html><pre style=\"word-wrap: break-word; " +
                "white-space: pre-wrap;" +
                "background-color: transparent; " +
                "font-family: Avenir-Light; " +
                "font-size: 15pt; \">" +
                "<body>" + Utils.toHtmlText(withLinks) + "</body></pre></html>"
        // The client gets an empty map rather than mResourceMap for its dialog string lookups.
        binding?.importantInfoWebView?.webViewClient = UrlInterceptWebViewClient(this, this, emptyMap())
        // toHtmlBreaks turns each literal backslash-n pair into a paragraph gap and adds a closing
        // break.
        binding?.importantInfoWebView?.loadDataWithBaseURL(null, data.toHtmlBreaks(), "text/html;charset=UTF-8", null, null)
        // A fully transparent ARGB value, so the layout behind shows through.
        binding?.importantInfoWebView?.setBackgroundColor(0x00000000)

    }

    /**
     * As an inner class it reads the outer patternsList at tap time, so patterns loaded after
     * creation are still used.
     */
    inner class UrlInterceptWebViewClient(val mContext: Context, val activity: ImportantInformationActivity, val mResourceMap: Map<String, String>) : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

            if (url.startsWith("tel:")) {
                // number starts five characters after the last '='; without one this skips the "tel:" prefix
                val phoneNo = url.substring(url.lastIndexOf('=') + 5)
                // The number is stored before the permission check and is cleared only when
                // permission is granted, so it stays set otherwise.
                RunTimeData.getInstance().callPhoneNumber = phoneNo
                if (PermissionUtils.checkCallPermission(mContext)) {
                    RunTimeData.getInstance().callPhoneNumber = null
                    if (Utils.isCallOptionAvailable(mContext)) {
                        AlertDialogHelper(mContext,
                            Utils.getStringOnKey(mContext, mResourceMap, "call_kp"),
                            phoneNo,
                            Utils.getStringOnKey(mContext, mResourceMap, "call"),
                            DialogInterface.OnClickListener { dialog, _ ->

                                dialog.dismiss()
                                // Availability is checked again when the button is pressed,
                                // because it can change while the dialog is open.
                                if (Utils.isCallOptionAvailable(mContext)) {
                                    val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNo"))
                                    mContext.startActivity(intent)
                                }
                            },
                            Utils.getStringOnKey(mContext, mResourceMap, "cancel_text")
                        ) { dialog, _ -> dialog.dismiss() }.showDialog()
                    }
                    RunTimeData.getInstance().eventLabel = null
                }
            } else if (url.startsWith("www")) {
                val newUrl = "http://$url"

                Utilities.matchPatternsInURL(activity,mContext, "", newUrl, patternsList,"importantInfoScreen", false, true)
            } else {
                Utilities.matchPatternsInURL(activity,
                    mContext,
                    "",
                    url,
                    patternsList,
                    "importantInfoScreen",
                    false,
                    true
                )
            }

            // Every branch returns true, so the WebView never navigates by itself.
            return true
        }
    }

    fun fetchPatterns() {
        if (Utils.isNetworkAvailable(this)) {
            mDownloadViewModel.callURLPatternsApi(this)
        }
    }

    fun loadPatterns() {
        // The patterns are fetched when Utils.needDownload says so, otherwise they are read from
        // the database; with no network the list stays as it was.
        if (Utils.needDownload(236, this)) {
            fetchPatterns()
        } else {
            patternsList = FrontController.getInstance().getPatternsDataFromDB(this)
        }
    }

    fun closeActivity() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_important_info)
            // This must be created before loadPatterns, because fetchPatterns uses it.
            mDownloadViewModel = ViewModelProvider(this, DownloadViewModelFactory(this, this)).get(
                DownloadViewModel::class.java)
        binding?.myhandler = this
        // This is set before initUI and updateUIDynamicString, because reading the lateinit map
        // earlier would throw.
        mResourceMap = Utils.initializeLocale(this)
        initUI()
        loadPatterns()
        updateUIDynamicString()
    }

    /**
     * The status is ignored, and the list is always reread from the database.
     */
    override fun onDBEventComplete(status: Boolean) {
        patternsList = FrontController.getInstance().getPatternsDataFromDB(this)
    }

    override fun onResume() {
        super.onResume()
        if (Utils.isLocaleChanged()) {
            mResourceMap = Utils.initializeLocale(this)
            updateUIDynamicString()
        }
    }

    fun String.toHtmlBreaks(): String {
        // The pattern is the two characters backslash and n, not a newline, so "a\\nb" gives
        // "a<br/><br/>b<br/>".
        return this.replace("\\n", "<br/><br/>") + "<br/>"
    }

    fun updateUIDynamicString() {
        binding?.okayText?.text = Utils.getStringOnKey(this, mResourceMap, "okay_string")
    }

}
