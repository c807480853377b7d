/*
 * Lets the user pick membership cards and email files made from them to a recipient address. Rows
 * come from the shared card list in DeviceOrientationManager, filtered by entitlement. Each check
 * or uncheck edits the shared mSelectedProxies list, which the send button state, the send
 * validation and the consent request all read. After the consent call succeeds, the selection is
 * copied into a queue and each card is shown front then back in the emailing container, one at a
 * time. An "action.dmc.emailing" broadcast advances that queue and collects file paths, and when
 * it empties an email chooser opens with every collected path attached.
 */
package org.kp.tpmg.ttg.dmc.common.view.fragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import java.io.File

import org.kp.tpmg.ttg.dmc.R
import org.kp.tpmg.ttg.dmc.common.listeners.CjaTrackerListener
import org.kp.tpmg.ttg.dmc.common.service.models.MembershipCardData
import org.kp.tpmg.ttg.dmc.common.service.viewmodel.EmailConsentViewModel
import org.kp.tpmg.ttg.dmc.databinding.ShareCardFragmentBinding
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.ttg.dmc.utils.DMCUtilities
import org.kp.tpmg.ttg.dmc.utils.DeviceOrientationManager

/**
 * This fragment class is responsible to display share card page of the digital membership card. The user selects
 * membership cards and sends them by email to a recipient.
 */


class ShareCardFragment : BaseFragment() {
    private lateinit var binding: ShareCardFragmentBinding
    private lateinit var viewModel: EmailConsentViewModel
    private lateinit var mContext: Context
    /**
     * Set in onAttach from the host context; used for the API event logging after the consent
     * call.
     */
    private lateinit var mCJATrackerListener: CjaTrackerListener

    /**
     * Localized strings keyed by name, loaded in onCreateView; every text lookup in this class
     * reads it, so onResume and the send flow rely on onCreateView having run first.
     */
    private lateinit var mResourceMap: Map<String, String>
    private var proxyContainer: LinearLayout? = null;

    /**
     * Shown when a send passes validation. It is dismissed on consent failure, after the last
     * card's file path arrives, or in onStop.
     */
    var progressDialog: AlertDialog? = null
        private set
    /**
     * Work queue for the screenshot flow: filled from the shared selection when consent succeeds,
     * and the head is removed each time a card's back-side path arrives.
     */
    private var selectedCards: MutableList<MembershipCardData>? = null
    /**
     * Storage location created on the first screenshot and reused for later cards.
     */
    private var screenshotFile: File? = null
    /**
     * Written only by getRelationshipIds and sent with the consent request, so it reflects the
     * selection at the time of the last send.
     */
    private var hasEmptyRelationshipId = false
    /**
     * Paths collected during one send; cleared at the start of each send, so a retry does not
     * attach files from an earlier attempt.
     */
    private var filePaths: MutableList<String> = mutableListOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        // The host must implement CjaTrackerListener; otherwise this cast throws a
        // ClassCastException when the fragment attaches.
        this.mCJATrackerListener = context as CjaTrackerListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        val bundle = arguments
        val filter = IntentFilter().apply {
            addAction("action.dmc.emailing")
        }
        // Registered in onCreate and unregistered in onDestroy, so the receiver spans the whole
        // fragment lifetime. RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to
        // it.
        ContextCompat.registerReceiver(mContext, emailingReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ShareCardFragmentBinding.inflate(inflater, container, false)
        // Must run before any getStringOnKey call below, because they all read mResourceMap.
        mResourceMap = DMCUtilities.initializeLocale(mContext)
        setTitle(DMCUtilities.getStringOnKey(mContext, mResourceMap, "share_card_title"))
        viewModel = ViewModelProvider(this)[EmailConsentViewModel::class.java]
        // The !! makes inflation fail fast if the layout has no dmc_proxy_container, rather than
        // quietly leaving the list empty.
        proxyContainer = binding.root.findViewById<LinearLayout>(R.id.dmc_proxy_container)!!
        populateProxyEntries()

        // Starts disabled, because both email fields are empty at this point; the text watchers
        // and card clicks re-enable it through updateSendButtonState.
        binding.sendButton.isEnabled = false

        // The selection lives in a shared singleton, so it is cleared here to stop cards picked on
        // an earlier visit from counting toward this screen.
        DeviceOrientationManager
            .getInstance().mSelectedProxies?.clear()

        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        binding.recipientEmail.addTextChangedListener(emailTextWatcher)
        binding.confirmEmail.addTextChangedListener(emailTextWatcher)
        // Only the enabled state is decided by the watchers; email format, matching and the
        // 10-card limit are checked when this click runs.
        binding.sendButton.setOnClickListener { handleSendClick(this, it) }
        // Updating the UI Text / Content/ Labels
        updateUIDynamicString()

        return binding.root
    }


    /**
     * Attached to each card row by addProxyEntry; the row's tag carries the card that the click
     * toggles.
     */
    private var cardClickListener = View.OnClickListener { handleCardClick(this, it) }

    /* Broadcast Intent API to handle emailing */
    private val emailingReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Drives the per-card sequence. For cards A and B: the send starts with A's front.
        // Category 1 asks for A's back. Category 2 with path p1 stores p1, drops A and shows B's
        // front. Category 1 then asks for B's back. Category 2 with p2 stores p2, empties the
        // queue and emails [p1, p2].
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action.equals("action.dmc.emailing", ignoreCase = true)) {
                val mScreenShotPath: String? = intent.getStringExtra("image-file-url")
                // A missing "image-category" extra defaults to 1, the front-side step.
                val mIDCardPosition =
                    intent.getIntExtra("image-category", 1)
                // A broadcast without a path is ignored, and the queue does not advance.
                if (DMCUtilities.isEmpty(mScreenShotPath)) return

                when (mIDCardPosition) {
                    1 -> {
                        // Only the back side of the queue head is requested here; the path from
                        // this broadcast is not stored.
                        selectedCards?.get(0)?.let {
                            showCardForScreenshot(it, 2, 0)
                        }
                    }

                    2 -> {
                        mScreenShotPath?.let {
                            // Only category 2 paths are collected, so each card gives one
                            // attachment.
                            filePaths.add(it)
                            AppLogger.info(" File Path : $mScreenShotPath")
                            if (!selectedCards.isNullOrEmpty()) {
                                selectedCards?.removeAt(0)
                            }

                            // Cards remain, so the next head is shown front first, restarting the
                            // two-step cycle.
                            if (!selectedCards.isNullOrEmpty()) {
                                selectedCards?.get(0)?.let {
                                    showCardForScreenshot(it, 1, 0)
                                }
                            } else {
                                if (progressDialog != null && progressDialog!!.isShowing) {
                                    progressDialog!!.dismiss()
                                }
                                // When no email response is stored, the subject and body fall back
                                // to empty strings.
                                val emailResponse =
                                    DeviceOrientationManager.getInstance().dmcEmailResponse

                                // Throws if the email clients can't be resolved
                                activity?.let { DMCUtilities.getEmailClients(it) } as List<ResolveInfo>

                                sendEmailWithAttachments(
                                    mContext,
                                    binding.recipientEmail.text.toString(),
                                    emailResponse?.emailSubjectLine ?: run { "" },
                                    emailResponse?.emailBodyContent ?: run { "" },
                                    filePaths
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Pairs with the registration in onCreate and clears the shared selection, so a later screen
     * does not inherit these choices.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.unregisterReceiver(emailingReceiver)
        DeviceOrientationManager
            .getInstance().mSelectedProxies?.clear()

    }

    /* Returns true while the emailing view is visible */
    fun handleOnBackPress(): Boolean {
        return binding.emailingLayout.visibility == View.VISIBLE
    }

    /**
     * The navigation drawer is locked only while this screen is resumed, and unlocked again
     * whenever it pauses.
     */
    override fun onPause() {
        super.onPause()
        unlockNavigationDrawer()
    }

    override fun onResume() {
        super.onResume()
        setTitle(DMCUtilities.getStringOnKey(mContext, mResourceMap, "share_card_title"))
        // Recomputed on resume because the shared selection or the field contents may have changed
        // while the screen was paused.
        updateSendButtonState()
        lockNavigationDrawer()
    }

    override fun onStop() {
        super.onStop()
        // Dismissed here so a dialog is not left showing over a stopped screen. The screenshot
        // flow only dismisses it when it is still showing.
        progressDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }


    /**
     * Validates the selection and the email fields, then requests email consent. Only a successful
     * consent response starts the screenshot sequence; every other outcome ends in an alert.
     */
    private fun handleSendClick(fragment: ShareCardFragment, view: View) {
        fragment.filePaths.clear()
        DMCUtilities.hideSoftKeyboard(fragment.requireActivity())
        // A send proceeds only with 1 to 10 selected cards, a recipient that matches the email
        // pattern, and a confirmation equal to it ignoring case.
        if (DeviceOrientationManager
                .getInstance().mSelectedProxies != null && DeviceOrientationManager
                .getInstance().mSelectedProxies!!.isNotEmpty() && DeviceOrientationManager
                .getInstance().mSelectedProxies!!.size <= 10 && fragment.isEmailValid() && fragment.emailsMatch()
        ) {
            fragment.progressDialog = DMCUtilities.showProgressDialog(
                fragment.mContext,
                DMCUtilities.getStringOnKey(
                    fragment.mContext,
                    fragment.mResourceMap,
                    "dmc_preparing_email_message"
                )
            )
            fragment.progressDialog?.show()

            // Arguments are evaluated left to right, so getRelationshipIds() refreshes
            // hasEmptyRelationshipId before the flag itself is read. Selected IDs "A", "" and "B"
            // send "A,B" with true.
            fragment.viewModel.getDmcEmailConsent(
                DeviceOrientationManager.getInstance().dmcEmailConsentApiURL,
                fragment.binding.recipientEmail.text.toString(),
                DeviceOrientationManager.getInstance().dmcEmailResponse?.emailConsentCopyVersion ?: run {
                    ""
                },
                fragment.getRelationshipIds(), fragment.hasEmptyRelationshipId
            ).observe(fragment.viewLifecycleOwner) { result ->
                if (result != null && result.status.equals("FAILURE", true)) {
                    // The FAILURE results are logged under three branches: 10001 and statusCodes
                    // outside 200 to 299 use "DmcEmailconsent_Log_Failure", and a FAILURE carrying
                    // a 2xx code uses "DmcEmailconsent_Log_Fail".
                    if (result.statusCode == 10001) {
                        fragment.mCJATrackerListener.logAPICJAEventDMC(
                            fragment.mContext,
                            "api_call", "ShareCardFragment",
                            "DMC", "DmcEmailconsent_Log_Failure", "v1/emailconsent", "",
                            "", result.toString(), "", "${result.statusCode}", result.responseMessage
                        )
                    } else if (result.statusCode >= 200 && result.statusCode <= 299) {
                        fragment.mCJATrackerListener.logAPICJAEventDMC(
                            fragment.mContext,
                            "api_call", "ShareCardFragment",
                            "DMC", "DmcEmailconsent_Log_Fail",
                            "v1/emailconsent", "",
                            "", result.toString(), "", "${result.statusCode}", result.responseMessage
                        )
                    } else {
                        fragment.mCJATrackerListener.logAPICJAEventDMC(
                            fragment.mContext,
                            "api_call", "ShareCardFragment",
                            "DMC", "DmcEmailconsent_Log_Failure", "v1/emailconsent", "",
                            "", result.toString(), "", "${result.statusCode}", result.responseMessage
                        )
                    }
                } else if (result != null && result.status.equals("SUCCESS", true)) {
                    // Success events send an empty response message.
                    fragment.mCJATrackerListener.logAPICJAEventDMC(
                        fragment.mContext,
                        "api_call", "ShareCardFragment",
                        "DMC", "DmcEmailconsent_Log_Success", "v1/emailconsent", "",
                        "", result.toString(), "", "${result.statusCode}", ""
                    )
                }

                // Logging does not decide the outcome. A null result, a missing
                // emailConsentResponse or success == false all dismiss the dialog and show the
                // generic error.
                if (result?.emailConsentResponse == null || result.emailConsentResponse?.success == false) {
                    if (fragment.progressDialog != null && fragment.progressDialog!!.isShowing) {
                        fragment.progressDialog!!.dismiss()
                    }
                    fragment.showAlertForWithOneButtonToDismiss(
                        fragment.mContext,
                        DMCUtilities.getStringOnKey(
                            fragment.mContext,
                            fragment.mResourceMap,
                            "error_title"
                        ),
                        DMCUtilities.getStringOnKey(
                            fragment.mContext,
                            fragment.mResourceMap,
                            "technical_failure_general_error_message"
                        )
                    )
                } else {
                    // Copying into a new list lets the receiver consume the queue without changing
                    // the shared selection behind the checked rows.
                    fragment.selectedCards = ArrayList()

                    for (data in DeviceOrientationManager.getInstance().mSelectedProxies ?: emptyList()) {
                        fragment.selectedCards?.add(data)
                    }

                    // Starts the sequence with the first card's front; the receiver continues it
                    // from there.
                    fragment.selectedCards?.get(0)?.let {
                        fragment.showCardForScreenshot(it, 1, 0)
                    }
                }
            }
        } else {
            // Alerts are checked in order: too many cards, then an invalid recipient, then a
            // mismatched confirmation, so only the first problem is reported. With zero cards and
            // valid emails no alert shows, but the send button is disabled in that state anyway.
            if (DeviceOrientationManager
                    .getInstance().mSelectedProxies != null && DeviceOrientationManager
                    .getInstance().mSelectedProxies!!.size > 10
            ) {
                fragment.showAlertForWithOneButtonToDismiss(
                    fragment.mContext,
                    "",
                    DMCUtilities.getStringOnKey(
                        fragment.mContext,
                        fragment.mResourceMap,
                        "cards_limit_exceeded_error_message"
                    )
                )
            } else if (!fragment.isEmailValid()) {
                fragment.showAlertForWithOneButtonToDismiss(
                    fragment.mContext,
                    "",
                    DMCUtilities.getStringOnKey(
                        fragment.mContext,
                        fragment.mResourceMap,
                        "emailid_error_message"
                    )
                )
            } else if (!fragment.emailsMatch()) {
                fragment.showAlertForWithOneButtonToDismiss(
                    fragment.mContext,
                    "",
                    DMCUtilities.getStringOnKey(
                        fragment.mContext,
                        fragment.mResourceMap,
                        "confirm_emailid_error_message"
                    )
                )
            }
        }
    }

    /**
     * Keeps the row's checked mark, the shared selection and the send button in step on each tap.
     */
    private fun handleCardClick(fragment: ShareCardFragment, view: View) {
        // The tag is the MembershipCardData that addProxyEntry attached; a view without it would
        // fail this cast.
        val card = view.tag as MembershipCardData
        val checkedTextView = view as AppCompatCheckedTextView

        checkedTextView.toggle()
        fragment.updateProxySelection(card, checkedTextView.isChecked)
        fragment.updateSendButtonState()
    }

    /**
     * Fills labels and hints from mResourceMap rather than fixed resources, so they follow the
     * loaded locale.
     */
    private fun updateUIDynamicString() {
        binding.chooseCardsTitle.text =
            DMCUtilities.getStringOnKey(mContext, mResourceMap, "choose_cards_title")
        binding.emailRecipientTitle.text =
            DMCUtilities.getStringOnKey(mContext, mResourceMap, "email_recipient_title")
        binding.emailInstructions.text =
            DMCUtilities.getStringOnKey(mContext, mResourceMap, "dmc_email_instructions")
        binding.sendButton.text = DMCUtilities.getStringOnKey(mContext, mResourceMap, "dmc_send")
        binding.preparingEmailMessage.text = DMCUtilities.getStringOnKey(
            mContext,
            mResourceMap, "dmc_preparing_email_message"
        )
        binding.recipientEmail.hint = DMCUtilities.getStringOnKey(
            mContext, mResourceMap, "recipient_email_address_hint"
        )
        binding.confirmEmail.hint = DMCUtilities.getStringOnKey(
            mContext, mResourceMap, "confirm_email_address_hint"
        )
    }


    /**
     * Joins the non-empty relationship IDs of the selected cards with commas and sets
     * hasEmptyRelationshipId when any selected card has an empty one. A null or empty selection
     * returns "" with the flag false; if every ID is empty it returns "" with the flag true.
     */
    fun getRelationshipIds(): String {
        val sb: StringBuffer = StringBuffer()
        // Reset on each call so a flag from an earlier selection does not carry over.
        hasEmptyRelationshipId = false
        if (DeviceOrientationManager
                .getInstance().mSelectedProxies != null && !DeviceOrientationManager
                .getInstance().mSelectedProxies!!.isEmpty()
        ) {
            for (data in DeviceOrientationManager.getInstance().mSelectedProxies
                ?: emptyList()) {
                if (DMCUtilities.isEmpty(data.membershipAccountDetails.relationshipID)) {
                    hasEmptyRelationshipId = true
                }

                if (!DMCUtilities.isEmpty(data.membershipAccountDetails.relationshipID)) {
                    sb.append(data.membershipAccountDetails.relationshipID).append(",")
                }
            }

            var relationshipIds = sb.toString()
            // Guards the trim: with no IDs appended the buffer is empty, and removing a last
            // character would fail.
            if (relationshipIds.isNotEmpty()) {
                // Exclude last character that is a comma
                relationshipIds = relationshipIds.substring(0, relationshipIds.length - 1)
            }
            return relationshipIds
        }
        return sb.toString()
    }

    /**
     * Gives 0 when the shared list is null, so callers need not check for null.
     */
    private val selectedProxyCount: Int
        get() = if (DeviceOrientationManager
                .getInstance().mSelectedProxies != null && DeviceOrientationManager
                .getInstance().mSelectedProxies != null
        ) DeviceOrientationManager.getInstance().mSelectedProxies?.size
            ?: 0 else 0

    /**
     * True when either field is blank according to DMCUtilities.isEmpty; the send button stays
     * disabled while this holds.
     */
    private fun isEmailFieldsEmpty(): Boolean {
        return DMCUtilities.isEmpty(binding.recipientEmail.text.toString()) || DMCUtilities.isEmpty(
            binding.confirmEmail.text.toString()
        )
    }

    fun hasSelectedProxies(): Boolean {
        return selectedProxyCount > 0
    }

    fun emailsMatch(): Boolean {
        return binding.recipientEmail.text.toString().equals(binding.confirmEmail.text.toString(), ignoreCase = true)
    }

    /**
     * Only the recipient field is checked against Android's EMAIL_ADDRESS pattern; the
     * confirmation field is covered through emailsMatch.
     */
    fun isEmailValid() =
        Patterns.EMAIL_ADDRESS.matcher(binding.recipientEmail.text.toString()).matches()

    /**
     * One instance is shared by both email fields, so an edit to either one recomputes the button
     * state.
     */
    private var emailTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Update the enabled state of the share button based on the email fields' contents
            updateSendButtonState()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Rebuilds the list from the shared card list. Clearing first keeps repeated calls from adding
     * duplicate rows, and a null list leaves the container empty.
     */
    fun populateProxyEntries() {
        proxyContainer?.removeAllViews()
        for (dmcMembershipCard in DeviceOrientationManager.getInstance().dmcMemberCardResponseList ?: run { emptyList() }) {
            addProxyEntry(dmcMembershipCard)
        }
    }

    // This function uses the Application's implicit intent to share the email with attachments
    fun sendEmailWithAttachments(
        context: Context,
        emailTo: String,
        subject: String,
        emailText: String,
        filePaths: List<String>
    ) {
        // Any exception from URI building or from starting the chooser is logged and shown as the
        // generic error alert, so the user is not left without feedback.
        try {
            // ACTION_SEND_MULTIPLE is used because EXTRA_STREAM carries a list of URIs, one per
            // collected card file.
            val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
            emailIntent.type = "text/plain"
            emailIntent.putExtra(
                Intent.EXTRA_EMAIL, arrayOf(emailTo)
            ) // Set the recipient's email address

            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject) // Set the email subject
            emailIntent.putExtra(Intent.EXTRA_TEXT, emailText) // Set the email text

            val attachments: ArrayList<Uri> = ArrayList()

            // This parameter shadows the field, so the list the caller passes is the one attached.
            for (filePath in filePaths) {
                val file = File(filePath)
                // Files are exposed as content URIs through the FileProvider authority
                // "<package>.dmc.fileprovider". A file outside that provider's configured paths
                // throws here and lands in the catch below.
                attachments.add(
                    FileProvider.getUriForFile(
                        context,
                        context.applicationContext.packageName + ".dmc.fileprovider",
                        file
                    )
                )
            }

            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments)


            // The chooser lets the user pick a mail app, using a localized title.
            context.startActivity(
                Intent.createChooser(
                    emailIntent,
                    DMCUtilities.getStringOnKey(
                        context,
                        mResourceMap,
                        "choose_email_client_title"
                    )
                )
            )
        } catch (e: Exception) {
            AppLogger.error("Can't send email : $e")
            showAlertForWithOneButtonToDismiss(
                mContext,
                DMCUtilities.getStringOnKey(mContext, mResourceMap, "error_title"),
                DMCUtilities.getStringOnKey(
                    mContext,
                    mResourceMap,
                    "technical_failure_general_error_message"
                )
            )
        }
    }


    /**
     * A null card is ignored. Checking adds the card only if it is not already present, so
     * repeated checks do not duplicate it. When the shared list is null, the safe call makes
     * adding a no-op.
     */
    fun updateProxySelection(proxy: MembershipCardData?, isChecked: Boolean) {
        if (proxy != null) {
            if (isChecked) {
                // If the checkbox is checked, add the proxy to the selected proxies list
                if (!(DeviceOrientationManager
                        .getInstance().mSelectedProxies ?: emptyList()).contains(proxy)
                ) {
                    DeviceOrientationManager.getInstance().mSelectedProxies?.add(
                        proxy
                    )
                }
            } else {
                // If the checkbox is unchecked, remove the proxy from the selected proxies list
                if (DeviceOrientationManager
                        .getInstance().mSelectedProxies != null && DeviceOrientationManager
                        .getInstance().mSelectedProxies!!.contains(proxy)
                ) {
                    // Unchecking removes the card; the contains test means an unknown card leaves
                    // the list as it is.
                    DeviceOrientationManager
                        .getInstance().mSelectedProxies?.remove(proxy)
                }
            }
        }
    }

    /**
     * Enabled only when both email fields have text and at least one card is selected; format,
     * matching and the 10-card limit wait until the click.
     */
    fun updateSendButtonState() {
        binding.sendButton.isEnabled =
            !isEmailFieldsEmpty() && hasSelectedProxies()
    }

    /**
     * Inflating with a null parent is why the lint check is suppressed; the row is then added to
     * proxyContainer directly.
     */
    @SuppressLint("InflateParams")
    open fun addProxyEntry(membersModel: MembershipCardData) {
        // Adds a selectable row for the member when an entitlement matches the member's record number
        val entitlementList = DeviceOrientationManager.getInstance().entitledMrnList
        // With a null entitlement list, no row is added and only the log line below runs.
        entitlementList?.let {
            for (decisions in it) {
                val mEntitlementOID = decisions.id
                val mEntitlementMrn = decisions.mrn
                // Only entitlements whose id equals "451" (ignoring case) are considered for a
                // row.
                if (mEntitlementOID.equals(
                        "451",
                        ignoreCase = true
                    )
                ) {
                    // Either MRN form may match: the formatted or the raw record number, with
                    // nulls normalized through handleStrNull before comparing.
                    if (mEntitlementMrn.equals(
                            DMCUtilities.handleStrNull(membersModel.membershipAccountDetails.formattedMedicalRecordNumber),
                            ignoreCase = true
                        ) || mEntitlementMrn.equals(
                            DMCUtilities.handleStrNull(
                                membersModel.membershipAccountDetails.medicalRecordNumber
                            ), ignoreCase = true
                        )
                    ) {
                        val inflater =
                            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                        val proxyEntry = inflater?.inflate(
                            R.layout.dmc_email_checked_row,
                            null
                        ) as AppCompatCheckedTextView?

                        proxyEntry?.text = membersModel.memberDemographics.memberName.fullName
                        proxyEntry?.isEnabled = true
                        proxyEntry?.setTextColor(resources.getColor(R.color.dmc_color_black))
                        // The tag is what handleCardClick reads back to find which card was
                        // toggled.
                        proxyEntry?.tag = membersModel
                        proxyEntry?.setOnClickListener(cardClickListener)
                        proxyContainer?.addView(proxyEntry)

                        // Returns after the first matching entitlement, so each card gets at most
                        // one row.
                        return
                    }
                }
            }
        }
        AppLogger.info("No entitlement card")
    }

    /**
     * Shows one side of a card in the emailing container and passes it the target file path and
     * member details through arguments. Side 1 shows the front and side 2 the back; any other
     * value shows nothing. Callers in this class pass position 0.
     */
    fun showCardForScreenshot(
        proxyData: MembershipCardData,
        sideIdentifier: Int,
        position: Int
    ) {
        val devicePreviousOrientation = Bundle()

        if (screenshotFile == null) {
            screenshotFile = DMCUtilities.setupStorage(requireActivity(), true)
        }

        // The path is built from the shared storage location, the member's full name and the
        // attachment name, which is empty when no email response is stored.
        val filePath = DMCUtilities.getFilePath(
            screenshotFile,
            proxyData.memberDemographics.memberName.fullName,
            DeviceOrientationManager.getInstance().dmcEmailResponse?.emailAttachmentName ?: run { "" }
        ).toString()

        devicePreviousOrientation.putString("Screenshot", "yes")
        devicePreviousOrientation.putString("Name", proxyData.memberDemographics.memberName.fullName)
        devicePreviousOrientation.putString(
            "MedicalRecNo",
            proxyData.membershipAccountDetails.formattedMedicalRecordNumber
        )
        devicePreviousOrientation.putString("FilePath", filePath)
        devicePreviousOrientation.putInt("IDCardPosition", position)
        AppLogger.info(" FIle path1: $filePath")
        // The "also" block writes into the bundle before it is set as arguments below, so the
        // front fragment still receives shareDMCImage.
        val fragment: Fragment? = when (sideIdentifier) {
            1 -> {
                DMCUtilities.getFrontFragmentForTemplateId(
                    "templateID",
                    position
                ).also {
                    devicePreviousOrientation.putBoolean("shareDMCImage", true)
                }
            }

            2 -> {
                // Only the back side receives the whole card as "memberData"; the front side gets
                // the name and MRN strings alone.
                devicePreviousOrientation.putSerializable(
                    "memberData",
                    proxyData
                )
                devicePreviousOrientation.putBoolean("shareDMCImage", true)
                DMCUtilities.getBackFragmentForTemplateId("templateID")
            }

            else -> null
        }

        if (fragment != null) {
            fragment.arguments = devicePreviousOrientation
            try {
                val transaction = requireActivity().supportFragmentManager
                    .beginTransaction()

                transaction.replace(R.id.emailing_view_container, fragment)
                transaction.commit()
                // Runs the replace at once instead of waiting for a later frame, so the card is in
                // place before the next step.
                requireActivity().supportFragmentManager
                    .executePendingTransactions()
            } catch (e: Exception) {
                AppLogger.error(e.message.toString())
                // If the first commit throws, for example after state was saved, a fresh
                // transaction retries with commitAllowingStateLoss so the sequence can still go
                // on.
                val transaction = requireActivity().supportFragmentManager
                    .beginTransaction()

                transaction.replace(R.id.emailing_view_container, fragment)
                transaction.commitAllowingStateLoss()
            }
        }
    }

    companion object {

    }
}
