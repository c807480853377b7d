/*
 * Shows and edits the billing details of one SIP call: a billable-time timer with pause and
 * resume, an optional client code, billing notes, and the party the call is billed to.
 * onCreateView binds the views and reads the call id. It then runs initViews, setupClickListeners,
 * setupAccessibility and restoreBillingState in that order. The bill-to state lives in billToName
 * and contactId. The messenger listener, the contacts listener and the bill-to menu can all
 * rewrite it. Save writes the edits back through BillingManager.
 */
package us.zoom.zphone.zpbx.ui.billing.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Chronometer
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.ptapp.IMProtos

import us.zoom.bridge.ServiceBridge
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.KeyboardUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.module.api.IMainService
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.model.ChatAppInfo
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmFragmentBillingDetailsViewBinding
import us.zoom.zcontacts.ptapp.ContactsIntegrationServiceHelperUI
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zmsg.view.SimpleContextMenuDialog
import us.zoom.zmsg.view.mm.message.ContextMenuListAdapter
import us.zoom.zphone.ZMPhoneSearchHelper
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.ICallServiceListenerUI
import us.zoom.zphone.utils.ContactUtils
import us.zoom.zphone.utils.pbx.PbxUtils2
import us.zoom.zphone.zpbx.ui.CallPartyItem
import us.zoom.zphone.zpbx.ui.billing.BillableState
import us.zoom.zphone.zpbx.ui.billing.BillingContactDialogs
import us.zoom.zphone.zpbx.ui.billing.BillingManager

/**
 * Serves as its own click and touch listener, so onClick and onTouch dispatch on the view id.
 */
class BillingDetailsViewFragment : ZMDialogFragment(), View.OnClickListener, View.OnTouchListener {

    companion object {
        const val TAG = "BillingDetailsViewFragment"
        const val CALL_ID_ARG = "call_id"

        /**
         * Stores callId, which may be null, under CALL_ID_ARG and opens the fragment inside a
         * SimpleActivity; onCreateView reads the id back from the arguments.
         */
        fun show(activity: ZMActivity, callId: String?) {
            val args = Bundle().apply {
                putString(CALL_ID_ARG, callId)
            }
            SimpleActivity.show(activity, BillingDetailsViewFragment::class.java.name, args, 0)
            Logger2.info(TAG, "show billing details view fragment")
        }
    }

    private lateinit var titleView: android.widget.TextView
    private lateinit var cancelButton: Button
    private lateinit var saveButton: Button
    private lateinit var billingDetailsLayout: LinearLayout
    private lateinit var billableHoursBannerLayout: RelativeLayout
    private lateinit var callTimer: Chronometer
    private lateinit var pausedText: android.widget.TextView
    private lateinit var billingStatusButton: Button
    private lateinit var contactBannerLayout: ConstraintLayout
    private lateinit var createContactButton: Button
    private lateinit var addToContactButton: Button
    private lateinit var billableHoursLayout: RelativeLayout
    private lateinit var billableHoursChronometer: Chronometer
    private lateinit var billableHoursPrompt: android.widget.TextView
    private lateinit var arrowEditView: ImageView
    private lateinit var clientCodeEdit: EditText
    private lateinit var billingNotesEdit: EditText
    private lateinit var billToLayout: ConstraintLayout
    private lateinit var billToTextView: android.widget.TextView
    private lateinit var billToArrowView: ImageView

    /**
     * Key for every BillingManager and CmmSIPCallManager lookup; it is set once from the arguments
     * before any view setup runs.
     */
    private var callId: String? = null
    /**
     * Holds a phone number while the bill-to party is unmatched, and a display name once a contact
     * is chosen or matched; both listeners compare it against phone numbers, so after a match
     * later responses no longer match.
     */
    private var billToName: String? = null
    /**
     * Buddy jid of the bill-to contact; null or empty means there is no contact, which is what
     * shows the create/add contact banner in initViews.
     */
    private var contactId: String? = null

    /**
     * When a personal contact lookup succeeds and any of its five numbers equals billToName, takes
     * over the contact's name and jid, clears the alert icon and hides the contact banner.
     */
    private val messengerListener = object : SimpleZoomMessengerUIListener() {
        override fun Indicate_PersonalContactResponse(response: IMProtos.PersonalContactResponse) {
            if (response.boolResult) {
                val personalContact = response.personalContact
                val nameList = listOf(
                    personalContact.phoneNumber, personalContact.homePhoneNumber,
                    personalContact.officePhoneNumber, personalContact.mobile,
                    personalContact.fax
                )

                // contains uses plain equality, so a number formatted differently from billToName
                // is not matched here, unlike the isSameString check in contactsListener.
                if (nameList.contains(billToName)) {
                    billToName = personalContact.name
                    contactId = ContactUtils.toBuddyJid(personalContact.personalContactId)
                    updateBillToView(personalContact.name, false)
                    contactBannerLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * After a contact is created through the integration service, checks only the first created
     * feed; a null list or feed ends the handler without changes.
     */
    private val contactsListener = object : ContactsIntegrationServiceHelperUI.SimpleContactsIntegrationListener() {
        override fun onCreateContactsResult(result: Int, reqID: String?, createdContactList: IMProtos.CmmIntegrationContactFeedList?) {
            val contactFeed = createdContactList?.infosList?.get(0)
            if (contactFeed == null) {
                return
            }
            val hasMatch = contactFeed.phoneNumbersList.any {
                StringUtils2.isSameString(it.number, billToName)
            }
            if (hasMatch) {
                // The display name is first and last name joined by a space, and the same string
                // is stored and shown.
                billToName = "${contactFeed.firstName} ${contactFeed.lastName}"
                contactId = ContactUtils.toBuddyJid(contactFeed.buddyJID)
                updateBillToView("${contactFeed.firstName} ${contactFeed.lastName}", false)
                contactBannerLayout.visibility = View.GONE
            }
        }
    }

    /**
     * One delegate shared by the five views registered in setupAccessibility; it picks the spoken
     * text from the host view's id, and any other host keeps the default node info.
     */
    private val accessibilityDelegate = object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            when (host.id) {
                R.id.layout_billable_hours_banner -> {
                    val prompt = getString(R.string.zm_pbx_billable_hours_827443)
                    val time = callTimer.text
                    // The paused word is added only while the paused label is visible, giving the
                    // prompt, the timer text and then the paused word.
                    val paused = if (pausedText.visibility == View.VISIBLE) {
                        ",${getString(R.string.zm_msg_file_state_paused_97194)}"
                    } else {
                        ""
                    }
                    info.text = "$prompt, $time$paused"
                }
                R.id.layout_billable_hours -> {
                    val prompt = getString(R.string.zm_pbx_billable_hours_827443)
                    val time = callTimer.text
                    val pauseOrResume = getString(R.string.zm_msg_button_292937)
                    val disabledString = getString(R.string.zm_accessbility_btn_disabled_453189)
                    info.text = "$prompt, $time, $pauseOrResume,$disabledString"
                }
                R.id.et_client_code -> {
                    val billingClientCode = getString(R.string.zm_billing_client_code_827443)
                    val hintText = getString(R.string.zm_billing_client_code_edit_hint_827443)
                    // When the edit is empty, the label and hint are spoken as the text; once it
                    // has content they move to hintText, so the entered value stays the spoken
                    // text.
                    if (clientCodeEdit.text?.toString().isNullOrEmpty()) {
                        info.text = "$billingClientCode,$hintText"
                    } else {
                        info.hintText = "$billingClientCode,$hintText"
                    }
                }
                R.id.et_billing_notes -> {
                    val billingNotes = getString(R.string.zm_pbx_billing_details_billing_notes_827443)
                    if (billingNotesEdit.text?.toString().isNullOrEmpty()) {
                        info.text = billingNotes
                    } else {
                        info.hintText = billingNotes
                    }
                }
                R.id.layout_bill_to -> {
                    val billTo = getString(R.string.zm_pbx_billing_to_874735)
                    val contentDescription = "$billTo, ${billToTextView.contentDescription}"
                    // The arrow is visible only for conference or merged calls (see
                    // updateBillToView), and only then is the text wrapped in a button
                    // announcement.
                    if (billToArrowView.visibility == View.VISIBLE) {
                        info.text = getString(R.string.zm_accessibility_button_99142, contentDescription)
                    } else {
                        info.text = contentDescription
                    }
                }
            }
        }
    }

    /**
     * Registered in onResume and removed in onPause, so a termination is only acted on while the
     * screen is resumed; it then closes the fragment without saving.
     */
    private val callListener = object : ICallServiceListenerUI.ICallServiceListenerAdapter() {
        override fun OnCallTerminate(callId: String, type: Int) {
            Logger2.info(TAG, "call terminate, finish billing details fragment")
            finishFragment(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers for fragment results under this fragment's result target id as soon as it is
        // created.
        FragmentResultHelper.register(this, fragmentResultTargetId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the two listeners that setupClickListeners adds during onCreateView.
        MessengerModule.getInstance().messengerUIListenerMgr.removeListener(messengerListener)
        ContactsIntegrationServiceHelperUI.getInstance().removeListener(contactsListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ZmFragmentBillingDetailsViewBinding.inflate(inflater, container, false)
        titleView = binding.tvTitle
        cancelButton = binding.btCancel
        saveButton = binding.btSave
        billingDetailsLayout = binding.layoutBillingDetails
        billableHoursBannerLayout = binding.layoutBillableHoursBanner
        callTimer = binding.chronometer
        pausedText = binding.tvPaused
        billingStatusButton = binding.btBillingStatus
        contactBannerLayout = binding.layoutContactBanner
        createContactButton = binding.btCreateContact
        addToContactButton = binding.btAddToContact
        billableHoursLayout = binding.layoutBillableHours
        billableHoursChronometer = binding.billableHours
        billableHoursPrompt = binding.tvBillableHoursPrompt
        arrowEditView = binding.arrowEdit
        clientCodeEdit = binding.etClientCode
        billingNotesEdit = binding.etBillingNotes
        billToLayout = binding.layoutBillTo
        billToTextView = binding.txtBillToTarget
        billToArrowView = binding.imgBillToArrow

        // The call id must be read before the setup calls below, because each of them looks the
        // call or its billing record up by callId.
        arguments?.let {
            callId = it.getString(CALL_ID_ARG)
        }

        initViews()
        setupClickListeners()
        setupAccessibility()
        // Runs last so that restored text reaches the client code watcher, and so that the save
        // button state it sets is not reset by setOnClickListener.
        restoreBillingState()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        ICallServiceListenerUI.instance.addListener(callListener)
    }

    override fun onPause() {
        super.onPause()
        ICallServiceListenerUI.instance.removeListener(callListener)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_cancel -> finishFragment(true)
            R.id.bt_save -> {
                // The second argument is passed as null; the text of both edits and the current
                // billToName are saved first, then the bill-to contact id and name.
                BillingManager.updateBillingInfo(callId, null, clientCodeEdit.text.toString(), billingNotesEdit.text.toString(), billToName)
                BillingManager.updateBillTo(callId, contactId, billToName)
                KeyboardUtils.hideSoftKeyboard(context, billingNotesEdit)
                finishFragment(true)
            }
            R.id.bt_billing_status -> {
                // The action follows the stored billable state, not the button label; with no
                // billing record the click does nothing, and any state other than START, RESUME or
                // PAUSE is ignored.
                val billingInfo = BillingManager.getBillingRecord(callId) ?: return
                val state = billingInfo.billableState
                if (BillableState.START == state || BillableState.RESUME == state) {
                    pausedText.visibility = View.VISIBLE
                    billingStatusButton.text = getString(R.string.zm_pbx_billing_details_resume_827443)
                    billingStatusButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.inverse_inverse_global_default))
                    billingStatusButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_billing_details_resume_btn)
                    // Both chronometers are stopped before BillingManager is told to pause, so the
                    // shown time freezes at the moment of the click.
                    callTimer.stop()
                    billableHoursChronometer.stop()
                    BillingManager.pauseBilling(callId)
                } else if (BillableState.PAUSE == state) {
                    pausedText.visibility = View.GONE
                    billingStatusButton.text = getString(R.string.zm_pbx_billing_details_pause_827443)
                    billingStatusButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.zm_pbx_billable_hours_button_color))
                    billingStatusButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_billing_details_pause_btn)
                    // Rebases both timers so they show the billed duration, read in the same
                    // millisecond scale as elapsedRealtime; for example a duration of 90000 at an
                    // elapsedRealtime of 1000000 gives a base of 910000, and the display reads
                    // 01:30.
                    val timerBase = BillingManager.getBillableDuration(callId)
                    timerBase?.let {
                        val base = SystemClock.elapsedRealtime() - it
                        callTimer.base = base
                        billableHoursChronometer.base = base
                    }
                    callTimer.start()
                    billableHoursChronometer.start()
                    BillingManager.resumeBilling(callId)
                }
            }
            R.id.bt_create_contact -> {
                Logger2.info("BillingDetailsEditFragment", "show create contact dialog")
                BillingContactDialogs.showCreateContact(context, billToName)
            }
            R.id.bt_add_to_contact -> {
                Logger2.info("BillingDetailsEditFragment", "show add to contact dialog")
                BillingContactDialogs.showAddToContact(context, billToName)
            }
            R.id.layout_bill_to -> {
                showBillToMenu()
            }
        }
    }

    /**
     * Lets the notes field scroll inside a scrolling parent: the parent may not intercept while
     * the finger is down or moving, and may again on ACTION_UP; returning false leaves normal
     * touch handling to the EditText.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v != null && event != null) {
            if (v.id == R.id.et_billing_notes) {
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return false
    }

    private fun initViews() {
        titleView.text = getString(R.string.zm_pbx_billing_details_title_827443)
        billingDetailsLayout.visibility = View.VISIBLE
        billableHoursBannerLayout.visibility = View.VISIBLE
        billingStatusButton.visibility = View.VISIBLE
        // The edit arrow is disabled, and no branch of onClick handles its id.
        arrowEditView.isEnabled = false

        // Both timers start stopped; restoreBillingState starts them only if the record is in
        // START or RESUME.
        callTimer.stop()
        billableHoursChronometer.stop()

        // Every edit of the client code re-runs the length check that enables or disables Save.
        clientCodeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                updateSaveButtonState()
            }
        })

        // Without a messenger instance, the rest of this method is skipped, so the bill-to text
        // and contact banner are left untouched.
        val zoomMessenger = MessengerModule.getInstance().zoomMessenger ?: return
        // Contacts can be created if cloud contacts are on, or if the personal contacts option is
        // 1 and personal contact creation is enabled.
        val canCreateContact = ServiceBridge.getInstance().getService(IMainService::class.java).let {
            it?.enableCloudContact() == true || (zoomMessenger.personalContactsGetOption() == 1 && zoomMessenger.enableCreatePersonalContacts())
        }
        val billingRecord = BillingManager.getBillingRecord(callId)
        val call = CmmSIPCallManager.getInstance().getCallItemByCallId(callId)
        billToName = billingRecord?.phoneNumber
        contactId = billingRecord?.buddyJid

        // The bill-to view is filled only while the call still exists; with no contact id the
        // number is shown with the alert icon and the banner, both only when contacts can be
        // created.
        call?.let {
            if (contactId.isNullOrEmpty()) {
                updateBillToView(billToName ?: "", canCreateContact)
                if (canCreateContact) {
                    contactBannerLayout.visibility = View.VISIBLE
                }
            } else {
                updateBillToView(billToName ?: "", false)
                contactBannerLayout.visibility = View.GONE
            }
        }
    }

    private fun setupAccessibility() {
        // The same delegate serves every view; it tells them apart by view id.
        ViewCompat.setAccessibilityDelegate(billableHoursBannerLayout, accessibilityDelegate)
        ViewCompat.setAccessibilityDelegate(billableHoursLayout, accessibilityDelegate)
        ViewCompat.setAccessibilityDelegate(clientCodeEdit, accessibilityDelegate)
        ViewCompat.setAccessibilityDelegate(billingNotesEdit, accessibilityDelegate)
        ViewCompat.setAccessibilityDelegate(billToLayout, accessibilityDelegate)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupClickListeners() {
        cancelButton.setOnClickListener(this)
        saveButton.setOnClickListener(this)
        billingStatusButton.setOnClickListener(this)
        createContactButton.setOnClickListener(this)
        addToContactButton.setOnClickListener(this)
        arrowEditView.setOnClickListener(this)
        billingNotesEdit.setOnTouchListener(this)

        // Bill-to taps open the party menu only for merged or conference calls, which is the same
        // test updateBillToView uses for the arrow and clickability.
        val call = CmmSIPCallManager.getInstance().getCallItemByCallId(callId)
        if (call?.isMergedCall() == true ||
            call?.isConference() == true) {
            billToLayout.setOnClickListener(this)
        }

        // Both listeners are added here on every onCreateView and removed in onDestroy.
        MessengerModule.getInstance().messengerUIListenerMgr.addListener(messengerListener)
        ContactsIntegrationServiceHelperUI.getInstance().addListener(contactsListener)
    }

    // The client code is optional; when entered it must be 3 to 16 characters long.
    private fun updateSaveButtonState() {
        // A length of 0 or 3 to 16 enables Save; for example 2 or 17 characters disable it.
        // Disabling only clears isClickable and changes the colour and description, so the button
        // keeps its enabled state but ignores taps.
        if (clientCodeEdit.text.isNullOrEmpty() || (clientCodeEdit.text.length in 3..16)) {
            saveButton.setTextColor(clientCodeEdit.resources.getColor(R.color.zm_v2_btn_blue_text_color))
            saveButton.isClickable = true
            saveButton.contentDescription = getString(R.string.zm_btn_save)
        } else {
            saveButton.setTextColor(clientCodeEdit.resources.getColor(R.color.state_state_disable))
            saveButton.isClickable = false
            saveButton.contentDescription = getString(R.string.zm_accessibility_disabled_507595, getString(R.string.zm_btn_save))
        }
    }

    /**
     * With canCreateContact true the name is treated as an unmatched number: an alert icon goes at
     * the end and a warning is added to the spoken description. It also re-reads the call each
     * time to set the bill-to clickability and arrow, and a missing call leaves it not clickable.
     */
    private fun updateBillToView(name: String, canCreateContact: Boolean) {
        billToTextView.text = PbxUtils2.formatDisplayName(name, true)
        if (canCreateContact) {
            billToTextView.contentDescription = "$name, ${getString(R.string.zm_pbx_billing_to_warning_ax_desc_874735)}"
            billToTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                billToTextView.resources.getDrawable(R.drawable.zm_ic_history_billing_alert), null)
        } else {
            billToTextView.contentDescription = name
            billToTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }

        val call = CmmSIPCallManager.getInstance().getCallItemByCallId(callId)
        if (call?.isConference() == true ||
            call?.isMergedCall() == true) {
            billToLayout.isClickable = true
            billToArrowView.visibility = View.VISIBLE
        } else {
            billToLayout.isClickable = false
            billToArrowView.visibility = View.GONE
        }
    }

    /**
     * Builds two lists in the same order, the party items and the menu labels, so the tapped menu
     * position indexes participantList directly. It does nothing if the call or the activity is
     * gone.
     */
    private fun showBillToMenu() {
        val call = CmmSIPCallManager.getInstance().getCallItemByCallId(callId) ?: return
        val activity = activity ?: return
        val contextMenuItems = ContextMenuListAdapter<ChatAppInfo>(requireContext(), MessengerModule.getInstance())
        val dialogBuilder = SimpleContextMenuDialog.builder(activity)
        val participantList = mutableListOf<ConferenceCallBillingItem>()

        when {
            call.isConference() -> {
                // Conference parties exclude the local user; a number that the phone search
                // matches is labelled with the contact's display name, otherwise with the
                // formatted number.
                call.conferenceNode?.participants?.filter { !it.ismyself }?.forEach { participant ->
                    val number = PbxUtils2.formatPhoneNumberAsE164(participant.number)
                    val searchResult = ZMPhoneSearchHelper.getInstance().searchByNumber(number, false)
                    val isPmi = searchResult?.isMatched == true
                    val label = if (isPmi) {
                        searchResult?.displayName
                    } else {
                        PbxUtils2.formatPhoneNumber(number)
                    }
                    participantList.add(ConferenceCallBillingItem(label ?: "", number, searchResult?.contactId))
                    contextMenuItems.add(ChatAppInfo(label, null))
                }
            }
            call.isMergedCall() -> {
                // Merged-call parties come from CallPartyItem.buildList; a null number is treated
                // as an empty string before E.164 formatting.
                CallPartyItem.buildList(activity, call)?.map { item ->
                    val number = PbxUtils2.formatPhoneNumberAsE164(item.number ?: "")
                    val searchResult = ZMPhoneSearchHelper.getInstance().searchByNumber(number, false)
                    val isPmi = searchResult?.isMatched == true
                    val label = if (isPmi) {
                        searchResult?.displayName
                    } else {
                        PbxUtils2.formatPhoneNumber(number)
                    }
                    participantList.add(ConferenceCallBillingItem(label ?: "", number, searchResult?.contactId))
                    contextMenuItems.add(ChatAppInfo(label, null))
                }
            }
        }

        // A party with a contact id becomes the bill-to by name and hides the banner. One without
        // a contact id is billed by number, clears contactId, and shows the alert icon and banner.
        dialogBuilder.setAdapter(contextMenuItems) { _, position ->
            val selectedItem = participantList[position]
            if (!selectedItem.contactId.isNullOrEmpty()) {
                billToName = selectedItem.displayName
                contactId = selectedItem.contactId
                updateBillToView(selectedItem.displayName, false)
                contactBannerLayout.visibility = View.GONE
            } else {
                billToName = selectedItem.number
                contactId = null
                updateBillToView(selectedItem.number, true)
                contactBannerLayout.visibility = View.VISIBLE
            }
        }.build().show(getFragmentManagerByType(1))
    }

    /**
     * With no billing record the view keeps the stopped timers and initial button set up in
     * initViews.
     */
    private fun restoreBillingState() {
        val billingRecord = BillingManager.getBillingRecord(callId) ?: return
        // Both timers are rebased before the state branch, so a paused record still shows its
        // billed duration while stopped.
        BillingManager.getBillableDuration(callId)?.let {
            val base = SystemClock.elapsedRealtime() - it
            callTimer.base = base
            billableHoursChronometer.base = base
        }
        when (billingRecord.billableState) {
            BillableState.START, BillableState.RESUME -> {
                pausedText.visibility = View.GONE
                billingStatusButton.text = getString(R.string.zm_pbx_billing_details_pause_827443)
                billingStatusButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.zm_pbx_billable_hours_button_color))
                billingStatusButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_billing_details_pause_btn)
                callTimer.start()
                billableHoursChronometer.start()
            }
            BillableState.PAUSE -> {
                pausedText.visibility = View.VISIBLE
                billingStatusButton.text = getString(R.string.zm_pbx_billing_details_resume_827443)
                billingStatusButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.inverse_inverse_global_default))
                billingStatusButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_billing_details_resume_btn)
            }
            else -> {}
        }

        // setText already triggers the client code watcher; the explicit call repeats the same
        // check.
        billingRecord.clientCode?.let {
            clientCodeEdit.setText(it)
            updateSaveButtonState()
        }

        billingRecord.billingNotes?.let {
            billingNotesEdit.setText(it)
        }
    }

    /**
     * One selectable party in the bill-to menu; contactId is null when the number did not match a
     * contact.
     */
    data class ConferenceCallBillingItem(val displayName: String, val number: String, val contactId: String?)
}
