package us.zoom.zphone.zpbx.server

import androidx.annotation.Keep
import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.ISIPBaseListenerUI

/**
 * Where the engine's AI companion reports the results of the call-summary requests (share, rate,
 * edit, detail) and the summary ids it assigns; each result goes to every registered listener.
 * Native code calls the callbacks by name, so the class and its members keep their names.
 */
@Keep
class ISIPAICompanionEventSinkUI : ISIPBaseListenerUI() {
    companion object {
        @get:JvmName("lazyInstance") // the getter's own name would clash with getInstance()
        private val instance: ISIPAICompanionEventSinkUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ISIPAICompanionEventSinkUI()
        }

        @JvmStatic
        fun getInstance(): ISIPAICompanionEventSinkUI = instance
    }

    /** A listener overrides only the results it waits for. */
    interface EventSink : IEventListener {
        fun onShareCallSummaryResult(
            result: Int,
            reqId: String?,
            callSummaryId: String?,
            recipient: PhoneProtos.CallSummaryShareRecipientProtoList?
        ) {}

        fun onRateCallSummaryResult(result: Int, reqId: String?, callSummaryId: String?) {}

        fun onEditCallSummaryResult(result: Int, reqId: String?, callSummaryId: String?) {}

        fun onRequestCallSummaryDetailResult(result: Int, reqId: String?, callSummary: PhoneProtos.CallSummaryDetailProto?) {}

        fun onCallSummaryIdReceived(result: Int, reqId: String?, callSummaryId: String?) {}
    }

    override fun nativeInit(): Long = nativeInitImpl()

    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0
        }
    }

    private external fun nativeInitImpl(): Long
    private external fun nativeUninitImpl(nativeHandler: Long)

    private fun listeners(): List<EventSink> = mListenerList.getAll().filterIsInstance<EventSink>()

    fun OnShareCallSummaryResult(result: Int, reqId: String?, callSummaryId: String?, recipients: ByteArray?) {
        val list = recipients?.let { runCatching { PhoneProtos.CallSummaryShareRecipientProtoList.parseFrom(it) }.getOrNull() }
        listeners().forEach { it.onShareCallSummaryResult(result, reqId, callSummaryId, list) }
    }

    fun OnRateCallSummaryResult(result: Int, reqId: String?, callSummaryId: String?) {
        listeners().forEach { it.onRateCallSummaryResult(result, reqId, callSummaryId) }
    }

    fun OnEditCallSummaryResult(result: Int, reqId: String?, callSummaryId: String?) {
        listeners().forEach { it.onEditCallSummaryResult(result, reqId, callSummaryId) }
    }

    fun OnRequestCallSummaryDetailResult(result: Int, reqId: String?, callSummary: ByteArray?) {
        val detail = callSummary?.let { runCatching { PhoneProtos.CallSummaryDetailProto.parseFrom(it) }.getOrNull() }
        listeners().forEach { it.onRequestCallSummaryDetailResult(result, reqId, detail) }
    }

    fun OnCallSummaryIdReceived(result: Int, reqId: String?, callSummaryId: String?) {
        listeners().forEach { it.onCallSummaryIdReceived(result, reqId, callSummaryId) }
    }
}
