/*
 * Receives recording events through its public On* entry points and fans each one out to every
 * registered listener that implements RecordingListener. Each entry point wraps a private Impl
 * method in a catch-all that passes any Throwable to the thread's default uncaught exception
 * handler, so nothing is thrown back to the caller. For recordings and transcripts the Impl first
 * decodes the protobuf bytes into a bean and then dispatches. One shared instance comes from
 * getInstance, and its native handle is set up by nativeInit and released by nativeUninit.
 */
package us.zoom.zphone.zpbx.history

import androidx.annotation.Keep
import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.ISIPBaseListenerUI
import us.zoom.zphone.zpbx.CmmRecordingTranscriptBean
import us.zoom.zphone.zpbx.CmmSIPRecordingItemBean

@Keep
class CmmRecordingServiceSinkUI private constructor() : ISIPBaseListenerUI() {
    /**
     * Dispatch checks each entry of the inherited listener list with an is-check, so a listener
     * receives these callbacks only if it implements this interface.
     */
    interface RecordingListener : IEventListener {
        fun onMediaFileDownloadFinished(result: Int, errorCode: Int, audioFileId: String?)
        fun onRequestRecordingDone(reqId: String?, errorCode: Int, recording: CmmSIPRecordingItemBean?, callLogId: String?)
        fun onRequestDoneForPlayRecordingURL(recordingId: String?, redirectPlayUri: String?, result: Int)
        fun onRequestDoneForUpdateTranscript(result: Int, id: String?, lang: String?, isSetDefault: Boolean)
        fun onRequestRecordingTranscriptDone(reqId: String?, result: Int, recordingId: String?, transcriptBean: CmmRecordingTranscriptBean?)
        fun onMediaFileDownloadProgress(downloadId: String?, progress: Int)
    }

    companion object {
        const val TAG = "CmmRecordingServiceSinkUI"
        /**
         * Created lazily by getInstance; nothing in this class clears it, so every caller after
         * the first gets the same sink.
         */
        private var instance: CmmRecordingServiceSinkUI? = null

        @JvmStatic
        fun getInstance(): CmmRecordingServiceSinkUI {
            synchronized(CmmCallLogServiceSinkUI::class.java) {
                if (instance == null) {
                    instance = CmmRecordingServiceSinkUI()
                }
            }
            return instance!!
        }
    }

    /**
     * A protobuf parse failure in the Impl is caught here like any other Throwable; if no default
     * handler is installed, the exception is dropped without any log beyond the entry line.
     */
    fun OnRequestRecordingDone(reqId: String?, errorCode: Int, recording: ByteArray?, callLogId: String?) {
        try {
            Logger2.e(TAG, "OnRequestRecordingDone")
            onRequestRecordingDoneImpl(reqId, errorCode, recording, callLogId)
        } catch (e: Throwable) {
            val h = Thread.getDefaultUncaughtExceptionHandler()
            h?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnRequestDoneForPlayRecordingURL(recordingId: String?, redirectPlayUri: String?, result: Int) {
        try {
            onRequestDoneForPlayRecordingURLImpl(recordingId, redirectPlayUri, result)
        } catch (e: Throwable) {
            val h = Thread.getDefaultUncaughtExceptionHandler()
            h?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnMediaFileDownloadProgress(id: String?, percent: Int) {
        try {
            onMediaFileDownloadProgressImpl(id, percent)
        } catch (e: Throwable) {
            val h = Thread.getDefaultUncaughtExceptionHandler()
            h?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnMediaFileDownloadFinished(result: Int, errorCode: Int, audioFileId: String?) {
        try {
            onMediaFileDownloadFinishedImpl(result, errorCode, audioFileId)
        } catch (e: Throwable) {
            val h = Thread.getDefaultUncaughtExceptionHandler()
            h?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnRequestRecordingTranscriptDone(reqId: String?, result: Int, recordingId: String?, transcript: ByteArray?) {
        try {
            onRequestRecordingTranscriptDoneImpl(reqId, result, recordingId, transcript)
        } catch (e: Throwable) {
            val h = Thread.getDefaultUncaughtExceptionHandler()
            h?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * The Impl takes id and lang as nullable, so listeners see nullable types even though this
     * entry point declares them non-null.
     */
    fun OnRequestDoneForUpdateTranscript(result: Int, id: String, lang: String, isSetDefault: Boolean) {
        try {
            onRequestDoneForUpdateTranscriptImpl(result, id, lang, isSetDefault)
        } catch (e: Throwable) {
            val h = Thread.getDefaultUncaughtExceptionHandler()
            h?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * A null recording still notifies every listener, but with a null bean, so listeners must
     * check the bean and rely on errorCode. Non-null bytes go through
     * CmmSIPRecordingItemProto.parseFrom and then protoToSIPRecordingItemBean.
     */
    private fun onRequestRecordingDoneImpl(reqId: String?, errorCode: Int, recording: ByteArray?, callLogId: String?) {
        Logger2.e(TAG, "OnRequestRecordingDoneImpl begin")
        var beanRecording: CmmSIPRecordingItemBean? = null
        if (recording != null) {
            val proto = PhoneProtos.CmmSIPRecordingItemProto.parseFrom(recording)
            beanRecording = CmmSIPRecordingItemBean.protoToSIPRecordingItemBean(proto)
        } else {
            Logger2.e(TAG, "recording is NULL")
        }
        // The bean is built once before the loop, so every listener receives the same bean object
        // for this event.
        for (listener in mListenerList.all) {
            if (listener is RecordingListener) {
                listener.onRequestRecordingDone(reqId, errorCode, beanRecording, callLogId)
            }
        }
        Logger2.e(TAG, "OnRequestRecordingDoneImpl end")
    }

    private fun onRequestDoneForPlayRecordingURLImpl(recordingId: String?, redirectPlayUri: String?, result: Int) {
        Logger2.e(TAG, "OnRequestDoneForPlayRecordingURLImpl begin")
        for (listener in mListenerList.all) {
            if (listener is RecordingListener) {
                listener.onRequestDoneForPlayRecordingURL(recordingId, redirectPlayUri, result)
            }
        }
        Logger2.e(TAG, "OnRequestDoneForPlayRecordingURLImpl end")
    }

    /**
     * Forwards the id and percent unchanged; the value is not clamped or checked here, so
     * listeners see whatever range the caller sends.
     */
    private fun onMediaFileDownloadProgressImpl(id: String?, percent: Int) {
        Logger2.e(TAG, "OnMediaFileDownloadProgressImpl begin")
        for (listener in mListenerList.all) {
            if (listener is RecordingListener) {
                listener.onMediaFileDownloadProgress(id, percent)
            }
        }
        Logger2.e(TAG, "OnMediaFileDownloadProgressImpl end")
    }

    private fun onMediaFileDownloadFinishedImpl(result: Int, errorCode: Int, audioFileId: String?) {
        Logger2.e(TAG, "OnMediaFileDownloadFinishedImpl begin")
        for (listener in mListenerList.all) {
            if (listener is RecordingListener) {
                listener.onMediaFileDownloadFinished(result, errorCode, audioFileId)
            }
        }
        Logger2.e(TAG, "OnMediaFileDownloadFinishedImpl end")
    }

    /**
     * Same decode-then-dispatch path as recordings: CmmRecordingTranscript bytes become a
     * CmmRecordingTranscriptBean. Null bytes give a null bean, and unlike the recording path
     * nothing is logged for that case.
     */
    private fun onRequestRecordingTranscriptDoneImpl(reqId: String?, result: Int, recordingId: String?, transcript: ByteArray?) {
        Logger2.e(TAG, "OnRequestRecordingTranscriptDoneImpl begin")
        var beanTranscript: CmmRecordingTranscriptBean? = null
        if (transcript != null) {
            val proto = PhoneProtos.CmmRecordingTranscript.parseFrom(transcript)
            beanTranscript = CmmRecordingTranscriptBean.transcriptProtoToBean(proto)
        }
        for (listener in mListenerList.all) {
            if (listener is RecordingListener) {
                listener.onRequestRecordingTranscriptDone(reqId, result, recordingId, beanTranscript)
            }
        }
        Logger2.e(TAG, "OnRequestRecordingTranscriptDoneImpl end")
    }

    /**
     * The begin log includes the result code, so an update outcome can be read from the log even
     * when no listener is registered.
     */
    private fun onRequestDoneForUpdateTranscriptImpl(result: Int, id: String?, lang: String?, isSetDefault: Boolean) {
        Logger2.e(TAG, "OnRequestDoneForUpdateTranscriptImpl begin, result=$result")
        for (listener in mListenerList.all) {
            if (listener is RecordingListener) {
                listener.onRequestDoneForUpdateTranscript(result, id, lang, isSetDefault)
            }
        }
        Logger2.e(TAG, "OnRequestDoneForUpdateTranscriptImpl end")
    }

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    /**
     * Releases the native side only when initialized() reports true, then stores 0 in
     * mNativeHandler in place of the released handle.
     */
    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0L
        }
    }

    private external fun nativeInitImpl(): Long
    private external fun nativeUninitImpl(nativeHandle: Long)

    /**
     * No-op adapter: subclass it and override only the callbacks you need, since every method here
     * has an empty body.
     */
    open class DefaultRecordingListener : RecordingListener {
        override fun onMediaFileDownloadFinished(result: Int, errorCode: Int, audioFileId: String?) {}
        override fun onRequestRecordingDone(reqId: String?, errorCode: Int, recording: CmmSIPRecordingItemBean?, callLogId: String?) {}
        override fun onRequestDoneForPlayRecordingURL(recordingId: String?, redirectPlayUri: String?, result: Int) {}
        override fun onRequestDoneForUpdateTranscript(result: Int, id: String?, lang: String?, isSetDefault: Boolean) {}
        override fun onRequestRecordingTranscriptDone(reqId: String?, result: Int, recordingId: String?, transcriptBean: CmmRecordingTranscriptBean?) {}
        override fun onMediaFileDownloadProgress(id: String?, percent: Int) {}
    }
}
