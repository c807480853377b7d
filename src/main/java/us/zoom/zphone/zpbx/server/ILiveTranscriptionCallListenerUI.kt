/*
 * Receives three kinds of live transcription events (a transcript sentence, a transcription result
 * and a language mismatch) and passes each one to every listener held in mListenerList. Each
 * public entry method wraps a private Impl method, which logs, decodes any protobuf bytes and then
 * calls the matching method on each listener. One lazily created instance is shared, and
 * nativeInit and nativeUninit tie it to a native handle kept in mNativeHandler. Listeners
 * implement ILiveTranscriptionCallListener, or extend the adapter to override only the callbacks
 * they need.
 */
package us.zoom.zphone.zpbx.server

import androidx.annotation.Keep
import com.belrozo.videobox.ptapp.PhoneProtos
import java.io.IOException
import kotlin.LazyThreadSafetyMode
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.ISIPBaseListenerUI

/**
 * Dispatches live transcription notifications from native code to the registered listeners.
 */
@Keep
class ILiveTranscriptionCallListenerUI : ISIPBaseListenerUI() {

    /**
     * The instance is created on first access under a lock, so concurrent first callers all get
     * the same object.
     */
    companion object {
        const val TAG = "ILiveTranscriptionCallListenerUI"

        /**
         * @return Instance of [ILiveTranscriptionCallListenerUI]
         */
        @JvmStatic
        val instance: ILiveTranscriptionCallListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ILiveTranscriptionCallListenerUI()
        }
    }

    /**
     * The dispatch methods cast each registered listener to this interface, so a listener of
     * another type throws ClassCastException, which the public wrappers catch.
     */
    interface ILiveTranscriptionCallListener : IEventListener {
        fun onReceivedLiveTranscriptSentence2(
            callID: String?,
            action: Int,
            subIndex: Int,
            sentence: PhoneProtos.CmmLiveTranscriptionSentenceProto?
        )

        fun onLiveTranscriptionResult2(
            callID: String?,
            liveTranscriptionResult: PhoneProtos.CmmSIPCallLiveTranscriptionResultProto?
        )

        fun onTranscriptLanguageMismatch2(callID: String?)
    }

    /**
     * The empty bodies let a subclass override one callback and ignore the others.
     */
    open class ILiveTranscriptionCallListenerAdapter : ILiveTranscriptionCallListener {

        override fun onReceivedLiveTranscriptSentence2(
            callID: String?,
            action: Int,
            subIndex: Int,
            sentence: PhoneProtos.CmmLiveTranscriptionSentenceProto?
        ) {
        }

        override fun onLiveTranscriptionResult2(
            callID: String?,
            liveTranscriptionResult: PhoneProtos.CmmSIPCallLiveTranscriptionResultProto?
        ) {
        }

        override fun onTranscriptLanguageMismatch2(callID: String?) {
        }
    }

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    override fun nativeUninit() {
        // The native release runs only while initialized, and the handle is then cleared to 0 so
        // the released value is not kept.
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0
        }
    }

    private external fun nativeInitImpl(): Long

    private external fun nativeUninitImpl(uiServcieHandle: Long)

    private fun onReceivedLiveTranscriptSentenceImpl(callID: String?, action: Int, subIndex: Int, data: ByteArray?) {
        Logger2.info(
            TAG,
            "OnReceivedLiveTranscriptionSentenceImpl begin, %s",
            callID
        )
        var result: PhoneProtos.CmmLiveTranscriptionSentenceProto? = null
        try {
            // Malformed bytes raise an IOException subclass, which is logged here and leaves
            // result null.
            result = PhoneProtos.CmmLiveTranscriptionSentenceProto.parseFrom(data)
        } catch (e: IOException) {
            Logger2.error(TAG, e, "OnReceivedLiveTranscriptionSentenceImpl parse data failed!")
        }
        // A sentence that fails to parse is dropped, and no listener hears about it, unlike the
        // result path below.
        if (result == null) return
        val observers = mListenerList.getAll()
        for (observer in observers) {
            (observer as ILiveTranscriptionCallListener).onReceivedLiveTranscriptSentence2(
                callID,
                action,
                subIndex,
                result
            )
        }
        Logger2.info(TAG, "OnReceivedLiveTranscriptionSentenceImpl end")
    }

    private fun onLiveTranscriptionResultImpl(callID: String?, data: ByteArray?) {
        Logger2.info(
            TAG,
            "OnLiveTranscriptionResultImpl begin, %s",
            callID
        )
        var result: PhoneProtos.CmmSIPCallLiveTranscriptionResultProto? = null
        try {
            result = PhoneProtos.CmmSIPCallLiveTranscriptionResultProto.parseFrom(data)
        } catch (e: IOException) {
            Logger2.error(TAG, e, "OnLiveTranscriptionResultImpl parse data failed!")
        }
        // Unlike the sentence path, listeners are still called here, and they receive a null
        // result when parsing failed.
        val observers = mListenerList.getAll()
        for (observer in observers) {
            (observer as ILiveTranscriptionCallListener).onLiveTranscriptionResult2(
                callID,
                result
            )
        }
        Logger2.info(TAG, "OnLiveTranscriptionResultImpl end")
    }

    private fun onTranscriptLanguageMismatchImpl(callID: String?) {
        Logger2.info(
            TAG,
            "onTranscriptLanguageMismatchImpl begin, %s",
            callID
        )
        val observers = mListenerList.getAll()
        for (observer in observers) {
            (observer as ILiveTranscriptionCallListener).onTranscriptLanguageMismatch2(callID)
        }
        Logger2.info(TAG, "onTranscriptLanguageMismatchImpl end")
    }

    fun onLiveTranscriptionResult(callID: String?, data: ByteArray?) {
        // Any Throwable from decoding, casting or a listener goes to the default uncaught
        // exception handler instead of reaching the caller. If no default handler is set, the
        // error is silently discarded.
        try {
            onLiveTranscriptionResultImpl(callID, data)
        } catch (exception: Throwable) {
            val currentThread = Thread.currentThread()
            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            defaultUncaughtExceptionHandler?.uncaughtException(currentThread, exception)
        }
    }

    fun onReceivedLiveTranscriptSentence(callID: String?, action: Int, subIndex: Int, data: ByteArray?) {
        // This wrapper handles errors the same way as onLiveTranscriptionResult, so a failing
        // listener stops the rest of the loop but never throws out of this method.
        try {
            onReceivedLiveTranscriptSentenceImpl(callID, action, subIndex, data)
        } catch (exception: Throwable) {
            val currentThread = Thread.currentThread()
            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            defaultUncaughtExceptionHandler?.uncaughtException(currentThread, exception)
        }
    }

    fun onTranscriptLanguageMismatch(callID: String?) {
        // No payload is decoded on this path, so the only failures come from the cast or from a
        // listener.
        try {
            onTranscriptLanguageMismatchImpl(callID)
        } catch (exception: Throwable) {
            val currentThread = Thread.currentThread()
            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            defaultUncaughtExceptionHandler?.uncaughtException(currentThread, exception)
        }
    }
}
