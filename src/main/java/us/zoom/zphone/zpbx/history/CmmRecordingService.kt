/*
 * Wraps a native recording service handle. Each public method first returns early when the handle
 * is 0, then forwards to an external JNI function. registerSink connects the shared
 * CmmRecordingServiceSinkUI to the native side, initializing it only when needed, and releaseSink
 * disconnects it and uninitializes it. Media file items arrive as serialized protobuf bytes that
 * are parsed here, while recordings arrive as native handles wrapped in CmmCallRecording.
 */
package us.zoom.zphone.zpbx.history

import com.belrozo.videobox.ptapp.PhoneProtos
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.core.helper.Logger2
import us.zoom.zphone.server.ISIPBaseListenerUI

/**
 * A handle of 0 means there is no native object, and then every method does nothing or returns
 * false or null.
 */
class CmmRecordingService(val mNativeHandler: Long) {

    private external fun setEventSinkImpl(nativeHandler: Long, uiPtr: Long)
    private external fun removeEventSinkImpl(nativeHandler: Long, uiPtr: Long)
    private external fun requestPlayRecordingURLImpl(
        nativeHandler: Long,
        id: String
    ): Boolean

    private external fun requestRecordingTranscriptImpl(
        nativeHandler: Long,
        audioId: String
    ): Boolean

    private external fun requestDownloadMediaFileImpl(
        nativeHandler: Long,
        audioId: String
    ): Boolean

    private external fun getMediaFileItemByIDImpl(
        nativeHandler: Long,
        id: String
    ): ByteArray?

    private external fun requestRecordingImpl(
        nativeHandler: Long,
        recordingId: String,
        callLogId: String
    ): Boolean

    private external fun getRecordingImpl(
        nativeHandler: Long,
        recordingId: String
    ): Long

    private external fun requestForUpdateDefaultTranscriptImpl(
        nativeHandle: Long,
        param: ByteArray,
        delayEmitTime: Int,
        lazyMode: Boolean
    ): Boolean

    fun registerSink() {
        if (mNativeHandler == 0L) {
            return
        }
        val ui: ISIPBaseListenerUI = CmmRecordingServiceSinkUI.getInstance()
        // Init runs only when the UI is not already initialized. If init returns 0, registration
        // stops, so a zero UI pointer never reaches the native side.
        if (!ui.initialized() && ui.init() == 0L) {
            return
        }
        setEventSinkImpl(mNativeHandler, ui.mNativeHandler)
    }

    fun releaseSink() {
        if (mNativeHandler == 0L) {
            return
        }
        val ui = CmmRecordingServiceSinkUI.getInstance()
        // If the UI was never initialized there is nothing to remove. After removal the UI is
        // uninitialized, so a later registerSink will initialize it again.
        if (!ui.initialized()) {
            return
        }
        removeEventSinkImpl(mNativeHandler, ui.mNativeHandler)
        ui.nativeUninit()
    }

    /**
     * Recording related interfaces
     */
    fun requestPlayRecording(recordingId: String): Boolean = if (
        mNativeHandler == 0L
    ) false else requestPlayRecordingURLImpl(mNativeHandler, recordingId)

    fun requestTranscript(recordingId: String) {
        if (mNativeHandler == 0L) return
        // The Boolean from the native request is discarded.
        requestRecordingTranscriptImpl(mNativeHandler, recordingId)
    }

    fun requestDownload(recordingId: String) {
        if (mNativeHandler == 0L) return
        requestDownloadMediaFileImpl(mNativeHandler, recordingId)
    }

    fun getMediaFileItem(fileId: String): PhoneProtos.CmmSIPMediaFileItemProto? {
        if (mNativeHandler == 0L) return null
        val param = getMediaFileItemByIDImpl(mNativeHandler, fileId)
        // A null or empty byte array is treated as no item, rather than being parsed into an
        // all-default message.
        if (param == null || param.isEmpty()) return null
        try {
            return PhoneProtos.CmmSIPMediaFileItemProto.parseFrom(param)
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error("CmmCallLogService", e, "[getFilterParam]exception")
        }
        return null
    }

    fun requestRecording(recordingId: String, callLogId: String) {
        if (mNativeHandler == 0L) {
            return
        }
        requestRecordingImpl(mNativeHandler, recordingId, callLogId)
    }

    fun getRecording(recordingId: String): CmmCallRecording? {
        if (mNativeHandler == 0L) {
            return null
        }
        val recordNativeHandle = getRecordingImpl(mNativeHandler, recordingId)
        // A zero native handle means no such recording exists, so null is returned instead of a
        // wrapper.
        if (recordNativeHandle != 0L) {
            return CmmCallRecording(recordNativeHandle)
        }
        return null
    }

    fun updateDefaultTranscript(param: PhoneProtos.CmmSIPCallTranscriptLangParam?): Boolean {
        if (mNativeHandler == 0L) {
            return false
        }
        return param?.let {
            // Every call passes delayEmitTime 1000 and lazyMode false, and a null param yields
            // false without a native call.
            requestForUpdateDefaultTranscriptImpl(mNativeHandler, it.toByteArray(), 1000, false)
        } ?: false
    }

    companion object {
        const val TAG = "CmmRecordingService"
    }

}
