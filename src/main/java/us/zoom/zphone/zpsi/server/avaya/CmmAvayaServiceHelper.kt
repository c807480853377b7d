/*
 * Tracks at most one pending call built from call notifications, and keeps a sorted list of
 * feature buttons used to show the incoming-call screen, ring, update buttons and pick up.
 * Notifications enter through handleCallNotification, onEnhancedNotification or notifyCallStatus,
 * which all go through handleNotification; it replaces or clears currentCall and then posts a
 * group-pickup update on the main dispatcher. The button list is filled by onCreateFNUButtons and
 * emptied on destroy or by unregisterListeners, and both of those also drop the tracked call.
 * registerListeners must run before button, module or register callbacks can arrive, and every
 * caller shares the one lazily created instance.
 */
package us.zoom.zphone.zpsi.server.avaya

import com.belrozo.videobox.ptapp.PhoneProtos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import us.zoom.bridge.ServiceBridge
import us.zoom.core.helper.Logger2
import us.zoom.libtools.ZmBaseApplication
import us.zoom.module.api.IMainService
import us.zoom.zphone.RegisterResult
import us.zoom.zphone.server.CallItem
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.ICallServiceListenerUI
import us.zoom.zphone.zpbx.ui.SipIncomeActivity
import us.zoom.zphone.zpsi.CmmPSIServiceHelper
import kotlin.comparisons.compareValues

class CmmAvayaServiceHelper {
    /**
     * The single tracked call; handleNotification replaces it, and only resetCall sets it back to
     * null.
     */
    private var currentCall: AvayaCall? = null

    private val moduleListener = ModuleListener()
    private val featureButtonListener = FeatureButtonListener()
    private val callListener = CallListener()

    /**
     * Holds the buttons in buttonOrder order, then label order, without type 9; it is changed from
     * listener callbacks and from unregisterListeners.
     */
    private val buttonList = mutableListOf<IFNUButton>()

    /**
     * Returns the tracked call only when its id matches; any other id, or no tracked call, gives
     * null.
     */
    fun getCallItem(callId: String): CallItem? {
        val call = currentCall
        if (call != null && call.callId == callId) {
            return call
        }
        return null
    }

    fun showIncomingCallActivity() {
        // A null currentCall makes the state check fail, so it returns here; an empty calledName
        // also stops it, but a null one does not.
        if (currentCall?.callState != 2 || currentCall?.calledName?.isEmpty() == true) {
            return
        }
        if (CmmSIPCallManager.getInstance().isSystemCallAllowed() && getButtonList().isNotEmpty()) {
            // The screen needs either a push-originated call or a type-3 button with status 2, and
            // then it is only shown when isPhoneBusy is false.
            if (currentCall?.isFromPush == true || findButtonByType(3)?.status == 2) {
                if (!isPhoneBusy()) {
                    ZmBaseApplication.getAppContext()?.let { context ->
                        SipIncomeActivity.show(context, currentCall?.callId)
                    }
                }
            }
        }
    }

    fun handleCallNotification(
        callingName: String?,
        callingNumber: String?,
        calledName: String?,
        calledNumber: String?,
        notiStatus: Int,
    ) {
        // Calls from this path are marked as push-originated, so a status-3 notice will not start
        // ringing.
        handleNotification(notiStatus, true, callingName, callingNumber, calledName, calledNumber)
    }

    /**
     * Gives the key under which updateButton sends new text; types other than 2, 4 and 5 give
     * null, which makes a text update fail.
     */
    private fun mapButtonTypeToIndex(type: Int) = when (type) {
        2 -> 0
        4 -> 2
        5 -> 3
        else -> null
    }

    /**
     * Gives the key for the on/off value; type 2 is the only type that has both a text key (0) and
     * an enable key (1).
     */
    private fun mapButtonTypeToEnableIndex(type: Int) = when (type) {
        2 -> 1
        6 -> 4
        8 -> 18
        9 -> 19
        else -> null
    }

    fun onEnhancedNotification(
        buttonId: String,
        noti: PhoneProtos.EnhancedNotificationProto
    ) {
        // Statuses outside 0..3 are dropped; 0 and 1 fall into handleNotification's reset branch.
        if (noti.curStatus !in 0..3) {
            return
        }
        handleNotification(
            noti.curStatus,
            false,
            noti.callingName,
            noti.callingNumber,
            noti.calledName,
            noti.calledNumber,
        )
    }

    /**
     * Statuses 2 and 3 create or keep a call, and every other status clears it through resetCall.
     */
    fun handleNotification(
        notiStatus: Int,
        fromPush: Boolean,
        callingName: String? = null,
        callingNumber: String? = null,
        calledName: String? = null,
        calledNumber: String? = null,
    ) {
        if (notiStatus == 2 || notiStatus == 3) {
            if (notiStatus == 2) {
                // A repeated status 2 only replaces the call when it carries a non-empty
                // callingNumber. Example: status 2 with "100", then status 2 with a null number,
                // keeps "100".
                if (currentCall?.notiStatus == 2) {
                    if (!callingNumber.isNullOrEmpty()) {
                        currentCall =
                            AvayaCall(
                                callingName,
                                callingNumber,
                                calledName,
                                calledNumber,
                                notiStatus,
                                fromPush
                            )
                    }
                } else {
                    currentCall =
                        AvayaCall(
                            callingName,
                            callingNumber,
                            calledName,
                            calledNumber,
                            notiStatus,
                            fromPush
                        )
                }
                showIncomingCallActivity()
            } else {
                // Status 3 does not overwrite a call that is already at status 2, but ringing is
                // still started for a non-push notice.
                if (currentCall?.notiStatus != 2) {
                    currentCall =
                        AvayaCall(
                            callingName,
                            callingNumber,
                            calledName,
                            calledNumber,
                            notiStatus,
                            fromPush
                        )
                }
                if (!fromPush) {
                    startRing()
                }
            }
        } else {
            resetCall()
        }
        // This runs on every path, including the reset, so observers get either the current id or
        // null.
        notifyGroupPickupItemUpdated(currentCall?.callId)
    }

    /**
     * Only changes on the type-3 button matter; any new status other than 2 clears the tracked
     * call.
     */
    fun onButtonStatusChanged(buttonId: String, prevStatus: Int, curStatus: Int) {
        findButtonById(buttonId)?.let { button ->
            if (button.fnuType != 3) {
                return
            }
            if (curStatus != 2) {
                resetCall()
            }
        }
    }

    /**
     * Linear search that returns the first button with an equal instance id.
     */
    fun findButtonById(id: String?): IFNUButton? {
        for (button in getButtonList()) {
            if (button.getInstanceId() == id) {
                return button
            }
        }
        return null
    }

    fun findButtonByType(type: Int): IFNUButton? {
        getButtonList().forEach {
            if (it.fnuType == type) {
                return it
            }
        }
        return null
    }

    /**
     * Collects a key-to-value map from the button's type and submits it, returning submit's
     * result. If a requested field has no key for that type, the whole update returns false
     * without submitting. Example: a type-4 button with text "A" sends {2:"A"}, but with enable
     * true it returns false. A call with neither argument also returns false.
     */
    fun updateButton(buttonId: String, text: String? = null, enable: Boolean? = null): Boolean {
        findButtonById(buttonId)?.let {
            val updates = hashMapOf<Int, String>()
            if (text != null) {
                mapButtonTypeToIndex(it.fnuType)?.let { index ->
                    updates[index] = text
                } ?: return false
            }
            if (enable != null) {
                mapButtonTypeToEnableIndex(it.fnuType)?.let { index ->
                    updates[index] = if (enable) "on" else "off"
                } ?: return false
            }
            if (updates.isEmpty()) {
                return false
            }
            return it.submit(updates)
        }
        return false
    }

    private fun resetCall() {
        // The early return keeps a second reset from posting another null update and calling
        // stopRing again.
        if (currentCall == null) return
        currentCall = null
        notifyGroupPickupItemUpdated(null)
        stopRing()
    }

    private fun getButtonList() = buttonList

    private fun notifyGroupPickupItemUpdated(callId: String?) {
        // Each call launches a new coroutine on the main dispatcher, so the caller does not wait
        // for listeners.
        CoroutineScope(Dispatchers.Main).launch {
            IFNUButtonUniversalListenerUI.instance.notifyGroupPickupUpdate(callId)
        }
    }

    private fun startRing() {
        Logger2.e(TAG, "startRing")
        ServiceBridge.getInstance().getService(IMainService::class.java)?.let {
            // Without an app context, checkStartRing is not called.
            val context = ZmBaseApplication.getAppContext() ?: return
            it.checkStartRing(context)
        }
    }

    private fun stopRing() {
        // While isRingReferToResume is set, the ring is left playing.
        if (CmmSIPCallManager.getInstance().isRingReferToResume) {
            return
        }
        Logger2.e(TAG, "stopRing")
        ServiceBridge.getInstance().getService(IMainService::class.java)
            ?.stopZoomPhoneRing()
    }

    fun getButtons(): List<IFNUButton> = getButtonList()

    /**
     * True only with a tracked call, at least one button and a phone that is not busy.
     */
    fun isButtonActionable() = currentCall != null && getButtonList().isNotEmpty() && !isPhoneBusy()

    fun registerListeners() {
        ICallServiceListenerUI.instance.addListener(callListener)
        IAvayaModuleListenerUI.instance.addListener(moduleListener)
        IAvayaFeatureButtonServiceListenerUI.instance.addListener(featureButtonListener)
    }

    /**
     * True when any button of type 2, 6 or 7 has status 3.
     */
    fun hasActivePickupButton(): Boolean {
        getButtonList().forEach {
            when (it.fnuType) {
                2,
                6,
                7,
                -> {
                    if (it.status == 3) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun notifyCallStatus() {
        // Status 1 takes the reset branch, so this clears the tracked call and posts a null
        // update.
        handleNotification(1, true)
    }

    /**
     * Sends the tracked call's names and numbers to the type-3 button, and clears the call only
     * after a successful pickup. It returns false when there is no call, no type-3 button or a
     * failed pickup.
     */
    fun pickupCall(): Boolean {
        currentCall ?: return false

        var picked = false
        findButtonByType(3)?.let {
            val info = PhoneProtos.FNUPickupInfoProto.newBuilder()
            info.callingName = currentCall?.callingName
            info.callingNumber = currentCall?.callingNumber
            info.calledName = currentCall?.calledName
            info.calledNumber = currentCall?.calledNumber
            if (it.pickup(info.build())) {
                picked = true
            }
        }
        if (picked) resetCall()
        return picked
    }

    /**
     * Busy means in any call, placing a real call, or the ring-refer-resume flag is set; stopRing
     * also checks that flag.
     */
    fun isPhoneBusy() = CmmSIPCallManager.getInstance().isInAnyCall ||
        CmmSIPCallManager.getInstance().isPlacingRealCall ||
        CmmSIPCallManager.getInstance().isRingReferToResume

    fun unregisterListeners() {
        ICallServiceListenerUI.instance.removeListener(callListener)
        IAvayaModuleListenerUI.instance.removeListener(moduleListener)
        IAvayaFeatureButtonServiceListenerUI.instance.removeListener(featureButtonListener)
        // The same order as onDestroyFNUButtons: empty the list first, then clear the call.
        getButtonList().clear()
        resetCall()
    }

    private class ModuleListener : IAvayaModuleListenerUI.ModuleListener {
        override fun onReboot() {
            Logger2.e(TAG, "OnReboot")
            // The reboot itself is handed to the shared PSI helper.
            CmmPSIServiceHelper.instance.reboot()
        }
    }

    private inner class FeatureButtonListener :
        IAvayaFeatureButtonServiceListenerUI.FeatureButtonListener {
        override fun onDestroyFNUButtons() {
            getButtonList().clear()
            resetCall()
        }

        /**
         * Replaces the whole list, calls setListener on each kept button, and then re-announces a
         * push-originated call. showIncomingCallActivity needs a non-empty list, so a push call
         * that came in before the buttons existed gets another chance at the incoming screen here.
         */
        override fun onCreateFNUButtons(buttons: List<IFNUButton>) {
            getButtonList().clear()
            getButtonList().addAll(
                buttons.filter {
                    it.fnuType != 9
                }.sortedWith(
                    ButtonComparator() then compareBy {
                        it.label
                    }
                )
            )
            getButtonList().forEach {
                it.setListener()
            }
            if (currentCall?.isFromPush == true) {
                notifyGroupPickupItemUpdated(currentCall?.callId)
                showIncomingCallActivity()
            }
        }

        private inner class ButtonComparator : Comparator<IFNUButton> {
            /**
             * Types missing from buttonOrder sort as Int.MAX_VALUE, after all listed types.
             * Example: type 3 (1) comes before type 2 (5), and ties are then ordered by label.
             */
            override fun compare(first: IFNUButton, second: IFNUButton): Int = compareValues(
                buttonOrder[first.fnuType] ?: Int.MAX_VALUE,
                buttonOrder[second.fnuType] ?: Int.MAX_VALUE
            )
        }
    }

    private inner class CallListener :
        ICallServiceListenerUI.ICallServiceListenerAdapter() {
        override fun OnRegisterResult(result: RegisterResult) {
            // After a register result, a push-originated call gets the same re-announce as when
            // the buttons arrive.
            if (currentCall?.isFromPush == true) {
                notifyGroupPickupItemUpdated(currentCall?.callId)
                showIncomingCallActivity()
            }
        }
    }

    companion object {
        private const val TAG = "CmmAvayaServiceHelper"

        const val MAX_BUTTONS = 8

        // Sort position of each button type; unlisted types go last
        private val buttonOrder = mapOf(
            3 to 1,
            4 to 2,
            5 to 3,
            9 to 4,
            2 to 5,
            7 to 6,
            6 to 7,
            8 to 8
        )

        @JvmStatic
        val instance: CmmAvayaServiceHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CmmAvayaServiceHelper()
        }

        /**
         * Returns the same map that ButtonComparator sorts by.
         */
        fun getButtonOrder() = buttonOrder
    }
}
