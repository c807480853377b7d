/*
 * Shows a masked phone number, lets the user pick whether the verification code comes by text or
 * by call, and on Continue asks CmmSIPRestrictionUtils for verification while a waiting dialog is
 * shown. The reply arrives through dataServiceListener, which is registered in onViewCreated and
 * removed in onDestroy. On result 0 it opens PhoneSettingCallOutVerifyCodeFragment and posts a
 * PhoneChangedEvent; on other results it shows an error dialog chosen by result code. The
 * companion's show methods pack the number, formatted number, country code and call-me support
 * into the arguments bundle, and onViewCreated reads that bundle back.
 */
package us.zoom.zphone.zpbx.fragment.tablet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.SimpleActivity
import us.zoom.bridge.ServiceBridge
import us.zoom.core.helper.Logger2
import us.zoom.libtools.eventbus.EventBus
import us.zoom.libtools.utils.CountryCodeUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.module.api.IMainService
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.videomeetings.R
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.eventbus.PhoneChangedEvent
import us.zoom.zphone.server.CmmSIPRestrictionUtils
import us.zoom.zphone.zpbx.server.IDataServiceListenerUI

class PhoneSettingCallOutVerifyNumberFragment :
    us.zoom.zphone.zpbx.fragment.tablet.PhoneSettingCallOutBaseFragment() {
    /**
     * 安全电话号码文本
     */
    private var securityPhoneText: TextView? = null

    /**
     * 继续
     */
    private var continueButton: Button? = null

    /**
     * verify verification type container
     */
    private var radioGroupContainer: View? = null

    /**
     * Select verification word method
     */
    private var verifyTypeGroup: RadioGroup? = null

    /**
     * text me
     */
    private var textMeRadio: RadioButton? = null

    /**
     * call me
     */
    private var callMeRadio: RadioButton? = null

    /**
     * call me tip, shown when call me is not supported
     */
    private var callMeTips: TextView? = null

    /**
     * phone number
     */
    private lateinit var phoneNumber: String

    /**
     * country code, 国家简码
     */
    private lateinit var isoCountryCode: String

    /**
     * format phone number
     */
    private lateinit var formatPhoneNumber: String

    /**
     * is support call me
     */
    private var supportCallMe = false

    /**
     * text me
     */
    private var TYPE_TEXT_ME = 0

    /**
     * call me
     */
    private val TYPE_CALL_ME = 1

    /**
     * default value is text me
     */
    private var verifyType = TYPE_TEXT_ME

    /**
     * data service listener
     */
    private val dataServiceListener: IDataServiceListenerUI.DefaultListener =
        object : IDataServiceListenerUI.DefaultListener() {
            // Receives the outcome of the request sent from onClick: 0 leads on to code entry,
            // each listed nonzero code maps to its own error string, and any other code falls back
            // to a generic error message.
            override fun OnVerificationRequestDone(result: Int, requestId: String?) {
                super.OnVerificationRequestDone(result, requestId)
                Logger2.log(
                    TAG,
                    "requestVerificationInfo begin , %d",
                    *arrayOf<Any>(result)
                )
                // The waiting dialog opened in onClick is closed before the branch runs, so it
                // goes away on success and on every error.
                dismissWaitingDialog()
                when (result) {
                    // success
                    0 -> {
                        val launcher = PhoneSettingCallOutVerifyCodeFragment
                        // Tablets open the code screen through the parent fragment and other
                        // devices open it in an activity; both paths get the current verifyType
                        // and the same three number fields.
                        if (ZmDeviceUtils.isTabletNew(context)) {
                            launcher.show(parentFragment, formatPhoneNumber, verifyType, phoneNumber, isoCountryCode)
                        } else {
                            launcher.showInActivity(
                                this@PhoneSettingCallOutVerifyNumberFragment, formatPhoneNumber,
                                verifyType, phoneNumber, isoCountryCode
                            )
                        }
                        // Posted after the code screen is launched; it carries the requestId from
                        // the service together with the number fields.
                        val event = PhoneChangedEvent(phoneNumber, formatPhoneNumber, isoCountryCode, requestId)
                        EventBus.getInstance().post(event)
                    }

                    // invalid phone number
                    1142 -> {
                        showErrorDialog(
                            this@PhoneSettingCallOutVerifyNumberFragment.getString(
                                R.string.zm_pbx_call_out_phone_confirm_phone_error_invalid_tips_553196
                            )
                        )
                    }

                    // internal error
                    6701 -> {
                        showErrorDialog(
                            this@PhoneSettingCallOutVerifyNumberFragment.getString(
                                R.string.zm_pbx_call_out_phone_confirm_phone_error_internal_error_tips_553196
                            )
                        )
                    }

                    // sms limited
                    6705 -> {
                        showErrorDialog(
                            this@PhoneSettingCallOutVerifyNumberFragment.getString(
                                R.string.zm_pbx_call_out_phone_confirm_phone_error_sms_tips_553196
                            )
                        )
                    }

                    // sms error
                    6706 -> {
                        showErrorDialog(
                            this@PhoneSettingCallOutVerifyNumberFragment.getString(
                                R.string.zm_pbx_call_out_phone_confirm_phone_error_sms_error_tips_879338
                            )
                        )
                    }

                    // voice error
                    6707 -> {
                        showErrorDialog(
                            this@PhoneSettingCallOutVerifyNumberFragment.getString(
                                R.string.zm_pbx_call_out_phone_confirm_phone_error_voice_error_tips_879338
                            )
                        )
                    }

                    else -> {
                        // Any result code not listed above gets the generic error text.
                        showErrorDialog(
                            this@PhoneSettingCallOutVerifyNumberFragment.getString(R.string.zm_pbx_switch_to_carrier_error_des_102668)
                        )
                    }
                }
            }
        }

    /**
     * check verification type
     *
     * @param type which method
     */
    private fun selectVerifyType(type: Int) {
        // Stores the type first so the next Continue click sends it, then checks the matching
        // radio button; any value other than TYPE_CALL_ME checks Text me, so selectVerifyType(1)
        // checks radioCallMe, while selectVerifyType(5) checks radioTextMe and leaves verifyType
        // at 5.
        verifyType = type
        verifyTypeGroup?.check(
            if (type == TYPE_TEXT_ME) R.id.radioTextMe else if (type == TYPE_CALL_ME) R.id.radioCallMe else R.id.radioTextMe
        )
        // Call me is enabled or disabled from supportCallMe on every selection, so the flag read
        // from the arguments decides it each time.
        callMeRadio?.isEnabled = supportCallMe
        // The tip is only ever made visible here, never hidden again, and only when the feature
        // option is on and call me is unsupported.
        if (ZPhoneFeatures.isVerifyTypeOptionEnabled() && !supportCallMe) {
            callMeTips?.visibility = View.VISIBLE
        }
    }

    /**
     * show error dialog
     *
     * @param errMsg error msg
     */
    private fun showErrorDialog(errMsg: String) {
        val activity = activity
        if (activity != null) {
            // No dialog is built when the fragment has no activity or its host is finishing, so a
            // reply arriving late shows nothing.
            if (activity.isFinishing) {
                return
            }
            val alertDialog = ZMAlertDialogBuilder.Builder(activity)
                .setTitle(R.string.zm_title_error)
                .setMessage(errMsg)
                .setCancelable(true)
                .setPositiveButton(R.string.zm_encrypt_data_okay_386885) { di, _ -> di.dismiss() }
                .create()
            alertDialog.show()
        }
    }

    /**
     * bind click listener
     */
    private fun bindClickListeners() {
        // The fragment itself is the listener for all three views; onClick tells them apart by
        // view id.
        continueButton?.setOnClickListener(this)
        textMeRadio?.setOnClickListener(this)
        callMeRadio?.setOnClickListener(this)
    }

    /**
     * update views visible
     */
    private fun updateViews() {
        // The radio group container is shown only when the feature option is on; otherwise it
        // keeps the layout's visibility and verifyType stays at its default of TYPE_TEXT_ME.
        if (ZPhoneFeatures.isVerifyTypeOptionEnabled()) {
            radioGroupContainer?.visibility = View.VISIBLE
        }
        selectVerifyType(verifyType)
    }

    // ===========================================================================
    // OnClickListener
    // ===========================================================================
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnContinue -> {
                // The request carries the current verifyType; the answer comes back later in
                // dataServiceListener, which closes the waiting dialog opened on the next line.
                CmmSIPRestrictionUtils.requestVerificationInfo(isoCountryCode, phoneNumber, verifyType)
                showWaitingDialog(false)
            }

            R.id.radioTextMe -> {
                selectVerifyType(TYPE_TEXT_ME)
            }

            R.id.radioCallMe -> {
                selectVerifyType(TYPE_CALL_ME)
            }
        }
    }

    // ===========================================================================
    // Android Fragment methods
    // ===========================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.zm_fragment_pbx_setting_callout_verify_number,
            container, false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        val dataMgrUI = IDataServiceListenerUI.getInstance()
        // Unregisters the listener added in onViewCreated, so replies that come after destruction
        // no longer reach this fragment.
        dataMgrUI.removeListener(dataServiceListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        securityPhoneText = view.findViewById(R.id.txtSecurityPhoneNumber)
        continueButton = view.findViewById(R.id.btnContinue)
        radioGroupContainer = view.findViewById(R.id.catRadioGroupVerify)
        verifyTypeGroup = view.findViewById(R.id.radioGroupVerifyType)
        textMeRadio = view.findViewById(R.id.radioTextMe)
        callMeRadio = view.findViewById(R.id.radioCallMe)
        callMeTips = view.findViewById(R.id.txtCallMeTips)
        val bundle = arguments
        // Reads back the arguments written by the companion show methods; these lateinit fields
        // must be set before the listener is registered below, because its success branch reads
        // them.
        formatPhoneNumber = bundle?.getString(FORMAT_NUMBER_KEY).toString()
        phoneNumber = bundle?.getString(PHONE_NUMBER_KEY).toString()
        isoCountryCode = bundle?.getString(COUNTRY_CODE_KEY).toString()
        supportCallMe = bundle?.getBoolean(SUPPORT_CALL_ME_KEY) ?: false
        val service = ServiceBridge.getInstance().getService(IMainService::class.java)
        // Only a masked form of the raw number is displayed, prefixed with the calling code for
        // the ISO country; a country whose calling code is 1 gives "+1 " followed by the masked
        // number.
        val maskSensitiveInfo = service?.getMaskSensitiveInfo(
            StringUtils2.safeString(phoneNumber)
        )
        val countryCodePrefix = CountryCodeUtils.getCallingCode(isoCountryCode)
        securityPhoneText?.text = "+$countryCodePrefix $maskSensitiveInfo"
        val dataMgrUI = IDataServiceListenerUI.getInstance()
        // Registered only after the fields above are filled, so a reply never reads an
        // uninitialized lateinit value.
        dataMgrUI.addListener(dataServiceListener)
        // updateViews runs before the click listeners are bound, so the initial selection is
        // applied directly and not through onClick.
        updateViews()
        bindClickListeners()
    }

    companion object {

        private const val TAG = "PhoneSettingCallOutVerifyNumberFragment"

        /**
         * map key
         */
        const val VERIFY_TYPE_KEY: String = "VERIFY_TYPE"

        /**
         * These keys tie the bundle written by the show methods to the reads in onViewCreated;
         * changing one side alone breaks that link.
         */
        const val FORMAT_NUMBER_KEY: String = "format_number"
        private const val PHONE_NUMBER_KEY: String = "phone_number"
        private const val COUNTRY_CODE_KEY: String = "country_code"
        private const val SUPPORT_CALL_ME_KEY: String = "support_call_me"

        @JvmStatic
        fun show(
            fragment: Fragment?, formatNumber: String,
            phoneNumber: String, countryCode: String, isSupportCallMe: Boolean
        ) {
            // Inside a ZmContainerDialogFragment the new screen is added to that container; any
            // other fragment falls through to the FragmentManager overload with its child fragment
            // manager, and a null fragment passes a null manager.
            if (fragment is ZmContainerDialogFragment) {
                val f = PhoneSettingCallOutVerifyNumberFragment()
                val args = Bundle()
                args.putString(FORMAT_NUMBER_KEY, formatNumber)
                args.putString(PHONE_NUMBER_KEY, phoneNumber)
                args.putString(COUNTRY_CODE_KEY, countryCode)
                args.putBoolean(SUPPORT_CALL_ME_KEY, isSupportCallMe)
                f.arguments = args
                fragment.addFragment(f)
            } else {
                show(
                    fragment?.childFragmentManager,
                    formatNumber, phoneNumber, countryCode, isSupportCallMe
                )
            }
        }

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager?, formatNumber: String,
            phoneNumber: String, countryCode: String, isSupportCallMe: Boolean
        ) {
            val args = Bundle()
            args.putString(FORMAT_NUMBER_KEY, formatNumber)
            args.putString(PHONE_NUMBER_KEY, phoneNumber)
            args.putString(COUNTRY_CODE_KEY, countryCode)
            args.putBoolean(SUPPORT_CALL_ME_KEY, isSupportCallMe)
            // The fragment is named by its class name here rather than passed as an instance, and
            // args are handed along with it.
            ZmContainerDialogFragment.show(
                fragmentManager, PhoneSettingCallOutVerifyNumberFragment::class.java.name, args
            )
        }

        @JvmStatic
        fun showInSimpleActivity(
            fragment: Fragment?, formatNumber: String,
            phoneNumber: String, countryCode: String, isSupportCallMe: Boolean
        ) {
            val args = Bundle()
            args.putString(FORMAT_NUMBER_KEY, formatNumber)
            args.putString(PHONE_NUMBER_KEY, phoneNumber)
            args.putString(COUNTRY_CODE_KEY, countryCode)
            args.putBoolean(SUPPORT_CALL_ME_KEY, isSupportCallMe)
            // Opens the screen in a SimpleActivity by class name, using the same bundle layout as
            // the other show methods.
            SimpleActivity.show(
                fragment,
                PhoneSettingCallOutVerifyNumberFragment::class.java.name,
                args, 0, 2
            )
        }
    }
}
