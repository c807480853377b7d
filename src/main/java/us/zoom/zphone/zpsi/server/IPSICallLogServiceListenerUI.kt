/*
 * Singleton that receives call-log events as serialized protobuf bytes, decodes them and relays
 * them to the registered IPSICallLogServiceListener objects. Every public On… entry point except
 * OnNotifyCallHistoryUpdated wraps a private …Impl method in a try/catch. That catch hands any
 * Throwable to the thread's default uncaught-exception handler instead of the caller. Payloads
 * that fail protobuf parsing are logged and dropped without notifying anyone.
 * IPSICallLogService.registerListener calls init() on this singleton if it is not initialized,
 * then passes mNativeHandler to native code; nativeUninit later frees that handle.
 */
package us.zoom.zphone.zpsi.server

import androidx.annotation.Keep
import com.belrozo.videobox.ptapp.PhoneProtos
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.ISIPBaseListenerUI

@Keep
class IPSICallLogServiceListenerUI : ISIPBaseListenerUI() {

    companion object {

        private const val TAG = "IPSICallLogServiceListenerUI"

        @get:JvmName("lazyInstance") // the getter's own name would clash with getInstance()

        private val instance: IPSICallLogServiceListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Built on the first getInstance(); SYNCHRONIZED mode makes concurrent first calls
            // share one object, so IPSICallLogService registers and removes the same
            // mNativeHandler.
            IPSICallLogServiceListenerUI()
        }

        @JvmStatic
        fun getInstance(): IPSICallLogServiceListenerUI {
            return instance
        }
    }

    /**
     * Every callback has an empty default body, so a listener overrides only the events it needs.
     * Every registered listener must implement this interface, or the cast during dispatch throws.
     */
    interface IPSICallLogServiceListener : IEventListener {

        fun onRefreshCallHistory(historyList: List<PhoneProtos.CallHistoryProto>) {
        }

        fun onNotifyCallHistoryUpdated() {
        }

        fun onNewCallLogGenerated(data: PhoneProtos.CallHistoryProto) {
        }

        fun onCallLogUpdated(data: PhoneProtos.CallHistoryProto) {
        }

        fun onDeletedAllCallHistory(errorCode: Int) {
        }

        fun onDeletedCallHistoryEx(errorCode: Int, inputList: List<PhoneProtos.DeleteCallHistoryInput>) {
        }
    }

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            // The handle is freed only when initialized, then cleared to 0 so the freed value is
            // not kept.
            mNativeHandler = 0
        }
    }

    fun OnRefreshCallHistory(historyList: ByteArray){
        try {
            OnRefreshCallHistoryImpl(historyList)
        } catch (e: Throwable) {
            // Any error from parsing, a listener or the cast ends up here. The remaining listeners
            // are skipped, and if no default handler is set the error is dropped.
            val default = Thread.getDefaultUncaughtExceptionHandler()
            default?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * Unlike the other entry points this one has no try/catch, so an exception from a listener or
     * the cast reaches the caller directly.
     */
    fun OnNotifyCallHistoryUpdated(){
        Logger2.e("IPBXCallServiceListenerUI", "OnNotifyCallHistoryUpdated begin")
        mListenerList.getAll().map {
            (it as IPSICallLogServiceListener).onNotifyCallHistoryUpdated()
        }
        Logger2.e("IPBXCallServiceListenerUI", "OnNotifyCallHistoryUpdated end")
    }

    fun OnNewCallLogGenerated(data: ByteArray){
        try {
            OnNewCallLogGeneratedImpl(data)
        } catch (e: Throwable) {
            val default = Thread.getDefaultUncaughtExceptionHandler()
            default?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnCallLogUpdated(data: ByteArray){
        try {
            OnCallLogUpdatedImpl(data)
        } catch (e: Throwable) {
            val default = Thread.getDefaultUncaughtExceptionHandler()
            default?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnDeletedAllCallHistory(errorCode: Int){
        try {
            OnDeletedAllCallHistoryImpl(errorCode)
        } catch (e: Throwable) {
            val default = Thread.getDefaultUncaughtExceptionHandler()
            default?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * errorCode is forwarded unchanged. inputList must be a serialized DeleteCallHistoryInputList,
     * the same message type IPSICallLogService.requestDeleteCallHistories sends.
     */
    fun OnDeletedCallHistoryEx(errorCode: Int, inputList: ByteArray){
        try {
            OnDeletedCallHistoryExImpl(errorCode, inputList)
        } catch (e: Throwable) {
            val default = Thread.getDefaultUncaughtExceptionHandler()
            default?.uncaughtException(Thread.currentThread(), e)
        }
    }


    private fun OnRefreshCallHistoryImpl(historyList: ByteArray){
        Logger2.e(TAG, "OnRefreshCallHistoryImpl begin")
        val list: PhoneProtos.CallHistoryList?
        try {
            // Only InvalidProtocolBufferException is caught here. It is logged, and the method
            // returns before any listener runs, so a bad payload produces no refresh.
            list = PhoneProtos.CallHistoryList.parseFrom(historyList)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.logException(TAG, e, "OnRefreshCallHistoryImpl, parse content failed!")
            return
        }
        if (list == null) {
            return
        }
       // Listeners run in getAll() order and all receive the same parsed callhistorysList.
       mListenerList.getAll().map {
           (it as IPSICallLogServiceListener).onRefreshCallHistory(list.callhistorysList)
       }
        Logger2.e("IPBXCallServiceListenerUI", "OnRefreshCallHistoryImpl end")
    }

    private fun OnDeletedCallHistoryExImpl(errorCode: Int, inputList: ByteArray){
        Logger2.e(TAG, "OnDeletedCallHistoryExImpl begin, errorCode: $errorCode")
        val list: PhoneProtos.DeleteCallHistoryInputList?
        try {
            list = PhoneProtos.DeleteCallHistoryInputList.parseFrom(inputList)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.logException(TAG, e, "OnDeletedCallHistoryExImpl, parse content failed!")
            // Returning here also drops errorCode, so listeners get no deletion result when the
            // payload is unreadable.
            return
        }
        if (list == null) {
            return
        }
        mListenerList.getAll().map {
            (it as IPSICallLogServiceListener).onDeletedCallHistoryEx(errorCode, list.inputListList)
        }
        Logger2.e("IPBXCallServiceListenerUI", "OnDeletedCallHistoryExImpl end")
    }

    private fun OnDeletedAllCallHistoryImpl(errorCode: Int) {
        Logger2.e(TAG, "OnDeletedAllCallHistoryImpl begin, errorCode: $errorCode")
        // There is no payload to parse, so this always reaches the listeners with errorCode as
        // given.
        mListenerList.getAll().map {
            (it as IPSICallLogServiceListener).onDeletedAllCallHistory(errorCode)
        }
        Logger2.e("IPBXCallServiceListenerUI", "OnDeletedAllCallHistoryImpl end")
    }

    private fun OnCallLogUpdatedImpl(data: ByteArray){
        Logger2.e(TAG, "OnCallLogUpdatedImpl begin")
        val log: PhoneProtos.CallHistoryProto?
        try {
            // Parsed once; the same CallHistoryProto object is passed to each listener.
            log = PhoneProtos.CallHistoryProto.parseFrom(data)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.logException(TAG, e, "OnCallLogUpdatedImpl, parse content failed!")
            return
        }
        if (log == null) {
            return
        }
        mListenerList.getAll().map {
            (it as IPSICallLogServiceListener).onCallLogUpdated(log)
        }
        Logger2.e("IPBXCallServiceListenerUI", "OnCallLogUpdatedImpl end")
    }

    private fun OnNewCallLogGeneratedImpl(data: ByteArray){
        Logger2.e(TAG, "OnNewCallLogGeneratedImpl begin")
        val log: PhoneProtos.CallHistoryProto?
        try {
            // Same parse-then-dispatch steps as OnCallLogUpdatedImpl, but listeners receive
            // onNewCallLogGenerated.
            log = PhoneProtos.CallHistoryProto.parseFrom(data)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.logException(TAG, e, "OnNewCallLogGeneratedImpl, parse content failed!")
            return
        }
        if (log == null) {
            return
        }
        mListenerList.getAll().map {
            (it as IPSICallLogServiceListener).onNewCallLogGenerated(log)
        }
        Logger2.e("IPBXCallServiceListenerUI", "OnNewCallLogGeneratedImpl end")
    }


    private external fun nativeInitImpl(): Long

    private external fun nativeUninitImpl(nativeHandle: Long)
}
