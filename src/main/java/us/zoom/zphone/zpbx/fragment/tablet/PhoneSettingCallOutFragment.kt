/*
 * Edits the settings for one stored call-out phone entry: a label, a country, a number and a
 * press-1-to-connect option. When the view is created, the fragment loads the first stored entry
 * into both a working copy and an unchanged baseline. It pushes those values through the view
 * model's live data into the widgets, then picks one of three statuses that set the button labels
 * and whether the buttons are enabled. The text watcher, the label and country pickers and the
 * toggle all write into the working copy and re-check the save button against the baseline. Saving
 * sends an update straight away, asks to confirm a delete, or opens a verification screen; results
 * come back through the data-service listener and the event-bus subscribers, which close the
 * fragment on success.
 */
package us.zoom.zphone.zpbx.fragment.tablet

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.google.common.eventbus.Subscribe
import com.belrozo.videobox.CountryCodeItem
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.ptapp.PhoneProtos

import java.util.Locale

import us.zoom.bridge.ServiceBridge
import us.zoom.core.helper.Logger2
import us.zoom.libtools.eventbus.EventBus
import us.zoom.libtools.utils.CountryCodeUtils
import us.zoom.libtools.utils.KeyboardUtils
import us.zoom.libtools.utils.PhoneNumberFormatter
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.module.api.IMainService
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.WaitingDialog
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.uicommon.widget.view.ZMCheckedTextView
import us.zoom.videomeetings.R
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.eventbus.CallMeStateEvent
import us.zoom.zphone.eventbus.CallOutDismissEvent
import us.zoom.zphone.eventbus.CallOutSaveEvent
import us.zoom.zphone.eventbus.LabelChangedEvent
import us.zoom.zphone.eventbus.PhoneChangedEvent
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.CmmSIPRestrictionUtils
import us.zoom.zphone.utils.pbx.PbxUtils2
import us.zoom.zphone.zpbx.CmmSIPLocationManager
import us.zoom.zphone.zpbx.server.IDataServiceListenerUI
import us.zoom.zphone.zpbx.server.ISIPLocationMgrEventSinkUI
import us.zoom.zphone.zpbx.viewmodel.PhoneSettingCallOutViewModel

/**
 * Dialog fragment that is also the single click listener for its option rows and buttons; onClick
 * picks the action by the clicked view's id.
 */
open class PhoneSettingCallOutFragment : ZMDialogFragment(), View.OnClickListener {

    /**
     * Obtained through viewModels(), so it belongs to this fragment; its setters feed the
     * observers set up in observeViewModel, and those observers write into the widgets.
     */
    private val viewModel: PhoneSettingCallOutViewModel by viewModels()

    /**
     * The view references stay null until onViewCreated looks them up, so every use goes through a
     * null-safe call.
     */
    private var optionCallOutLabelTargetNoSetTip: View? = null
    private var labelTextId: TextView? = null
    private var btnSelectCountryCode: View? = null
    private var txtCountryCode: TextView? = null
    private var editNumber: EditText? = null
    private var txtEditNumberTips: TextView? = null
    private var checkTogglePress1Connect: ZMCheckedTextView? = null
    private var optionTogglePress1Connect: View? = null
    private var btnContinue: Button? = null
    private var btnTurnOff: Button? = null
    /**
     * Country shown in the picker row. setCountryCodeFromIso sets it, or it is restored from the
     * saved-state bundle; onSaveClicked reads its calling code and ISO code.
     */
    private var mSelectedCountryCode: CountryCodeItem? = null

    /**
     * Form statuses: STATUS_NONE when no entry is stored, STATUS_EDIT when an entry exists but
     * call-out is disabled, STATUS_ADD when an entry exists and call-out is enabled. isSaveAllowed
     * relies on both STATUS_ADD and STATUS_EDIT being at least 100.
     */
    private var STATUS_NONE = 0

    private val STATUS_ADD = 100

    private val STATUS_EDIT = 200

    /**
     * Set by initStatusFromData and read by every button and save decision.
     */
    private var mCurrentStatus = STATUS_NONE

    /**
     * Taken from the latest country list for the country matching formInfo.isoCode and handed to
     * the verification screen; it stays false until a list with a matching ISO code arrives.
     */
    private var mSupportCallMe = false

    /**
     * formInfo holds the values being edited and originalInfo the values last loaded.
     * hasFormChanges and numberChanged compare the two, and only copyFromProto writes
     * originalInfo.
     */
    private val formInfo = CallOutFormInfo()
    private val originalInfo = CallOutFormInfo()


    /**
     * The same fragmentResultTargetId is handed to the country picker in openCountryPicker.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val resultTargetId = fragmentResultTargetId
        FragmentResultHelper.register(this, resultTargetId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.zm_fragment_pbx_setting_call_out, container, false)
    }

    /**
     * Undoes the event-bus registration and both listener registrations made in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        IDataServiceListenerUI.getInstance().removeListener(dataServiceListener)
        ISIPLocationMgrEventSinkUI.getInstance().removeListener(locationListener)
    }

    /**
     * Only the selected country is saved; initStatusFromData rebuilds the rest of the form from
     * stored data when the view is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save the selected country code
        outState.putSerializable("mSelectedCountryCode", mSelectedCountryCode)
    }

    /**
     * Receives the outcomes of the update and delete requests sent by saveWithoutVerify,
     * onSaveEvent and confirmDelete, as well as pushed call-out info changes.
     */
    private val dataServiceListener: IDataServiceListenerUI.DefaultListener =
        object : IDataServiceListenerUI.DefaultListener() {
            override fun OnCallOutInfoUpdate(
                type: Int,
                pbxCallOutInfoProto: PhoneProtos.PBXCallOutInfoProto?,
            ) {
                super.OnCallOutInfoUpdate(type, pbxCallOutInfoProto)
                // Only update type 3 is handled. It disables call-out, broadcasts the off state
                // and rebuilds the form; when a configuration exists, the status is then
                // recomputed as STATUS_NONE or STATUS_EDIT.
                when (type) {
                    3 -> {
                        val configration = CmmSIPRestrictionUtils.getCallConfiguration()
                        configration?.setCallOutEnabled(false)
                        EventBus.getDefault().post(CallMeStateEvent(false))
                        initStatusFromData()
                    }
                }

            }

            override fun OnDeleteCallOutRequestDone(
                result: Boolean,
                reqId: String?,
                extInfo: String?,
            ) {
                // Call-out is disabled and the off state is broadcast whatever the result; the
                // fragment closes only when result is true, and otherwise stays open with the
                // waiting dialog dismissed.
                super.OnDeleteCallOutRequestDone(result, reqId, extInfo)
                val configration = CmmSIPRestrictionUtils.getCallConfiguration()
                configration?.setCallOutEnabled(false)
                EventBus.getDefault().post(CallMeStateEvent(false))
                this@PhoneSettingCallOutFragment.dismissWaitingDialog()
                if (result) {
                    finishFragment(false)
                }
            }

            // Reports the carrier-switch error through the call manager rather than a dialog owned
            // by this fragment.
            private fun showCarrierError() {
                val manager = CmmSIPCallManager.getInstance()
                val title = getString(R.string.zm_title_error)
                val message = getString(R.string.zm_pbx_switch_to_carrier_error_des_102668)
                manager.showErrorMessage(title, message, 1024)
            }

            override fun OnUpdateCallOutRequestDone(
                errorCode: Int,
                reqId: String?,
                extInfo: String?,
            ) {
                // Code 0 is treated as success. If the label and number are still filled, call-out
                // is enabled, the option is marked checked, the entry id from extInfo replaces
                // formInfo.id and the fragment closes; with empty fields it stays open. A non-zero
                // code shows the carrier error only when isSaveAllowed is false, meaning the
                // status is STATUS_ADD or STATUS_EDIT and neither number nor country changed,
                // which is the saveWithoutVerify path.
                super.OnUpdateCallOutRequestDone(errorCode, reqId, extInfo)
                Logger2.info(
                    TAG,
                    "requestVerificationInfo begin , %d",
                    errorCode
                )
                this@PhoneSettingCallOutFragment.dismissWaitingDialog()
                if(errorCode == 0){
                    if(isInputFilled()){
                        val configration = CmmSIPRestrictionUtils.getCallConfiguration()
                        configration?.setCallOutEnabled(true)
                        requireViewModel().setOptionChecked(true)
                        EventBus.getDefault().post(CallMeStateEvent(true))
                        if (extInfo != null) {
                            formInfo.id = extInfo
                        }
                        finishFragment(false)
                    }
                }else{
                    if (!isSaveAllowed()) {
                        showCarrierError()
                    }
                }
            }

        }
    /**
     * Country lists arrive after startLocation runs in onViewCreated and after each country pick.
     * If no country has the form's ISO code, mSupportCallMe keeps its previous value.
     */
    private val locationListener: ISIPLocationMgrEventSinkUI.SimpleListener =
        object : ISIPLocationMgrEventSinkUI.SimpleListener() {
            override fun onCountryListUpdated(pbxCmmSIPCountryListProto: PhoneProtos.CmmSIPCountryListProto?, wParam: Int) {
                if (pbxCmmSIPCountryListProto == null) {
                    return
                }
                // Take mSupportCallMe from the country matching the form's ISO code
                val countryCode = pbxCmmSIPCountryListProto.getCountriesList().firstOrNull { it ->
                        StringUtils2.isSameString(
                            formInfo.isoCode,
                            it.getIsoCode(),
                        )
                }?:return
                mSupportCallMe = countryCode.getSupportCallMe()
            }

        }

    /**
     * Types 0 to 3 pick string resources, type 4 returns the custom label held in formInfo, and
     * any other value falls back to the same text as type 0. The resource cases return null when
     * the fragment has no context, and callers then skip setText.
     */
    private fun labelTypeText(labelType: Int): String? {
        return when (labelType) {
            0 -> {
                context
                    ?.getString(R.string.zm_pbx_call_out_label_type_mobile_755350)

            }

            1 -> {
                context
                    ?.getString(R.string.zm_pbx_call_out_label_type_mobile_553196)

            }

            2 -> {
                context
                    ?.getString(R.string.zm_pbx_call_out_label_type_home_553196)

            }

            3 -> {
                context
                    ?.getString(R.string.zm_pbx_call_out_label_type_office_553196)

            }

            4 -> {
                formInfo.label
            }

            else -> {
                context
                    ?.getString(R.string.zm_pbx_call_out_label_type_mobile_755350)

            }
        }
    }

    /**
     * restoreCountryCode runs before initStatusFromData, so that when nothing is stored
     * formInfo.isoCode can be taken from mSelectedCountryCode. The view-model observers are
     * attached before initStatusFromData pushes the stored values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.optionCallOutLabelTargetNoSetTip =
            view.findViewById(R.id.optionCallOutLabelTargetNoSetTip)
        this.labelTextId = view.findViewById(R.id.labelTextId)
        this.btnSelectCountryCode = view.findViewById(R.id.btnSelectCountryCode)
        this.txtCountryCode = view.findViewById(R.id.txtCountryCode)
        this.editNumber = view.findViewById(R.id.editNumber)
        this.txtEditNumberTips = view.findViewById(R.id.txtEditNumberTips)
        this.checkTogglePress1Connect = view.findViewById(R.id.checkTogglePress1Connect)
        this.optionTogglePress1Connect = view.findViewById(R.id.optionTogglePress1Connect)
        this.btnContinue = view.findViewById(R.id.btnContinue)
        this.btnTurnOff = view.findViewById(R.id.btnTurnOff)

        // On tablets the navigation action is set to 2; back and cancel both simply close the
        // fragment.
        val topBar = view.findViewById<ZMPrismDefaultTopBar>(R.id.topBar)
        topBar?.let {
            if(ZmDeviceUtils.isTabletNew(view.context)){
                it.setNavigationAction(2)
            }
            it.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
                override fun onBack() {
                    closeFragment()
                }

                override fun onCancel() {
                    closeFragment()
                }
            })
        }

        restoreCountryCode(savedInstanceState)

        bindViews()
        observeViewModel()
        initStatusFromData()
        // The view model observes the fragment's own lifecycle, not the view's.
        lifecycle.addObserver(viewModel)
        EventBus.getDefault().register(this)
        IDataServiceListenerUI.getInstance().addListener(dataServiceListener)
        ISIPLocationMgrEventSinkUI.getInstance().addListener(locationListener)
        // Starts the location lookup whose country list is delivered to onCountryListUpdated and
        // sets mSupportCallMe.
        CmmSIPLocationManager.getInstanceLazy().startLocation()
    }

    /**
     * The default ISO code comes from the cloud PBX calling code, falling back to the device's
     * default ISO; at least one lookup must succeed, or the !! throws. On a fresh start the
     * default is applied; on recreation the saved CountryCodeItem is used and the display
     * refreshed.
     */
    private fun restoreCountryCode(savedInstanceState: Bundle?) {
        val mCountryCode = CmmSIPRestrictionUtils.getCloudPBX()
        val defaultCountryCode =
            (CountryCodeUtils.getIsoByCallingCode(mCountryCode?.getCountryCode())
                ?: CountryCodeUtils.getDefaultIso(activity))!!

        if (savedInstanceState == null) {
            setCountryCodeFromIso(defaultCountryCode)
        } else {
            // Restore country code when re-creating activity
            mSelectedCountryCode = savedInstanceState.get("mSelectedCountryCode") as CountryCodeItem?
            refreshCountryCodeDisplay()
        }
    }

    /**
     * In STATUS_NONE and STATUS_EDIT the button needs only the label and number to be filled. In
     * STATUS_ADD it also needs a change from the baseline. For example, with a stored number
     * 5551234, clearing the field makes isRemovable and hasFormChanges true, so the button enables
     * and onSaveClicked goes to confirmDelete. With the label also empty, the button is disabled.
     */
    private fun updateSaveButton(status: Int, isChanged: Boolean) {
        if (status == STATUS_NONE || status == STATUS_EDIT) {
            btnContinue?.isEnabled = isInputFilled()
        } else if (status == STATUS_ADD) {
            if (isInputFilled()) {
                btnContinue?.isEnabled = isChanged
            } else {
                if (isRemovable()) {
                    btnContinue?.isEnabled = isChanged
                } else {
                    btnContinue?.isEnabled = false
                }
            }
        }
    }

    /**
     * Does nothing when the fragment has no fragment manager; dismissWaitingDialog finds the
     * dialog by the WaitingDialog tag.
     */
    open fun showWaitingDialog(isCancelable: Boolean) {
        (fragmentManager ?: return)
            .let {
                val dialog = WaitingDialog.newInstance(R.string.zm_msg_waiting)
                dialog.isCancelable = isCancelable
                dialog.show(it, "WaitingDialog")
            }
    }

    /**
     * Reads the label text view and the number field, not formInfo; both must be non-empty.
     */
    private fun isInputFilled(): Boolean {
        return !(StringUtils2.isEmptyOrNull(labelTextId?.text) || StringUtils2.isEmptyOrNull(
            editNumber?.text
        ))
    }

    private fun bindViews() {
        optionCallOutLabelTargetNoSetTip?.setOnClickListener(this)
        btnSelectCountryCode?.setOnClickListener(this)
        // Each edit copies the field into formInfo and recomputes numberChanged, which is true
        // when the ISO code or the number differs from the baseline. isSaveAllowed uses this flag
        // to choose between verification and a direct update.
        editNumber?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                formInfo.number = editNumber?.text.toString()
                formInfo.numberChanged =
                    !StringUtils2.isSameString(
                        formInfo.isoCode,
                        originalInfo.isoCode
                    ) || !StringUtils2.isSameString(
                        formInfo.number,
                        originalInfo.number
                    )
                updateSaveButton(mCurrentStatus, hasFormChanges())
            }

        })
        optionTogglePress1Connect?.setOnClickListener(this)
        btnContinue?.setOnClickListener(this)
        btnTurnOff?.setOnClickListener(this)
    }

    private fun requireViewModel(): PhoneSettingCallOutViewModel {
        return viewModel
    }


    /**
     * Each observer unpacks a wrapped event with getContent. All of them are bound to the
     * fragment's lifecycle.
     */
    private fun observeViewModel() {
        requireViewModel().getTextLiveData().observe(this) { event ->
            labelTextId?.text = event.getContent()
        }

        requireViewModel().getIsoCodeLiveData().observe(this) { event ->
            setCountryCodeFromIso(event.getContent())
        }

        requireViewModel().getPhoneNumberLiveData().observe(this) { event ->
            val number = event.getContent()
            // Setting the text fires the watcher from bindViews, so formInfo.number, numberChanged
            // and the save button are refreshed too.
            editNumber?.setText(number)
        }

        requireViewModel().getOptionLiveData().observe(this) { event ->
            val option = event.getContent()
            // A null option leaves the turn-off button's visibility unchanged; otherwise the
            // button shows only while the option is checked.
            if (option != null) {
                if (option) {
                    btnTurnOff?.visibility = View.VISIBLE
                } else {
                    btnTurnOff?.visibility = View.GONE
                }
            }
        }

        requireViewModel().getEnabledLiveData().observe(this) { event ->
            val enabled = event.getContent()
            if (enabled != null) {
                // This observer is the only one that writes formInfo: true maps to option 1 and
                // false to 0. That lets the toggle count in hasFormChanges before the save button
                // is refreshed.
                checkTogglePress1Connect?.isChecked = enabled
                if (enabled) {
                    formInfo.option = 1L
                } else {
                    formInfo.option = 0L
                }
                updateSaveButton(mCurrentStatus, hasFormChanges())
            }

        }
    }

    /**
     * With no stored entry, type 0 is set, formInfo takes the ISO code of the selected country (or
     * an empty string) and call-out is disabled. Otherwise the first entry is copied into formInfo
     * and originalInfo and pushed to the view model. For the status: call-out enabled with an
     * entry gives STATUS_ADD, while call-out disabled gives STATUS_NONE without an entry and
     * STATUS_EDIT with one.
     */
    private fun initStatusFromData() {
        val mCountryList = CmmSIPRestrictionUtils.getCallOutInfoList()
        val mCountryCode: CountryCodeItem?
        if (mCountryList == null || mCountryList.size <= 0) {
            requireViewModel().setType(0)
            mCountryCode = mSelectedCountryCode
            formInfo.isoCode = mCountryCode?.isoCountryCode ?: ""
            val configration = CmmSIPRestrictionUtils.getCallConfiguration()
            configration?.setCallOutEnabled(false)
        } else {
            // Only the first stored entry is loaded.
            val mData = mCountryList[0]
            this.copyFromProto(mData)
            requireViewModel().setType(mData.labelType)

            val text = labelTypeText(mData.labelType)
            text?.let { requireViewModel().setText(it) }

            mData.isoCode?.let { requireViewModel().setIsoCode(it) }

            requireViewModel().setPhoneNumber(mData.number)

            // Option 1 means checked; any other value shows the toggle off.
            requireViewModel().setEnabled(mData.option == 1L)
        }
        val configration = CmmSIPRestrictionUtils.getCallConfiguration()
        if (configration?.isCallOutEnabled() == true) {
            if (mCountryList != null) {
                if (mCountryList.size > 0) {
                    mCurrentStatus = STATUS_ADD
                }
            }
        } else {
            mCurrentStatus = if (mCountryList == null || mCountryList.size <= 0) STATUS_NONE else STATUS_EDIT
        }

        updateButtonsForStatus(mCurrentStatus)
    }

    /**
     * True when the label, label type, ISO code, number or option differs from the baseline; id
     * and numberChanged are not compared.
     */
    private fun hasFormChanges(): Boolean {
        return  (!(StringUtils2.isSameString(formInfo.label, originalInfo.label)
                && formInfo.labelType == originalInfo.labelType
                && StringUtils2.isSameString(formInfo.isoCode, originalInfo.isoCode)
                && StringUtils2.isSameString(formInfo.number, originalInfo.number)
                && formInfo.option == originalInfo.option))
    }

    /**
     * STATUS_ADD relabels the button as save-changes but starts it disabled until an edit enables
     * it. STATUS_EDIT enables it as turn-on and relabels turn-off as delete. STATUS_NONE disables
     * it and keeps the layout's labels.
     */
    private fun updateButtonsForStatus(status: Int) {
        if (status == STATUS_NONE) {
            btnContinue?.isEnabled = false
            requireViewModel().setOptionChecked(false)
        } else if (status == STATUS_ADD) {
            requireViewModel().setOptionChecked(true)
            btnContinue?.isEnabled = false
            btnContinue?.text =
                getString(R.string.zm_pbx_call_out_btn_save_change_mobile_755350)
        } else if (status == STATUS_EDIT) {
            btnContinue?.isEnabled = true
            btnContinue?.text =
                getString(R.string.zm_turn_on_680643)
            btnTurnOff?.text = getString(R.string.zm_btn_delete)
        }
    }

    /**
     * A null or empty ISO code leaves the selection as it is. The country name comes from a Locale
     * with an empty language and this code as the country, shown in the default display locale.
     */
    private fun setCountryCodeFromIso(isoCountryCode: String?) {
        if (isoCountryCode == null || isoCountryCode.isEmpty()) {
            return
        }
        val code = CountryCodeUtils.getCallingCode(isoCountryCode)
        val displayCountry =
            Locale("", isoCountryCode.lowercase(Locale.US)).displayCountry
        mSelectedCountryCode = CountryCodeItem(code, isoCountryCode, displayCountry)
        refreshCountryCodeDisplay()
    }

    /**
     * Writes the same values into the working copy and the baseline, so a freshly loaded form
     * reports no changes; numberChanged is not reset here. A null proto leaves both untouched.
     */
    private fun copyFromProto(data: PhoneProtos.PBXCallOutInfoProto?) {
        if (data != null) {
            formInfo.id = data.id
            formInfo.label = data.label
            formInfo.labelType = data.labelType
            formInfo.number = data.number
            formInfo.isoCode = data.isoCode
            formInfo.option = data.option

            originalInfo.id = data.id
            originalInfo.label = data.label
            originalInfo.labelType = data.labelType
            originalInfo.number = data.number
            originalInfo.isoCode = data.isoCode
            originalInfo.option = data.option

        }
    }

    /**
     * Updates the working label, its type and the shown text; the baseline is left alone, so
     * hasFormChanges reports a new label.
     */
    @Subscribe
    open fun onLabelEvent(labelEvent: LabelChangedEvent) {

        formInfo.label = labelEvent.label
        formInfo.labelType = labelEvent.labelType
        val text = labelTypeText(labelEvent.labelType)
        text?.let { requireViewModel().setText(it) }

        updateSaveButton(mCurrentStatus, hasFormChanges())
    }


    /**
     * True only in STATUS_ADD when a number was stored and the user has cleared the number field
     * while the label is still shown.
     */
    private fun isRemovable(): Boolean {
        return if (mCurrentStatus != STATUS_ADD) {
            false
        } else if (originalInfo.number.isEmpty()) {
            false
        } else {
            !StringUtils2.isEmptyOrNull(labelTextId?.text) && StringUtils2.isEmptyOrNull(
                editNumber?.text
            )
        }
    }

    /**
     * STATUS_NONE always continues to verification; in STATUS_ADD or STATUS_EDIT only a changed
     * number or country does. For example, changing just the label in STATUS_EDIT returns false,
     * so onSaveClicked calls saveWithoutVerify.
     */
    private fun isSaveAllowed(): Boolean {
        return if (mCurrentStatus == STATUS_NONE) {
            true
        } else mCurrentStatus >= STATUS_ADD && formInfo.numberChanged
    }

    @Subscribe
    open fun onPhoneEvent(phoneEvent: PhoneChangedEvent) {
        // numberChanged and the save button are not recomputed here.
        formInfo.number = phoneEvent.phone
        formInfo.isoCode = phoneEvent.countryCode
    }

    @Subscribe
    open fun onSaveEvent(saveEvent: CallOutSaveEvent) {
        // Sends the working values with the verification code and type carried by the event; the
        // outcome arrives in OnUpdateCallOutRequestDone. No waiting dialog is shown on this path.
        CmmSIPRestrictionUtils.updateCallOutInfo(
            formInfo.id,
            formInfo.number,
            formInfo.isoCode,
            formInfo.labelType,
            formInfo.label,
            formInfo.option,
            saveEvent.verificationCode,
            saveEvent.verificationType
        )
    }

    @Subscribe
    open fun onCallMeEvent(event: CallOutDismissEvent) {
        // Enables call-out and closes only when the label and number are filled; no
        // CallMeStateEvent is posted on this path.
        if (isInputFilled()) {
            requireViewModel().setOptionChecked(true)
            val configration = CmmSIPRestrictionUtils.getCallConfiguration()
            configration?.setCallOutEnabled(true)
            finishFragment(false)
        }
    }

    private fun closeFragment() {
        finishFragment(false)
    }

    /**
     * Routes the save in order: direct update when verification is not needed, delete confirmation
     * when the number was cleared, nothing when the number or calling code is empty, and otherwise
     * the number is normalized for the verification screen.
     */
    private fun onSaveClicked() {
        KeyboardUtils.hideSoftKeyboard(activity, view)
        var phoneNumber = getPhoneNumberInput()
        val countryCodeStr = getCountryCodeValue()
        val inputNumber: String
        val countryCode: String?


        if (!isSaveAllowed()) {
            saveWithoutVerify()
            return
        }

        if (isRemovable()) {
            confirmDelete()
            return
        }

        if (phoneNumber.isEmpty() || countryCodeStr.isNullOrEmpty()) {
            return
        }
        // A number starting with + is formatted with the selected calling code unless raw numbers
        // are kept, and its country code is then parsed back out. If no code is found, the + is
        // removed from the field and nothing else happens.
        if (phoneNumber.startsWith("+")) {
            inputNumber = if (ZPhoneFeatures.shouldKeepRawNumber()) {
                phoneNumber
            }else{
                PhoneNumberFormatter.formatWithCountryCode(phoneNumber, countryCodeStr)
            }
            countryCode = PhoneNumberFormatter.getCountryCodeFromNumber(inputNumber)
            if (StringUtils2.isEmptyOrSpace(countryCode)) {
                editNumber?.setText(phoneNumber.substring(1))
                return
            } else {
                // Skips the + and the code digits. For example, with raw numbers kept, "+15551234"
                // with code "1" gives lengthAndLine 2 and phoneNumber "5551234".
                val lengthAndLine = countryCode!!.length + 1
                phoneNumber = inputNumber.substring(lengthAndLine)
            }
        } else if (phoneNumber.startsWith("0")) {
            // A leading 0 is dropped unless raw numbers are kept, so "0201234" with code "44"
            // becomes "+44 201234".
            countryCode = countryCodeStr
            if (!ZPhoneFeatures.shouldKeepRawNumber()) {
                phoneNumber = phoneNumber.substring(1)
            }
            inputNumber = "+" + countryCode + " " + phoneNumber
        } else {
            countryCode = countryCodeStr
            inputNumber = "+" + countryCode + " " + phoneNumber
        }

        // Without a selected ISO code nothing is shown. Tablets place the verification screen in
        // the parent fragment manager; other devices open it in a separate activity.
        val isoCountryCode = mSelectedCountryCode?.isoCountryCode?:return
        if(ZmDeviceUtils.isTabletNew(activity)){
            PhoneSettingCallOutVerifyNumberFragment.show(
                parentFragmentManager,
                inputNumber,
                phoneNumber,
                isoCountryCode,
                mSupportCallMe,
            )
        }else{
            PhoneSettingCallOutVerifyNumberFragment.showInSimpleActivity(
                this@PhoneSettingCallOutFragment,
                inputNumber,
                phoneNumber,
                isoCountryCode,
                mSupportCallMe,
            )
        }

    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id == R.id.optionCallOutLabelTargetNoSetTip) {
            openLabelPicker()
        } else if (id == R.id.btnSelectCountryCode) {
            openCountryPicker()
        } else if (id == R.id.optionTogglePress1Connect) {
            // The toggle flips through the view model, so the enabled observer updates both the
            // check mark and formInfo.option.
            checkTogglePress1Connect?.let {
                requireViewModel().setEnabled(
                    !it.isChecked
                )
            }
        } else if (id == R.id.btnContinue) {
            onSaveClicked()
        } else if (id == R.id.btnTurnOff) {
            // Turn-off deletes the entry only in STATUS_EDIT. Otherwise it disables call-out
            // locally, broadcasts the off state and closes without a server request.
            if (mCurrentStatus == STATUS_EDIT) {
                confirmDelete()
            } else {
                val configration = CmmSIPRestrictionUtils.getCallConfiguration()
                configration?.setCallOutEnabled(false)
                requireViewModel().setOptionChecked(false)
                EventBus.getDefault().post(CallMeStateEvent(false))

                finishFragment(false)
            }
        }
    }

    private fun onActivityResultCountry(data: Intent?) {
        // Returns early when no CountryCodeItem or ISO code came back.
        val countryCodeItem =
            data?.getSerializableExtra("countryCode") as CountryCodeItem?
                ?: return
        val isoCountryCode = countryCodeItem.isoCountryCode?:return
        // The view model's ISO observer updates the displayed country. formInfo, numberChanged and
        // the save button follow, and location lookup restarts so mSupportCallMe can match the new
        // country.
        requireViewModel().setIsoCode(isoCountryCode)
        formInfo.isoCode = isoCountryCode
        formInfo.numberChanged =
            !StringUtils2.isSameString(
                formInfo.isoCode,
                originalInfo.isoCode
            ) || !StringUtils2.isSameString(
                formInfo.number,
                originalInfo.number
            )
        updateSaveButton(mCurrentStatus, hasFormChanges())
        CmmSIPLocationManager.getInstanceLazy().startLocation()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are used, and only for REQUEST_CODE_COUNTRY.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_CODE_COUNTRY) {
            onActivityResultCountry(data)
        }
    }

    /**
     * Nothing opens when the main service cannot be obtained; REQUEST_CODE_COUNTRY is the code
     * onActivityResult checks.
     */
    private fun openCountryPicker() {
        val iMainService =
            ServiceBridge.getInstance().getService(IMainService::class.java)
        iMainService?.showSelectCountryCodeFragment(
            getFragmentManagerByType(1),
            this,
            fragmentResultTargetId,
            REQUEST_CODE_COUNTRY
        )
    }

    /**
     * Seeds the picker with the working label type and label, in the parent fragment manager on
     * tablets or in a separate activity otherwise.
     */
    private fun openLabelPicker() {
        if(ZmDeviceUtils.isTabletNew(context)){
            PhoneSettingCallOutSelectLabelFragment.show(
                parentFragmentManager,
                formInfo.labelType,
                formInfo.label,
            )
        }else{
            PhoneSettingCallOutSelectLabelFragment.showInSimpleActivity(
                this,
                formInfo.labelType,
                formInfo.label,
            )
        }

    }

    /**
     * The field text goes through the PBX normalizer before onSaveClicked checks its prefix.
     */
    private fun getPhoneNumberInput(): String {
        return PbxUtils2.normalizePhoneNumber(editNumber?.text.toString())
    }

    private fun getCountryCodeValue(): String? {
        return mSelectedCountryCode?.countryCode
    }

    /**
     * Shows the selection as "+code name", for example "+1 United States"; with no selection the
     * old text stays. The accessibility description is always rebuilt from the text shown.
     */
    private fun refreshCountryCodeDisplay() {
        mSelectedCountryCode?.let {
            txtCountryCode?.text = "+" + it.countryCode + " " + it.countryName
        }
        btnSelectCountryCode?.contentDescription = getString(
            R.string.zm_accessibility_button_99142,
            txtCountryCode?.text
        )
    }


    /**
     * Sends the working values with an empty verification code and type 0, under a non-cancelable
     * waiting dialog that OnUpdateCallOutRequestDone dismisses.
     */
    private fun saveWithoutVerify() {
        showWaitingDialog(false)
        CmmSIPRestrictionUtils.updateCallOutInfo(
            formInfo.id,
            formInfo.number,
            formInfo.isoCode,
            formInfo.labelType,
            formInfo.label,
            formInfo.option,
            "",
            0
        )
    }

    /**
     * Does nothing unless the host activity is a ZMActivity. Confirming deletes by the baseline id
     * and waits for OnDeleteCallOutRequestDone.
     */
    private fun confirmDelete() {
        if (activity is ZMActivity) {
            val mActivity = activity as ZMActivity
            DialogUtils.showAlertDialog(
                mActivity,
                true,
                getString(R.string.zm_pbx_call_out_delete_title_755350),
                getString(R.string.zm_pbx_call_out_delete_msg_755350),
                R.string.zm_mm_lbl_delete_message_70196,
                { _, _ ->
                    showWaitingDialog(false)
                    CmmSIPRestrictionUtils.deleteCallOutInfo(originalInfo.id)
                },
                R.string.zm_btn_cancel,
                null
            )
        }
    }

    /**
     * Dismisses with state loss allowed, so the listener callbacks can call it after state is
     * saved. It does nothing when detached or when no dialog has the tag.
     */
    open fun dismissWaitingDialog() {
        (fragmentManager ?: return).let { fragmentManager ->
            val waitingDialog = fragmentManager
                .findFragmentByTag("WaitingDialog")
            if (waitingDialog is ZMDialogFragment) {
                waitingDialog.dismissAllowingStateLoss()
            }
        }

    }

    companion object {
        private const val TAG = "PhoneSettingCallOutFragment"

        private const val REQUEST_CODE_COUNTRY = 1000

        @JvmStatic
        fun show(fragment: Fragment){
            // Opens this fragment by class name inside a SimpleActivity with an empty argument
            // bundle.
            SimpleActivity.show(fragment, PhoneSettingCallOutFragment::class.java.name, Bundle(), 0, 3, false, 0)
        }

    }


}
