/*
 * Acts as a process-wide singleton that passes app requests to the PSI module's call service and
 * call log service. It looks both services up from CmmSIPModuleManager on every call, so each
 * query returns false, null or an empty list when the module is absent. Registration state lives
 * in pushTokenSet, active and registerJob: setupPushToken and registerForPSI both lead into
 * registerInternal, and reset clears these fields and removes the listeners that registerListeners
 * adds. Call log callbacks become a single UI refresh notification, and PresenceListener forwards
 * presence changes to the module.
 */
package us.zoom.zphone.zpsi

import com.belrozo.videobox.ptapp.PhoneProtos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.bridge.ServiceBridge
import us.zoom.core.helper.Logger2
import us.zoom.libtools.ZmBaseApplication
import us.zoom.module.api.sign.IZmSignService
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zphone.server.CallItem
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.CmmSIPModuleManager
import us.zoom.zphone.zpsi.server.CallHistoryMgr
import us.zoom.zphone.zpsi.server.IPSICallLogService
import us.zoom.zphone.zpsi.server.IPSICallLogServiceListenerUI
import us.zoom.zphone.zpsi.server.IPSICallService
import us.zoom.zphone.zpsi.server.avaya.CmmAvayaServiceHelper

class CmmPSIServiceHelper {

    companion object {
        @JvmStatic
        val instance: CmmPSIServiceHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CmmPSIServiceHelper() }

        private const val LOG_TAG = "CmmPSIServiceHelper"
        const val CALL_ITEM_PREFIX = "PSI_CALL_ITEM_"
    }


    /**
     * Non-null while a debounced action's cooldown runs; debounce drops every call until it is
     * cleared again.
     */
    private var debounceJob: Job? = null

    /**
     * Latest registration coroutine; registerInternal cancels it before launching a new one, and
     * reset cancels it.
     */
    private var registerJob: Job? = null

    private val presenceListener = PresenceListener()

    /**
     * True after a token reached the call service since the last reset; it gates the one-time
     * registration in setupPushToken and the delayed path in registerForPSI.
     */
    private var pushTokenSet = false
    /**
     * Only setActive and reset write this flag.
     */
    private var active = false

    /**
     * Retrieves a call item by its unique key from the active call manager.
     */
    fun getCallById(callId: String): CallItem? = CmmAvayaServiceHelper.instance.getCallItem(callId)



    /**
     * Returns the call log service of the PSI module, if any.
     */
    fun getCallLogService(): IPSICallLogService? {
        // The module is fetched fresh rather than cached, so after reset releases it, later calls
        // see whatever the manager holds at that moment.
        val module = CmmSIPModuleManager.getInstance().getPsiModuleOrNull()
        return module?.getCallLogService()
    }



    /**
     * Stores a call history item through the call log service.
     */
    fun saveCallHistory(item: CallHistory?): Boolean {
        return getCallLogService()?.let {
                // A null item makes the whole method return false even when the service exists;
                // otherwise the result is updateCallHistory's value for the converted proto.
                val history = item ?: return false
                it.updateCallHistory(
                    CallHistoryMgr.toProto(history)
                )
        }?: false
    }

    /**
     * Registers the presence listener and the call history listener.
     */
    fun registerListeners() {
        // reset removes these same two listener objects, so each registerListeners call should be
        // matched by a reset.
        MessengerModule.getInstance().messengerUIListenerMgr.addListener(presenceListener)
        IPSICallLogServiceListenerUI.getInstance().addListener(callHistoryListener)
    }

    fun getCallService(): IPSICallService? {
        val module = CmmSIPModuleManager.getInstance().getPsiModuleOrNull()
        return module?.getCallService()
    }

    fun setupPushToken(token: String) {
        // A null anywhere in this chain counts as not signed on, and the token is dropped before
        // reaching the call service.
        val isWebSignedOn = ServiceBridge.getInstance().getService(IZmSignService::class.java)?.getLoginApp()?.isWebSignedOn ?: false

        if (!isWebSignedOn) {
            Logger2.e(LOG_TAG, "[setupPushToken] not isWebSignedOn ")
            return
        }
        CmmSIPModuleManager.getInstance().getPsiCallService()?.run {
            setupPushTokenWithoutAccount(ZmBaseApplication.getAppContext()?.packageName, token)
            // Registration fires only on the first token since the last reset, and only under the
            // same call-manager flag that registerForPSI checks; later tokens only update the
            // service.
            if(!pushTokenSet  && CmmSIPCallManager.getInstance().isMitelEnabled()) {
                Logger2.e(LOG_TAG, "[setupPushToken] register for Mitel on first time setup push token")
                registerInternal()
            }
            // This line is reached only when the PSI call service exists; otherwise the flag stays
            // false, so a later token still triggers registration.
            pushTokenSet = true
        }
    }

    /**
     * Ready requires the service to be both enabled and ready; a missing service gives false.
     */
    fun isPsiReady() = getCallLogService()?.let {
        if(it.isEnabled()) {
            it.isReady()
        } else {
            false
        }
    } ?: false

    /**
     * Checks the state of an ongoing call and resumes it in the UI if needed.
     *
     * @param callId the ongoing call Id
     * @param status  the current phone status code
     */
    fun resumeSipCall(callId: String, status: Int) {
        if (!CmmSIPCallManager.getInstance().isSipCallEnabled()) {
            return
        }
        // Proceeds only for status 7 or 12, when the id is not already in the manager's callIds
        // and the manager reports it resumable. For example, status 7 with an untracked resumable
        // id continues, while status 7 with an id already in callIds does nothing.
        if ((status == 7 || status == 12) &&
            !CmmSIPCallManager.getInstance().callIds.contains(callId) &&
            CmmSIPCallManager.getInstance().isResumable(callId)
        ) {
            Logger2.e(LOG_TAG, "Resuming SIP in call UI")
            // If no call item exists for the id, nothing is resumed despite the log line above.
            CmmSIPCallManager.getInstance().getCallItemByCallId(callId)?.let {
                Logger2.e(LOG_TAG, "Resumed SIP in call UI")
                CmmSIPCallManager.getInstance().resumeCallUi(callId)
            }

        }
    }

    fun getCallHistories(isMissed: Boolean): MutableList<CallHistory> {
        val list = mutableListOf<CallHistory>()
        getCallLogService()?.getCallHistoryList()?.apply {
            repeat(callhistorysCount) { index ->
                val callLogHistory = getCallhistorys(index)
                // Only entries of type 3, 4 or 5 are kept; a null entry fails all three checks and
                // is skipped.
                if (callLogHistory?.type == 3 ||
                    callLogHistory?.type == 5 ||
                    callLogHistory?.type == 4) {

                    // In missed mode an entry also needs direction 1 and state 1 or 4. For
                    // example, direction 1 with state 2 hits return@repeat, which moves on to the
                    // next index.
                    if (isMissed) {
                        val state = callLogHistory.state
                        if (callLogHistory.direction != 1 ||
                            (state != 1 && state != 4)) {
                            return@repeat
                        }
                    }

                    // Entries that fromProto cannot convert are skipped; the display name is
                    // refreshed before the entry is added.
                    CallHistory.fromProto(callLogHistory)?.apply {
                        updateZOOMDisplayName()
                        list.add(this)
                    }
                }
            }
            // Sort by time ascending
            if (list.size > 1) {
                // sortBy is stable, so entries with equal times keep the service's order.
                list.sortBy { it.time }
            }
        }

        return list
    }



    fun deleteCallHistoryById(id: String): Boolean {
        return getCallLogService()?.deleteCallHistory(id) ?: false
    }

    fun deleteCallHistoriesByIds(ids: List<String>): Boolean {
        return getCallLogService()?.deleteCallHistoryList(ids) ?: false
    }

    /**
     * Deletion is requested only when the service reports call log support, unlike the id-based
     * deletes above.
     */
    fun deleteCallHistories(selectedList: List<CallHistory>):Boolean {
        return getCallLogService()?.let {
            if (it.isCallLogSupported()) {
                it.requestDeleteCallHistories(selectedList)
            } else {
                false
            }
        } ?: false
    }


    fun hasPendingCallLogs(): Boolean {
        return getCallLogService()?.let {
            if (it.isCallLogSupported()) {
                it.hasPendingCallLogs()
            } else {
                false
            }
        } ?: false
    }


    fun deleteCallHistory(toDelete: CallHistory?): Boolean {
        return getCallLogService()?.let {
            if (it.isCallLogSupported()) {
                // A null toDelete returns false only after the support check passes; a single
                // entry is sent as a one-element list.
                val history = toDelete ?: return false
                it.requestDeleteCallHistories(listOf(history))
            } else {
                false
            }
        } ?: false
    }

    fun reboot() {
        Logger2.e(LOG_TAG, "[reboot]")
        val callManager = CmmSIPCallManager.getInstance()
        // On the main dispatcher the steps run in order: stop SIP, tear down module state, wait
        // 500 ms, then start SIP. The scope is not kept, so the helper cannot cancel this
        // coroutine.
        MainScope().launch {
            callManager.stopSip()
            reset()
            delay(500)
            callManager.startSip()
        }
    }

    fun reset() {
        // The module is released first, and getCallService then looks it up again to call
        // onPrepare.
        CmmSIPModuleManager.getInstance().getPsiModuleOrNull()?.release()
        getCallService()?.onPrepare()
        getCallLogService()?.unregisterListener()
        MessengerModule.getInstance().messengerUIListenerMgr.removeListener(presenceListener)
        IPSICallLogServiceListenerUI.getInstance().removeListener(callHistoryListener)
        // Clearing the flag makes the next setupPushToken trigger first-time registration again.
        pushTokenSet = false
        active = false
        registerJob?.cancel()
    }

     fun registerForPSI() {

        Logger2.e(LOG_TAG, "[registerForPSI]")
        // Without a token, registration takes the 3 s delayed path; a setupPushToken arriving
        // meanwhile calls registerInternal again, which cancels this job and registers with no
        // delay.
        if (CmmSIPCallManager.getInstance().isMitelEnabled() && !pushTokenSet) {
            Logger2.e(LOG_TAG, "[registerForPSI] Mitel push token not set")
            registerInternal(true)
            return
        }
        registerInternal()
    }

    private fun registerInternal(withDelay: Boolean = false) {
        Logger2.e(LOG_TAG, "[registerInternal] start")
        // Captured before cancel, because cancelling makes isActive false. When a previous job was
        // still pending, the delay is skipped; for example, two registerForPSI calls 1 s apart
        // register at the second call instead of 3 s later.
        val hasPendingRegistration = registerJob?.isActive
        registerJob?.cancel()
        registerJob = CoroutineScope(Dispatchers.Main).launch {
            // Wait before registering unless a previous registration was still pending
            if(withDelay && !(hasPendingRegistration ?: false)) {
                delay(3000)
            }

            Logger2.e(LOG_TAG, "[registerInternal] registering")
            // The service is looked up when the coroutine runs; if it is absent then, nothing
            // registers.
            CmmSIPModuleManager.getInstance().getPsiCallService()?.register()
        }
    }

    fun setActive(isActive: Boolean) {
        active = isActive
    }

    fun isActive(): Boolean = active



    class PresenceListener: SimpleZoomMessengerUIListener(){
        override fun On_MyPresenceChanged(
            presence: Int,
            presenceStatus: Int,
            messengerInst: MessengerInstance
        ) {
            // The presence arguments are not passed on; the module is only told that a change
            // happened.
            CmmSIPModuleManager.getInstance().getPsiModuleOrNull()?.onPresenceChanged()
        }

    }

    fun isPsiEnabled(): Boolean= getCallLogService()?.isEnabled() ?: false

    fun isCallLogLoaded(): Boolean = getCallLogService()?.isCallLogLoaded() ?: false



    /**
     * Acts as a leading-edge throttle: the action runs first, and calls are dropped until
     * delayMillis after it finishes. With the default 1000 ms and an instant action, calls at 0,
     * 300 and 1200 ms run, drop and run.
     */
    fun debounce(delayMillis: Long = 1000, action: () -> Unit) {
        if (debounceJob != null) {
            return
        }

        debounceJob = CoroutineScope(Dispatchers.Main).launch {
            action()
            delay(delayMillis)
            debounceJob = null
        }
    }


    /**
     * Listener for call log changes.
     * It notifies the UI about changes in call history.
     */
    private val callHistoryListener = object : IPSICallLogServiceListenerUI.IPSICallLogServiceListener {
        override fun onNewCallLogGenerated(data: PhoneProtos.CallHistoryProto) {
            CallHistory.fromProto(data)?.let { history ->
                if (history.buddyJid.isNullOrBlank()) {
                    history.updateZOOMDisplayName()
                    // Store if buddyJid is available
                    if (!history.buddyJid.isNullOrBlank()) {
                        Logger2.e(LOG_TAG, "update new call log")
                        saveCallHistory(history)
                    }
                }
            }
            // The UI is notified in every case, even when fromProto returns null.
            notifyCallHistoryUpdated()
        }

        override fun onDeletedCallHistoryEx(
            errorCode: Int,
            inputList: List<PhoneProtos.DeleteCallHistoryInput>
        ) {
            // The delete and refresh callbacks ignore the error code and payload and only trigger
            // a UI refresh.
            notifyCallHistoryUpdated()

        }

        override fun onDeletedAllCallHistory(errorCode: Int) {
            notifyCallHistoryUpdated()

        }

        override fun onRefreshCallHistory(historyList: List<PhoneProtos.CallHistoryProto>) {
            notifyCallHistoryUpdated()

        }

    }


    /**
     * Notifies the UI layer to refresh call history when updates occur.
     */
    private fun notifyCallHistoryUpdated() {
        IPSICallLogServiceListenerUI.getInstance().OnNotifyCallHistoryUpdated()
    }

}
