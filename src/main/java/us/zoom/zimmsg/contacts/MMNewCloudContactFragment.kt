/*
 * Shows a form for creating a new cloud contact from names, email, phone number, phone type,
 * folder and an optional client code, and submits it through the contacts integration service
 * helper. The companion's entry points open it either as a full screen through SimpleActivity or
 * inside a ZmContainerDialogFragment, and pass a phone number under ARG_PHONE_NUMBER that prefills
 * the phone field. Text watchers keep the Done button clickable only while the form is valid; Done
 * builds a ContactRequestFeed, calls createContact and shows a waiting dialog. The creation result
 * arrives in clientCodeListener, which either closes the screen with a delayed toast or sets the
 * typed client code on the single created contact and leaves closing to messengerListener. Both
 * listeners are registered in onViewCreated and removed in onDestroyView.
 */
package us.zoom.zimmsg.contacts

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.ptapp.IMProtos.CmmIntegrationContactFeedList
import com.belrozo.videobox.ptapp.IMProtos.CmmIntegrationContactFolder
import com.belrozo.videobox.ptapp.IMProtos.ContactRequestFeed
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.KeyboardUtils
import us.zoom.libtools.utils.PhoneNumberFormatter
import us.zoom.libtools.utils.StatusBarUtil
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.module.api.contacts.IContactsService
import us.zoom.prism.dialog.AlertDialog2
import us.zoom.prism.dialog.PrismDialogBuilder
import us.zoom.bridge.ServiceBridge
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.WaitingDialog
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.uicommon.helper.UiHelper
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.MmNewCloudContactFragmentBinding
import us.zoom.zcontacts.ZmContactApp
import us.zoom.zcontacts.ptapp.ContactsIntegrationServiceHelperUI
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.telemetry.TelemetryTracker
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener

/**
 * Acts as the click listener for its own views, so Done, Back, the phone type label and the folder
 * label all go through onClick, which dispatches by view id.
 */
class MMNewCloudContactFragment() : ZMDialogFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; every use goes through a safe call, so code that runs when no view
     * exists does nothing with it.
     */
    private var binding: MmNewCloudContactFragmentBinding? = null
    /**
     * Sent with the request only when a phone number is entered; changed only by the phone type
     * picker.
     */
    private var phoneType: ContactPhoneType = ContactPhoneType.CLOUD_MOBILE
    /**
     * Filled once in init; stays null when the helper is missing, and then the folder picker does
     * nothing.
     */
    private var folders: List<CmmIntegrationContactFolder>? = null
    /**
     * Stays null until a folder is picked, and while null submitContactRequest sets no folderId,
     * even though txtFolder shows the first folder's name.
     */
    private var selectedFolderId: String? = null

    /**
     * At most one is tracked: showWaitingDialog dismisses any existing one first, and
     * dismissWaitingDialog clears the field.
     */
    private var waitingDialog: WaitingDialog? = null

    companion object {
        private const val TAG = "MMNewCloudContactFragment"
        private const val ARG_PHONE_NUMBER = "KEY_NUMBER"

        /**
         * Does nothing unless the activity is a ZMActivity, which also covers a null activity; the
         * number is stored as given, null included.
         */
        @JvmStatic
        fun showInActivity(activity: FragmentActivity?, number: String?) {
            if (activity is ZMActivity) {
                val cls = MMNewCloudContactFragment::class.java
                SimpleActivity.show(
                    activity,
                    cls.name,
                    Bundle().apply {
                        putString(getNumberKey(), number)
                    },
                    0, false
                )
            }
        }

        @JvmStatic
        fun showInManager(fragmentManager: FragmentManager?, number: String?) {
            // A null manager returns without showing anything.
            fragmentManager ?: return
            ZmContainerDialogFragment.show(
                fragmentManager,
                MMNewCloudContactFragment::class.java.name,
                Bundle().apply {
                    putString(getNumberKey(), number)
                }
            )
        }

        /**
         * Both show methods write under this key and onViewCreated reads the same constant back.
         */
        fun getNumberKey(): String = ARG_PHONE_NUMBER

        fun getTag() = TAG

        private fun showToast(message: String) {
            ToastHelper.showToast(message, 1)
        }
    }

    /**
     * Runs at construction, before any view exists, so the folder list is the helper's list at
     * that moment and later changes to it are not picked up.
     */
    init {
        val contactsIntegrationServiceHelper =
            ZmContactApp.getInstance().getContactsIntegrationServiceHelper()
        if (contactsIntegrationServiceHelper != null) {
            this.folders = contactsIntegrationServiceHelper.getContactFolders()
        }

    }

    private val clientCodeListener =
        object : ContactsIntegrationServiceHelperUI.SimpleListener() {
            override fun onCreateContactsResult(
                result: Int,
                reqID: String?,
                createdContactList: CmmIntegrationContactFeedList?
            ) {
                // Read from the field when the result arrives, not at submit time, so later edits
                // are what is sent; it is empty if the view is gone.
                val clientCode = binding?.edtClientCode?.text?.toString().orEmpty()
                // A failed creation (a non-zero result) keeps the screen and its fields open, so
                // nothing typed is lost and Done can be tried again.
                if (result != 0) {
                    dismissWaitingDialog()
                    return
                }
                // A client code can go to exactly one created contact; a null list or any other
                // count, for example two feeds, is treated as done: toast and close without
                // setting a code.
                if (createdContactList == null || createdContactList.infosList.size != 1) {
                    dismissWaitingDialog()
                    showToastDelayed(getAddSuccessMessage())
                    dismiss()
                    return
                }
                // With the feature off, no service, or no code typed, there is nothing left to do
                // after creation.
                val contactsService = getContactsService()
                if (contactsService == null || !contactsService.enableClientCode() || clientCode.isEmpty()) {
                    dismissWaitingDialog()
                    showToastDelayed(getAddSuccessMessage())
                    dismiss()
                    return
                }
                val cmmIntegrationContactFeed = createdContactList.infosList[0]
                // A false return or a missing messenger closes at once; a true return keeps the
                // waiting dialog up until OnSetContactClientCode arrives.
                val zoomMessenger = MessengerModule.getInstance().zoomMessenger
                // On success the screen is closed from OnSetContactClientCode.
                if (zoomMessenger == null || !zoomMessenger.setContactClientCode(
                        cmmIntegrationContactFeed.userID,
                        33,
                        listOf(clientCode)
                    )
                ) {
                    dismissWaitingDialog()
                    showToastDelayed(getAddSuccessMessage())
                    dismiss()
                }
            }

        }

    private val messengerListener = object : SimpleZoomMessengerUIListener() {
        // The isAdded check keeps the dismissal and the resource lookup for the message from
        // running once the fragment is detached.
        override fun OnSetContactClientCode(reqId: String?, res: Int, reason: String?) {
            if (this@MMNewCloudContactFragment.isAdded) {
                dismissWaitingDialog()
                showToastDelayed(getAddSuccessMessage())
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning here also skips the listener registration below, so no results are received.
        val ctx = context ?: return

        val number = arguments?.getString(ARG_PHONE_NUMBER, null)

        binding?.run {

            // setOnClickListener makes a view clickable, so disabling Done has to come after it;
            // Done starts disabled until updateDoneButton allows it.
            btnDone.setOnClickListener(this@MMNewCloudContactFragment)
            btnDone.isClickable = false
            btnBack.setOnClickListener(this@MMNewCloudContactFragment)
            txtPhoneType.setOnClickListener(this@MMNewCloudContactFragment)
            txtFolder.setOnClickListener(this@MMNewCloudContactFragment)

            // Announces Done as disabled to match its starting state; updateDoneButton swaps this
            // description when the state changes.
            btnDone.contentDescription = getString(
                R.string.zm_accessibility_disabled_507595,
                getString(R.string.zm_btn_done)
            )

            // The first folder's name is shown as the default label only; selectedFolderId is not
            // set from it.
            folders?.run {
                if (isNotEmpty()) {
                    txtFolder.text = get(0).folderName
                }
            }

            txtPhoneType.text = ctx.getString(phoneType.textId)

            // Each watched field reruns the full validation after every edit; edtEmail has no
            // watcher, so email never affects Done.
            edtFirstName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateDoneButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
            edtLastName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateDoneButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
            edtPhoneNumber.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateDoneButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            edtClientCode.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateDoneButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })

            // Set after the watchers are attached, so the prefill triggers updateDoneButton; a
            // number alone still leaves Done disabled until a name is typed.
            if (!number.isNullOrEmpty()) {
                edtPhoneNumber.text =
                    Editable.Factory.getInstance()
                        .newEditable(PhoneNumberFormatter.formatNumber(number, null))
            }

            // A missing service counts as the feature being off, which hides both client code
            // rows.
            val contactsService = getContactsService()
            val enableClientCode = contactsService?.enableClientCode() ?: false
            titleClientCode.visibility = if (enableClientCode) View.VISIBLE else View.GONE
            catClientCode.visibility = if (enableClientCode) View.VISIBLE else View.GONE

            // When the field is empty, the label and hint joined by a comma become the node text;
            // once filled, the same string becomes the hint, so the typed code stays the spoken
            // text.
            edtClientCode.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfo
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    AccessibilityNodeInfoCompat.wrap(info).apply {
                        val clientCode = edtClientCode.text
                        if (clientCode.isNullOrEmpty()) {
                            setText(
                                "" + getString(R.string.zm_billing_client_code_827443) + "," + getString(
                                    R.string.zm_billing_client_code_edit_hint_827443
                                )
                            )
                        } else {
                            setHintText(
                                "" + getString(R.string.zm_billing_client_code_827443) + "," + getString(
                                    R.string.zm_billing_client_code_edit_hint_827443
                                )
                            )
                        }
                    }
                }
            }
        }
        // Paired with the removals in onDestroyView; both are global listener managers shared with
        // the rest of the app.
        MessengerModule.getInstance().messengerUIListenerMgr.addListener(messengerListener)
        ContactsIntegrationServiceHelperUI.getInstance().addListener(clientCodeListener)
        StatusBarUtil.setStatusBarColor(
            activity,
            !DensityUtils.isDarkMode(),
            R.color.zm_white,
            UiHelper.getStatusBarStyle(activity)
        )

    }

    /**
     * Posted 1500 ms ahead on the main looper so the toast appears after the screen has closed;
     * the message is resolved before posting, and showToast lives in the companion, so the delayed
     * call does not touch the fragment.
     */
    private fun showToastDelayed(message: String) {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                showToast(message)
            }, 1500
        )
    }

    /**
     * Done is enabled when a phone number and at least one name are present and the client code is
     * empty or 3 to 16 characters long: "AB" blocks it, "ABC" allows it, and 17 characters block
     * it again.
     */
    private fun updateDoneButton() {
        binding?.run {
            val clientCodeLength = edtClientCode.text.length
            val clientCodeOk =
                (clientCodeLength == 0 || (clientCodeLength >= 3 && clientCodeLength < 17))
            if (edtPhoneNumber.text.isNotEmpty() && (edtFirstName.text.isNotEmpty() || edtLastName.text.isNotEmpty()) && clientCodeOk) {
                btnDone.setTextColor(resources.getColor(R.color.zm_v2_btn_blue_text_color))
                btnDone.isClickable = true
                btnDone.contentDescription = resources.getString(R.string.zm_btn_done)
            } else {
                btnDone.setTextColor(resources.getColor(R.color.state_state_disable))
                btnDone.isClickable = false
                btnDone.contentDescription = resources.getString(
                    R.string.zm_accessibility_disabled_507595,
                    resources.getString(R.string.zm_btn_done)
                )
            }
        }
    }

    /**
     * Returns quietly without a context or folders; names are listed in the order of the list, so
     * the picked index maps back into that same list.
     */
    private fun showFolderPicker() {
        val ctx = context ?: return
        val folders = folders ?: return
        val dialogBuilder = PrismDialogBuilder(ctx)
        dialogBuilder.setTitle(R.string.zm_cloud_contact_label_select_folder_title_836058)
        val folderNames: Array<CharSequence?> =
            folders.map { f: CmmIntegrationContactFolder ->
                f.folderName
            }.toTypedArray()
        dialogBuilder
            .setItems(
                folderNames
            ) { dialog2: AlertDialog2, which: Int ->
                onFolderSelected(folders, dialog2, which)
            }.show()
    }

    /**
     * The order of this array fixes the index mapping: picking item 0 selects CLOUD_HOME, item 3
     * CLOUD_MOBILE.
     */
    private fun showPhoneTypePicker() {
        val types = arrayOf(
            ContactPhoneType.CLOUD_HOME,
            ContactPhoneType.CLOUD_WORK,
            ContactPhoneType.CLOUD_MAIN,
            ContactPhoneType.CLOUD_MOBILE
        )

        val ctx = context ?: return

        val dialogBuilder = PrismDialogBuilder(ctx)
        dialogBuilder.setTitle(R.string.zm_mm_contact_add_to_existing_fragment_select_label_836058)
        val labels: Array<CharSequence> = types.map { t -> ctx.getString(t.textId) }.toTypedArray()

        dialogBuilder
            .setItems(labels) { dialog, which -> onPhoneTypeSelected(types, ctx, dialog, which) }
            .show()

    }

    /**
     * Can be called when no dialog is showing; clearing the field makes later calls do nothing.
     */
    private fun dismissWaitingDialog() {
        waitingDialog?.dismiss()
        waitingDialog = null
    }

    /**
     * Every close path goes through here, so the keyboard is hidden before closeFragment runs.
     */
    override fun dismiss() {
        binding?.let {
            KeyboardUtils.hideKeyboard(it.edtFirstName)
        }
        closeFragment()
    }

    /**
     * Only non-empty fields are copied, so empty ones stay at the builder defaults; the service
     * type falls back to 0 when the contacts service is missing.
     */
    private fun submitContactRequest() {

        val contactRequestFeedBuilder = ContactRequestFeed.newBuilder()

        binding?.run {
            if (edtFirstName.text.isNotEmpty()) {
                contactRequestFeedBuilder.firstName = edtFirstName.text.toString()
            }
            if (edtLastName.text.isNotEmpty()) {
                contactRequestFeedBuilder.lastName = edtLastName.text.toString()
            }
            if (edtEmail.text.isNotEmpty()) {
                contactRequestFeedBuilder.email = edtEmail.text.toString()
            }
            if (edtPhoneNumber.text.isNotEmpty()) {
                contactRequestFeedBuilder.phoneNumber = edtPhoneNumber.text.toString()
                contactRequestFeedBuilder.phoneType = phoneType.value
            }
            if (!selectedFolderId.isNullOrEmpty()) {
                contactRequestFeedBuilder.folderId = selectedFolderId
            }

            val contactsService = getContactsService()
            val cloudContactType = contactsService?.cloudContactType ?: 0
            contactRequestFeedBuilder.serviceType = cloudContactType
        }

        val contactsIntegrationServiceHelper =
            ZmContactApp.getInstance().getContactsIntegrationServiceHelper()

        // When the helper is missing or createContact returns false, the screen closes without a
        // toast; otherwise the waiting dialog stays until clientCodeListener reacts.
        if (contactsIntegrationServiceHelper == null ||
            !contactsIntegrationServiceHelper.createContact(contactRequestFeedBuilder.build())
        ) {
            dismiss()
        } else {
            showWaitingDialog()
        }
        // Recorded on every submit, whatever the outcome of createContact.
        TelemetryTracker.trackEvent(147, 40, 257, 411, 188)
    }

    /**
     * On tablets inside a container, the container's back stack is popped if it has entries,
     * otherwise the container itself is dismissed; on tablets without a container this dialog is
     * dismissed, and on phones finishFragment closes the screen.
     */
    private fun closeFragment() {
        if (ZmDeviceUtils.isTabletNew(context)) {
            val parentFragment = parentFragment
            if (parentFragment is ZmContainerDialogFragment
            ) {
                val fm = getFragmentManagerByType(1)
                if (fm != null && fm.backStackEntryCount > 0) {
                    fm.popBackStackImmediate()
                } else {
                    parentFragment.dismissAllowingStateLoss()
                }
            } else {
                dismissAllowingStateLoss()
            }
        } else {
            finishFragment(true)
        }
    }

    /**
     * A null view or an unlisted id falls through and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnDone -> submitContactRequest()
            R.id.btnBack -> dismiss()
            R.id.txtPhoneType -> showPhoneTypePicker()
            R.id.txtFolder -> showFolderPicker()
        }
    }

    /**
     * which indexes the same list the picker labels were built from, so name and id stay paired.
     */
    private fun onFolderSelected(
        folders: List<CmmIntegrationContactFolder>,
        dialog: AlertDialog2,
        which: Int
    ) {
        selectedFolderId = folders[which].folderId
        binding?.txtFolder?.text = folders[which].folderName

        dialog.dismiss()
    }

    /**
     * which indexes the same array the labels were built from, so label and type stay paired.
     */
    private fun onPhoneTypeSelected(
        types: Array<ContactPhoneType>,
        ctx: Context,
        dialog: AlertDialog2,
        which: Int
    ) {
        phoneType = types[which]
        binding?.txtPhoneType?.text = ctx.getString(phoneType.textId)

        dialog.dismiss()
    }

    /**
     * Looked up on each call rather than cached, so every check sees the service as it currently
     * is.
     */
    private fun getContactsService(): IContactsService? {
        return ServiceBridge.getInstance().getService(IContactsService::class.java)
    }

    /**
     * Removing the listeners before super stops creation and client-code callbacks from acting on
     * a fragment whose view is going away.
     */
    override fun onDestroyView() {
        MessengerModule.getInstance().messengerUIListenerMgr.removeListener(messengerListener)
        ContactsIntegrationServiceHelperUI.getInstance().removeListener(clientCodeListener)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned root.
        binding =
            MmNewCloudContactFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    private fun getAddSuccessMessage(): String {
        return resources.getString(R.string.zm_mm_contact_add_success_toast_862079)
    }

    /**
     * Needs an attached fragment hosted in a ZMActivity; otherwise no dialog is shown, but the
     * submission still goes ahead.
     */
    private fun showWaitingDialog() {
        if (!isAdded) return
        val activity = activity
        if (!(activity is ZMActivity)) {
            return
        }

        if (waitingDialog != null) {
            waitingDialog!!.dismiss()
        }

        waitingDialog =
            WaitingDialog.newInstance(R.string.zm_msg_waiting)
        waitingDialog?.show(activity.supportFragmentManager, WaitingDialog::class.java.name)
    }
}
