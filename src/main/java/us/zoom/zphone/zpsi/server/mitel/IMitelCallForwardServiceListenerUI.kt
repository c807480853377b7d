/*
 * Receives call-forward events as raw protobuf bytes, parses them, and fans them out to every
 * registered CallForwardListener. Each public On* entry point wraps a private Impl that parses and
 * dispatches. Any throwable is routed to the default uncaught handler instead of being thrown back
 * to the caller. The single process-wide instance owns a native handle created by nativeInit and
 * released by nativeUninit, and IMitelCallForwardService passes that handle to native code when it
 * registers.
 */
package us.zoom.zphone.zpsi.server.mitel

import com.belrozo.videobox.ptapp.PhoneProtos
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.ISIPBaseListenerUI

class IMitelCallForwardServiceListenerUI: ISIPBaseListenerUI() {
    companion object{
        const val TAG = "IMitelCallForwardServiceListenerUI"
        @JvmStatic
        val instance: IMitelCallForwardServiceListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { IMitelCallForwardServiceListenerUI() }
    }

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }
    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            // Zeroing the handle after release keeps the freed native handle from being passed on
            // again.
            mNativeHandler = 0;
        }
    }
    private external fun nativeInitImpl(): Long
    private external fun nativeUninitImpl(mNativeHandler: Long)

    private fun OnQueryConfigImpl(retCode: Int, reqId: String, config: ByteArray?) {
        Logger2.info(TAG, "OnQueryConfigImpl begin %d", retCode)
        var v_config: PhoneProtos.MitelCFConfigProto? = null
        // Null bytes, empty bytes and bytes that fail to parse still reach listeners, with a null
        // config, so every query produces a callback.
        if (config != null && config.isNotEmpty()) {
            try {
                v_config = PhoneProtos.MitelCFConfigProto.parseFrom(config)
            } catch (e: InvalidProtocolBufferException) {
                Logger2.error(TAG, e, "[OnQueryConfigImpl]exception")
            }
        }
        // The list can hold listeners for other event types; those are skipped.
        for (l in mListenerList.all) {
            if (l is CallForwardListener) {
                l.onQueryConfig(retCode, reqId, v_config)
            }
        }
        Logger2.info(TAG, "OnQueryConfigImpl end")
    }

    /**
     * Every callback has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface CallForwardListener: IEventListener {
        fun onQueryConfig(
            retCode: Int,
            reqId: String,
            config: PhoneProtos.MitelCFConfigProto?) {
        }
        fun onSubmitResult(
            retCode: Int,
            reqId: String,
            submittedConfig: PhoneProtos.MitelCFConfigProto,
            result: PhoneProtos.MitelCFSubmitResultProto) {
        }
        fun onUpdate(config: PhoneProtos.MitelCFConfigProto) {

        }
    }

    fun OnQueryConfig(retCode: Int, reqId: String, config: ByteArray?) {
        try {
            OnQueryConfigImpl(retCode, reqId, config)
        } catch (tr: Throwable) {
            // Hands the failure to the default uncaught handler, if one is set, instead of letting
            // it escape this callback; with no handler, the failure is dropped.
            tr.let { t ->
                Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
            }
        }
    }

    private fun OnSubmitResultImpl(retCode: Int, reqId: String, submittedConfig: ByteArray, result: ByteArray) {
        Logger2.info(TAG, "OnSubmitResultImpl begin %d", retCode)
        // Unlike a query, a submit result is dispatched only when both payloads parse; either
        // failure is logged and no listener is told.
        val v_submittedConfig: PhoneProtos.MitelCFConfigProto = try {
            PhoneProtos.MitelCFConfigProto.parseFrom(submittedConfig)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, e, "[OnSubmitResultImpl]exception")
            return
        }
        val v_result: PhoneProtos.MitelCFSubmitResultProto = try {
            PhoneProtos.MitelCFSubmitResultProto.parseFrom(result)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, e, "[OnSubmitResultImpl]exception")
            return
        }
        for (l in mListenerList.all) {
            if (l is CallForwardListener) {
                l.onSubmitResult(
                    retCode,
                    reqId,
                    v_submittedConfig,
                    v_result
                )
            }
        }
        Logger2.info(TAG, "OnSubmitResultImpl end")
    }
    fun OnSubmitResult(retCode: Int, reqId: String, submittedConfig: ByteArray, result: ByteArray) {
        try {
            OnSubmitResultImpl(retCode, reqId, submittedConfig, result)
        } catch (tr: Throwable) {
            tr.let { t ->
                Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
            }
        }
    }

    private fun OnUpdateImpl(config: ByteArray) {
        Logger2.info(TAG, "OnUpdateImpl begin")
        // A malformed update is logged and dropped, and no listener hears of it.
        val v_config: PhoneProtos.MitelCFConfigProto = try {
            PhoneProtos.MitelCFConfigProto.parseFrom(config)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, e, "[OnUpdateImpl]exception")
            return
        }
        for (l in mListenerList.all) {
            if (l is CallForwardListener) {
                l.onUpdate(v_config)
            }
        }
        Logger2.info(TAG, "OnUpdateImpl end")
    }

    fun OnUpdate(config: ByteArray) {
        try {
            OnUpdateImpl(config)
        } catch (tr: Throwable) {
            tr.let { t ->
                Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), t)
            }
        }
    }
}
