/*
 * Relays call-service events to the rest of the app. Each public On* method is an entry point that
 * runs a private *Impl twin inside a try/catch. Any Throwable is handed to the default
 * uncaught-exception handler instead of going back to the caller. A typical Impl logs, may drop
 * the event, updates CmmSIPCallManager and the event hubs, and then calls every entry of
 * mListenerList as an ICallServiceListener. Register and indicator events arrive as protobuf bytes
 * and are parsed here. Listeners get typed objects instead. One shared instance is exposed through
 * the companion's lazy property, and native setup and teardown go through nativeInit and
 * nativeUninit.
 */
package us.zoom.zphone.server

import androidx.annotation.Keep
import com.belrozo.videobox.ptapp.PhoneProtos
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.business.common.CommonEventHub
import us.zoom.core.helper.Logger2 as Logger
import us.zoom.core.interfaces.IEventListener
import us.zoom.libtools.utils.StringUtils2
import us.zoom.zphone.CallEventHub
import us.zoom.zphone.RegisterResult
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.utils.pbx.PbxUtils
import us.zoom.zphone.zpbx.ui.PBXLocationAssistFragment

/**
 * Kept from code shrinking, so the class and its members keep their names and stay reachable when
 * looked up by name at runtime.
 */
@Keep
class ICallServiceListenerUI : ISIPBaseListenerUI() {

    companion object {
        const val TAG = "ICallServiceListenerUI"

        /**
         * SYNCHRONIZED lazy initialization builds exactly one instance, even if several threads
         * read it first at the same time. JvmStatic lets Java callers reach it as a static getter.
         */
        @JvmStatic
        val instance: ICallServiceListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ICallServiceListenerUI()
        }
    }

    /**
     * Callbacks that receivers implement and register in mListenerList. They mirror the public
     * dispatchers below, but receive parsed RegisterResult and CmmIndicatorStatus objects rather
     * than raw bytes.
     */
    interface ICallServiceListener : IEventListener {

        fun OnCallActionResult(
            callId: String,
            actionType: Int,
            bOK: Boolean,
            errorCode: Int
        )

        fun OnCallRemoteOperationFail(
            callId: String,
            reason: Int,
            codeDetail: String?
        )

        fun OnCallStatusUpdate(
            callId: String,
            status: Int
        )

        fun OnCallTerminate(
            callId: String,
            reason: Int
        )

        fun OnCallTransferResult(
            callId: String,
            transferResult: Int
        )

        fun OnHangupAllCallsResult(bSuccess: Boolean)

        fun OnNewCallGenerated(
            callId: String,
            type: Int
        )

        /**
         * Unlike the other callbacks, the call id may be null here; OnPeerInfoUpdatedImpl passes
         * it on unchanged.
         */
        fun OnPeerInfoUpdated(callId: String?)

        fun OnRegisterResult(result: RegisterResult)

        fun OnSendDTMFResult(
            callId: String,
            key: String,
            bOK: Boolean
        )

        fun OnUpdateIndicatorStatus(
            callId: String,
            status: PhoneProtos.CmmIndicatorStatus
        )
    }

    /**
     * Empty bodies let a subclass override only the callbacks it cares about.
     */
    open class ICallServiceListenerAdapter : ICallServiceListener {
        override fun OnCallActionResult(callId: String, actionType: Int, bOK: Boolean, errorCode: Int) {
        }

        override fun OnCallRemoteOperationFail(callId: String, reason: Int, codeDetail: String?) {
        }

        override fun OnCallStatusUpdate(callId: String, status: Int) {
        }

        override fun OnCallTerminate(callId: String, reason: Int) {
        }

        override fun OnCallTransferResult(callId: String, transferResult: Int) {
        }

        override fun OnHangupAllCallsResult(bSuccess: Boolean) {
        }

        override fun OnNewCallGenerated(callId: String, type: Int) {
        }

        override fun OnPeerInfoUpdated(callId: String?) {
        }

        override fun OnRegisterResult(result: RegisterResult) {
        }

        override fun OnSendDTMFResult(callId: String, key: String, bOK: Boolean) {
        }

        override fun OnUpdateIndicatorStatus(callId: String, status: PhoneProtos.CmmIndicatorStatus) {
        }
    }

    /**
     * Creates the native counterpart and returns its handle as a Long.
     */
    private external fun nativeInitImpl(): Long

    /**
     * Returns the native handle straight from nativeInitImpl; nothing is stored in this method.
     */
    public override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    private external fun nativeUninitImpl(nativeHandle: Long)

    /**
     * Release happens only while initialized() holds. Resetting mNativeHandler to 0L afterwards
     * keeps the released handle from being passed to nativeUninitImpl again through this field.
     */
    public override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0L
        }
    }

    /**
     * Order is fixed: log, look up the call, drop filtered calls, update CmmSIPCallManager, then
     * notify listeners. The manager therefore always runs before any listener for the same event.
     */
    private fun OnCallActionResultImpl(
        callId: String,
        actionType: Int,
        bOK: Boolean,
        errorCode: Int
    ) {
        Logger.info(
            TAG,
            "OnCallActionResultImpl begin, %s,%d,%b,%d",
            callId,
            actionType,
            bOK,
            errorCode
        )
        // A null item means the manager does not know the call; the event is then delivered
        // normally rather than dropped.
        val item: CallItem? = CmmSIPCallManager.getInstance().getCallItemByCallId(callId)
        // Calls of type 10 do not reach the UI listeners
        if (item != null && item.getCallType() == 10) {
            Logger.info(TAG, "OnCallActionResult: Compliant User join Meeting remove UI CallBack")
            return
        }
        CmmSIPCallManager.getInstance().onCallActionResult(callId, actionType, bOK, errorCode)
        // Each entry is cast to ICallServiceListener. If a cast or a listener throws, the
        // remaining listeners for this event are skipped and the wrapper reports the Throwable.
        val listeners = mListenerList.getAll()
        for (listener in listeners) {
            val l = listener as ICallServiceListener
            l.OnCallActionResult(callId, actionType, bOK, errorCode)
        }
        Logger.info(TAG, "OnCallActionResultImpl end")
    }

    /**
     * Never lets an exception escape to its caller. The same wrapper shape is repeated for every
     * event below.
     */
    fun OnCallActionResult(
        callId: String,
        actionType: Int,
        bOK: Boolean,
        errorCode: Int
    ) {
        try {
            OnCallActionResultImpl(callId, actionType, bOK, errorCode)
        } catch (th: Throwable) {
            // getDefaultUncaughtExceptionHandler can return null; the safe call then drops the
            // Throwable silently.
            val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(
                Thread.currentThread(),
                th
            )
        }
    }

    /**
     * Early exits run in this order: location-assist reason, empty call id, filtered call type.
     * For example, ("", 807, null) with location assist enabled still opens the location UI, while
     * ("", 5, "x") stops at the empty-id check.
     */
    private fun OnCallRemoteOperationFailImpl(
        callId: String,
        reasonCode: Int,
        codeDetail: String?
    ) {
        Logger.info(
            TAG,
            "OnCallRemoteOperationFailImpl begin, %s,%d,%s",
            callId,
            reasonCode,
            codeDetail
        )
        // Reason 807 goes to the location assist flow instead of the listeners
        if (ZPhoneFeatures.isLocationAssistEnabled() && reasonCode == 807) {
            // Chooses between the location-assist fragment and the manager's own prompt; either
            // way no listener is told.
            if (PbxUtils.canShowLocationAssist()) {
                PBXLocationAssistFragment.show()
            } else {
                CmmSIPCallManager.getInstance().showLocationPrompt()
            }
            return
        }
        // This check sits after the location branch, so that branch works even without a call id.
        if (StringUtils2.isEmptyOrNull(callId)) {
            return
        }
        // The manager and the logs receive safeDetail, while listeners below receive codeDetail
        // exactly as it arrived, which may be null.
        val safeDetail = StringUtils2.safeString(codeDetail)
        Logger.info(
            TAG,
            "OnCallRemoteOperationFailImpl begin, %s,%d,%s",
            callId,
            reasonCode,
            safeDetail
        )
        val item: CallItem? = CmmSIPCallManager.getInstance().getCallItemByCallId(callId)
        if (item != null && item.getCallType() == 10) {
            Logger.info(
                TAG,
                "OnCallRemoteOperationFail: Compliant User join Meeting remove UI CallBack" + "codeDetail:" + safeDetail + ",reasonCode" + reasonCode
            )
            return
        }
        CmmSIPCallManager.getInstance().onCallRemoteOperationFail(callId, reasonCode, safeDetail)
        val listeners = mListenerList.getAll()
        for (listener in listeners) {
            val l = listener as ICallServiceListener
            l.OnCallRemoteOperationFail(callId, reasonCode, codeDetail)
        }
        Logger.info(TAG, "OnCallRemoteOperationFailImpl end")
    }

    fun OnCallRemoteOperationFail(
        callId: String,
        reasonCode: Int,
        codeDetail: String?
    ) {
        try {
            OnCallRemoteOperationFailImpl(callId, reasonCode, codeDetail)
        } catch (th: Throwable) {
            val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(
                Thread.currentThread(),
                th
            )
        }
    }

    /**
     * Status flows to the manager first, then to CallEventHub, then to listeners.
     */
    private fun OnCallStatusUpdateImpl(callId: String, status: Int) {
        Logger.info(TAG, "OnCallStatusUpdateImpl begin, %s,%d", callId, status)
        val item: CallItem? = CmmSIPCallManager.getInstance().getCallItemByCallId(callId)
        if (item != null && item.getCallType() == 10) {
            Logger.info(TAG, "notifyOnCallStatusUpdate: Compliant User join Meeting remove UI CallBack")
            return
        }
        CmmSIPCallManager.getInstance().OnCallStatusUpdate(callId, status)
        CallEventHub.getInstance().onCallStatusUpdate(callId, status)
        val listeners = mListenerList.getAll()
        for (listener in listeners) {
            val l = listener as ICallServiceListener
            l.OnCallStatusUpdate(callId, status)
        }
        Logger.info(TAG, "OnCallStatusUpdateImpl end")
    }

    fun OnCallStatusUpdate(
        callId: String,
        status: Int
    ) {
        try {
            OnCallStatusUpdateImpl(callId, status)
        } catch (th: Throwable) {
            val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(
                Thread.currentThread(),
                th
            )
        }
    }

    private fun OnCallTerminateImpl(callId: String, reason: Int) {
        Logger.info(TAG, "OnCallTerminateImpl begin, %s,%d", callId, reason)
        // The lookup must happen before OnCallTerminate on the manager runs, so the state logged
        // is the one held before termination is processed.
        val item: CallItem? = CmmSIPCallManager.getInstance().getCallItemByCallId(callId)
        item?.let {
            Logger.info(TAG, "OnCallTerminateImpl , %s,%d", callId, it.getCallState())
        }
        if (item != null && item.getCallType() == 10) {
            Logger.info(TAG, "OnCallTerminate: Compliant User join Meeting remove UI CallBack" + "reason:" + reason)
            return
        }
        // Fixed sequence: manager, CallEventHub, listeners, then onAfterCallTerminate. The after
        // step therefore sees every listener already notified.
        CmmSIPCallManager.getInstance().OnCallTerminate(callId, reason)
        CallEventHub.getInstance().onCallTerminate(callId, reason)
        val listeners = mListenerList.getAll()
        for (listener in listeners) {
            val l = listener as ICallServiceListener
            l.OnCallTerminate(callId, reason)
        }
        CmmSIPCallManager.getInstance().onAfterCallTerminate(callId)
        Logger.info(TAG, "OnCallTerminateImpl end")
    }

    /**
     * Goes through the public wrapper, so callers get the same exception guard as a direct
     * OnCallTerminate call.
     */
    fun handleOnCallTerminate(callId: String, reason: Int) {
        this.OnCallTerminate(callId, reason)
    }

    fun OnCallTerminate(callId: String, reason: Int) {
        try {
            OnCallTerminateImpl(callId, reason)
        } catch (th: Throwable) {
            val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(
                Thread.currentThread(),
                th
            )
        }
    }

    /**
     * Unlike status and terminate events, there is no call lookup or type filter here; every
     * transfer result reaches the manager and listeners.
     */
    private fun OnCallTransferResultImpl(
        callId: String,
        transferResult: Int
    ) {
        Logger.info(
            TAG,
            "OnCallTransferResultImpl begin, %s,%d",
            callId,
            transferResult
        )
        CmmSIPCallManager.getInstance().onCallTransferResult(callId, transferResult)
        val listeners = mListenerList.getAll()
        for (listener in listeners) {
            val l = listener as ICallServiceListener
            l.OnCallTransferResult(callId, transferResult)
        }
        Logger.info(TAG, "OnCallTransferResultImpl end")
    }

    fun OnCallTransferResult(
        callId: String,
        transferResult: Int
    ) {
        try {
            OnCallTransferResultImpl(callId, transferResult)
        } catch (th: Throwable) {
            val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(
                Thread.currentThread(),
                th
            )
        }
    }

    /**
     * Not tied to any call id, so there is no lookup or filter. CallEventHub and the listeners are
     * told, but CmmSIPCallManager is not called here.
     */
    private fun OnHangupAllCallsResultImpl(bSuccess: Boolean) {
        Logger.info(TAG, "OnHangupAllCallsResult begin, %b", bSuccess)
        CallEventHub.getInstance().onHangupAllCallsResult(bSuccess)
        val listeners = mListenerList.getAll()
        for (listener in listeners) {
            val l = listener as ICallServiceListener
            l.OnHangupAllCallsResult(bSuccess)
        }
        Logger.info(TAG, "OnHangupAllCallsResult end")
    }

    fun OnHangupAllCallsResult(bSuccess: Boolean) {
        try {
            OnHangupAllCallsResultImpl(bSuccess)
        } catch (th: Throwable) {
            val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(
                Thread.currentThread(),
                th
            )
        }
    }

    /**
     * New calls are never filtered by type; the looked-up item is used only for logging its state.
     */
    private fun OnNewCallGeneratedImpl(callId: String, type: Int) {
        Logger.info(TAG, "OnNewCallGeneratedImpl begin, %s,%d", callId, type)
        val item: CallItem? = CmmSIPCallManager.getInstance().getCallItemByCallId(callId)
        item?.let {
            Logger.info(TAG, "OnNewCallGeneratedImpl , %s,%d", callId, it.getCallState())
        }
        // Fan-out order: CommonEventHub, CmmSIPCallManager, CallEventHub, then the registered
        // listeners.
        CommonEventHub.getInstance().onNewCallGenerated(callId, type)
        CmmSIPCallManager.getInstance().onNewCallGenerated(callId, type)
        CallEventHub.getInstance().onNewCallGenerated(callId, type)
        val listeners = mListenerList.getAll()
        for (listener in listeners) {
            val l = listener as ICallServiceListener
            l.OnNewCallGenerated(callId, type)
        }
        Logger.info(TAG, "OnNewCallGeneratedImpl end")
    }

    /**
     * Routes through the public wrapper so the exception guard applies.
     */
    fun handleOnNewCallGenerated(callId: String, type: Int) {
        this.OnNewCallGenerated(callId, type)
    }

    fun OnNewCallGenerated(callId: String, type: Int) {
        try {
            OnNewCallGeneratedImpl(callId, type)
        } catch (th: Throwable) {
            val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(
                Thread.currentThread(),
                th
            )
        }
    }

    /**
     * Only the registered listeners are notified; no manager or hub call is made.
     */
    private fun OnPeerInfoUpdatedImpl(callId: String?) {
        Logger.info(TAG, "OnPeerInfoUpdatedImpl begin, %s", callId)
        val listeners = mListenerList.getAll()
        for (listener in listeners) {
            val l = listener as ICallServiceListener
            l.OnPeerInfoUpdated(callId)
        }
        Logger.info(TAG, "OnPeerInfoUpdatedImpl end")
    }

    fun OnPeerInfoUpdated(callId: String?) {
        try {
            OnPeerInfoUpdatedImpl(callId)
        } catch (th: Throwable) {
            val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(
                Thread.currentThread(),
                th
            )
        }
    }

    /**
     * A null or zero-length array skips parsing. A parse failure is logged and also leaves
     * parsedResult null, so RegisterResult is built from null in both cases and listeners are
     * still notified.
     */
    private fun OnRegisterResultImpl(regResultProto: ByteArray?) {
        Logger.info(TAG, "OnRegisterResultImpl start")
        // The listener list is read before parsing, so the same fetched list is used for the loop
        // after the manager update.
        val listeners = mListenerList.getAll()
        var parsedResult: PhoneProtos.CmmSIPCallRegResultProto? = null
        if (regResultProto != null && regResultProto.size > 0) {
            try {
                parsedResult = PhoneProtos.CmmSIPCallRegResultProto.parseFrom(regResultProto)
            } catch (e: InvalidProtocolBufferException) {
                Logger.error(TAG, e, "[OnRegisterResultImpl]exception")
            }
        }
        val result = RegisterResult(parsedResult)
        Logger.info(
            TAG,
            "OnRegisterResultImpl %d, %d, %s, %s",
            result.getRegisterStatus(),
            result.getResponseCode(),
            result.getResponseMessage(),
            result.getResponseDetail()
        )
        // The manager receives the result before any listener.
        CmmSIPCallManager.getInstance().onRegisterResult(result)
        for (listener in listeners) {
            val l = listener as ICallServiceListener
            l.OnRegisterResult(result)
        }
        Logger.info(TAG, "OnRegisterResultImpl end")
    }

    fun OnRegisterResult(regResult: ByteArray?) {
        try {
            OnRegisterResultImpl(regResult)
        } catch (th: Throwable) {
            val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(
                Thread.currentThread(),
                th
            )
        }
    }

    /**
     * Events with a null or empty call id are dropped after logging. Otherwise both strings go
     * through StringUtils2.safeString to match the non-null listener signature.
     */
    private fun OnSendDTMFResultImpl(
        callId: String?,
        key: String?,
        bOK: Boolean
    ) {
        Logger.info(
            TAG,
            "OnSendDTMFResultImpl begin, %s,%s,%b",
            callId,
            key,
            bOK
        )
        if (StringUtils2.isEmptyOrNull(callId)) {
            return
        }
        val listeners = mListenerList.getAll()
        for (listener in listeners) {
            val l = listener as ICallServiceListener
            l.OnSendDTMFResult(StringUtils2.safeString(callId), StringUtils2.safeString(key), bOK)
        }
        Logger.info(TAG, "OnSendDTMFResultImpl end")
    }

    fun OnSendDTMFResult(
        callId: String?,
        key: String?,
        bOK: Boolean
    ) {
        try {
            OnSendDTMFResultImpl(callId, key, bOK)
        } catch (th: Throwable) {
            val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(
                Thread.currentThread(),
                th
            )
        }
    }

    /**
     * Unlike the register path, a missing payload or a failed parse stops here and no listener is
     * called.
     */
    private fun OnUpdateIndicatorStatusImpl(callId: String, status: ByteArray?) {
        Logger.info(TAG, "OnUpdateIndicatorStatusImpl begin")
        if (status == null) {
            return
        }
        val indicatorStatus: PhoneProtos.CmmIndicatorStatus = try {
            // parseFrom either returns a message or throws, so the non-null assertion does not
            // change the normal path; only InvalidProtocolBufferException is caught here.
            PhoneProtos.CmmIndicatorStatus.parseFrom(status)!!
        } catch (ex: InvalidProtocolBufferException) {
            Logger.error(TAG, ex, "OnUpdateIndicatorStatusImpl, parse content failed!")
            return
        }
        // callQuality is formatted with %f and callMode with %d, so the log line expects a
        // floating value and an integer respectively.
        Logger.info(
            TAG,
            "OnUpdateIndicatorStatusImpl callId:%s,status:%f,%b,%b,%b,%d",
            callId,
            indicatorStatus.callQuality,
            indicatorStatus.hasHdFlag,
            indicatorStatus.hasEncryptFlag,
            indicatorStatus.hasPqE2EFlag,
            indicatorStatus.callMode
        )
        val listeners = mListenerList.getAll()
        for (listener in listeners) {
            val l = listener as ICallServiceListener
            l.OnUpdateIndicatorStatus(callId, indicatorStatus)
        }
        Logger.info(TAG, "OnUpdateIndicatorStatusImpl end")
    }

    /**
     * The call id is not checked here and is handed to listeners as received.
     */
    fun OnUpdateIndicatorStatus(callId: String, status: ByteArray?) {
        try {
            OnUpdateIndicatorStatusImpl(callId, status)
        } catch (th: Throwable) {
            val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(
                Thread.currentThread(),
                th
            )
        }
    }
}
