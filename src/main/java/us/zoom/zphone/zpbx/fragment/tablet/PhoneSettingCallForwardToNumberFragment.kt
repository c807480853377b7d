/*
 * Lets the user enter a call-forwarding phone number with a calling country code, and hands back a
 * formatted number, the bare number and the country code. The companion functions open the screen
 * in one of three ways: inside an existing container dialog, through a fragment manager wrapped in
 * a new container, or as a standalone activity. Only the first two store a result target in the
 * arguments. onViewCreated binds the views and picks the starting country, restoring the saved
 * choice when the screen is recreated. Edits to the number enable or disable Save. saveNumber
 * normalizes and formats the number, then sends it back through setTabletFragmentResult on tablets
 * or through the activity result otherwise.
 */
package us.zoom.zphone.zpbx.fragment.tablet

import android.app.Activity
import android.content.Intent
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
import com.belrozo.videobox.CountryCodeItem
import com.belrozo.videobox.SimpleActivity
import java.util.Locale
import us.zoom.core.interfaces.TabletFragmentResultHandler
import us.zoom.libtools.utils.CountryCodeUtils
import us.zoom.libtools.utils.KeyboardUtils
import us.zoom.libtools.utils.PhoneNumberFormatter
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.module.api.IMainService
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.videomeetings.R
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.utils.pbx.PbxUtils2
import us.zoom.bridge.ServiceBridge

class PhoneSettingCallForwardToNumberFragment : ZMDialogFragment(), View.OnClickListener, TabletFragmentResultHandler {

    companion object {
        private const val TAG = "PhoneSettingCallForwardToNumberFragment"
        private const val REQUEST_SELECT_COUNTRY_CODE = 1000

        const val RESULT_FORMATED_NUMBER = "result_formated_number"
        const val RESULT_PHONE_NUMBER = "result_phone_number"
        const val RESULT_COUNTRY_CODE = "result_country_code"

        @JvmStatic
        fun showForResult(fragment: Fragment?, resultTargetId: String, requestCode: Int) {
            // When the caller is itself a container dialog, this screen is added inside it.
            // Otherwise a new container is shown in the caller's childFragmentManager, and a null
            // caller passes a null manager along. Both routes store the result target and
            // "request_code".
            if (fragment is ZmContainerDialogFragment) {
                val dlg = PhoneSettingCallForwardToNumberFragment()
                val args = Bundle()
                FragmentResultHelper.putResultTarget(args, resultTargetId, requestCode)
                args.putInt("request_code", requestCode)
                dlg.arguments = args
                fragment.addFragment(dlg)
            } else {
                showInManager(
                    fragment?.childFragmentManager,
                    resultTargetId, requestCode
                )
            }
        }

        @JvmStatic
        fun showInActivity(fragment: Fragment?, requestCode: Int) {
            val args = Bundle()
            args.putInt("request_code", requestCode)
            SimpleActivity.show(
                fragment,
                PhoneSettingCallForwardToNumberFragment::class.java.name,
                args, requestCode,
                2
            )
        }

        @JvmStatic
        fun showInManager(
            fm: FragmentManager?,
            resultTargetId: String,
            requestCode: Int
        ) {
            val args = Bundle()
            FragmentResultHelper.putResultTarget(args, resultTargetId, requestCode)
            args.putInt("request_code", requestCode)
            ZmContainerDialogFragment.show(
                fm,
                PhoneSettingCallForwardToNumberFragment::class.java.name,
                args
            )
        }

    }

    private lateinit var editNumber: EditText
    private lateinit var btnSelectCountryCode: View
    private lateinit var txtCountryCode: TextView
    private lateinit var btnSave: Button

    private var selectedCountry: CountryCodeItem? = null
    private var defaultCountryIso: String? = null

    /**
     * Sets RESULT_OK with the three values as extras and then finishes the activity, so the caller
     * reads them in its own onActivityResult. A null activity delivers nothing.
     */
    private fun setResultForActivity(
        activity: Activity?,
        formatedNumber: String?,
        phoneNumber: String?,
        countryCode: String?
    ) {
        activity?.let {
            val data = Intent()
            data.putExtra(RESULT_FORMATED_NUMBER, formatedNumber)
            data.putExtra(RESULT_PHONE_NUMBER, phoneNumber)
            data.putExtra(RESULT_COUNTRY_CODE, countryCode)
            it.setResult(Activity.RESULT_OK, data)
            it.finish()
            if (it is ZMActivity) {
                KeyboardUtils.hideSoftKeyboard(it)
            }
        }
    }

    /**
     * saveNumber passes this fragment, so the call lands in setTabletFragmentResult below, which
     * sends the bundle through FragmentResultHelper and dismisses.
     */
    private fun setResultForFragment(
        fragment: TabletFragmentResultHandler?,
        formatedNumber: String?,
        phoneNumber: String?,
        countryCode: String?
    ) {
        fragment?.let {

            val bundle = Bundle().apply {
                putString(RESULT_FORMATED_NUMBER, formatedNumber)
                putString(RESULT_PHONE_NUMBER, phoneNumber)
                putString(RESULT_COUNTRY_CODE, countryCode)
            }
            it.setTabletFragmentResult(bundle)
            if (it is Fragment) {
                (it as Fragment).activity?.let { a ->
                    if (a is ZMActivity) {
                        KeyboardUtils.hideSoftKeyboard(a)
                    }
                }
            }
        }
    }

    /**
     * Builds the selected country from an ISO code, for example "US" becomes the calling code from
     * CountryCodeUtils with a display name from the locale. A null or empty ISO leaves the current
     * selection unchanged.
     */
    private fun setCountryFromIso(isoCountryCode: String?) {
        if (!isoCountryCode.isNullOrEmpty()) {
            val countryCode = CountryCodeUtils.getCallingCode(isoCountryCode)
            val countryName =
                Locale("", isoCountryCode.lowercase(Locale.US)).displayCountry
            selectedCountry = CountryCodeItem(countryCode, isoCountryCode, countryName)
            updateCountryCodeText()
        }
    }

    /**
     * Every check on the number goes through PbxUtils2.normalizePhoneNumber, so the length limits
     * and prefix tests apply to the normalized text rather than to what is displayed.
     */
    private fun getEnteredNumber(): String? {
        var phoneNumber: String? = editNumber.text.toString()
        phoneNumber = PbxUtils2.normalizePhoneNumber(phoneNumber)
        return phoneNumber
    }

    private fun getCountryCode(): String? {
        return selectedCountry?.countryCode
    }

    private fun setupListeners() {
        btnSave.setOnClickListener(this)
        btnSelectCountryCode.setOnClickListener(this)
        // Only afterTextChanged is used, so Save is re-evaluated after each edit.
        editNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                updateSaveButtonState()
            }
        })
    }

    private fun cancel() {
        if (activity != null) {
            KeyboardUtils.hideKeyboard(activity, view)
        }
        // When the screen is not shown as a dialog, it lives in its own activity, so the activity
        // is marked cancelled before it is closed.
        if (!showsDialog) {
            requireActivity().setResult(Activity.RESULT_CANCELED)
        }
        dismiss()
    }

    private fun saveNumber() {
        KeyboardUtils.hideKeyboard(activity, view)
        var phoneNumber = getEnteredNumber()
        var countryCode: String? = getCountryCode()
        // An empty number or a missing country code stops the save without any feedback.
        if (phoneNumber.isNullOrEmpty() || countryCode.isNullOrEmpty()) return
        val formatedNumber: String
        // A number starting with "+" carries its own country code. That code is read back from the
        // formatted number and replaces the selected one.
        if (phoneNumber.startsWith("+")) {
            formatedNumber = if (ZPhoneFeatures.isRawNumberFormat()) {
                phoneNumber
            } else {
                PhoneNumberFormatter.formatWithCountryCode(phoneNumber, countryCode)!!
            }
            countryCode = PhoneNumberFormatter.getCountryCodeFromNumber(formatedNumber)
            // If no country code can be found, the "+" is stripped from the field and nothing is
            // returned.
            if (StringUtils2.isEmptyOrNull(countryCode)) {
                /**
                 * there is not countryCode: invalid input
                 */
                editNumber.setText(phoneNumber.substring(1))
                return
            } else {
                // Drops the "+" and the country code digits from the front. For example, with code
                // "1", the first two characters are removed.
                phoneNumber = formatedNumber.substring(countryCode!!.length + 1)
            }
        } else if (phoneNumber.startsWith("0")) {
            // A leading trunk zero is dropped unless raw format is on. For example, "0201234567"
            // with code "44" gives "+44201234567", while raw format gives "+440201234567".
            phoneNumber = if (!ZPhoneFeatures.isRawNumberFormat()) {
                phoneNumber.substring(1)
            } else {
                phoneNumber
            }
            formatedNumber = "+${countryCode}${phoneNumber}"
        } else {
            // A plain national number is simply prefixed. For example, "4155550100" with code "1"
            // gives "+14155550100".
            formatedNumber = "+${countryCode}${phoneNumber}"
        }
        // The field is rewritten to the bare number that is returned, before the screen is closed.
        editNumber.setText(phoneNumber)
        if (ZmDeviceUtils.isTabletNew(activity)) {
            // we call fragment 's callback or activity 's callback
            setResultForFragment(this, formatedNumber, phoneNumber, countryCode)
        } else {
            setResultForActivity(activity, formatedNumber, phoneNumber, countryCode)
        }
    }

    private fun showCountryCodePicker() {
        // The picker's answer comes back in onActivityResult under REQUEST_SELECT_COUNTRY_CODE. If
        // the main service is unavailable, nothing opens.
        val mainService = ServiceBridge.getInstance().getService(IMainService::class.java)
        mainService?.showSelectCountryCodeFragment(
            getFragmentManagerByType(1),
            this, fragmentResultTargetId, REQUEST_SELECT_COUNTRY_CODE
        )
    }

    private fun updateSaveButtonState() {
        val phoneNumber = getEnteredNumber()
        // Save is enabled only when a country code is set and the normalized number has 5 to 36
        // characters. For example, "1234" keeps Save disabled and "12345" enables it.
        val isSaveEnabled = !StringUtils2.isEmptyOrNull(getCountryCode()) &&
                !phoneNumber.isNullOrEmpty() &&
                phoneNumber.length > 4 &&
                phoneNumber.length <= 36

        btnSave.isEnabled = isSaveEnabled
    }

    private fun updateCountryCodeText() {
        val country = selectedCountry
        if (country != null) {
            // Shows text such as "+1 United States". The content description below is refreshed
            // even when no country is selected, using whatever text is already shown.
            txtCountryCode.text = "+${country.countryCode} ${country.countryName}"
        }
        btnSelectCountryCode.contentDescription = getString(
            R.string.zm_accessibility_button_99142,
            txtCountryCode.text
        )
    }

    override fun dismiss() {
        // On tablets inside a container, this pops the manager's back stack if it has entries, or
        // else closes the whole container. On tablets without a container it dismisses itself. On
        // other devices it finishes through finishFragment.
        if (ZmDeviceUtils.isTabletNew(context)) {
            val parent = parentFragment
            if (parent is ZmContainerDialogFragment) {
                val fm = getFragmentManagerByType(1)
                if (fm != null && fm.backStackEntryCount > 0) {
                    fm.popBackStackImmediate()
                } else {
                    parent.dismissAllowingStateLoss()
                }
            } else {
                dismissAllowingStateLoss()
            }
        } else {
            finishFragment(true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful reply to the country picker is handled, and it must carry a
        // CountryCodeItem under "countryCode". A missing item keeps the current country.
        if (requestCode == REQUEST_SELECT_COUNTRY_CODE && resultCode == Activity.RESULT_OK) {
            val selected = data?.getSerializableExtra("countryCode") as CountryCodeItem?
            if (selected != null) {
                selectedCountry = selected
                updateCountryCodeText()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnSelectCountryCode -> {
                showCountryCodePicker()
            }

            R.id.btnSave -> {
                saveNumber()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers under the same result target id that showCountryCodePicker hands to the
        // picker.
        FragmentResultHelper.register(this, fragmentResultTargetId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.zm_fragment_pbx_setting_forward_to_number,
            container, false
        )
    }

    override fun onPause() {
        activity?.let {
            KeyboardUtils.hideKeyboard(it, editNumber)
        }
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the key that onViewCreated reads back when savedInstanceState is not null.
        outState.putSerializable("mSelectedCountryCode", selectedCountry)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnSave = view.findViewById(R.id.btnSave)
        editNumber = view.findViewById(R.id.editNumber)
        btnSelectCountryCode = view.findViewById(R.id.btnSelectCountryCode)
        txtCountryCode = view.findViewById(R.id.txtCountryCode)

        val topBar: ZMPrismDefaultTopBar? = view.findViewById(R.id.topBar)
        if (topBar != null) {
            if (ZmDeviceUtils.isTabletNew(view.context)) {
                topBar.setNavigationAction(2)
            }

            topBar.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
                override fun onBack() {
                    cancel()
                }

                override fun onCancel() {
                    cancel()
                }
            })
        }
        setupListeners()
        // The SIP call manager's calling code is turned into a string and mapped to an ISO code.
        // If there is no match, the device default ISO is used instead.
        var countryIso: String? = CountryCodeUtils.getIsoByCallingCode(
            "${CmmSIPCallManager.getInstance().getCountryCallingCode()}"
        )
        if (countryIso == null) {
            countryIso = CountryCodeUtils.getDefaultIso(activity)
        }
        defaultCountryIso = countryIso

        // The starting country is applied only on first creation. On recreation, the saved item is
        // restored instead, which may be null.
        if (savedInstanceState == null) {
            setCountryFromIso(countryIso)
        } else {
            selectedCountry = savedInstanceState["mSelectedCountryCode"] as CountryCodeItem?
            updateCountryCodeText()
        }
    }

    /**
     * A null bundle is ignored, so nothing is sent and the screen stays open.
     */
    override fun setTabletFragmentResult(args: Bundle?) {
        args?.let {
            FragmentResultHelper.sendResult(this, args)
            dismiss()
        }
    }
}
