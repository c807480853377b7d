/*
 * Backs a call-forwarding settings form. On onCreate it registers a forwarding listener and a
 * feature-option listener, then loads the stored config from CmmSIPCallForwardingManager into
 * LiveData for display. The user's picks of target, duration and options land in private selection
 * fields, and saveConfig turns them into either a new config or a turn-off request. The target
 * type and duration are delegated properties, so each assignment recomputes the save-enabled flag.
 * Results of save and turn-off come back later through the listener as a success flag plus
 * optional error text, and onDestroy removes both listeners.
 */
package us.zoom.zphone.zpbx.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.repository.other.Event2
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import us.zoom.core.helper.Logger2
import us.zoom.libtools.ZmBaseApplication
import us.zoom.videomeetings.R
import us.zoom.zphone.ZMPhoneSearchHelper
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.utils.pbx.PbxUtils2
import us.zoom.zphone.zpbx.CallForwardingConfigData
import us.zoom.zphone.zpbx.CmmSIPCallForwardingManager
import us.zoom.zphone.zpbx.fragment.tablet.PhoneSettingCallForwardFragment
import us.zoom.zphone.zpbx.server.CmmPBXCallForwardingEventSinkUI
import us.zoom.zphone.zpbx.server.IDataServiceListenerUI

class PhoneSettingCallForwardViewModel : ViewModel(), DefaultLifecycleObserver {

    private val TAG = "PhoneSettingCallForwardViewModel"

    /**
     * Delegate for selectTargetType whose afterChange recomputes the save-enabled flag after every
     * assignment, even when the new value equals the old one.
     */
    private inner class TargetTypeObserver(
        initialValue: Int,
        private val model: PhoneSettingCallForwardViewModel
    ) : ObservableProperty<Int>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            model.updateEnabledState()
        }
    }

    /**
     * Same recompute as TargetTypeObserver, but hooked to selectDuration.
     */
    private inner class DurationObserver(
        initialValue: Long,
        private val model: PhoneSettingCallForwardViewModel
    ) : ObservableProperty<Long>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Long, newValue: Long) {
            model.updateEnabledState()
        }
    }

    /**
     * -1 means no target is chosen, -999 is the turn-off choice, and selectDefaultTarget sets 0.
     * The initial values do not run afterChange, so the save-enabled LiveData stays empty until
     * the first assignment.
     */
    private var selectTargetType: Int by TargetTypeObserver(-1, this)
    /**
     * -1 means no duration is chosen; setDuration maps a null duration to this value.
     */
    private var selectDuration: Long by DurationObserver(-1L, this)
    /**
     * These fields are written together only by applyConfig and read by saveConfig to build the
     * config and its extras.
     */
    private var selectTarget: String? = null
    private var selectTargetId: String? = null
    private var selectExtensionLevel = 0
    private var selectJid: String? = null
    /**
     * Makes initData run only once per view model, so a later onCreate from a recreated owner
     * keeps the current form state instead of reloading it.
     */
    private var initialized = false

    private val mutableNumberLiveData = MutableLiveData<Event2<String>>()

    private val mutableMailGreetingLiveData = MutableLiveData<Event2<String>>()

    /**
     * Holds (pbxEnabled, forwardingActiveForCalls, sipModeOnly) in the order loadConfigState
     * builds it.
     */
    private val mutableConfigFlagsLiveData = MutableLiveData<Triple<Boolean, Boolean, Boolean>>()

    /**
     * Set from the stored config's loaded flag, or false whenever initData falls back to
     * initWithoutData.
     */
    private val mutableLoadedLiveData = MutableLiveData<Boolean>()

    private val mutableSaveEnabledLiveData = MutableLiveData<Event2<Boolean>>()

    private val mutablePlayGreetingEnabledLiveData = MutableLiveData<Event2<Boolean>>()
    private val mutablePressOneCheckedLiveData = MutableLiveData<Event2<Boolean>>()
    private val mutablePressOneEnabledLiveData = MutableLiveData<Event2<Boolean>>()
    private val mutablePlayGreetingCheckedLiveData = MutableLiveData<Event2<Boolean>>()
    private val mutableLabelLiveData = MutableLiveData<Event2<String>>()
    private val mutableForwardTypeLiveData =
        MutableLiveData<Event2<PhoneSettingCallForwardFragment.ForwardType>>()

    /**
     * Carries (succeeded, errorText) from the save and turn-off callbacks, and (true, null) when
     * loadConfigState finds forwarding unavailable.
     */
    private val mutableResultLiveData = MutableLiveData<Pair<Boolean, String?>>()

    fun getNumberLiveData(): LiveData<Event2<String>> = mutableNumberLiveData
    fun getMailGreetingLiveData(): LiveData<Event2<String>> = mutableMailGreetingLiveData

    fun getConfigFlagsLiveData(): LiveData<Triple<Boolean, Boolean, Boolean>> = mutableConfigFlagsLiveData

    fun getLoadedLiveDataValue(): LiveData<Boolean> = mutableLoadedLiveData

    fun getSaveEnabledLiveData(): LiveData<Event2<Boolean>> = mutableSaveEnabledLiveData

    fun getPlayGreetingEnabledLiveData(): LiveData<Event2<Boolean>> = mutablePlayGreetingEnabledLiveData

    fun getPressOneEnabledLiveData(): LiveData<Event2<Boolean>> = mutablePressOneEnabledLiveData

    fun getForwardTypeLiveData(): LiveData<Event2<PhoneSettingCallForwardFragment.ForwardType>> = mutableForwardTypeLiveData

    fun getLabelLiveData(): LiveData<Event2<String>> = mutableLabelLiveData
    fun getPressOneCheckedLiveData(): LiveData<Event2<Boolean>> = mutablePressOneCheckedLiveData
    fun getPlayGreetingCheckedLiveData(): LiveData<Event2<Boolean>> = mutablePlayGreetingCheckedLiveData

    fun getResultLiveData(): LiveData<Pair<Boolean, String?>> = mutableResultLiveData

    /**
     * The callbacks assign LiveData values with setValue, which LiveData accepts only on the main
     * thread.
     */
    private val callForwardListener = object : CmmPBXCallForwardingEventSinkUI.SimpleCallForwardingListener() {
        override fun OnUpdateForwardingConfigDone(ret: Int, configData: CallForwardingConfigData?) {
            // Success is ret == 0; buildErrorText returns text only for failing codes.
            mutableResultLiveData.value = Pair(ret == 0, buildErrorText(ret, configData))
        }

        override fun OnCallForwardingConfigChanged(configData: CallForwardingConfigData?) {
            super.OnCallForwardingConfigChanged(configData)
            // A config change notification refreshes only the three availability flags; the form
            // fields and the selection stay as they are.
            loadConfigState()
        }

        override fun OnTurnOffCallForwardingDone(ret: Int) {
            mutableResultLiveData.value = Pair(ret == 0, null)
        }
    }

    /**
     * Any other feature-option change is ignored; only a change to one of the listed bits reloads
     * the flags.
     */
    private val serviceListener = object : IDataServiceListenerUI.DefaultListener() {
        override fun OnPBXFeatureOptionsChanged(changedBits: List<PhoneProtos.CmmPBXFeatureOptionBit>?) {
            super.OnPBXFeatureOptionsChanged(changedBits)
            if (ZPhoneFeatures.containsOptionBit(changedBits, 80)
                || ZPhoneFeatures.containsOptionBit(changedBits, 75)
                || ZPhoneFeatures.containsOptionBit(changedBits, 3)
                || ZPhoneFeatures.containsOptionBit(changedBits, 17)
                || ZPhoneFeatures.containsOptionBit(changedBits, 138)
            ) {
                loadConfigState()
                // Recomputes the greeting and press-one availability for the current selection,
                // since mail-greeting availability is itself a feature check.
                updateTypeFlags(selectTargetType)
            }
        }
    }

    /**
     * Example: type 0 with duration 3600000 enables save, type 0 with duration -1 does not, and
     * type -999 enables save with any duration.
     */
    private fun updateEnabledState() {
        val enabled =
            (selectTargetType > -1 && selectDuration >= 0) || selectTargetType == -999
        mutableSaveEnabledLiveData.value = Event2(enabled)
    }

    private fun loadConfigState() {
        val inst = CmmSIPCallForwardingManager.instance
        if (!inst.isForwardingAvailable()) {
            // When forwarding is unavailable, only this result is posted and the previous flag
            // triple is kept.
            mutableResultLiveData.value = Pair(true, null)
            return
        }
        val pbxEnabled = inst.isPbxEnabled()
        val forwardForCalls = inst.isForwardingActiveForCalls()
        val sipModeOnly = inst.isSipModeOnly()
        mutableConfigFlagsLiveData.value = Triple(pbxEnabled, forwardForCalls, sipModeOnly)
    }

    /**
     * applyConfig(-1) empties target, id, level and jid and disables save; the duration, duration
     * label and checkbox states are left as they were.
     */
    fun resetForm() {
        applyConfig(-1)
        mutableNumberLiveData.value = Event2("")
        mutablePlayGreetingEnabledLiveData.value = Event2(false)
        mutablePressOneEnabledLiveData.value = Event2(false)
    }

    fun clearResult() {
        mutableResultLiveData.value = null
    }

    /**
     * Posts only when the type differs from the current one, so repeated calls do not refire
     * observers.
     */
    fun setForwardType(type: PhoneSettingCallForwardFragment.ForwardType) {
        if (getForwardTypeLiveData().value?.peekContent() != type) {
            mutableForwardTypeLiveData.value = Event2(type)
        }
    }

    /**
     * Handles a picked contact: it shows the name, recomputes option availability and stores a
     * normalized number as the target. A null or non-positive targetType leaves the previous
     * selection fields untouched, although the flags are still cleared.
     */
    fun pickForwardContact(
        name: String?,
        number: String?,
        jid: String?,
        targetId: String?,
        targetType: Int?,
        extensionLevel: Int?
    ) {
        Logger2.log(
            TAG,
            "CallForwardingViewModel pickForwardContact name = $name ,number = $number ,jid = $jid , " +
                    "targetId = $targetId, targetType = $targetType ,extensionLevel = $extensionLevel"
        )
        // A null name leaves the displayed number text unchanged.
        name?.let {
            mutableNumberLiveData.value = Event2(
                it
            )
        }
        updateTypeFlags(targetType)
        // Type 11 goes through special-number normalization like a special number, and below it
        // stores an empty target id.
        val phoneNumber = if (!PbxUtils2.isSpecialNumber(number) && targetType != 11) {
            PbxUtils2.normalizePhoneNumber(number ?: "")
        } else {
            PbxUtils2.normalizeSpecialNumber(number ?: "")
        }
        targetType?.takeIf { it > 0 }
            ?.let {
                applyConfig(
                    it, phoneNumber, if (targetType != 11) targetId else "",
                    extensionLevel ?: 0, jid
                )
            }
    }

    fun setPlayGreetingChecked(checked: Boolean) {
        mutablePlayGreetingCheckedLiveData.value = Event2(checked)
    }

    fun pickForwardNumber(formatedNumber: String?, countryCode: String?, phoneNumber: String?) {
        val inst = CmmSIPCallForwardingManager.instance
        // With raw numbers enabled, the formatted input is used as is; otherwise formatNumber must
        // return non-null, because its result is unwrapped with !!.
        val normalized = if (ZPhoneFeatures.isRawNumberEnabled()) {
            formatedNumber.orEmpty()
        } else {
            PbxUtils2.formatNumber(phoneNumber, countryCode, "", true)!!
        }
        // The contact lookup uses the original formatted input, not the normalized number.
        val contact = ZMPhoneSearchHelper.getInstance().getBuddyMetaInfo(formatedNumber)
        val targetType = inst.getDialTargetType(normalized, contact)
        val extensionLevel = inst.getContactTargetCode(contact, targetType)
        Logger2.log(
            TAG,
            "CallForwardingViewModel pickForwardNumber formatedNumber = $formatedNumber ,countryCode = " +
                    "$countryCode ,phoneNumber = $phoneNumber ,targetType = $targetType ,extensionLevel = $extensionLevel"
        )
        // Falls back to formatedNumber as the label source when normalization gives an empty
        // string.
        mutableNumberLiveData.value = Event2(
            inst.getCallerLabel(
                normalized.takeIf { it.isNotEmpty() } ?: formatedNumber, contact
            )
        )
        updateTypeFlags(targetType)
        if (targetType > 0) {
            // The stored target is formatedNumber, not the normalized form used to classify it;
            // type 11 gets an empty target id.
            applyConfig(
                targetType, formatedNumber, if (targetType == 11) "" else contact?.buddyId,
                extensionLevel, contact?.jid
            )
        }
    }

    fun setPressOneChecked(checked: Boolean) {
        mutablePressOneCheckedLiveData.value = Event2(checked)
    }

    /**
     * Type 50 enables play-greeting (unless the mail greeting feature is disabled) and disables
     * press-one. Any other positive type does the reverse, and null, zero or negative types
     * disable both. Example: type 50 with the greeting allowed gives (true, false), and type 1
     * gives (false, true).
     */
    private fun updateTypeFlags(targetType: Int?) {
        if (targetType != null && targetType > 0) {
            val mail = targetType == 50
            mutablePlayGreetingEnabledLiveData.value =
                Event2(mail && !ZPhoneFeatures.isMailGreetingDisabled())
            mutablePressOneEnabledLiveData.value = Event2(!mail)
        } else {
            mutablePlayGreetingEnabledLiveData.value = Event2(false)
            mutablePressOneEnabledLiveData.value = Event2(false)
        }
    }

    /**
     * Assigning selectDuration triggers the save-enabled recompute; a null displayTime keeps the
     * previous label.
     */
    fun setDuration(duration: Long?, displayTime: String?) {
        selectDuration = duration ?: -1L
        displayTime?.let {
            mutableLabelLiveData.value = Event2(
                it
            )
        }
    }

    /**
     * Returns the manager's return value for turn-off or apply, or 14 when the target type is
     * below -1's successor, that is, nothing chosen. The final outcome arrives later through
     * callForwardListener.
     */
    fun saveConfig(checkPlayGreeting: Boolean, checkPressOne: Boolean): Int {
        // -999 is the "no target" selection, which turns forwarding off
        if (selectTargetType == -999) {
            return CmmSIPCallForwardingManager.instance.turnOffForwarding()
        }
        // Type 0 also takes this path, so the default target is saved as a normal config.
        if (selectTargetType > -1) {
            val config = CallForwardingConfigData(
                selectTargetType,
                selectTarget,
                selectExtensionLevel,
                selectDuration,
                System.currentTimeMillis(),
                checkPlayGreeting,
                checkPressOne
            )
            // A null or empty jid and target id are left out of the extras rather than stored as
            // empty strings; initData reads them back from the same "cid" and "tid" keys.
            selectJid?.takeIf {
                it.isNotEmpty()
            }
                ?.let {
                    config.getExtras()["cid"] = it
                }
            selectTargetId?.takeIf {
                it.isNotEmpty()
            }
                ?.let {
                    config.getExtras()["tid"] = it
                }
            Logger2.log(TAG, "update CmmPBXCallForwardingConfigDataBean = $config")
            return CmmSIPCallForwardingManager.instance.applyForwardingConfig(config)
        }
        return 14
    }

    /**
     * Text is built only for a failure whose config is missing or has a positive target type. The
     * listed codes get specific strings, other codes get the default string, and a missing
     * application context gives null.
     */
    private fun buildErrorText(ret: Int, configData: CallForwardingConfigData?): String? {
        if (ret != 0 && (configData == null || configData.getTargetType() > 0)) {
            val app = ZmBaseApplication.getContext()
            return if (app != null) {
                when (ret) {
                    6601 -> app.getString(R.string.zm_call_forward_number_is_invalid_905916)
                    6602 -> app.getString(R.string.zm_pbx_call_forward_error_toast_number_not_allowed_356266)
                    6610 -> app.getString(R.string.zm_pbx_call_forward_error_toast_without_did_866419)
                    6611 -> app.getString(R.string.zm_pbx_call_forward_error_toast_inbound_acr_disabled_866419)
                    else -> app.getString(R.string.zm_pbx_call_forward_error_toast_default_356266)
                }
            } else null
        }
        return null
    }

    /**
     * The defaults set target, id and jid to empty strings and the level to 0, so applyConfig(-1)
     * clears the whole selection.
     */
    private fun applyConfig(
        selectTargetType: Int,
        selectTarget: String? = "",
        selectTargetId: String? = "",
        selectExtensionLevel: Int = 0,
        selectJid: String? = ""
    ) {
        // This assignment runs the TargetTypeObserver delegate and so updates the save-enabled
        // flag.
        this.selectTargetType = selectTargetType
        this.selectTarget = selectTarget
        this.selectTargetId = selectTargetId
        this.selectExtensionLevel = selectExtensionLevel
        this.selectJid = selectJid
    }

    /**
     * Chooses one of three restored forms from the stored config: mail for type 0, a plain number
     * when no contact matches, or a contact. Any condition that fails drops to initWithoutData,
     * which shows an empty form with default values.
     */
    private fun initData() {
        if (initialized) {
            return
        }
        initialized = true

        val inst: CmmSIPCallForwardingManager = CmmSIPCallForwardingManager.instance
        val configData = inst.getCurrentConfig()
        Logger2.log(TAG, "CallForwardingViewModel init configData = $configData")

        // Shows a one-hour default duration (3600000 ms), sets loaded to false and refreshes the
        // flags; the target stays at -1, so save remains disabled.
        fun initWithoutData() {
            setDuration(
                3600000L,
                ZmBaseApplication.getContext()
                    ?.getString(R.string.zm_pbx_call_forward_time_limit_1_hour_356266)
            )
            mutableLoadedLiveData.value = false
            loadConfigState()
        }

        // A null config or a negative target type counts as nothing usable stored.
        if (configData != null && configData.getTargetType() >= 0) {
            // Type 0 is restored as the mail option only in SIP-only mode; otherwise the stored
            // config is ignored.
            if (configData.getTargetType() == 0) {
                if (!inst.isSipModeOnly()) {
                    initWithoutData()
                    return
                }
                setForwardType(PhoneSettingCallForwardFragment.ForwardType.MAIL)
                // A missing greeting falls back to the default string, or to an empty string when
                // there is no context.
                val mailBox = configData.getGreeting() ?: ZmBaseApplication.getContext()
                    ?.getString(R.string.zm_pbx_call_forward_to_mail_greeting_default_value_356266)
                    .orEmpty()
                mutableMailGreetingLiveData.value = Event2(mailBox)
            } else {
                // The stored number is unwrapped with !! on the special-number branch before it is
                // normalized for the lookup.
                val phoneID = if (PbxUtils2.isSpecialNumber(configData.getTargetNumber())) {
                    PbxUtils2.normalizeSpecialNumber(configData.getTargetNumber()!!)
                } else {
                    configData.getTargetNumber()
                }
                // Searches contacts by phone ID alone; a null result means the target is restored
                // as a plain number.
                val cm =
                    ZMPhoneSearchHelper.getInstance().getBuddyMetaInfo(null, phoneID)
                // Uses the same raw-or-formatted rule as pickForwardNumber, so formatNumber must
                // return non-null when raw numbers are off.
                val formatNumber =
                    if (ZPhoneFeatures.isRawNumberEnabled()) configData.getTargetNumber()
                        .orEmpty() else PbxUtils2.formatNumber(
                        configData.getTargetNumber(),
                        "",
                        "",
                        true
                    )!!
                if (cm == null) {
                    // A plain number is restored only while forwarding is active for calls.
                    if (!inst.isForwardingActiveForCalls()) {
                        initWithoutData()
                        return
                    }
                    setForwardType(PhoneSettingCallForwardFragment.ForwardType.NUMBER)
                    mutableNumberLiveData.value = Event2(formatNumber)
                } else {
                    // The contact is restored only when the jid saved under "cid" equals the found
                    // contact's jid.
                    if (configData.getExtras()["cid"] != cm.jid) {
                        initWithoutData()
                        return
                    }
                    // The contact form also requires PBX to be enabled.
                    if (!inst.isPbxEnabled()) {
                        initWithoutData()
                        return
                    }
                    setForwardType(PhoneSettingCallForwardFragment.ForwardType.CONTACT)
                    mutableNumberLiveData.value = Event2(
                        CmmSIPCallForwardingManager.instance.getCallerLabel(
                            formatNumber, cm
                        )
                    )
                }
            }
            // Shared tail for all three restored forms: loaded flag, option availability, checkbox
            // states, selection fields and duration all come from the stored config.
            mutableLoadedLiveData.value = configData.isLoaded()
            updateTypeFlags(configData.getTargetType())
            setPressOneChecked(configData.isPressOne())
            setPlayGreetingChecked(configData.isPlayGreeting())
            // Restores the stored target, level and extras, so calling saveConfig right away
            // rebuilds a config with the same target and extras.
            applyConfig(
                configData.getTargetType(),
                configData.getTargetNumber(),
                configData.getExtras()["tid"] as String?,
                configData.getExtensionLevel(),
                configData.getExtras()["cid"] as String?
            )
            // Maps the stored duration in milliseconds to a label: 900000 is 15 minutes, 1800000
            // is 30 minutes, 3600000 is one hour, 7200000 is two hours, and any other value uses
            // the always label.
            setDuration(
                configData.getDuration(),
                when (configData.getDuration()) {
                    900000L -> {
                        ZmBaseApplication.getContext()
                            ?.getString(R.string.zm_pbx_call_forward_time_limit_15_min_356266)
                    }

                    1800000L -> {
                        ZmBaseApplication.getContext()
                            ?.getString(R.string.zm_pbx_call_forward_time_limit_30_min_356266)
                    }

                    3600000L -> {
                        ZmBaseApplication.getContext()
                            ?.getString(R.string.zm_pbx_call_forward_time_limit_1_hour_356266)
                    }

                    7200000L -> {
                        ZmBaseApplication.getContext()
                            ?.getString(R.string.zm_pbx_call_forward_time_limit_2_hours_356266)
                    }

                    else -> ZmBaseApplication.getContext()
                        ?.getString(R.string.zm_pbx_call_forward_time_limit_always_424846)
                })
            // Refreshes the availability flags once the form is filled.
            loadConfigState()
        } else {
            initWithoutData()
            return
        }
    }

    fun isForwardToVoicemail(): Boolean {
        return selectTargetType == 26 || selectTargetType == 11
    }

    /**
     * Returns the raw duration in milliseconds, or -1 when none is chosen.
     */
    val selectDurationDisplayValue: Long
        get() = selectDuration

    /**
     * resetForm runs first, so the number text and option availability are cleared. Then type 0 is
     * stored with the manager's PBX name as target id, which enables save only if a duration is
     * already set.
     */
    fun selectDefaultTarget() {
        resetForm()
        val inst: CmmSIPCallForwardingManager = CmmSIPCallForwardingManager.instance
        applyConfig(0, "", inst.getPbxName(), 0, "")
    }

    /**
     * Stores the -999 turn-off choice, which enables save with any duration and makes saveConfig
     * call turnOffForwarding.
     */
    fun selectNoTarget() {
        resetForm()
        applyConfig(-999)
    }

    /**
     * Registers both listeners before initData fills the form; repeated onCreate calls re-register
     * the listeners but do not reload.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        CmmSIPCallForwardingManager.instance.addCallForwardingListener(callForwardListener)
        IDataServiceListenerUI.getInstance()
            .addListener(serviceListener)
        initData()
    }

    /**
     * Removes exactly the two listeners added in onCreate; the selection and LiveData values stay
     * in the view model.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        CmmSIPCallForwardingManager.instance.removeCallForwardingListener(callForwardListener)
        IDataServiceListenerUI.getInstance()
            .removeListener(serviceListener)
    }
}
