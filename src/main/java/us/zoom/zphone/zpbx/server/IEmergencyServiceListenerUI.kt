/*
 * Receives emergency-service callbacks from native code and passes them on to registered
 * listeners, through one lazily created shared instance. Each public On… method is a native entry
 * point that runs its …Impl counterpart inside a catch-all, so a failure goes to the thread's
 * default uncaught-exception handler instead of escaping. The Impl methods parse byte-array
 * payloads into protobuf messages, notify CmmSIPCallManager for four of the six events, and then
 * hand the values to every listener in the inherited mListenerList. nativeUninit releases the
 * native instance held in mNativeHandler.
 */
package us.zoom.zphone.zpbx.server

import androidx.annotation.Keep
import com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallAddressDetailProto
import com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallEmergencyInfo
import com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallNomadicLocation
import kotlin.LazyThreadSafetyMode
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.ISIPBaseListenerUI

@Keep
class IEmergencyServiceListenerUI : ISIPBaseListenerUI() {

    // region external native

    /**
     * initialize native instance
     * @return non-zero value means successful
     */
    private external fun nativeInitImpl(): Long

    /**
     * release native instance
     */
    private external fun nativeUninitImpl(nativeHandler: Long)

    // endregion

    // region proxy java method to native

    override fun nativeInit(): Long = nativeInitImpl()

    /**
     * The native release runs only while initialized() holds, and mNativeHandler is then set to 0L
     * so it no longer holds the released handle.
     */
    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0L
        }
    }

    // endregion

    // region listener

    interface IEmergencyServiceListener : IEventListener {

        /**
         * Every callback has an empty default body, so an implementer overrides only the events it
         * cares about; the values arrive already parsed by the matching Impl method.
         */
        fun onChangeBargeEmergencyCallStatus(callID: String?, beginTime: Long, status: Int) {}
        fun onNotifyCalloutEmergencyInfo(call_id: String?, em_info: CmmSIPCallEmergencyInfo?) {}
        fun onNotifyCheckNomadic911Result(
            is_matched: Boolean,
            nomadic_info: CmmSIPCallNomadicLocation?
        ) {}

        fun onNotifyShowLocationPermissonSettings(showSettings: Boolean) {}
        fun onRefreshEmergencyByWeb(refresh_type: Int, delay_seconds: Int) {}
        fun onUpdateEmergencyInfoByWeb(
            em_info: CmmSIPCallEmergencyInfo?,
            addr_detail: CmmSIPCallAddressDetailProto?
        ) {
        }
    }

    /**
     * An open, no-op implementation that subclasses can extend, overriding only the callbacks they
     * need.
     */
    open class EmptyListener() : IEmergencyServiceListener

    // endregion


    // region handle call back
    private fun OnChangeBargeEmergencyCallStatusImpl(callId: String?, begintime: Long, status: Int) {
        // This event carries no payload to parse; CmmSIPCallManager sees the status change before
        // any listener does.
        Logger2.e(TAG, "OnChangeBargeEmergencyCallStatusImpl begin , %s, %d, %d", callId, begintime, status)
        CmmSIPCallManager.getInstance().onBargeEmergencyCallStatusChanged(callId, begintime, status)
        // Every entry in mListenerList must implement IEmergencyServiceListener; any other type
        // fails this cast, and the resulting exception is caught by the public wrapper.
        for (listener in mListenerList.getAll()) {
            (listener as IEmergencyServiceListener).onChangeBargeEmergencyCallStatus(callId, begintime, status)
        }
        Logger2.e(TAG, "OnChangeBargeEmergencyCallStatusImpl end")
    }

    private fun OnNotifyCalloutEmergencyInfoImpl(call_id: String?, em_info: ByteArray?) {
        Logger2.e(TAG, "OnNotifyCalloutEmergencyInfoImpl begin")
        // On a malformed payload the method logs and returns, so no listener sees the event; only
        // InvalidProtocolBufferException is handled here, and any other Throwable reaches the
        // wrapper's catch.
        val info = try {
            CmmSIPCallEmergencyInfo.parseFrom(em_info)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, e, "OnNotifyCalloutEmergencyInfoImpl, parse content failed!")
            return
        }
        // Unlike most events here, callout info goes only to listeners, with no CmmSIPCallManager
        // call.
        for (listener in mListenerList.getAll()) {
            (listener as IEmergencyServiceListener).onNotifyCalloutEmergencyInfo(
                call_id,
                info
            )
        }
        Logger2.e(TAG, "OnNotifyCalloutEmergencyInfoImpl end")
    }

    private fun OnNotifyCheckNomadic911ResultImpl(is_matched: Boolean, nomadic_info: ByteArray?) {
        Logger2.e(TAG, "OnNotifyCheckNomadic911ResultImpl begin")
        val info = try {
            CmmSIPCallNomadicLocation.parseFrom(nomadic_info)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, e, "OnNotifyCheckNomadic911ResultImpl, parse content failed!")
            return
        }
        // The manager receives the parsed location before the listener loop runs.
        CmmSIPCallManager.getInstance().onCheckNomadic911Result(is_matched, info)
        for (listener in mListenerList.getAll()) {
            (listener as IEmergencyServiceListener).onNotifyCheckNomadic911Result(
                is_matched,
                info
            )
        }
        Logger2.e(TAG, "OnNotifyCheckNomadic911ResultImpl end")
    }

    private fun OnNotifyShowLocationPermissonSettingsImpl(showSettings: Boolean) {
        Logger2.e(TAG, "OnNotifyShowLocationPermissonSettingsImpl begin , %b", showSettings)
        // Only a plain Boolean is passed, so there is nothing to parse, and only listeners are
        // notified.
        for (listener in mListenerList.getAll()) {
            (listener as IEmergencyServiceListener).onNotifyShowLocationPermissonSettings(
                showSettings
            )
        }
        Logger2.e(TAG, "OnNotifyShowLocationPermissonSettingsImpl end")
    }

    private fun OnRefreshEmergencyByWebImpl(refresh_type: Int, delay_seconds: Int) {
        Logger2.e(TAG, "OnRefreshEmergencyByWebImpl begin")
        // Both integers are forwarded unchanged, first to the manager and then to each listener.
        CmmSIPCallManager.getInstance().onRefreshEmergencyByWeb(refresh_type, delay_seconds)
        for (listener in mListenerList.getAll()) {
            (listener as IEmergencyServiceListener).onRefreshEmergencyByWeb(
                refresh_type,
                delay_seconds
            )
        }
        Logger2.e(TAG, "OnRefreshEmergencyByWebImpl end")
    }

    private fun OnUpdateEmergencyInfoByWebImpl(em_info: ByteArray?, addr_detail: ByteArray?) {
        Logger2.e(TAG, "OnUpdateEmergencyInfoByWeb begin")
        // The two payloads are parsed in order, and a failure in either drops the whole event. For
        // example, a valid em_info with a malformed addr_detail returns from the second catch, and
        // neither the manager nor any listener is called.
        val info = try {
            CmmSIPCallEmergencyInfo.parseFrom(em_info)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, e, "OnUpdateEmergencyInfoByWebImpl, parse content failed!")
            return
        }
        val detail = try {
            CmmSIPCallAddressDetailProto.parseFrom(addr_detail)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, e, "OnUpdateEmergencyInfoByWebImpl, parse content failed!")
            return
        }
        CmmSIPCallManager.getInstance().onUpdateEmergencyInfoByWeb(info, detail)
        for (listener in mListenerList.getAll()) {
            (listener as IEmergencyServiceListener).onUpdateEmergencyInfoByWeb(info, detail)
        }
        Logger2.e(TAG, "OnUpdateEmergencyInfoByWebImpl end")
    }
    // endregion

    // region handle call back from native

    @Suppress("unused")
    fun OnChangeBargeEmergencyCallStatus(callId: String?, begintime: Long, status: Int) {
        // The catch-all keeps any exception from leaving this method and returning to its caller.
        try {
            OnChangeBargeEmergencyCallStatusImpl(callId, begintime, status)
        } catch (e: Throwable) {
            // If no default handler is installed, the safe call skips the report and the exception
            // is discarded.
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    @Suppress("unused")
    fun OnNotifyCalloutEmergencyInfo(call_id: String?, em_info: ByteArray?) {
        try {
            OnNotifyCalloutEmergencyInfoImpl(call_id, em_info)
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    @Suppress("unused")
    fun OnNotifyCheckNomadic911Result(is_matched: Boolean, nomadic_info: ByteArray?) {
        try {
            OnNotifyCheckNomadic911ResultImpl(is_matched, nomadic_info)
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    @Suppress("unused")
    fun OnNotifyShowLocationPermissonSettings(showSettings: Boolean) {
        try {
            OnNotifyShowLocationPermissonSettingsImpl(showSettings)
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    @Suppress("unused")
    fun OnRefreshEmergencyByWeb(refresh_type: Int, delay_seconds: Int) {
        try {
            OnRefreshEmergencyByWebImpl(refresh_type, delay_seconds)
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    @Suppress("unused")
    fun OnUpdateEmergencyInfoByWeb(em_info: ByteArray?, addr_detail: ByteArray?) {
        try {
            OnUpdateEmergencyInfoByWebImpl(em_info, addr_detail)
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    // endregion

    companion object {
        private const val TAG = "IEmergencyServiceListenerUI"

        @get:JvmName("lazyInstance") // the getter's own name would clash with getInstance()
        private val instance: IEmergencyServiceListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IEmergencyServiceListenerUI()
        }

        @JvmStatic
        fun getInstance(): IEmergencyServiceListenerUI {
            return instance
        }
    }
}
