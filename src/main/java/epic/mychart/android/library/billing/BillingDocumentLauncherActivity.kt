/*
 * Opens one billing document from the name/value parameters passed in the launching intent.
 * onCreate copies the known parameters into fields and finishes if any required one is blank;
 * loadContent then requests the document under the current user or patient context. A PDF response
 * is shown from its inline bytes or, failing that, from a second blob request using its ticket;
 * the PDF viewer is then started and this activity finishes. Any other outcome hides the loading
 * view and shows an alert whose OK button closes the activity.
 */
package epic.mychart.android.library.billing

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brivitra.patientengagement.core.compat.CompatUtils
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.core.utilities.AlertUtil
import com.brivitra.patientengagement.core.utilities.guard
import com.brivitra.patientengagement.core.utilities.isNullOrWhiteSpace
import com.brivitra.patientengagement.core.utilities.documents.DocumentApiLocator
import com.brivitra.patientengagement.core.webservice.WebServiceError
import epic.mychart.android.library.R
import epic.mychart.android.library.customactivities.TitledMyChartActivity
import epic.mychart.android.library.customviews.PdfViewerActivity
import epic.mychart.android.library.general.AppEnvironment
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.utilities.ActionUtil
import com.brivitra.patientengagement.core.mychartweb.Parameter

class BillingDocumentLauncherActivity : TitledMyChartActivity() {

    /**
     * Assigned in setupViews; showing or hiding the loading view before that throws, since the
     * property is lateinit.
     */
    private lateinit var loadingView: View
    /**
     * Required values start empty, so a parameter absent from the intent stays blank and fails the
     * check in onCreate.
     */
    private var blobKey: String = ""
    private var docType: String = ""
    private var docID: String = ""
    private var billSys: String = ""
    private var fileName: String? = null
    private var earId: String = ""
    private var pesId: String? = null

    override fun restoreSavedState(bundle: Bundle) {}

    override fun validateResult(data: Any?): Boolean {
        return false
    }

    override fun getRetainedState(): Any? {
        return null
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.wp_general_fragment_container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parameters are read as a parcelable list of Parameter; null entries are dropped, and a
        // null intent or extra leaves the whole list null.
        val queryParameters = intent?.let {
            CompatUtils.getParcelableArrayListExtraCompat(it, "queryparameters", Parameter::class.java)
        }?.filterNotNull()
        // Unknown names are ignored, and a repeated name overwrites the earlier value, so the last
        // one wins.
        queryParameters?.forEach { queryParameter ->
            when (queryParameter.name) {
                "fileKey" -> blobKey = queryParameter.value
                "type" -> docType = queryParameter.value
                "id" -> docID = queryParameter.value
                "billSys" -> billSys = queryParameter.value
                "earId" -> earId = queryParameter.value
                "PesId" -> pesId = queryParameter.value
                "fileName" -> fileName = queryParameter.value
            }
        }

        // pesId and fileName are left out of this list, so they may be missing without closing the
        // activity.
        val requiredParameters = listOf(blobKey, docType, docID, billSys, earId)

        // For example, an intent without "billSys" leaves billSys as "" and the activity finishes
        // before loading anything.
        if (requiredParameters.any { it.isNullOrWhiteSpace() })
            finish()
    }

    override fun setupViews() {
        loadingView = findViewById(R.id.Loading_Container)
        findViewById<TextView>(R.id.wp_loading_message).setText(R.string.wp_document_loading_title)
        showLoadingView()
    }

    override fun isLoaded(): Boolean {
        return false
    }

    override fun isAvailable(): Boolean {
        return false
    }

    override fun onContentReady() {}

    override fun saveState(bundle: Bundle) {}

    override fun loadContent() {
        loadBillingDocument()
    }

    private fun loadBillingDocument() {
        // Starts with the user-level context and replaces it with the patient-level context
        // whenever one exists, so the request runs as the current patient when possible.
        var userContext = SessionManager.get()
            .getContext(WebServer.currentServer, AppEnvironment.getCurrentUser())
        SessionManager.get().getContext(WebServer.currentServer, AppEnvironment.getCurrentUser(), AppEnvironment.getCurrentPatient())?.let { patientContext -> userContext = patientContext }

        val request = BillingDocumentServiceLocator.getApi().getBillingDocument(userContext, blobKey, docType, docID, billSys, earId, pesId, true)
        // Both listeners are attached before run() starts the request.
        request.setCompleteListener{ result -> handleDocumentResponse(this, userContext, result) }
        request.setErrorListener { error -> onLoadError(this, error) }
        request.run()
    }

    private fun onLoadError(
        activity: BillingDocumentLauncherActivity,
        error: WebServiceError?
    ) {
        activity.showError(error)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleDocumentResponse(
        activity: BillingDocumentLauncherActivity,
        userContext: UserContext?,
        responseData: GetBillingDocumentResponse
    ) {
        // The extension is compared case-insensitively, so "PDF" is accepted; a null extension
        // falls to the error branch.
        when (responseData.fileExtension?.lowercase()) {
            "pdf" -> {
                when {
                    // Inline bytes take priority: when Data and a ticket are both present, the
                    // bytes are shown and no blob request is made.
                    responseData.data != null -> activity.showPdf(responseData.data, responseData.decryptedDocID)
                    !responseData.blobResourceTicket.isNullOrWhiteSpace() -> {
                        // The blob is fetched with the same context that loaded the document.
                        val blobRequest = DocumentApiLocator.getApi().getBlobResource(userContext, responseData.blobResourceTicket, null)
                        blobRequest
                            .setCompleteListener { blobData -> handleBlobData(activity, responseData, blobData) }
                            .setErrorListener { error -> handleBlobError(activity, error) }
                            .run()
                    }
                    else -> activity.showError(null)
                }
            }

            else -> activity.showError(null)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleBlobData(
        activity: BillingDocumentLauncherActivity,
        responseData: GetBillingDocumentResponse,
        data: ByteArray
    ) {
        activity.showPdf(data, responseData.decryptedDocID)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleBlobError(
        activity: BillingDocumentLauncherActivity,
        error: WebServiceError
    ) {
        activity.showError(null)
    }

    private fun showPdf(data: ByteArray, decryptedDocID: String?) {
        // Does nothing once the activity is finishing or destroyed, since a response can arrive
        // after the activity is closing.
        guard((!isFinishing && !isDestroyed))?.let { return }

        // docType picks the title: "1" statement, "2" letter or, when pesId is non-blank, dental
        // estimate, "3" receipt. For example, "3" with decryptedDocID "R12" gives the receipt
        // title formatted with "R12", while a blank ID gives the default receipt title.
        val windowTitle = when (docType) {
            "1" -> getString(R.string.wp_billing_document_statement_title)
            "2" -> if (pesId.isNullOrWhiteSpace()) {
                getString(R.string.wp_billing_document_letter_title)
            } else {
                getString(R.string.wp_billing_document_dental_estimate_title)
            }
            "3" -> if (!decryptedDocID.isNullOrWhiteSpace()) {
                getString(R.string.wp_billing_document_receipt_title, decryptedDocID)
            } else {
                getString(R.string.wp_billing_document_receipt_default_title)
            }
            else -> getString(R.string.wp_billing_document_default_title)
        }
        hideLoadingView()
        startActivity(
            PdfViewerActivity.createIntent(
                baseContext,
                data,
                windowTitle,
                true,
                true,
                "")
        )
        // The title is set and this activity finishes right after starting the viewer, which
        // removes it from the back stack.
        title = windowTitle
        ActionUtil.setCurrentAction("");
        finish()
    }

    /**
     * The error is not inspected; every failure shows the same alert.
     */
    private fun showError(error: WebServiceError?) {
        guard((!isFinishing && !isDestroyed))?.let { return }

        showLoadFailedAlert()
    }

    private fun showLoadFailedAlert() {
        hideLoadingView()
        // The alert names the current server's brand, or the default server's when none is
        // current.
        val myChartBrandName = WebServer.getCurrentServerOrDefault().myChartBrandName
        val alertMessage = getString(R.string.wp_document_center_load_Failed, myChartBrandName)
        val alert = AlertUtil.makeAlertFragment(
            this,
            SessionManager.getThemeForCurrentOrganization(),
            null,
            alertMessage,
            true
        )
        // OK is the only way this alert closes the activity.
        alert.addOKButton(this) { _, _ -> onAlertOkClicked(alert, this) }
        alert.show(supportFragmentManager, null)
    }

    private fun onAlertOkClicked(
        alert: AlertUtil.AlertFragment,
        activity: BillingDocumentLauncherActivity,
    ) {
        alert.dismiss()
        activity.finish()
    }

    private fun showLoadingView() {
        loadingView.visibility = View.VISIBLE
    }

    private fun hideLoadingView() {
        loadingView.visibility = View.GONE
    }
}
