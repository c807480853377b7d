/*
 * Turns native E2EE call notifications into calls on registered IE2EECallListener objects. Each
 * public entry point delegates to its Impl inside a try/catch that forwards any Throwable to the
 * default uncaught-exception handler. For auto-start and started-result events, CmmSIPCallManager
 * is told first and the listeners afterwards, while an incoming E2EE request goes only to the
 * listeners. The started result arrives as protobuf bytes and is parsed into a
 * CmmSIPCallE2EEResult before anyone sees it. One shared object comes from instance, and
 * IE2EECallController attaches it to the native side and detaches it again.
 */
package us.zoom.zphone.zpbx.server

import androidx.annotation.Keep
import com.belrozo.videobox.ptapp.PhoneProtos
import java.io.IOException
import kotlin.LazyThreadSafetyMode
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.CmmSIPCallE2EEResult
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.ISIPBaseListenerUI

@Keep
public class IE2EECallListenerUI : ISIPBaseListenerUI() {

    private fun NotifyAutoE2EEStartImpl(callId: String) {
        Logger2.e(TAG, "NotifyAutoE2EEStartImpl begin, %s", callId)
        // The manager is notified before any listener, so the listeners run only after its
        // onAutoE2EEStart has returned.
        CmmSIPCallManager.getInstance().onAutoE2EEStart(callId)
        val listeners = mListenerList.getAll()
        for (l in listeners) {
            (l as IE2EECallListener).onAutoE2EEStart(callId)
        }
        Logger2.e(TAG, "NotifyAutoE2EEStartImpl end")
    }

    private fun OnE2EECallStartedResultImpl(callId: String, data: ByteArray) {
        Logger2.e(TAG, "OnE2EECallStartedResultImpl begin, ")
        val result: PhoneProtos.CmmSIPCallE2EEResultProto?
        result = try {
            // parseFrom throws InvalidProtocolBufferException, a subclass of IOException, on
            // malformed bytes; that case is logged and mapped to null.
            PhoneProtos.CmmSIPCallE2EEResultProto.parseFrom(data)
        } catch (e: IOException) {
            Logger2.e(TAG, "OnE2EECallStartedResultImpl parse data failed!")
            null
        }

        // With no parsed result the method returns before notifying the manager or any listener,
        // and the end log is not written.
        if (result == null) {
            return
        }

        // One wrapper object is built, and that same instance is passed to the manager and to
        // every listener.
        val e2eeResult = CmmSIPCallE2EEResult(result)

        CmmSIPCallManager.getInstance().onE2EECallStartedResult(callId, e2eeResult)
        val listeners = mListenerList.getAll()
        for (l in listeners) {
            (l as IE2EECallListener).onE2EECallStartedResult(callId, e2eeResult)
        }
        Logger2.e(TAG, "OnE2EECallStartedResultImpl end")
    }

    private fun OnReceiveE2EECallRequestImpl(callId: String) {
        Logger2.e(TAG, "OnReceiveE2EECallRequestImpl begin, %s", callId)
        val listeners = mListenerList.getAll()
        for (l in listeners) {
            (l as IE2EECallListener).onReceiveE2EECallRequest(callId)
        }
        Logger2.e(TAG, "OnReceiveE2EECallRequestImpl end")
    }

    private external fun nativeInitImpl(): Long

    private external fun nativeUninitImpl(nativeHandle: Long)

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    /**
     * IE2EECallController.release calls this. The handle is released only while the object is
     * initialized, and the field is then zeroed.
     */
    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0
        }
    }

    public fun NotifyAutoE2EEStart(callId: String) {
        try {
            NotifyAutoE2EEStartImpl(callId)
        } catch (e: Throwable) {
            val topHandler = Thread.getDefaultUncaughtExceptionHandler()
            topHandler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    public fun OnE2EECallStartedResult(callId: String, data: ByteArray) {
        try {
            OnE2EECallStartedResultImpl(callId, data)
        } catch (e: Throwable) {
            val topHandler = Thread.getDefaultUncaughtExceptionHandler()
            topHandler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    public fun OnReceiveE2EECallRequest(callId: String) {
        try {
            OnReceiveE2EECallRequestImpl(callId)
        } catch (e: Throwable) {
            val topHandler = Thread.getDefaultUncaughtExceptionHandler()
            topHandler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    companion object {
        const val TAG = "IE2EECallListenerUI"

        @JvmStatic
        public val instance: IE2EECallListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IE2EECallListenerUI()
        }
    }

    public interface IE2EECallListener : IEventListener {
        fun onE2EECallStartedResult(callId: String, result: CmmSIPCallE2EEResult)

        fun onReceiveE2EECallRequest(callId: String)

        fun onAutoE2EEStart(callId: String)
    }

    public open class IE2EECallListenerAdapter : IE2EECallListener {
        override fun onE2EECallStartedResult(callId: String, result: CmmSIPCallE2EEResult) {
        }

        override fun onReceiveE2EECallRequest(callId: String) {
        }

        override fun onAutoE2EEStart(callId: String) {
        }
    }
}
