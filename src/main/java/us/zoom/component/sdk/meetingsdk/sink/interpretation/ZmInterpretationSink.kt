/*
 * Receives interpretation callbacks from native code as methods of a single kept object, decodes
 * the conference-instance bytes into ConfInstInfo, logs each event and forwards it to the
 * registered InterpretationObserver instances. Observer registration and dispatch go through one
 * ObserverDispatcher that all callbacks share. Each callback decodes first, and if decoding yields
 * null the event is dropped with no log and no dispatch. The Keep annotation and the fixed method
 * names matter because native code looks them up by name.
 */
package us.zoom.component.sdk.meetingsdk.sink.interpretation

import androidx.annotation.Keep
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.ObservableSink
import us.zoom.component.sdk.meetingsdk.api.sink.interpretation.InterpretationObserver
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.component.sdk.meetingsdk.utils.ConfInstCodec
import us.zoom.core.helper.Logger2

/**
 * JNI DO NOT modify the function name && class
 */
@Keep
object ZmInterpretationSink :
    ObservableSink<InterpretationObserver> {

    private const val TAG = "ZmInterpretationSink"

    /**
     * One dispatcher serves the whole object, so every callback reaches the same set of observers
     * registered through observe.
     */
    private val delegate = ObserverDispatcher<InterpretationObserver>("InterpretationSink")

    override fun observe(observer: InterpretationObserver) {
        delegate.observe(observer)
    }

    override fun unobserve(observer: InterpretationObserver) {
        delegate.unobserve(observer)
    }

    override fun dispatchToObservers(block: (InterpretationObserver) -> Unit) {
        delegate.dispatchToObservers(block)
    }

    /**
     *
     * 解码 ConfInstInfo，失败返回 null
     */
    private fun decode(bytes: ByteArray): ConfInstInfo? {
        return ConfInstCodec.decode(bytes)
    }

    fun OnInterpretationStart(confInstBytes: ByteArray) {
        // The Elvis return drops the event when decoding fails, so observers never receive a null
        // ConfInstInfo.
        val info = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnInterpretationStart called, confInstInfo=$info")
        dispatchToObservers { it.onInterpretationStart(info) }
    }

    fun OnInterpretationStop(confInstBytes: ByteArray) {
        val info = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnInterpretationStop called, confInstInfo=$info")
        dispatchToObservers { it.onInterpretationStop(info) }
    }

    /**
     * userID and changeType are logged and forwarded unchanged, so interpreting them is up to each
     * observer.
     */
    fun OnInterpreterInfoChanged(
        confInstBytes: ByteArray,
        userID: Long,
        changeType: Int
    ) {
        val info = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnInterpreterInfoChanged called, confInstInfo=$info, userID=$userID, changeType=$changeType")
        dispatchToObservers { it.onInterpreterInfoChanged(info, userID, changeType) }
    }

    fun OnInterpreterListChanged(confInstBytes: ByteArray) {
        val info = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnInterpreterListChanged called, confInstInfo=$info")
        dispatchToObservers { it.onInterpreterListChanged(info) }
    }

    /**
     * listenLanguage arrives as a raw Int and is forwarded exactly as received.
     */
    fun OnInterpreterListenLanChanged(
        confInstBytes: ByteArray,
        listenLanguage: Int
    ) {
        val info = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnInterpreterListenLanChanged called, confInstInfo=$info, listenLanguage=$listenLanguage")
        dispatchToObservers { it.onInterpreterListenLanChanged(info, listenLanguage) }
    }

    fun OnParticipantActiveLanChanged(confInstBytes: ByteArray, userID: Long) {
        val info = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnParticipantActiveLanChanged called, confInstInfo=$info, userID=$userID")
        dispatchToObservers { it.onParticipantActiveLanChanged(info, userID) }
    }

    /**
     * Follows the same decode, log and dispatch sequence as the other callbacks, with only the
     * decoded info as payload.
     */
    fun OnParticipantActiveLanInvalid(confInstBytes: ByteArray) {
        val info = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnParticipantActiveLanInvalid called, confInstInfo=$info")
        dispatchToObservers { it.onParticipantActiveLanInvalid(info) }
    }

}
