/*
 * Keeps the app's call forwarding state in step with the cloud PBX forwarding API. The singleton's
 * init registers an event-sink listener. Its callbacks (config changed; query, update and turn-off
 * done) go through the companion helpers into applyConfigState or clearCallForwardingTimer. The
 * only mutable state is countDownTimer, which runs while an active timed config lasts and tells
 * the event sink when the countdown finishes. The other methods wrap forwarding API calls and
 * toast on failure, build display text for the forward target, and map dial numbers and contacts
 * to numeric target codes; unregisterEventSink undoes init.
 */
package us.zoom.zphone.zpbx

import android.os.CountDownTimer
import us.zoom.core.helper.Logger2
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.utils.RandomUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.model.pbx.MatchedPBXNumber
import us.zoom.zphone.ZMPhoneSearchHelper
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.CmmSIPRestrictionUtils
import us.zoom.zphone.utils.pbx.PbxUtils2
import us.zoom.zphone.zpbx.server.CmmPBXCallForwardingEventSinkUI

/**
 * The private constructor means callers reach the one shared object through instance. Every API
 * wrapper fetches the cloud PBX and its forwarding API fresh on each call, so results follow
 * whatever the module manager currently holds.
 */
class CmmSIPCallForwardingManager private constructor() {

    /**
     * Registered by init and removed by unregisterEventSink; until init runs, no forwarding event
     * changes the timer state.
     */
    private val eventSinkListener: CmmPBXCallForwardingEventSinkUI.SimpleCallForwardingListener =
        object : CmmPBXCallForwardingEventSinkUI.SimpleCallForwardingListener() {
        override fun OnCallForwardingConfigChanged(configData: CallForwardingConfigData?) {
            Logger2.log(TAG, "OnCallForwardingConfigChanged configData = $configData")
            // A null configData gives a null reason, and that falls through to the final else,
            // which clears the timer.
            val signals = configData?.getChangeReason()
            // Reasons 2 to 6 each show their own dialog and clear the timer, then return early.
            // The values are checked by equality, so the order of these blocks does not change the
            // outcome.
            if (signals != null && signals == 5) {
                DialogUtils.showDialog(ZMActivity.getFrontActivity(), getLocalizedStringFor(this@CmmSIPCallForwardingManager, R.string.zm_pbx_call_forward_unavailable_without_did_907332))
                clearForwardingState(this@CmmSIPCallForwardingManager)
                return
            }
            if (signals != null && signals == 6) {
                DialogUtils.showDialog(ZMActivity.getFrontActivity(), getLocalizedStringFor(this@CmmSIPCallForwardingManager, R.string.zm_pbx_call_forward_unavailable_inbound_acr_disabled_907332))
                clearForwardingState(this@CmmSIPCallForwardingManager)
                return
            }
            if (signals != null && signals == 2) {
                DialogUtils.showDialog(ZMActivity.getFrontActivity(), getLocalizedStringFor(this@CmmSIPCallForwardingManager, R.string.zm_pbx_call_forward_unavailable_by_policy_638543))
                clearForwardingState(this@CmmSIPCallForwardingManager)
                return
            }
            if (signals != null && signals == 4) {
                DialogUtils.showDialog(ZMActivity.getFrontActivity(), getLocalizedStringFor(this@CmmSIPCallForwardingManager, R.string.zm_pbx_call_forward_unavailable_number_changed_638543))
                clearForwardingState(this@CmmSIPCallForwardingManager)
                return
            }
            if (signals != null && signals == 3) {
                DialogUtils.showDialog(ZMActivity.getFrontActivity(), getLocalizedStringFor(this@CmmSIPCallForwardingManager, R.string.zm_pbx_call_forward_been_disabled_595156))
                clearForwardingState(this@CmmSIPCallForwardingManager)
                return
            }
            // Only reason 1 re-applies the received config. Any other value, including null, just
            // stops the countdown.
            if (signals != null && signals == 1) {
                applyConfigFromEvent(this@CmmSIPCallForwardingManager, configData)
            } else {
                clearForwardingState(this@CmmSIPCallForwardingManager)
            }
        }

        // A failed update leaves the current timer untouched; the caller of applyForwardingConfig
        // has already seen a toast for a synchronous failure.
        override fun OnUpdateForwardingConfigDone(errorCode: Int, configData: CallForwardingConfigData?) {
            Logger2.log(TAG, "OnUpdateForwardingConfigDone errorCode = $errorCode ,configData = $configData")
            if (errorCode == 0) {
                applyConfigFromEvent(this@CmmSIPCallForwardingManager, configData)
            }
        }

        // The config is applied whatever the errorCode is. If configData is null, applyConfigState
        // falls back to the API's cached config.
        override fun OnQueryForwardingConfigDone(errorCode: Int, configData: CallForwardingConfigData?) {
            Logger2.log(TAG, "OnQueryForwardingConfigDone errorCode = $errorCode ,configData = $configData")
            applyConfigFromEvent(this@CmmSIPCallForwardingManager, configData)
        }

        override fun OnTurnOffCallForwardingDone(errorCode: Int) {
            Logger2.log(TAG, "OnTurnOffCallForwardingDone errorCode = $errorCode")
            if (errorCode == 0) {
                clearForwardingState(this@CmmSIPCallForwardingManager)
                // The lock and restriction flags are read after the state is cleared, so the toast
                // shows the membership wording whenever either flag is currently set.
                val msg = getLocalizedStringFor(
                    this@CmmSIPCallForwardingManager,
                    if (isForwardingLocked() || isForwardingRestricted())
                        R.string.zm_pbx_call_forward_turn_off_toast_in_membership_866419
                    else
                        R.string.zm_pbx_call_forward_turn_off_toast_866419
                )
                showToastFor(this@CmmSIPCallForwardingManager, msg)
            } else {
                showToastFor(this@CmmSIPCallForwardingManager, getLocalizedStringFor(this@CmmSIPCallForwardingManager, R.string.zm_pbx_call_forward_error_toast_disabled_failed_356266))
            }
        }
    }

    /**
     * Non-null only while a timed forwarding countdown runs. onFinish and clearCallForwardingTimer
     * reset it to null.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        private val TAG = "CmmSIPCallForwardingManager"

        const val SUCCESS = 0
        const val ERROR_UNKNOWN = -1
        const val ERROR_CODE_6601 = 6601
        const val ERROR_CODE_6602 = 6602
        const val ERROR_CODE_6603 = 6603
        const val ERROR_CODE_6610 = 6610
        const val ERROR_CODE_6611 = 6611

        /**
         * Created once on first access; SYNCHRONIZED makes concurrent first calls share the same
         * object.
         */
        @JvmStatic
        val instance: CmmSIPCallForwardingManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CmmSIPCallForwardingManager()
        }

        // Fires once when the timed forwarding period ends.
        private class CallForwardingCountDownTimer(
            millisInFuture: Long,
            private val manager: CmmSIPCallForwardingManager
        ) : CountDownTimer(millisInFuture, millisInFuture) {

            /**
             * The tick interval equals the total duration, and this handler is empty, so only
             * onFinish has an effect.
             */
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                Logger2.log(TAG, "CallForwardingTimer onFinish")
                // Notifies listeners through the same event-sink call that a manual clear uses, so
                // the UI handles expiry and cancellation alike.
                CmmPBXCallForwardingEventSinkUI.getInstance().OnCurrentForwardingCountDownFinish()
                manager.countDownTimer = null
            }
        }

        /**
         * These companion helpers let the listener object reach the manager's private methods
         * through an explicit manager argument.
         */
        fun applyConfigFromEvent(manager: CmmSIPCallForwardingManager, configData: CallForwardingConfigData?) {
            manager.applyConfigState(configData)
        }

        fun clearForwardingState(manager: CmmSIPCallForwardingManager) {
            manager.clearCallForwardingTimer()
        }

        fun showToastFor(manager: CmmSIPCallForwardingManager, msg: String) {
            manager.showToast(msg)
        }

        fun getLocalizedStringFor(manager: CmmSIPCallForwardingManager, strId: Int): String {
            return manager.getString(strId)
        }
    }

    /**
     * Cancels any pending timer, then always notifies the event sink that the countdown finished,
     * even when no timer was running.
     */
    private fun clearCallForwardingTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        CmmPBXCallForwardingEventSinkUI.getInstance().OnCurrentForwardingCountDownFinish()
    }

    fun clearRemoteConfig() {
        val pbxApi = CmmSIPModuleManager.getInstance().getCloudPbx()?.getCallForwardingAPI()
        pbxApi?.clearRemoteConfig()
    }

    fun removeCallForwardingListener(callForwardingListener: CmmPBXCallForwardingEventSinkUI.ICallForwardingListener) {
        CmmPBXCallForwardingEventSinkUI.getInstance().removeListener(callForwardingListener)
    }

    /**
     * The argument wins over the cached config. When both are null the result is the empty string.
     */
    fun getForwardingDisplayText(configData: CallForwardingConfigData?): String {
        val configData = configData ?: getCurrentConfig() ?: return ""

        val result = when {
            // Target type 0 shows the videomail label only when the feature is supported and the
            // tab reports it available, otherwise the voicemail label, in lowercase.
            configData.getTargetType() == 0 -> {
                getString(
                    if (ZPhoneFeatures.isVideomailSupported() && NavigationTab.getInstance().isVideomailAvailable())
                        R.string.zm_sip_lbl_videomail_290287
                    else
                        R.string.zm_sip_voicemail_74435
                ).lowercase()
            }
            else -> {
                val number = ZMPhoneSearchHelper.getInstance().getDisplayNameByNumber(configData.getTargetNumber(), false)
                // With no known display name, a search by number is started and the number itself
                // is returned, raw or formatted depending on shouldShowRawNumber.
                if (StringUtils2.isEmptyOrNull(number)) {
                    ZMPhoneSearchHelper.getInstance().searchByNumber(configData.getTargetNumber())
                    if (ZPhoneFeatures.shouldShowRawNumber())
                        configData.getTargetNumber()
                    else
                        PbxUtils2.formatPhoneNumber(configData.getTargetNumber())
                } else number
            }
        }
        return result ?: ""
    }

    /**
     * 14 is returned, and a default error toast shown, when the cloud PBX or its forwarding API is
     * missing. Any non-zero code from updateForwardingConfig also toasts. Success is confirmed
     * later through OnUpdateForwardingConfigDone.
     */
    fun applyForwardingConfig(configData: CallForwardingConfigData): Int {
        val pbxApi = CmmSIPModuleManager.getInstance().getCloudPbx()
        val forwardingAPI = pbxApi?.getCallForwardingAPI()

        val result = if (pbxApi != null && forwardingAPI != null)
            forwardingAPI.updateForwardingConfig(configData)
        else 14

        if (result != 0) {
            showToast(getString(R.string.zm_pbx_call_forward_error_toast_default_356266))
        }
        return result
    }

    /**
     * The label is built only when the buddy has extended info; otherwise the bare number, or ""
     * for null, is returned.
     */
    fun getCallerLabel(number: String?, buddy: ZmBuddyMetaInfo?): String {
        val buddyInfo = buddy?.buddyExtendInfo
        if (buddy != null && buddyInfo != null) {
            val type = getPbxNumberType(number, buddy)
            // Example: screenName "Ann", number "1001" and type 0 give "Ann " + the extension
            // label + " 1001". Any other type gives "Ann  1001", with two spaces.
            return "${buddy.screenName} " +
                    (if (type != null && type == 0) getString(R.string.zm_pbx_ext_131613) else "") +
                    " $number"
        }
        return number ?: ""
    }

    /**
     * Returns "" when there is no application context, so callers never get null.
     */
    private fun getString(strId: Int): String {
        return ZmBaseApplication.getContext()?.getString(strId) ?: ""
    }

    private fun showToast(msg: String?) {
        // Nothing is shown when no activity is in front or the message is blank.
        if (ZMActivity.getFrontActivity() != null && !msg.isNullOrBlank()) {
            ToastHelper.show(msg, 1, 17)
        }
    }

    fun addCallForwardingListener(callForwardingListener: CmmPBXCallForwardingEventSinkUI.ICallForwardingListener) {
        CmmPBXCallForwardingEventSinkUI.getInstance().addListener(callForwardingListener)
    }

    /**
     * In lazy mode a random value from RandomUtils.nextInt(30000) is passed as the second
     * argument; otherwise 0 is passed.
     */
    fun queryForwardingConfig(lazyMode: Boolean, invokeReason: Int) {
        val pbxApi = CmmSIPModuleManager.getInstance().getCloudPbx()
        val forwardingAPI = pbxApi?.getCallForwardingAPI()
        val result = if (pbxApi != null && forwardingAPI != null)
            forwardingAPI.queryForwardingConfig(lazyMode, if (lazyMode) RandomUtils.nextInt(30000) else 0, invokeReason)
        else null
        // If the API is unavailable or the query fails, applyConfigState(null) re-applies the
        // cached config rather than clearing it outright.
        if (result == null || result != 0) {
            applyConfigState(null)
        }
        Logger2.log(TAG, "queryForwardingConfig result = $result")
    }

    /**
     * Returns null for a null or empty number, a missing buddy or extended info, or when no
     * MatchedPBXNumber is found.
     */
    private fun getPbxNumberType(number: String?, buddy: ZmBuddyMetaInfo?): Int? {
        val buddyInfo = buddy?.buddyExtendInfo
        var type: Any? = null
        if (number != null && number.isNotEmpty()) {
            val handle = PbxUtils2.formatPhoneNumberAsE164(number)
            // Strips every non-digit. For example, if the E.164 form is "+15550100000", the lookup
            // key becomes "15550100000".
            val format = "\\D".toRegex().replace(handle, "")
            if (buddy != null && buddyInfo != null) {
                type = buddyInfo.getMatchedPBXNumberObj(format, true)
            }
        }
        return (type as? MatchedPBXNumber)?.type
    }

    /**
     * A null argument falls back to the cached config. Only an active config keeps or starts a
     * countdown; an inactive or missing one clears it.
     */
    private fun applyConfigState(configData: CallForwardingConfigData?) {
        val configData = configData ?: getCurrentConfig()
        if (configData != null) {
            if (configData.isActive()) {
                // Any running timer is cancelled before listeners are told forwarding is active
                // and a new timer may replace it.
                countDownTimer?.cancel()
                CmmPBXCallForwardingEventSinkUI.getInstance().OnCurrentForwardingInActive(configData)

                // Configs with no positive duration have no end time, so no countdown is started.
                if (configData.getDuration() > 0) {
                    // Example: start 1,000,000, duration 600,000 and now 1,300,000 give 300,000
                    // ms. If the end has already passed, the value is not positive, and Android's
                    // CountDownTimer then calls onFinish right away on start.
                    val millisInFuture = configData.getStartTime() + configData.getDuration() - System.currentTimeMillis()
                    countDownTimer = CallForwardingCountDownTimer(millisInFuture, this).also {
                        it.start()
                    }
                    Logger2.log(TAG, "CallForwardingTimer startCountDown = $millisInFuture")
                }
            } else {
                clearCallForwardingTimer()
            }
        } else {
            clearCallForwardingTimer()
        }
    }

    /**
     * Returns -1 for a null or empty number, even when a buddy is given. It returns 11 for a
     * number without a buddy, or for a buddy matching neither case below.
     */
    fun getDialTargetType(number: String?, buddy: ZmBuddyMetaInfo?): Int {
        var targetType = 11

        if (number != null && number.isNotEmpty() && buddy != null) {
            val pbxNumberType = getPbxNumberType(number, buddy)
            val buddyInfo = buddy.buddyExtendInfo

            val isPreferredNumber = pbxNumberType == 0 || pbxNumberType == 1

            // The shared global directory check comes first, so such a buddy gets 26 even when it
            // would also qualify for 50.
            when {
                buddy.isSharedGlobalDirectory -> targetType = 26
                buddyInfo != null && buddyInfo.isReallySameAccountContact && isPreferredNumber -> targetType = 50
            }
        } else if (number != null && number.isNotEmpty()) {
            targetType = 11
        } else {
            targetType = -1
        }

        return targetType
    }

    /**
     * Only buddies with target type 50 are mapped by contactType; unlisted types give 1. A null
     * buddy or any other target type gives 0. For example, contactType 32 maps to 13.
     */
    fun getContactTargetCode(buddy: ZmBuddyMetaInfo?, targetType: Int): Int {
        var targetCode = 0

        if (buddy != null && targetType == 50) {
            when (buddy.contactType) {
                11 -> targetCode = 0
                32 -> targetCode = 13
                2 -> targetCode = 5
                7 -> targetCode = 7
                6 -> targetCode = 2
                5 -> targetCode = 4
                4 -> targetCode = 3
                else -> targetCode = 1
            }
        }
        return targetCode
    }

    /**
     * Returns null when the cloud PBX or its forwarding API is unavailable, and callers treat that
     * as no forwarding config.
     */
    fun getCurrentConfig(): CallForwardingConfigData? {
        val pbxApi = CmmSIPModuleManager.getInstance().getCloudPbx()
        val forwardingAPI = pbxApi?.getCallForwardingAPI()
        val config = if (pbxApi != null && forwardingAPI != null)
            forwardingAPI.getForwardingConfig()
        else null

        return config
    }

    fun getPbxName(): String? {
        return CmmSIPRestrictionUtils.getCloudPBX()?.getExtensionId()
    }

    fun init() {
        addCallForwardingListener(eventSinkListener)
    }

    /**
     * Requires the forwarding feature flag, plus at least one of: PBX enabled, forwarding applied
     * to active calls, or neither a PBX nor a SIP restriction.
     */
    fun isForwardingAvailable(): Boolean {
        return ZPhoneFeatures.isCallForwardingEnabled() && (isPbxEnabled() || isForwardingActiveForCalls() || isSipModeOnly())
    }

    /**
     * True only when both feature flags are on, the cached config applies to active calls, and at
     * least one active call exists.
     */
    fun isForwardingActiveForCalls(): Boolean {
        if (ZPhoneFeatures.isPbxEnabled() && ZPhoneFeatures.isForwardingForActiveCallsEnabled()) {
            val configData = getCurrentConfig()
            if (configData != null && configData.isApplyToActiveCalls()) {
                val activeCallManagers = CmmSIPCallManager.getInstance().getActiveCalls()
                if (activeCallManagers == null || activeCallManagers.isEmpty()) {
                    return false
                }
                return true
            }
        }
        return false
    }

    fun isPbxEnabled(): Boolean {
        return ZPhoneFeatures.isPbxEnabled()
    }

    fun isSipModeOnly(): Boolean {
        return !ZPhoneFeatures.hasPbxRestriction() && !ZPhoneFeatures.hasSipRestriction()
    }

    fun isForwardingLocked(): Boolean {
        val pbxApi = CmmSIPModuleManager.getInstance().getCloudPbx()
        val forwardingAPI = pbxApi?.getCallForwardingAPI()
        // A missing PBX or forwarding API reads as not locked; the restriction check below follows
        // the same rule.
        return pbxApi != null && forwardingAPI?.isForwardingLocked() == true
    }

    fun isForwardingRestricted(): Boolean {
        val pbxApi = CmmSIPModuleManager.getInstance().getCloudPbx()
        val forwardingAPI = pbxApi?.getCallForwardingAPI()
        return pbxApi != null && forwardingAPI?.isForwardingRestricted() == true
    }

    /**
     * When forwarding is not available, any countdown is cleared instead of re-applying the cached
     * config.
     */
    fun refreshForwardingState() {
        Logger2.log(TAG, "refreshCallForwardingState")
        if (isForwardingAvailable()) {
            Logger2.log(TAG, "refreshCallForwardingState configData = ${getCurrentConfig()}")
            applyConfigState(getCurrentConfig())
        } else {
            clearCallForwardingTimer()
        }
    }

    /**
     * Does nothing when the cloud PBX or its forwarding API is missing.
     */
    fun requestForwardingRefresh() {
        val pbxApi = CmmSIPModuleManager.getInstance().getCloudPbx()
        val forwardingAPI = pbxApi?.getCallForwardingAPI()
        forwardingAPI?.requestForwardingRefresh()
    }

    /**
     * Returns 14 with an error toast when the API is unavailable. On a zero result, the timer is
     * cleared later in OnTurnOffCallForwardingDone, not here.
     */
    fun turnOffForwarding(): Int {
        val pbxApi = CmmSIPModuleManager.getInstance().getCloudPbx()
        val forwardingAPI = pbxApi?.getCallForwardingAPI()
        val result = if (pbxApi != null && forwardingAPI != null)
            forwardingAPI.turnOffCallForwarding()
        else 14

        if (result != 0) {
            showToast(getString(R.string.zm_pbx_call_forward_error_toast_disabled_failed_356266))
        }
        return result
    }

    fun unregisterEventSink() {
        removeCallForwardingListener(eventSinkListener)
    }

}
