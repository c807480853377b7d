/*
 * Edits the billing details for one call (billable hours, client code, notes and the contact being
 * billed) in a dialog fragment keyed by a call id. onCreateView binds the views and loads the
 * call's record from BillingManager.BillingLogger, then runs setupViews, registerListeners,
 * setupAccessibility and restoreBillingState in that order. The screen switches between a details
 * form and an hours picker; isEditingBillableHours records which one is showing, and both Cancel
 * and Save check it first. phoneNumber and buddyJid hold the bill-to target, which the contact
 * picker result and two messenger listeners can overwrite. Saving from the form writes every field
 * and the contact, then finishes the call.
 */
package us.zoom.zphone.zpbx.ui.billing.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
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
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.bridge.ServiceBridge
import us.zoom.business.model.SelectContactsParamter
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.KeyboardUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.module.api.IMainService
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmFragmentBillingDetailsEditBinding
import us.zoom.zcontacts.ptapp.ContactsIntegrationServiceHelperUI
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.chat.SelectContactsHelper
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zphone.ZMPhoneSearchHelper
import us.zoom.zphone.utils.ContactUtils
import us.zoom.zphone.utils.pbx.PbxUtils2
import us.zoom.zphone.zpbx.ui.billing.BillingContactDialogs
import us.zoom.zphone.zpbx.ui.billing.BillingManager
import us.zoom.zphone.zpbx.ui.billing.BillingRecord

/**
 * Acts as its own click listener for the buttons and layouts, and as its own touch listener for
 * the notes field; both handlers branch on the view id.
 */
class BillingDetailsEditFragment : ZMDialogFragment(), View.OnClickListener, View.OnTouchListener {

    companion object {
        const val TAG = "BillingDetailsEditFragment"
        const val CALL_ID_ARG = "call_id"
        
        /**
         * callId may be null. It is stored under CALL_ID_ARG and read back in onCreateView.
         * SimpleActivity hosts the fragment by its class name.
         */
        fun show(activity: ZMActivity, callId: String?) {
            Logger2.d(TAG, "show billing details edit fragment")
            val bundle = Bundle().apply {
                putString(CALL_ID_ARG, callId)
            }
            SimpleActivity.show(activity, BillingDetailsEditFragment::class.java.name, bundle, 0)
        }
    }

    private lateinit var titleView: TextView
    private lateinit var cancelButton: Button
    private lateinit var saveButton: Button
    private lateinit var contactBanner: ConstraintLayout
    private lateinit var createContactButton: Button
    private lateinit var addToContactButton: Button
    private lateinit var billingDetailsLayout: LinearLayout
    private lateinit var billableHoursLayout: RelativeLayout
    private lateinit var billableHoursChronometer: Chronometer
    private lateinit var clientCodeEdit: EditText
    private lateinit var billingNotesEdit: EditText
    private lateinit var billingHoursTimePicker: BillingHoursTimePicker
    private lateinit var billToLayout: ConstraintLayout
    private lateinit var billToTargetText: TextView
    private lateinit var billToArrowImage: ImageView
    
    /**
     * True while the hours picker is showing. It changes what Cancel and Save do, and it is reset
     * whenever the form is shown again.
     */
    private var isEditingBillableHours = false
    private var callId: String? = null
    private var billingRecord: BillingRecord? = null
    private var isBillableFromCall: Boolean? = null
    /**
     * Empty or null means no contact is linked yet. setupViews then treats phoneNumber as a raw
     * number that may need a contact banner.
     */
    private var buddyJid: String? = null
    /**
     * Starts as the record's raw number. After a contact match or a picker choice it holds a
     * display name instead. It is passed unchanged to the contact dialogs and to saveBilling.
     */
    private var phoneNumber: String? = null

    /**
     * Matches only when one of the five number fields of the returned contact equals phoneNumber
     * exactly, because List.contains compares with equals. For example, "5551234" does not match a
     * stored "555-1234".
     */
    private val personalContactListener: us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener = object : SimpleZoomMessengerUIListener() {
        override fun Indicate_PersonalContactResponse(response: IMProtos.PersonalContactResponse) {
            if (response.boolResult) {
                if (listOf(
                        response.personalContact.phoneNumber,
                        response.personalContact.homePhoneNumber,
                        response.personalContact.officePhoneNumber,
                        response.personalContact.mobile,
                        response.personalContact.fax
                    ).contains(phoneNumber)
                ) {
                    // The name must be assigned before applyPhoneNumber, which displays
                    // phoneNumber and saves it.
                    phoneNumber = response.personalContact.name
                    buddyJid = ContactUtils.toBuddyJid(response.personalContact.personalContactId)
                    applyPhoneNumber()
                }
            }
        }

        // After a successful set, looks up the buddy by the current phoneNumber. It returns when
        // no buddy is found and updates only when both the screen name and the jid are non-empty.
        override fun Indicate_SetPersonalContactResult(is_ok: Boolean, res_type: Int, jid: String?) {
            super.Indicate_SetPersonalContactResult(is_ok, res_type, jid)
            if (is_ok) {
                val buddy = ZMPhoneSearchHelper.getInstance().getBuddyMetaInfo(phoneNumber) ?: return
                if (!buddy.screenName.isNullOrEmpty() && !buddy.jid.isNullOrEmpty()) {
                    phoneNumber = buddy.screenName
                    buddyJid = buddy.jid
                    applyPhoneNumber()
                }
            }
        }
    }

    /**
     * Reacts to contacts created or updated through the integration service. It looks only at the
     * first contact in the returned list and returns when the list is null.
     */
    private val contactsIntegrationListener: ContactsIntegrationServiceHelperUI.SimpleContactsIntegrationListener =
        object : ContactsIntegrationServiceHelperUI.SimpleContactsIntegrationListener() {
        override fun onCreateContactsResult(
            result: Int,
            reqID: String?,
            createdContactList: IMProtos.CmmIntegrationContactFeedList?
        ) {
            // Unlike the personal-contact listener, numbers are compared with
            // StringUtils2.isSameNumber rather than exact equality. The first matching number
            // wins, and the return stops the loop.
            val contact = createdContactList?.infosList?.get(0) ?: return
            if (contact.phoneNumbersList.isNotEmpty()) {
                for (phoneNumberNode in contact.phoneNumbersList) {
                    if (StringUtils2.isSameNumber(phoneNumberNode.number, phoneNumber)) {
                        // The display name is built as "first last". For example, "Ann" and "Lee"
                        // become "Ann Lee".
                        phoneNumber = "${contact.firstName} ${contact.lastName}"
                        buddyJid = ContactUtils.toBuddyJid(contact.buddyJID)
                        applyPhoneNumber()
                        return
                    }
                }
            }
        }

        override fun onUpdateContactsResult(
            result: Int,
            reqID: String?,
            updatedLists: IMProtos.CmmIntegrationContactFeedList?
        ) {
            super.onUpdateContactsResult(result, reqID, updatedLists)
            // Same matching as onCreateContactsResult, applied to an updated contact. This handler
            // also calls super first.
            val contact = updatedLists?.infosList?.get(0) ?: return
            if (contact.phoneNumbersList.isNotEmpty()) {
                for (phoneNumberNode in contact.phoneNumbersList) {
                    if (StringUtils2.isSameNumber(phoneNumberNode.number, phoneNumber)) {
                        phoneNumber = "${contact.firstName} ${contact.lastName}"
                        buddyJid = ContactUtils.toBuddyJid(contact.buddyJID)
                        applyPhoneNumber()
                        return
                    }
                }
            }
        }
    }

    /**
     * Shared by four views; the host id decides which spoken text is built. Each branch reads the
     * current view state, so the text stays in step with edits.
     */
    private val accessibilityDelegate: AccessibilityDelegateCompat = object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            when (host.id) {
                R.id.layout_billable_hours -> {
                    val time = billableHoursChronometer.text
                    val button = getString(R.string.zm_msg_button_292937)
                    // Joins the label, the chronometer's current text and the button word with
                    // commas, so the shown duration is read aloud.
                    info.text = "${getString(R.string.zm_pbx_billable_hours_827443)}, ${time},$button"
                }

                R.id.et_client_code -> {
                    // When the field is empty, the label and hint are read as its text. Once it
                    // has a value, they become hint text so the typed value is read as the
                    // content.
                    if (clientCodeEdit.text?.toString().isNullOrEmpty()) {
                        info.text = "${getString(R.string.zm_billing_client_code_827443)},${getString(R.string.zm_billing_client_code_edit_hint_827443)}"
                    } else {
                        info.setHintText("${getString(R.string.zm_billing_client_code_827443)},${getString(R.string.zm_billing_client_code_edit_hint_827443)}")
                    }
                }

                R.id.et_billing_notes -> {
                    if (billingNotesEdit.text?.toString().isNullOrEmpty()) {
                        info.text = getString(R.string.zm_pbx_billing_details_billing_notes_827443)
                    } else {
                        info.setHintText(getString(R.string.zm_pbx_billing_details_billing_notes_827443))
                    }
                }

                R.id.layout_bill_to -> {
                    var desc = getString(R.string.zm_pbx_billing_to_874735) +
                            ", " +
                            billToTargetText.contentDescription
                    // The arrow's visibility decides whether the description is wrapped in the
                    // accessibility-button format string.
                    if (billToArrowImage.visibility == View.VISIBLE) {
                        desc =
                            getString(R.string.zm_accessibility_button_99142, desc)
                    }
                    info.text = desc
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers under fragmentResultTargetId, the same id openContactPicker passes to
        // SelectContactsHelper, so the picker's result comes back to this fragment.
        FragmentResultHelper.register(this, fragmentResultTargetId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ZmFragmentBillingDetailsEditBinding.inflate(inflater, container, false)
        
        // Initialize view references from binding
        titleView = binding.tvTitle
        cancelButton = binding.btCancel
        saveButton = binding.btSave
        contactBanner = binding.layoutContactBanner
        createContactButton = binding.btCreateContact
        addToContactButton = binding.btAddToContact
        billingDetailsLayout = binding.layoutBillingDetails
        billableHoursLayout = binding.layoutBillableHours
        billableHoursChronometer = binding.billableHours
        clientCodeEdit = binding.etClientCode
        billingNotesEdit = binding.etBillingNotes
        billingHoursTimePicker = binding.billingHoursTimePicker
        billToLayout = binding.layoutBillTo
        billToTargetText = binding.txtBillToTarget
        billToArrowImage = binding.imgBillToArrow
        
        // Get call ID from arguments
        callId = arguments?.getString(CALL_ID_ARG)
        
        // Get billing record for this call
        billingRecord = BillingManager.BillingLogger.getBillingRecord(callId)
        // billingRecord is null when no record exists for callId. Both fields then stay null, and
        // restoreBillingState does nothing.
        isBillableFromCall = billingRecord?.isBillableFromCall
        buddyJid = billingRecord?.buddyJid
        
        // setupViews relies on billingRecord and buddyJid being set already. restoreBillingState
        // runs last, after the client-code watcher exists.
        setupViews()
        registerListeners()
        setupAccessibility()
        restoreBillingState()
        
        return binding.root
    }
    
    private fun setupViews() {
        // Set title
        titleView.text = getString(R.string.zm_pbx_billing_details_title_827443)
        
        // Show billing details layout, hide time picker
        billingDetailsLayout.visibility = View.VISIBLE
        // The chronometer only displays a fixed duration whose base is set in restoreBillingState.
        // It is stopped so it does not keep counting.
        billableHoursChronometer.stop()
        billingHoursTimePicker.visibility = View.GONE
        
        // Setup client code text watcher for save button state
        clientCodeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                updateSaveButton()
            }
        })
        
        // Check contact availability
        val messenger = MessengerModule.getInstance().zoomMessenger ?: return
        val cloudContactOn = ServiceBridge.getInstance().getService(IMainService::class.java)?.enableCloudContact() ?: false
        // Adding to contacts is offered when cloud contacts are on, or when the personal-contacts
        // option equals 1 and creating personal contacts is enabled.
        val addToContactVisible = cloudContactOn || (messenger.personalContactsGetOption() == 1 && messenger.enableCreatePersonalContacts())
        
        // Get phone number
        phoneNumber = billingRecord?.phoneNumber
        // A null or empty number leaves the bill-to row and the banner as the layout defines them.
        phoneNumber?.takeIf { it.isNotEmpty() }?.let { number ->
            if (buddyJid.isNullOrEmpty()) {
                // No buddy JID, show phone number
                val formattedNumber = PbxUtils2.formatPhoneNumber(number)
                // Falls back to the raw number when formatting returns null. The alert icon and
                // the banner appear only for an unlinked number that can be added to contacts.
                showBillToTarget(formattedNumber ?: number, addToContactVisible)
                if (addToContactVisible) {
                    contactBanner.visibility = View.VISIBLE
                }
            } else {
                // Has buddy JID, show name directly
                showBillToTarget(number, false)
                contactBanner.visibility = View.GONE
            }
        }
    }
    
    private fun registerListeners() {
        // Button click listeners
        cancelButton.setOnClickListener(this)
        saveButton.setOnClickListener(this)
        createContactButton.setOnClickListener(this)
        addToContactButton.setOnClickListener(this)
        billableHoursLayout.setOnClickListener(this)
        
        // Touch listener for notes EditText (disable parent scroll when scrolling notes)
        billingNotesEdit.setOnTouchListener(this)

        // Bill to click listener to open contact picker
        billToLayout.setOnClickListener(this)
        
        // Register message listeners
        MessengerModule.getInstance().messengerUIListenerMgr.addListener(personalContactListener)
        ContactsIntegrationServiceHelperUI.getInstance().addListener(contactsIntegrationListener)
    }

    private fun openContactPicker() {
        val paramter = SelectContactsParamter()
        paramter.apply {
            btnOkText = context?.getString(R.string.ok)
            isAnimBottomTop = true
            isOnlySameOrganization = false
            includeRobot = false
            isSingleChoice = true
            includeMe = false
            title = getString(R.string.zm_pbx_billing_to_874735)
            editHint = getString(R.string.zm_pbx_billing_to_search_hint_874735)
            showPresence = false
        }
        // Request code 137 must match the check in onActivityResult. The picker is single-choice
        // and leaves out the current user and bots.
        SelectContactsHelper.launch(this, paramter, null, fragmentResultTargetId, 137)
    }
    
    /**
     * With showContactBanner set, a warning is appended to the description and an alert icon is
     * placed at the end. Otherwise the drawables are cleared, so an earlier icon goes away.
     */
    private fun showBillToTarget(name: String, showContactBanner: Boolean) {
        billToTargetText.text = name
        if (showContactBanner) {
            billToTargetText.contentDescription = "$name, ${getString(R.string.zm_pbx_billing_to_warning_ax_desc_874735)}"
            billToTargetText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                billToTargetText.resources.getDrawable(R.drawable.zm_ic_history_billing_alert),
                null
            )
        } else {
            billToTargetText.contentDescription = name
            billToTargetText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * Called only from the listeners. It saves right away, but the return value of
     * saveBillingDetails is ignored. If the hours picker is open at that moment, the call stores
     * the picker's hours and returns to the form instead of finishing the call.
     */
    private fun applyPhoneNumber() {
        val number = phoneNumber ?: return
        showBillToTarget(number, false)
        contactBanner.visibility = View.GONE
        saveBillingDetails()
    }
    
    private fun setupAccessibility() {
        ViewCompat.setAccessibilityDelegate(billableHoursLayout, accessibilityDelegate)
        ViewCompat.setAccessibilityDelegate(clientCodeEdit, accessibilityDelegate)
        ViewCompat.setAccessibilityDelegate(billingNotesEdit, accessibilityDelegate)
        ViewCompat.setAccessibilityDelegate(billToLayout, accessibilityDelegate)
    }
    
    /**
     * Sets the chronometer base so that its text shows a duration. For example, 90000 ms gives
     * base = now − 90000, which displays "01:30".
     */
    private fun restoreBillingState() {
        billingRecord?.let { record ->
            val elapsedMillis = record.elapsedMillis
            // A null limit counts as 0, so a call marked billable from the call with no limit
            // shows "00:00".
            val billableLimitMillis = record.billableLimitMillis ?: 0L
            
            // Restore billable hours display
            if (isBillableFromCall == true) {
                // Calls marked billable from the call show the stored limit. All other calls show
                // the elapsed time.
                billableHoursChronometer.base = SystemClock.elapsedRealtime() - billableLimitMillis
            } else {
                billableHoursChronometer.base = SystemClock.elapsedRealtime() - elapsedMillis
            }
            
            // Restore client code
            record.clientCode?.let { code ->
                clientCodeEdit.setText(code)
                // Called explicitly so the Save button state matches the restored code.
                updateSaveButton()
            }
            
            // Restore billing notes
            record.billingNotes?.let { notes ->
                billingNotesEdit.setText(notes)
            }
        }
    }
    
    override fun onClick(view: View?) {
        view ?: return

        when (view.id) {
            // In picker mode, Cancel discards the picked time and returns to the form. Otherwise
            // it closes without saving anything.
            R.id.bt_cancel -> {
                if (isEditingBillableHours) {
                    // Return from billable hours editing
                    titleView.text = getString(R.string.zm_pbx_billing_details_title_827443)
                    billingDetailsLayout.visibility = View.VISIBLE
                    billingHoursTimePicker.visibility = View.GONE
                    isEditingBillableHours = false
                } else {
                    // Cancel and finish fragment
                    hideKeyboardAndFinish()
                }
            }
            
            R.id.bt_save -> {
                // The screen closes only when saveBillingDetails returns true, which happens only
                // on the form path.
                if (saveBillingDetails()) {
                    hideKeyboardAndFinish()
                }
            }
            
            R.id.bt_create_contact -> {
                Logger2.d(TAG, "show create contact dialog")
                BillingContactDialogs.showCreateContact(context, phoneNumber)
            }
            
            R.id.bt_add_to_contact -> {
                Logger2.d(TAG, "show add to contact dialog")
                BillingContactDialogs.showAddToContact(context, phoneNumber)
            }
            
            R.id.layout_billable_hours -> {
                // Switch to billable hours editing mode
                titleView.text = getString(R.string.zm_pbx_billable_hours_827443)
                billingDetailsLayout.visibility = View.GONE
                billingHoursTimePicker.visibility = View.VISIBLE
                isEditingBillableHours = true
                
                // Set current time as initial value for picker
                val currentTime = billableHoursChronometer.text.toString()
                // Seeds the picker from the chronometer's current text, which is either the
                // restored duration or the value written by the last picker save.
                billingHoursTimePicker.setTime(currentTime)
            }

            R.id.layout_bill_to -> {
                openContactPicker()
            }
        }
    }
    
    /**
     * Saves the billing details.
     * @return true if all details were saved and the fragment may close, false otherwise
     */
    private fun saveBillingDetails(): Boolean {
        // Picker path: stores only the billable limit, with code and notes null, and keeps the
        // screen open.
        if (isEditingBillableHours) {
            // Save billable hours from picker
            isEditingBillableHours = false
            titleView.text = getString(R.string.zm_pbx_billing_details_title_827443)
            billingDetailsLayout.visibility = View.VISIBLE
            billingHoursTimePicker.visibility = View.GONE
            
            val selectedTime = billingHoursTimePicker.getSelectedTimeMill()

            BillingManager.BillingLogger.saveBilling(
                callId = callId,
                billableLimitMillis = selectedTime,
                clientCode = null,
                billingNotes = null,
                phoneNumber = phoneNumber
            )
            
            // Update chronometer display in H:M:S format
            val timeParts = billingHoursTimePicker.getSelectedTimeHMS()
            // The chronometer text is overwritten directly. For example, 1 h 5 min 3 s becomes
            // "01:05:03".
            billableHoursChronometer.text = String.format("%02d:%02d:%02d", timeParts.first, timeParts.second, timeParts.third)
            return false // Don't close fragment, just switch back to edit mode
        }
        
        // Check billable hours limit before saving
        val selectedTime = billingHoursTimePicker.getSelectedTimeMill()
        val maxBillableMillis = billingRecord?.billableLimitMillis
        if (maxBillableMillis != null && selectedTime > maxBillableMillis) {
            // Show toast and don't save
            ToastHelper.show(
                getString(R.string.zm_pbx_billing_details_billable_hours_tip_859197),
                Toast.LENGTH_LONG,
                Gravity.CENTER
            )
            return false
        }
        
        // An empty code is saved as an empty string. updateSaveButton allows an empty code.
        val clientCode = clientCodeEdit.text.toString()
        
        // Save all billing details together and finish call
        BillingManager.BillingLogger.saveBilling(
            callId = callId,
            billableLimitMillis = null,
            clientCode = clientCode,
            billingNotes = billingNotesEdit.text.toString(),
            phoneNumber = phoneNumber
        )
        // Save buddy JID separately
        BillingManager.BillingLogger.saveContact(callId, buddyJid, phoneNumber)
        // Finishing the call comes after the billing data and the contact are written.
        BillingManager.BillingLogger.finishCall(callId)
        
        return true // Close fragment
    }
    
    /**
     * Save is enabled when the code is empty or 3 to 16 characters long, both ends included. For
     * example, 2 or 17 characters disable it. Disabling only clears isClickable, changes the
     * colour and marks the description as disabled.
     */
    private fun updateSaveButton() {
        val clientCodeLength = clientCodeEdit.text.length
        val canSave = clientCodeEdit.text.isEmpty() ||
                (clientCodeLength in 3..16)
        
        if (canSave) {
            saveButton.setTextColor(clientCodeEdit.resources.getColor(R.color.zm_v2_btn_blue_text_color))
            saveButton.isClickable = true
            saveButton.contentDescription = getString(R.string.zm_btn_save)
        } else {
            saveButton.setTextColor(clientCodeEdit.resources.getColor(R.color.state_state_disable))
            saveButton.isClickable = false
            saveButton.contentDescription = getString(R.string.zm_accessibility_disabled_507595, getString(R.string.zm_btn_save))
        }
    }
    
    private fun hideKeyboardAndFinish() {
        val ctx = context
        // The keyboard is hidden through the notes field before the fragment finishes.
        KeyboardUtils.hideKeyboard(ctx, billingNotesEdit)
        finishFragment(true)
    }
    
    /**
     * Hides the keyboard for whichever view has focus, so it does not stay open after the screen
     * pauses.
     */
    override fun onPause() {
        super.onPause()
        // Hide keyboard
        activity?.currentFocus?.let { focusedView ->
            KeyboardUtils.hideKeyboard(focusedView)
        }
    }
    
    /**
     * Removes the listeners registered in registerListeners. Before this point, the listeners can
     * still update the fields and save.
     */
    override fun onDestroy() {
        super.onDestroy()
        MessengerModule.getInstance().messengerUIListenerMgr.removeListener(personalContactListener)
        ContactsIntegrationServiceHelperUI.getInstance().removeListener(contactsIntegrationListener)
    }

    /**
     * While a gesture in the notes field is in progress, the parent may not intercept it, so the
     * notes can scroll; ACTION_UP releases this. Returning false lets the EditText handle the
     * touch as usual.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        view ?: return false
        event ?: return false
        if (view.id == R.id.et_billing_notes) {
            if (event.action == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            } else {
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the picker request (137) with RESULT_OK and exactly one selected item is handled.
        if (requestCode != 137) return
        if (resultCode != Activity.RESULT_OK) return
        val selectedItems = data?.getSerializableExtra("selectedItems") as ArrayList<ZmBuddyMetaInfo>?
        if (selectedItems == null || selectedItems.size != 1) return
        val item = selectedItems[0]
        // A null screen name leaves the target unchanged, but the banner is still hidden. Unlike
        // the listeners, nothing is saved here; the choice is stored when Save is pressed.
        item.screenName?.let { name ->
            phoneNumber = name
            buddyJid = item.jid
            showBillToTarget(name, false)
        }
        contactBanner.visibility = View.GONE
    }
}
