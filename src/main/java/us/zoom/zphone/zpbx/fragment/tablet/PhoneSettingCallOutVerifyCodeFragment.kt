/*
 * Verification-code page for the call-out number settings. It reads the display number, plain
 * number, country code and verify type from its arguments, and shows a message that matches the
 * type. The confirm button is enabled only while the code field holds text. Confirming shows a
 * waiting dialog and posts a CallOutSaveEvent with the code. The result comes back through the
 * data service listener, which is registered in onViewCreated and removed in onDestroy. The
 * companion opens the page under the same four argument keys: inside an existing container dialog,
 * in a new one, or in an activity.
 */
package us.zoom.zphone.zpbx.fragment.tablet

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.SimpleActivity
import us.zoom.core.helper.Logger2
import us.zoom.libtools.eventbus.EventBus
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.videomeetings.R
import us.zoom.zphone.eventbus.CallOutDismissEvent
import us.zoom.zphone.eventbus.CallOutSaveEvent
import us.zoom.zphone.server.CmmSIPRestrictionUtils
import us.zoom.zphone.zpbx.server.IDataServiceListenerUI

class PhoneSettingCallOutVerifyCodeFragment : PhoneSettingCallOutBaseFragment() {

    private var securityText: TextView? = null
    private var codeInput: EditText? = null
    private var confirmButton: Button? = null
    private var formatNumber: String? = null
    private var phoneNumber: String = ""
    private var isoCountryCode: String = ""

    /**
     * Set from the VERIFY_TYPE argument. A value of 1 selects the call-me message and the "call
     * again" option, and any other value selects the text ones. It is also sent back with the code
     * on save and on a resend request.
     */
    private var verifyType = 0

    /**
     * Created once per fragment so that onDestroy can remove the same instance that onViewCreated
     * added.
     */
    private val dataServiceListener = object : IDataServiceListenerUI.DefaultListener(){
        override fun OnUpdateCallOutRequestDone(
            errorCode: Int,
            reqId: String?,
            updateId: String?
        ) {
            super.OnUpdateCallOutRequestDone(errorCode, reqId, updateId)
            // Closes the waiting dialog opened by submitVerifyCode before any branch runs, so it
            // never stays up after a result arrives.
            dismissWaitingDialog()
            Logger2.log(TAG, "requestVerificationInfo begin , %d", errorCode)
            when (errorCode) {
                0 -> {
                    // Error code 0 counts as success, and a dismiss event is posted instead of an
                    // error dialog.
                    EventBus.getInstance().post(CallOutDismissEvent())
                }
                // this error code gets its own error tip
                6702 -> {
                    showError(
                            getString(R.string.zm_pbx_call_out_phone_verify_code_error_tips1_553196)
                    )
                }
                else -> {
                    // Every error code except 0 and 6702 falls back to the generic error text.
                    showError(getString(R.string.zm_pbx_call_out_phone_verify_code_error_tips_553196))
                }
            }
        }
    }

    /**
     * Shows nothing when the host is not a ZMActivity or is already finishing. Without that check
     * the dialog could try to attach to a closing window.
     */
    private fun showError(errorMsg:String){
        if (activity is ZMActivity) {
            activity?.let {
                if (it.isFinishing) {
                    return
                }

                // For example, verifyType 1 labels the extra option "call again", while 0 or 2
                // label it "text again".
                val againItemIndex =
                    if (verifyType == 1) {
                    R.string.zm_pbx_call_out_call_again_755350
                } else {
                    R.string.zm_pbx_call_out_text_again_755350
                }
                // The callback asks for a new code for the same number, sent the same way. The
                // number page that sends codes takes the answer and opens this page anew, so this
                // one closes: a page in a container dialog goes back to it, one in an activity
                // finishes.
                DialogUtils.showAlertDialog(
                    activity as ZMActivity,
                    true,
                    getString(R.string.zm_title_error),
                    errorMsg,
                    R.string.zm_encrypt_data_okay_386885,
                    null,
                    againItemIndex
                ) { dialog: DialogInterface?, which: Int ->
                    CmmSIPRestrictionUtils.requestVerificationInfo(isoCountryCode, phoneNumber, verifyType)
                    if (parentFragment is ZmContainerDialogFragment) parentFragmentManager.popBackStack() else finishFragment(false)
                }
            }
        }
    }

    private fun bindListeners(){
        // Only afterTextChanged does any work, so the button state is rechecked after every edit,
        // including one that clears the field.
        codeInput?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
                override fun afterTextChanged(s: Editable?) {
                    updateConfirmButton()
                }
            })
        // Clicks are routed to this fragment's onClick, which reacts only to btnConfirm.
        confirmButton?.setOnClickListener(this)
    }

    private fun submitVerifyCode(){
        // The text itself is not checked here. An empty code is kept out only because
        // updateConfirmButton disables the button while the field is empty.
        codeInput?.text?.toString()?.let { inputCode ->
            showWaitingDialog(false)
            // The waiting dialog shown above stays until OnUpdateCallOutRequestDone dismisses it.
            EventBus.getInstance().post(CallOutSaveEvent(inputCode,verifyType))
        }
    }

    /**
     * The lint warning is suppressed because the color state lists are loaded through R.drawable
     * ids.
     */
    @SuppressLint("ResourceType")
    private fun updateConfirmButton() {
        val inputCode = codeInput?.text?.toString()
        // Null and empty text both lead to the gray, disabled style. For example, "" disables the
        // button and "4" enables it with the dark-text style.
        if (inputCode == null || inputCode.isEmpty()) {
            confirmButton?.isEnabled = false
            confirmButton?.setTextColor(
                context?.getColorStateList(R.drawable.zm_button_text_color_on_gray)
            )
            confirmButton?.background =
                context?.getDrawable(R.drawable.zm_button_happypath_gray)
        } else {
            confirmButton?.isEnabled = true
            confirmButton?.setTextColor(
                context?.getColorStateList(R.drawable.zm_button_text_color_on_dark)
            )
            confirmButton?.background =
                context?.getDrawable(R.drawable.zm_button_happypath)
        }
    }

    override fun onClick(v: View?) {
        // A null view or any other id is ignored.
        when(v?.id){
            R.id.btnConfirm ->{
                submitVerifyCode()
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.zm_fragment_pbx_setting_callout_verify_code, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addListener call in onViewCreated, so results no longer reach a destroyed
        // page.
        IDataServiceListenerUI.getInstance().removeListener(dataServiceListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        securityText = view.findViewById(R.id.txtPhoneSecurity)
        codeInput = view.findViewById(R.id.editVerifyCode)
        confirmButton = view.findViewById(R.id.btnConfirm)
        formatNumber = arguments?.getString("format_number").toString()
        // A missing key or missing arguments both give an empty string, so a later resend still
        // receives a non-null value.
        phoneNumber = arguments?.getString("phone_number") ?: ""
        isoCountryCode = arguments?.getString("country_code") ?: ""

        // getInt already returns 0 for a missing key, and the ?: 0 covers a null arguments bundle.
        // Both cases pick the text variant.
        verifyType = arguments?.getInt("VERIFY_TYPE") ?: 0
        securityText?.text = if (verifyType == 1) {
            getString(R.string.zm_pbx_call_out_verify_code_call_me_msg_781014)
        }else{
            getString(R.string.zm_pbx_call_out_verify_code_msg_755350)
        }
        // Listeners are bound only after the views are looked up, because bindListeners works on
        // those fields.
        bindListeners()
        IDataServiceListenerUI.getInstance().addListener(dataServiceListener)
    }


    companion object Launcher{
        private const val TAG = "PhoneSettingCallOutVerifyCodeFragment"

        @JvmStatic
        fun show(
            frag: Fragment? ,
            formatNumber: String,
            verifyType: Int,
            phoneNumber: String = "",
            isoCountryCode: String = ""
        ){
            // When the caller is itself a container dialog, the new page is pushed into that same
            // container. Otherwise a new container dialog is opened on the caller's child fragment
            // manager, and that manager is null when frag is null.
            if (frag is ZmContainerDialogFragment) {
                val fragment = PhoneSettingCallOutVerifyCodeFragment()
                fragment.arguments = Bundle().apply {
                    putString("format_number", formatNumber)
                    putInt("VERIFY_TYPE", verifyType)
                    putString("phone_number", phoneNumber)
                    putString("country_code", isoCountryCode)
                }

                frag.run {
                    addFragment(fragment)
                }
            } else {
                showInDialog(frag?.childFragmentManager, formatNumber,verifyType, phoneNumber, isoCountryCode)
            }
        }
        @JvmStatic
        fun showInDialog(fm: FragmentManager?, formatNumber: String,verifyType: Int, phoneNumber: String = "", isoCountryCode: String = "") {
            val args = Bundle()
            args.putString("format_number", formatNumber)
            args.putInt("VERIFY_TYPE", verifyType)
            args.putString("phone_number", phoneNumber)
            args.putString("country_code", isoCountryCode)
            ZmContainerDialogFragment.show(
                fm, PhoneSettingCallOutVerifyCodeFragment::class.java.name, args
            )
        }
        @JvmStatic
        fun showInActivity(frag: Fragment? ,formatNumber: String, verifyType: Int, phoneNumber: String = "", isoCountryCode: String = ""){
            val args = Bundle()
            args.putString("format_number", formatNumber)
            args.putInt("VERIFY_TYPE", verifyType)
            args.putString("phone_number", phoneNumber)
            args.putString("country_code", isoCountryCode)
            SimpleActivity.show(
                frag,
                PhoneSettingCallOutVerifyCodeFragment::class.java.name,
                args,
                0,
                2
            )
        }
    }
}
