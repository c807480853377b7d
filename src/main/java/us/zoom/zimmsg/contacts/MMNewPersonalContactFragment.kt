/*
 * Runs a form screen for creating a personal contact: Done turns the typed name, phone, email and
 * company fields into a PersonalContactRequest and sends it through the messenger. A listener
 * registered in onViewCreated and removed in onDestroyView gets the create response. When client
 * codes are enabled and one was typed, it sends a second request to attach the code and closes
 * only after that reply; otherwise it closes at once. A waiting dialog covers the time between
 * Done and the reply, and each successful path closes the screen with a delayed success toast.
 * Both launch helpers can pass a phone number that prefills the mobile field.
 */
package us.zoom.zimmsg.contacts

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
import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.KeyboardUtils
import us.zoom.libtools.utils.PhoneNumberFormatter
import us.zoom.libtools.utils.StatusBarUtil
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.module.api.contacts.IContactsService
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.WaitingDialog
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.uicommon.helper.UiHelper
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.MmNewPersonalContactFragmentBinding
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.telemetry.TelemetryTracker
import us.zoom.bridge.ServiceBridge

/**
 * Hosted either in a SimpleActivity through show or inside a ZmContainerDialogFragment through
 * showAsDialog; closeFragment picks its close path for each host.
 */
class MMNewPersonalContactFragment : ZMDialogFragment() {
    companion object {
        private const val TAG = "MMNewPersonalContactFragment"

        private const val NUMBER_KEY = "KEY_NUMBER"

        @JvmStatic
        fun show(activity: FragmentActivity?, number: String?) {
            // Does nothing when the activity is null or is not a ZMActivity, so no screen opens in
            // that case.
            if (activity is ZMActivity) {
                SimpleActivity.show(
                    activity,
                    MMNewPersonalContactFragment::class.java.name,
                    Bundle().apply {
                        putString(getNumberKey(), number)
                    },
                    0,
                    false
                )
            }
        }

        @JvmStatic
        fun showAsDialog(fragmentManager: FragmentManager?, number: String?) {
            // A null manager makes this a silent no-op.
            if (fragmentManager == null) {
                return
            }
            ZmContainerDialogFragment.show(
                fragmentManager,
                MMNewPersonalContactFragment::class.java.name,
                Bundle().apply {
                    putString(getNumberKey(), number)
                }
            )
        }

        /**
         * The one argument key that both launchers write and onViewCreated reads back.
         */
        fun getNumberKey() = NUMBER_KEY

        fun getTag(): String = TAG
    }

    /**
     * Set in onCreateView; every use goes through ?. or let, so code that runs before inflation
     * does nothing instead of throwing.
     */
    private var binding: MmNewPersonalContactFragmentBinding? = null

    /**
     * Kept as a single instance so onDestroyView removes the same object that onViewCreated added.
     */
    private val listener = PersonalContactListener()

    /**
     * At most one tracked dialog; showWaitingDialog dismisses any earlier one before creating
     * another.
     */
    private var waitingDialog: WaitingDialog? = null

    private fun showToast(message: String) {
        ToastHelper.show(message, 1)
    }

    private fun showToastDelayed(message: String) {
        // The task is posted to the main looper 1500 ms later and is not tied to the view, so it
        // still runs after dismiss() in the same callback has closed the screen.
        Handler(Looper.getMainLooper()).postDelayed(
            { showToast(message) },
            1500L
        )
    }

    private val successToastText: String
        get() {
            // Read from resources on each call, which needs an attached fragment; every caller
            // sits behind an isAdded check.
            var strToast = resources.getString(R.string.zm_mm_contact_add_success_toast_862079)
            return strToast
        }

    private fun updateDoneButton() {
        // Done is allowed only with a non-empty name and a client code of length 0 or 3 to 16. For
        // example, name "Ann" with code "" or "ABCD" enables it, but code "AB" (2) or a
        // 17-character code disables it. Blocking uses isClickable plus color and content
        // description, not isEnabled.
        binding?.let { binding ->
            val clientCodeLength = binding.edtClientCode.text.length
            // 不输入clientCode则默认设置，输入clientCode不合格限制输入
            val validClientCode = clientCodeLength == 0 || clientCodeLength in 3..16
            if (binding.edtName.text.isEmpty() || !validClientCode) {
                binding.btnDone.setTextColor(resources.getColor(R.color.state_state_disable))
                binding.btnDone.isClickable = false
                binding.btnDone.contentDescription = resources.getString(
                    R.string.zm_accessibility_disabled_507595,
                    resources.getString(R.string.zm_btn_done)
                )
                // Stops here so the enabled styling below never overwrites the disabled state.
                return
            }
            binding.btnDone.setTextColor(resources.getColor(R.color.zm_v2_btn_blue_text_color))
            binding.btnDone.isClickable = true
            binding.btnDone.contentDescription = resources.getString(
                R.string.zm_btn_done
            )
        }
    }

    private fun hideWaitingDialogInstance() {
        // Cleared after dismissing so that later calls, from the other response callback, find
        // nothing to close.
        waitingDialog?.dismiss()
        waitingDialog = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MmNewPersonalContactFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Pairs with addListener in onViewCreated, so messenger events stop reaching this fragment
        // once its view is gone.
        MessengerModule.getInstance().messengerUIListenerMgr.removeListener(listener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // title holds the number stored under getNumberKey(); it is null when the screen was
        // opened without one.
        val title: String? = arguments?.getString(Companion.getNumberKey(), null)

        binding?.let {
            // Done starts unclickable with the disabled description, matching updateDoneButton's
            // disabled state, since no name has been typed yet.
            it.btnDone.contentDescription =
                resources.getString(
                    R.string.zm_accessibility_disabled_507595,
                    resources.getString(R.string.zm_btn_done)
                )
            it.btnDone.setOnClickListener { view ->
                handleDoneClick(view)
            }
            it.btnDone.isClickable = false
            it.btnBack.setOnClickListener { view ->
                handleBackClick(view)
            }
            // Both watchers call updateDoneButton after every edit, so the button always reflects
            // the current name and client-code text together.
            it.edtName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // nothing
                }

                override fun afterTextChanged(s: Editable?) {
                    updateDoneButton()
                }
            })
            // client code check
            it.edtClientCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    updateDoneButton()
                }
            })
            // The prefilled mobile number is formatted first; the mobile field has no watcher, so
            // it never affects whether Done is clickable.
            if (title != null && title.isNotEmpty()) {
                val phoneNumberEditText: Editable = Editable.Factory.getInstance()
                    .newEditable(PhoneNumberFormatter.formatNumber(title, null))
                it.edtMobileNumber.setText(phoneNumberEditText)
            }
            // 显示与  client code
            val contactsService = resolveContactsService()
            // With no contacts service the client-code title and field stay hidden; the listener
            // checks the same flag before sending a code.
            val showClientCode = contactsService?.enableClientCode() ?: false
            it.titleClientCode.visibility = if (showClientCode) View.VISIBLE else View.GONE
            it.catClientCode.visibility = if (showClientCode) View.VISIBLE else View.GONE
            it.edtClientCode.accessibilityDelegate = ClientCodeAccessibilityDelegate(it, this)
        }
        // Registered after the view is wired, so a response can always find the binding it reads.
        MessengerModule.getInstance().messengerUIListenerMgr.addListener(listener)
        // Passes true for the second argument when dark mode is off.
        StatusBarUtil.setStatusBarColor(
            activity,
            DensityUtils.isDarkMode().not(),
            R.color.zm_white,
            UiHelper.isFullScreen(activity)
        )
    }

    /**
     * 处理返回按钮点击事件
     */
    private fun handleBackClick(view: View) {
        // Goes through the overridden dismiss so the keyboard is hidden before closing.
        dismiss()
    }

    /**
     * 处理完成按钮点击事件
     */
    private fun handleDoneClick(view: View) {
        // The waiting dialog appears only when the messenger accepted the request; on false the
        // form stays open with no dialog and no message. The event is tracked on every tap,
        // whatever the outcome.
        if (submitPersonalContact()) {
            showWaitingDialog()
        }
        TelemetryTracker.Companion.trackEvent(147, 40, 257, 411, 189)
    }

    override fun dismiss() {
        // The keyboard is hidden through the name field before any of closeFragment's close paths
        // run.
        binding?.edtName?.let { KeyboardUtils.hideKeyboard(it) }
        closeFragment()
    }

    private fun submitPersonalContact(): Boolean {
        // The name is always set, and Done is unclickable while it is empty. Each optional field
        // is set only when non-empty, so blank fields stay unset in the request.
        val builder = IMProtos.PersonalContactRequest.newBuilder()
        binding?.let {
            builder.name = it.edtName.text.toString()
            if (it.edtEmail.text.isNotEmpty()) {
                builder.email = it.edtEmail.text.toString()
            }
            if (it.edtOfficeNumber.text.isNotEmpty()) {
                builder.officePhoneNum = it.edtOfficeNumber.text.toString()
            }
            if (it.edtHomeNumber.text.isNotEmpty()) {
                builder.homePhoneNum = it.edtHomeNumber.text.toString()
            }
            if (it.edtMobileNumber.text.isNotEmpty()) {
                builder.mobile = it.edtMobileNumber.text.toString()
            }
            if (it.edtFaxNumber.text.isNotEmpty()) {
                builder.fax = it.edtFaxNumber.text.toString()
            }
            if (it.edtOtherNumber.text.isNotEmpty()) {
                builder.phoneNum = it.edtOtherNumber.text.toString()
            }
            if (it.edtCompany.text.isNotEmpty()) {
                builder.company = it.edtCompany.text.toString()
            }
            // The listener treats requestType 0 as a create that may need a client code attached.
            builder.requestType = 0
        }
        val request = builder.build()
        // Without a messenger nothing is sent and false is returned, so handleDoneClick shows no
        // waiting dialog.
        val zoomMessenger = MessengerModule.getInstance().zoomMessenger ?: return false
        return zoomMessenger.createPersonalContact(request)
    }

    private fun closeFragment() {
        // Three close paths: on a tablet inside a container, pop the container's back stack if it
        // has entries, else dismiss the container; on a tablet without a container, dismiss this
        // dialog; otherwise finishFragment(true).
        if (ZmDeviceUtils.isTabletNew(context)) {
            val parentFragment = parentFragment
            if (parentFragment is ZmContainerDialogFragment) {
                val containerFM = getFragmentManagerByType(1)
                if (containerFM != null && containerFM.backStackEntryCount > 0) {
                    containerFM.popBackStackImmediate()
                    return
                }
                parentFragment.dismissAllowingStateLoss()
                return
            }
            dismissAllowingStateLoss()
            return
        }
        finishFragment(true)
    }

    /**
     * Inner class so the callbacks can read binding, isAdded and the fragment's helpers directly.
     */
    private inner class PersonalContactListener : SimpleZoomMessengerUIListener() {
        override fun Indicate_PersonalContactResponse(personalContactResponse: IMProtos.PersonalContactResponse) {
            // Replies can arrive after the fragment is detached; returning early avoids reading
            // resources or views that are no longer available.
            if (!isAdded) {
                return
            }
            // When a client code was entered, set it on the new contact before closing;
            // otherwise close right away with the success toast.
            val clientCode = binding?.edtClientCode?.text?.toString() ?: ""
            // A failed creation keeps the screen and its fields open, so nothing typed is lost
            // and Done can be tried again.
            if (!personalContactResponse.boolResult) {
                hideWaitingDialogInstance()
                return
            }
            // The client code is set only after a successful create (requestType 0, the value
            // submitPersonalContact sends), with client codes enabled and a non-empty code typed.
            // In every other successful case the screen closes at once and shows the same toast.
            if (personalContactResponse.requestType != 0
                || resolveContactsService()?.enableClientCode() != true || clientCode.isEmpty()
            ) {
                hideWaitingDialogInstance()
                val toastText = successToastText
                showToastDelayed(toastText)
                dismiss()
                return
            }
            val zoomMessenger = MessengerModule.getInstance().zoomMessenger
            var jid = personalContactResponse.personalContact.personalContactId
            val domain: String? = zoomMessenger?.xmppDomain
            if (domain != null && domain.isNotEmpty() && !jid.contains(domain)) {
                jid = "${jid}@${domain}"
            }
            // When the call reports success, the screen stays open behind the waiting dialog
            // and closes in OnSetContactClientCode. Without a messenger, or on a false return, it
            // closes here.
            if (zoomMessenger == null || !zoomMessenger.setContactClientCode(jid, 10, listOf(clientCode))) {
                hideWaitingDialogInstance()
                val toastText = successToastText
                showToastDelayed(toastText)
                dismiss()
            }
        }

        /**
         * Reached only after a successful create with a client code sent. Every callback that
         * arrives while the fragment is attached closes the screen with the success toast; reqId,
         * res and errMsg are not read.
         */
        override fun OnSetContactClientCode(reqId: String?, res: Int, errMsg: String?) {
            if (!isAdded) {
                return
            }
            hideWaitingDialogInstance()
            val toastText = successToastText
            showToastDelayed(toastText)
            dismiss()
        }
    }

    private fun showWaitingDialog() {
        // When not attached, or when the host is not a ZMActivity, no dialog is shown and
        // waitingDialog keeps its previous value.
        if (!isAdded) return
        val parent = activity
        if (parent !is ZMActivity) return
        waitingDialog?.dismiss()
        waitingDialog = WaitingDialog.newInstance(R.string.zm_msg_waiting).apply {
            show(parent.supportFragmentManager, WaitingDialog::class.java.name)
        }
    }

    private fun resolveContactsService(): IContactsService? {
        // Looked up on each call, not cached; it may return null, and callers treat null as client
        // codes disabled.
        return ServiceBridge.getInstance().getService(IContactsService::class.java)
    }

    /**
     * When the field has text, the label and edit hint go in as hint text, so a screen reader
     * still announces the typed code. When the field is empty, they become the node's text, so the
     * empty field is announced by its label. Both cases join the two strings with a comma.
     */
    private class ClientCodeAccessibilityDelegate(
        private val binding: MmNewPersonalContactFragmentBinding,
        private val fragment: MMNewPersonalContactFragment
    ) : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val nodeInfoCompat = AccessibilityNodeInfoCompat.wrap(info)
            if (!binding.edtClientCode.text.isNullOrEmpty()) {
                nodeInfoCompat.setHintText(
                    fragment.getString(R.string.zm_billing_client_code_827443) + "," +
                            fragment.getString(R.string.zm_billing_client_code_edit_hint_827443)
                )
            } else {
                nodeInfoCompat.setText(
                    fragment.getString(R.string.zm_billing_client_code_827443) + "," +
                            fragment.getString(R.string.zm_billing_client_code_edit_hint_827443)
                )
            }
        }
    }
}
