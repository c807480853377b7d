/*
 * Routes call-service events into the app. Each public entry method wraps a private worker in a
 * try/catch that hands any Throwable to the thread's default uncaught-exception handler instead of
 * letting it escape. Workers log begin and end, often update the CmmSIPCallManager singleton
 * first, then cast every entry of the inherited mListenerList to IPBXCallServiceListener and
 * invoke the matching callback. Byte-array payloads are parsed into PhoneProtos messages before
 * dispatch, and a parse failure ends the event without notifying anyone. nativeInit needs the
 * ICallServiceListenerUI singleton initialized first, because that object's native handle is the
 * input to this object's native setup.
 */
package us.zoom.zphone.zpbx.server

import androidx.annotation.Keep
import com.belrozo.videobox.ptapp.PhoneProtos
import java.io.IOException
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.bridge.ServiceBridge
import us.zoom.module.api.IMainService
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.ICallServiceListenerUI
import us.zoom.zphone.server.ISIPBaseListenerUI
import us.zoom.zphone.server.NosCancelSIPCallItem
import us.zoom.zphone.zpbx.ui.CmmCallParkParamBean

/**
 * JNI IPBXCallServiceListenerUI
 */

@Keep
class IPBXCallServiceListenerUI : ISIPBaseListenerUI() {

    /**
     * Holds the process-wide singleton that the entry methods below run on.
     */
    companion object { // Keep thread safety

        /**
         * Log tag used by every log message in this class.
         */
        const val TAG = "IPBXCallServiceListenerUI"

        @JvmStatic
        val instance: IPBXCallServiceListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IPBXCallServiceListenerUI()
        }

    }

    /**
     * Returns 0 when the base call service cannot be set up; otherwise returns whatever
     * nativeInitImpl produces for this listener.
     */
    public override fun nativeInit(): Long {
        val uiMgr = ICallServiceListenerUI.instance
        // The shared base call-service object is set up on demand, since its handle is what this
        // listener attaches to.
        if (!uiMgr.initialized()) {
            val nativeHandle = uiMgr.init()
            // Example: a base init() returning 0L makes this method return 0, and nativeInitImpl
            // is never called.
            if (nativeHandle == 0L) {
                return 0
            }
        }
        // Read from the base object's field, which covers both the path where init() just ran and
        // the path where it was already initialized.
        val nativeHandle = uiMgr.mNativeHandler
        return nativeInitImpl(nativeHandle)
    }

    /**
     * Releases native state only when initialized() reports true; otherwise nothing happens.
     */
    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            // Cleared only after nativeUninitImpl has used the live handle.
            mNativeHandler = 0
        }
    }

    /**
     * If no default uncaught-exception handler is installed, the safe call skips it and the
     * throwable is dropped without being reported.
     */
    fun NotifyCallQualityFeedback(callId: String) {
        try {
            NotifyCallQualityFeedbackImpl(callId)
        } catch (throwable: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), throwable)
        }
    }

    private fun NotifyCallQualityFeedbackImpl(callId: String) {
        Logger2.info(TAG, "NotifyCallQualityFeedbackImpl begin")
        // The manager gets the event before the listener loop starts, so any listener sees the
        // manager after its update.
        CmmSIPCallManager.getInstance().onCallQualityFeedback(callId)
        val arr = mListenerList.getAll()
        // A registered listener that does not implement IPBXCallServiceListener makes this cast
        // throw ClassCastException; the loop stops there, later listeners miss the event, and the
        // wrapper's handler receives the exception.
        for (listener in arr) {
            (listener as IPBXCallServiceListener).onCallQualityFeedback(callId)
        }
        Logger2.info(TAG, "NotifyCallQualityFeedbackImpl end")
    }

    /**
     * Entry for a peer's AI call summary notification carrying a serialized
     * PBXAICallSummaryInfoProto.
     */
    fun OnAICallSummaryPeerNotify(callId: String?, info: ByteArray?) {
        try {
            OnAICallSummaryPeerNotifyImpl(callId, info)
        } catch (throwable: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), throwable)
        }
    }

    private fun OnAICallSummaryPeerNotifyImpl(callId: String?, info: ByteArray?) {
        Logger2.info(TAG, "OnAICallSummaryPeerNotifyImpl begin, %s", callId)
        var infoProto: PhoneProtos.PBXAICallSummaryInfoProto? = null
        // Only InvalidProtocolBufferException is caught here: a malformed payload is logged and
        // the event ends, while any other exception reaches the wrapper's handler.
        try {
            infoProto = PhoneProtos.PBXAICallSummaryInfoProto.parseFrom(info)!!
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, e, "OnAICallSummaryPeerNotifyImpl, parse content failed!")
            return
        }

        // Listeners receive the parsed message rather than the raw bytes; this event does not go
        // through the manager.
        val arr = mListenerList.getAll()
        for (listener in arr) {
            (listener as IPBXCallServiceListener).onAICallSummaryPeerNotify(callId, infoProto)
        }
        Logger2.info(TAG, "OnAICallSummaryPeerNotifyImpl end")
    }

    fun OnAICallSummaryResult(callId: String?, operate: Int, resultCode: Int) {
        try {
            OnAICallSummaryResultImpl(callId, operate, resultCode)
        } catch (throwable: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), throwable)
        }
    }

    /**
     * Logs callId and operate but not resultCode; all three values pass to listeners unchanged,
     * with no manager call.
     */
    private fun OnAICallSummaryResultImpl(callId: String?, operate: Int, resultCode: Int) {
        Logger2.info(TAG, "OnAICallSummaryResultImpl begin, %s,%d", callId, operate)
        val arr = mListenerList.getAll()
        for (listener in arr) {
            (listener as IPBXCallServiceListener).onAICallSummaryResult(callId, operate, resultCode)
        }
        Logger2.info(TAG, "OnAICallSummaryResultImpl end")
    }

    fun OnCallItemTraceIdUpdated(callId: String?, traceId: String?) {
        try {
            OnCallItemTraceIdUpdatedImpl(callId, traceId)
        } catch (throwable: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), throwable)
        }
    }

    /**
     * Logs both ids before dispatch, which helps match a call to its trace in the log.
     */
    private fun OnCallItemTraceIdUpdatedImpl(callId: String?, traceId: String?) {
        Logger2.info(TAG, "OnCallItemTraceIdUpdatedImpl begin, %s,%s", callId, traceId)
        // The manager receives the callId and traceId pair before listeners get the same pair.
        CmmSIPCallManager.getInstance().onCallItemTraceIdUpdated(callId, traceId)
        val arr = mListenerList.getAll()
        for (listener in arr) {
            (listener as IPBXCallServiceListener).onCallItemTraceIdUpdated(callId, traceId)
        }
        Logger2.info(TAG, "OnCallItemTraceIdUpdatedImpl end")
    }

    fun OnCallLockResult(callId: String, block: Boolean, isOk: Boolean) {
        try {
            OnCallLockResultImpl(callId, block, isOk)
        } catch (throwable: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), throwable)
        }
    }

    /**
     * Pure fan-out: block and isOk reach each listener exactly as received.
     */
    private fun OnCallLockResultImpl(callId: String, block: Boolean, isOk: Boolean) {
        Logger2.info(TAG, "OnCallLockResultImpl begin, %s", callId)
        val arr = mListenerList.getAll()
        for (listener in arr) {
            (listener as IPBXCallServiceListener).onCallLockResult(callId, block, isOk)
        }
        Logger2.info(TAG, "OnCallLockResultImpl end")
    }

    fun OnCallMediaStatusUpdate(callId: String?, status: Int, codeDetail: String?) {
        try {
            OnCallMediaStatusUpdateImpl(callId, status, codeDetail)
        } catch (throwable: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), throwable)
        }
    }

    /**
     * Media status has no manager step; status and codeDetail go straight to listeners.
     */
    private fun OnCallMediaStatusUpdateImpl(callId: String?, status: Int, codeDetail: String?) {
        Logger2.info(TAG, "OnCallMediaStatusUpdateImpl begin, %s, %d, %s", callId, status, codeDetail)
        val arr = mListenerList.getAll()
        for (listener in arr) {
            (listener as IPBXCallServiceListener).onCallMediaStatusUpdate(
                callId,
                status,
                codeDetail
            )
        }
        Logger2.info(TAG, "OnCallMediaStatusUpdateImpl end")
    }

    fun OnCallOptionsChanged(callId: String?, data: ByteArray?) {
        try {
            OnCallOptionsChangedImpl(callId, data)
        } catch (throwable: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), throwable)
        }
    }

    /**
     * Unlike the other workers this one is public, so it can also be called without the wrapper's
     * exception handling.
     */
    fun OnCallOptionsChangedImpl(callId: String?, data: ByteArray?) {
        Logger2.info(TAG, "OnCallOptionsChangedImpl begin, ")
        // The try is an expression: a successful parse yields the message, and an IOException,
        // which includes protobuf's InvalidProtocolBufferException, is logged and yields null.
        val changedBits = try {
            PhoneProtos.SIPCallOptionFeatureChangedBits.parseFrom(data)
        } catch (e: IOException) {
            Logger2.error(TAG, e, "OnCallOptionsChangedImpl parse data failed!")
            null
        }
        // A null result from a failed parse ends the event here, before the manager or any
        // listener is touched.
        changedBits ?: return
        // The same changedBitList goes to the manager and then to each listener's
        // OnCallOptionsChanged.
        CmmSIPCallManager.getInstance().onCallOptionsChanged(callId, changedBits.changedBitList)
        val arr = mListenerList.getAll()
        for (listener in arr) {
            (listener as IPBXCallServiceListener).OnCallOptionsChanged(
                callId,
                changedBits.changedBitList
            )
        }
        Logger2.info(TAG, "OnCallOptionsChangedImpl end")
    }

    fun OnCheckPhoneNumberFailed(number: String) {
        try {
            OnCheckPhoneNumberFailedImpl(number)
        } catch (throwable: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), throwable)
        }
    }

    /**
     * Logs the number that failed the check, then informs the manager before listeners.
     */
    private fun OnCheckPhoneNumberFailedImpl(number: String) {
        Logger2.info(TAG, "OnCheckPhoneNumberFailedImpl begin, %s", number)
        val cmmSIPCallManager = CmmSIPCallManager.getInstance()
        cmmSIPCallManager.onCheckPhoneNumberFailed(number)
        val arr = mListenerList.getAll()
        for (listener in arr) {
            (listener as IPBXCallServiceListener).onCheckPhoneNumberFailed(number)
        }
        Logger2.info(TAG, "OnCheckPhoneNumberFailedImpl end")
    }

    fun OnHandleVoicemailDropResult(callId: String?, resultCode: Int) {
        try {
            OnHandleVoicemailDropResultImpl(callId, resultCode)
        } catch (throwable: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), throwable)
        }
    }

    /**
     * Voicemail drop results skip the manager; resultCode is forwarded as received.
     */
    private fun OnHandleVoicemailDropResultImpl(callId: String?, resultCode: Int) {
        Logger2.info(TAG, "OnHandleVoicemailDropResultImpl begin")
        val arr = mListenerList.getAll()
        for (listener in arr) {
            (listener as IPBXCallServiceListener).onHandleVoicemailDropResult(callId, resultCode)
        }
        Logger2.info(TAG, "OnHandleVoicemailDropResultImpl end")
    }

    fun OnInboundCallPushDuplicateChecked(isDuplicate: Boolean, sid: String?) {
        try {
            OnInboundCallPushDuplicateCheckedImpl(isDuplicate, sid)
        } catch (throwable: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), throwable)
        }
    }

    private fun OnInboundCallPushDuplicateCheckedImpl(isDuplicate: Boolean, sid: String?) {
        Logger2.info(TAG, "OnInboundCallPushDuplicateCheckedImpl begin, %b, %s", isDuplicate, sid)
        // The manager receives the duplicate verdict for sid before any listener does.
        CmmSIPCallManager.getInstance().onInboundCallPushDuplicateChecked(isDuplicate, sid)
        val arr = mListenerList.getAll()
        for (listener in arr) {
            (listener as IPBXCallServiceListener).onInboundCallPushDuplicateChecked(isDuplicate, sid)
        }
        Logger2.info(TAG, "OnInboundCallPushDuplicateCheckedImpl end")
    }

    /**
     * lineCallId is handed to the worker, where it is named callId.
     */
    fun OnMyCallParkedEvent(parkEvent: Int, lineCallId: String?, locNum: String?) {
        try {
            OnMyCallParkedEventImpl(parkEvent, lineCallId, locNum)
        } catch (throwable: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), throwable)
        }
    }

    /**
     * Park events are only fanned out to listeners; the manager is not involved here.
     */
    private fun OnMyCallParkedEventImpl(parkEvent: Int, callId: String?, locNum: String?) {
        Logger2.info(TAG, "OnMyCallParkedEventImpl begin, %d, %s ,%s", parkEvent, callId, locNum)
        val arr = mListenerList.getAll()
        for (listener in arr) {
            (listener as IPBXCallServiceListener).onMyCallParkedEvent(parkEvent, callId, locNum)
        }
        Logger2.info(TAG, "OnMyCallParkedEventImpl end")
    }

    fun OnPBXMediaModeUpdate(callId: String?, media_mode: Int) {
        try {
            OnPBXMediaModeUpdateImpl(callId, media_mode)
        } catch (throwable: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), throwable)
        }
    }

    private fun OnPBXMediaModeUpdateImpl(callId: String?, media_mode: Int) {
        // Logs only the media mode, not the callId.
        Logger2.info(TAG, "OnPBXMediaModeUpdateImpl begin, %d", media_mode)
        CmmSIPCallManager.getInstance().onPBXMediaModeUpdate(callId, media_mode)
        val arr = mListenerList.getAll()
        for (listener in arr) {
            (listener as IPBXCallServiceListener).onPBXMediaModeUpdate(callId, media_mode)
        }
        Logger2.info(TAG, "OnPBXMediaModeUpdateImpl end")
    }

    fun OnPBXServiceRangeChanged(state: Int) {
        try {
            OnPBXServiceRangeChangedImpl(state)
        } catch (throwable: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), throwable)
        }
    }

    /**
     * The service-range state is an int passed through unchanged to the manager and then to
     * listeners.
     */
    private fun OnPBXServiceRangeChangedImpl(state: Int) {
        Logger2.info(TAG, "OnPBXServiceRangeChangedImpl begin, %d", state)
        CmmSIPCallManager.getInstance().onPBXServiceRangeChanged(state)
        val arr = mListenerList.getAll()
        for (listener in arr) {
            (listener as IPBXCallServiceListener).onPBXServiceRangeChanged(state)
        }
        Logger2.info(TAG, "OnPBXServiceRangeChangedImpl end")
    }


    /**
     * Entry for a park result whose details arrive as a serialized CmmCallParkParam.
     */
    fun OnParkResult2(callId: String, data: ByteArray?) {
        try {
            OnParkResult2Impl(callId, data)
        } catch (throwable: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), throwable)
        }
    }

    private fun OnParkResult2Impl(callId: String, data: ByteArray?) {
        Logger2.info(TAG, "OnParkResult2Impl begin  %s", callId)
        var param: PhoneProtos.CmmCallParkParam? = null
        try {
            // A malformed payload is logged and ends the event; other exception types propagate to
            // the wrapper.
            param = PhoneProtos.CmmCallParkParam.parseFrom(data)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, e, "OnParkResult2Impl, parse content failed!")
            return
        }
        // A null param also ends the event before anything is dispatched.
        param ?: return
        // Logs event, locNum, beginTime and timeOut from the parsed param, which helps trace park
        // timing.
        Logger2.info(TAG, "OnParkResult2Impl begin, %d, %s ,param:%s,%d,%d", param.event, callId, param.locNum,param.beginTime,param.timeOut)
        // One bean wraps callId and the parsed param; that same instance is handed to the manager
        // and then to each listener's onParkResult2.
        val parkParamBean = CmmCallParkParamBean(callId,param)
        CmmSIPCallManager.getInstance().onParkResult(callId, parkParamBean)
        val arr = mListenerList.getAll()
        for (listener in arr) {
            (listener as IPBXCallServiceListener).onParkResult2(callId, parkParamBean)
        }
        Logger2.info(TAG, "OnParkResult2Impl end")
    }

    fun OnRequestMMRTokenFailed(callId: String) {
        try {
            OnRequestMMRTokenFailedImpl(callId)
        } catch (throwable: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), throwable)
        }
    }

    private fun OnRequestMMRTokenFailedImpl(callId: String) {
        Logger2.info(TAG, "OnRequestMMRTokenFailedImpl begin")
        // The manager is told of the token failure first, then every listener gets the same
        // callId.
        CmmSIPCallManager.getInstance().onRequestMMRTokenFailed(callId)
        val arr = mListenerList.getAll()
        for (listener in arr) {
            (listener as IPBXCallServiceListener).onRequestMMRTokenFailed(callId)
        }
        Logger2.info(TAG, "OnRequestMMRTokenFailedImpl end")
    }


    fun OnSipCallCancelled(cancel_call: String?) {
        try {
            OnSipCallCancelledImpl(cancel_call)
        } catch (throwable: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), throwable)
        }
    }

    /**
     * Neither logs nor walks mListenerList; the raw cancel_call string is passed as-is to the main
     * service.
     */
    private fun OnSipCallCancelledImpl(cancel_call: String?) {
        // IMainService is looked up through ServiceBridge; when the bridge returns null, the safe
        // call makes this event do nothing.
        val mainService = ServiceBridge.getInstance().getService(IMainService::class.java)
        mainService?.OnSipCallCancelledImpl(cancel_call)
    }

    fun OnSwitchCallToCarrierResult(callId: String?, is_ok: Boolean, errorCode: Int) {
        try {
            OnSwitchCallToCarrierResultImpl(callId, is_ok, errorCode)
        } catch (throwable: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), throwable)
        }
    }

    /**
     * The wrapper's is_ok parameter arrives here named isOk.
     */
    private fun OnSwitchCallToCarrierResultImpl(callId: String?, isOk: Boolean, errorCode: Int) {
        Logger2.info(
            TAG,
            "OnSwitchCallToCarrierResultImpl begin, %s, %b, %d",
            callId,
            isOk,
            errorCode
        )
        // The manager receives the switch result, including errorCode, before listeners.
        val cmmSIPCallManager = CmmSIPCallManager.getInstance()
        cmmSIPCallManager.onSwitchCallToCarrierResult(callId, isOk, errorCode)
        val arr = mListenerList.getAll()
        for (listener in arr) {
            (listener as IPBXCallServiceListener).onSwitchCallToCarrierResult(callId, isOk, errorCode)
        }
        Logger2.info(TAG, "OnSwitchCallToCarrierResultImpl end")
    }

    fun OnSyncCallQualityFeedbackResult(callId: String, result: Boolean) {
        try {
            OnSyncCallQualityFeedbackResultImpl(callId, result)
        } catch (throwable: Throwable) {
            // Same handling as the other wrappers, only split across lines.
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(
                Thread.currentThread(),
                throwable
            )
        }
    }

    private fun OnSyncCallQualityFeedbackResultImpl(callId: String, result: Boolean) {
        Logger2.info(TAG, "OnSyncCallQualityFeedbackResultImpl begin")
        // The manager records nothing here that this class reads back; it is simply called before
        // listeners with callId and result.
        CmmSIPCallManager.getInstance().onSyncCallQualityFeedbackResult(callId, result)
        val arr = mListenerList.getAll()
        for (listener in arr) {
            (listener as IPBXCallServiceListener).onSyncCallQualityFeedbackResult(callId, result)
        }
        Logger2.info(TAG, "OnSyncCallQualityFeedbackResultImpl end")
    }

    fun OnVNOPartnerInfoUpdated(callId: String) {
        try {
            OnVNOPartnerInfoUpdatedImpl(callId)
        } catch (throwable: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), throwable)
        }
    }

    /**
     * Partner info updates skip the manager; only callId is forwarded.
     */
    private fun OnVNOPartnerInfoUpdatedImpl(callId: String) {
        Logger2.info(TAG, "OnVNOPartnerInfoUpdatedImpl begin, %s", callId)
        val arr = mListenerList.getAll()
        for (listener in arr) {
            (listener as IPBXCallServiceListener).onVNOPartnerInfoUpdated(callId)
        }
        Logger2.info(TAG, "OnVNOPartnerInfoUpdatedImpl end")
    }

    /**
     * Takes the base call-service handle; nativeInit returns its result unchanged.
     */
    private external fun nativeInitImpl(baseCallServiceHandle: Long): Long
    /**
     * Called from nativeUninit with the handle currently held in mNativeHandler.
     */
    private external fun nativeUninitImpl(nativeHandle: Long)

    /**
     * Every registered listener is cast to this type before dispatch, so anything added to the
     * list must implement it.
     */
    interface IPBXCallServiceListener : IEventListener {

        // Receives the bit list parsed from SIPCallOptionFeatureChangedBits; the dispatcher passes
        // the parsed list, though the signature allows null.
        fun OnCallOptionsChanged(callId: String?, changedBits: List<PhoneProtos.SIPCallOptionFeatureBit>?)

        // The dispatcher passes a non-null number even though this parameter is nullable.
        fun onCheckPhoneNumberFailed(number: String?)

        // Called only after a successful parse, with the decoded summary info.
        fun onAICallSummaryPeerNotify(callId: String?, infoProto: PhoneProtos.PBXAICallSummaryInfoProto?)

        // Receives the bean built from callId and the parsed CmmCallParkParam.
        fun onParkResult2(callId: String?, param: CmmCallParkParamBean?)

        fun onSwitchCallToCarrierResult(callId: String?, isOk: Boolean, errorCode: Int)

        fun onCallLockResult(callId: String?, block: Boolean, isOk: Boolean)

        // Takes a NosCancelSIPCallItem rather than the raw cancel string handled by
        // OnSipCallCancelledImpl.
        fun onSipCallCancelled(cancelCallItem: NosCancelSIPCallItem)

        fun onCallMediaStatusUpdate(callId: String?, status: Int, codeDetail: String?)

        fun onSyncCallQualityFeedbackResult(callId: String?, result: Boolean)

        fun onInboundCallPushDuplicateChecked(isDuplicate: Boolean, sid: String?)

        fun onHandleVoicemailDropResult(callId: String?, resultCode: Int)

        // callSummaryOperate carries the operate value from OnAICallSummaryResult.
        fun onAICallSummaryResult(callId: String?, callSummaryOperate: Int, resultCode: Int)

        // callId here is the lineCallId given to OnMyCallParkedEvent.
        fun onMyCallParkedEvent(parkEvent: Int, callId: String?, locNum: String?)

        fun onPBXServiceRangeChanged(state: Int)

        fun onCallQualityFeedback(callId: String?)

        fun onVNOPartnerInfoUpdated(callId: String?)

        fun onPBXMediaModeUpdate(callId: String?, media_mode: Int)

        fun onCallItemTraceIdUpdated(callId: String?, traceId: String?)

        fun onRequestMMRTokenFailed(callId: String?)
    }

    /**
     * Empty bodies for every callback, so a subclass overrides only the events it needs and still
     * passes the cast in the dispatch loops.
     */
    open class IPBXCallServiceListenerAdapter : IPBXCallServiceListener {
        override fun onAICallSummaryPeerNotify(callId: String?, infoProto: PhoneProtos.PBXAICallSummaryInfoProto?) {}

        override fun onParkResult2(callId: String?, param: CmmCallParkParamBean?) {}

        override fun onSwitchCallToCarrierResult(callId: String?, isOk: Boolean, errorCode: Int) {}

        override fun onCallLockResult(callId: String?, block: Boolean, isOk: Boolean) {}

        override fun onSipCallCancelled(cancelCallItem: NosCancelSIPCallItem) {}

        override fun OnCallOptionsChanged(callId: String?, changedBits: List<PhoneProtos.SIPCallOptionFeatureBit>?) {}

        override fun onCheckPhoneNumberFailed(number: String?) {}

        /**
         * Empty like the other bodies, only written across two lines.
         */
        override fun onCallMediaStatusUpdate(callId: String?, status: Int, codeDetail: String?) {
        }

        override fun onSyncCallQualityFeedbackResult(callId: String?, result: Boolean) {}

        override fun onInboundCallPushDuplicateChecked(isDuplicate: Boolean, sid: String?) {}

        override fun onHandleVoicemailDropResult(callId: String?, resultCode: Int) {}

        override fun onAICallSummaryResult(callId: String?, callSummaryOperate: Int, resultCode: Int) {}

        override fun onMyCallParkedEvent(parkEvent: Int, callId: String?, locNum: String?) {}

        override fun onPBXServiceRangeChanged(state: Int) {}

        override fun onCallQualityFeedback(callId: String?) {}

        override fun onVNOPartnerInfoUpdated(callId: String?) {}

        override fun onPBXMediaModeUpdate(callId: String?, media_mode: Int) {}

        override fun onCallItemTraceIdUpdated(callId: String?, traceId: String?) {}

        override fun onRequestMMRTokenFailed(callId: String?) {}
    }
}
