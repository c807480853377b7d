/*
 * Receives call-service events through the public `On*` methods. Each one wraps a private `*Impl`
 * in try/catch and passes any `Throwable` to the thread's default uncaught-exception handler
 * instead of letting it escape to the caller. Each `*Impl` logs a begin line, sometimes first
 * updates a shared singleton (`CmmPSIServiceHelper`, `CmmSIPCallManager`, `SipAudioHelper` or
 * `PhoneUtils`), then fans the event out over `mListenerList`. The lazily created singleton comes
 * from `IAvayaCallServiceListenerUI` when `CmmSIPCallManager` reports `isAvayaMode()` at first
 * access. Native init chains onto the handle of `ICallServiceListenerUI.instance`, initializing
 * that listener first if needed.
 */
package us.zoom.zphone.zpsi.server

import androidx.annotation.Keep
import com.belrozo.videobox.ptapp.PhoneProtos
import kotlin.LazyThreadSafetyMode
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.ICallServiceListenerUI
import us.zoom.zphone.server.ISIPBaseListenerUI
import us.zoom.zphone.server.SipAudioHelper
import us.zoom.zphone.utils.PhoneUtils
import us.zoom.zphone.zpsi.CmmPSIServiceHelper
import us.zoom.zphone.zpsi.server.avaya.IAvayaCallServiceListenerUI

@Keep
open class IPSICallServiceListenerUI  : ISIPBaseListenerUI() {

    /**
     * Every callback has an empty default body, so a listener overrides only the events it cares
     * about.
     */
    interface IPSICallServiceListener : IEventListener {
        fun onAudioSessionStatusChanged(is_on: Boolean) {

        }

        fun onMessageCountChanged(oldMsgCount: Int, newMsgCount: Int, haveNewMsg: Boolean) {

        }

        fun onAcceptPushCallResult(success: Boolean, gsid: String, peerName: String,
                         peerNumber: String) {

        }

        fun onPushCallResult(result: PhoneProtos.PSIPushCallResult) {

        }

        fun onWMIActive(active_or_not: Boolean) {

        }

        fun onSipInfoUpdated() {

        }

        fun onUpdateVMNumber(vmNumber: String) {

        }

        fun onMeetingAskToEnableSipAudio(is_enable: Boolean) {

        }

        fun onPushPickupReady(gsid: String, result: Boolean) {

        }

        fun onSetupPushTokenKeySchema(key: String, schema: String) {

        }
    }

    companion object {
        const val TAG = "IPSICallServiceListenerUI"

        @JvmStatic
        val instance: IPSICallServiceListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            if (CmmSIPCallManager.getInstance().isAvayaMode()) {
                IAvayaCallServiceListenerUI.instance
            } else {
                IPSICallServiceListenerUI()
            }
        }
    }

    private external fun nativeInitImpl(baseListener: Long): Long

    private external fun nativeUninitImpl(nativeHandle: Long)

    override fun nativeInit(): Long {
        val ui = ICallServiceListenerUI.instance
        // Short-circuits: an already initialized base listener is not re-initialized. If `init()`
        // returns 0, native init is abandoned and this listener reports 0.
        if (!ui.initialized() && ui.init() == 0.toLong()) {
            return 0
        }
        // Hands the base listener's native handle to native init, so this listener is created on
        // top of it.
        return nativeInitImpl(ui.mNativeHandler)
    }

    override fun nativeUninit() {
        // Releases only when initialized, then sets `mNativeHandler` to 0 after the release.
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0
        }
    }

    fun OnAcceptPushCallResult(success: Boolean, gsid: String, peerName: String,
                               peerNumber: String) {
        try {
            OnAcceptPushCallResultImpl(success, gsid, peerName, peerNumber)
        } catch (e: Throwable) {
            // The `?.` means that when no default handler is installed, the `Throwable` is dropped
            // silently. Either way, the remaining listeners in that `Impl` loop are not notified.
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnWMIActive(active_or_not: Boolean) {
        try {
            OnWMIActiveImpl(active_or_not)
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnWMIMessageCountChanged(oldMsgCount: Int, newMsgCount: Int, haveNewMsg: Boolean) {
        try {
            OnWMIMessageCountChangedImpl(oldMsgCount, newMsgCount, haveNewMsg)
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnPushCallResult(result: ByteArray?) {
        try {
            OnPushCallResultImpl(result)
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnMeetingAskToEnableSipAudio(turn_on: Boolean) {
        try {
            OnMeetingAskToEnableSipAudioImpl(turn_on)
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnMeetingAudioSessionStatus(is_on: Boolean) {
        try {
            OnMeetingAudioSessionStatusImpl(is_on)
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnUpdateVMNumber(vmNumber: String) {
        try {
            OnUpdateVMNumberImpl(vmNumber)
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnPushPickupReady(gsid: String, result: Boolean) {
        try {
            OnPushPickupReadyImpl(gsid, result)
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnSetupPushTokenKeySchema(key: String, schema: String) {
        try {
            OnSetupPushTokenKeySchemaImpl(key, schema)
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }

    private fun OnAcceptPushCallResultImpl(success: Boolean, gsid: String, peerName: String,
                                    peerNumber: String) {
        Logger2.info(TAG, "OnAcceptPushCallResultImpl begin, %b, %s, %s, %s", success, gsid, peerName, peerNumber)

        // The `is` check skips any registered listener of another type, so mixed listener lists
        // are tolerated here.
        mListenerList.getAll().forEach {
            if (it is IPSICallServiceListener) {
                it.onAcceptPushCallResult(success, gsid, peerName, peerNumber)
            }
        }

        Logger2.info(TAG, "OnAcceptPushCallResultImpl end")
    }

    private fun OnWMIActiveImpl(active_or_not: Boolean) {
        Logger2.info(TAG, "OnWMIActiveImpl begin,%b", active_or_not)

        // The shared helper's active flag is set before any listener runs.
        CmmPSIServiceHelper.instance.setActive(active_or_not)

        // This loop casts instead of checking. Every listener in the list must implement
        // `IPSICallServiceListener`, or a `ClassCastException` ends the loop and goes to the
        // default handler through `OnWMIActive`.
        mListenerList.getAll().forEach {
            (it as IPSICallServiceListener).onWMIActive(active_or_not)
        }

        Logger2.info(TAG, "OnWMIActiveImpl end")
    }

    private fun OnWMIMessageCountChangedImpl(oldMsgCount: Int, newMsgCount: Int, haveNewMsg: Boolean) {
        Logger2.info(TAG, "OnWMIMessageCountChangedImpl begin,%d, %d, %b", oldMsgCount, newMsgCount, haveNewMsg)

        // The call manager receives the counts before the listeners. For example, old 2, new 3,
        // `haveNewMsg` true is passed to both unchanged.
        CmmSIPCallManager.getInstance().onWMIMessageCountChanged(oldMsgCount, newMsgCount, haveNewMsg)

        // This loop also casts, so the same rule holds: every listener in the list must implement
        // `IPSICallServiceListener`.
        mListenerList.getAll().forEach {
            (it as IPSICallServiceListener).onMessageCountChanged(oldMsgCount, newMsgCount, haveNewMsg)
        }

        Logger2.info(TAG, "OnWMIMessageCountChangedImpl end")
    }

    private fun OnPushCallResultImpl(result: ByteArray?) {
        Logger2.info(TAG, "OnPushCallResultImpl begin")

        val psiPushCallResult = try {
            // `result?.isNotEmpty() != true` is true for both null and empty arrays, which become
            // null without a parse attempt. A malformed array is logged and also becomes null.
            if (result?.isNotEmpty() != true) null else PhoneProtos.PSIPushCallResult.parseFrom(result)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.exception(TAG, e, "[OnPushCallResultImpl]exception")
            null
        }

        // A missing or unparseable result returns here, so no listener is notified and the end
        // line is not logged.
        if (psiPushCallResult == null) {
            return
        }

        mListenerList.getAll().forEach {
            if (it is IPSICallServiceListener) {
                it.onPushCallResult(psiPushCallResult)
            }
        }

        Logger2.info(TAG, "OnPushCallResultImpl end")
    }

    private fun OnMeetingAskToEnableSipAudioImpl(turn_on: Boolean) {
        Logger2.info(TAG, "OnMeetingAskToEnableSipAudioImpl begin,%b", turn_on)

        // This loop casts as well, requiring every listener to implement
        // `IPSICallServiceListener`.
        mListenerList.getAll().forEach {
            (it as IPSICallServiceListener).onMeetingAskToEnableSipAudio(turn_on)
        }

        Logger2.info(TAG, "OnMeetingAskToEnableSipAudioImpl end")
    }

    private fun OnMeetingAudioSessionStatusImpl(is_on: Boolean) {
        Logger2.info(TAG, "OnMeetingAudioSessionStatusImpl begin,%b", is_on)

        // `SipAudioHelper` learns the audio-session state before the listeners are notified.
        SipAudioHelper.getInstance().onMeetingAudioSessionStatusChanged(is_on)

        mListenerList.getAll().forEach {
            (it as IPSICallServiceListener).onAudioSessionStatusChanged(is_on)
        }

        Logger2.info(TAG, "OnMeetingAudioSessionStatusImpl end")
    }

    /**
     * Unlike the `On*` entry points, this has no try/catch, so a listener's exception propagates
     * to whoever calls it.
     */
    fun notifySipInfoUpdated() {
        Logger2.info(TAG, "notifySipInfoUpdated")

        mListenerList.getAll().forEach {
            if (it is IPSICallServiceListener) {
                it.onSipInfoUpdated()
            }
        }
    }

    private fun OnUpdateVMNumberImpl(vmNumber: String) {
        Logger2.info(TAG, "OnUpdateVMNumberImpl begin,%s", vmNumber)

        mListenerList.getAll().forEach {
            if (it is IPSICallServiceListener) {
                it.onUpdateVMNumber(vmNumber)
            }
        }

        Logger2.info(TAG, "OnUpdateVMNumberImpl end")
    }

    private fun OnPushPickupReadyImpl(gsid: String, result: Boolean) {
        Logger2.info(TAG, "OnPushPickupReadyImpl begin,%s, %b", gsid, result)

        mListenerList.getAll().forEach {
            if (it is IPSICallServiceListener) {
                it.onPushPickupReady(gsid, result)
            }
        }

        Logger2.info(TAG, "OnPushPickupReadyImpl end")
    }

    private fun OnSetupPushTokenKeySchemaImpl(key: String, schema: String) {
        // the key itself is not written to the log
        Logger2.info(TAG, "OnSetupPushTokenKeySchemaImpl begin,%s", schema)

        // The key and schema are stored through `PhoneUtils` before any listener receives them.
        PhoneUtils.setPushTokenKeySchema(key, schema)

        mListenerList.getAll().forEach {
            if (it is IPSICallServiceListener) {
                it.onSetupPushTokenKeySchema(key, schema)
            }
        }

        Logger2.info(TAG, "OnSetupPushTokenKeySchemaImpl end")
    }
}
