/*
 * Relays web whiteboard webview events to registered WebWbEventObserver instances. Each event
 * method first turns the raw byte array into a ConfInstInfo with ConfInstCodec and stops silently
 * if that yields null. It then reads the current conference instance from MeetingSdkHolder only to
 * put it in the log line. Finally it forwards the decoded info and the remaining arguments through
 * the shared ObserverDispatcher, and observers added through observe receive every later dispatch
 * until unobserve removes them.
 */
package us.zoom.component.sdk.meetingsdk.sink.webwhiteboard

import androidx.annotation.Keep
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.ObservableSink
import us.zoom.component.sdk.meetingsdk.api.sink.webwhiteboard.WebWbEventObserver
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.component.sdk.meetingsdk.utils.ConfInstCodec
import us.zoom.core.helper.Logger2

@Keep
object ZmWebWbEventSink : ObservableSink<WebWbEventObserver> {

    private val delegate = ObserverDispatcher<WebWbEventObserver>("ZmWebWbEventSink")

    override fun observe(observer: WebWbEventObserver) = delegate.observe(observer)
    override fun unobserve(observer: WebWbEventObserver) = delegate.unobserve(observer)
    override fun dispatchToObservers(block: WebWbEventObserver.() -> Unit) =
        delegate.dispatchToObservers(block)

    /**
     * Shared by every event method; a null result makes the caller return before logging or
     * dispatching, so observers never see an undecodable instance.
     */
    private fun decode(byteArray: ByteArray): ConfInstInfo? =
        ConfInstCodec.decode(byteArray)

    fun OnWebviewSinkRegistered(confInstBytes: ByteArray, type: Int, sink: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        // Read only for the log message below and never passed on, so observers receive just the
        // instance decoded from the bytes.
        val currentInstInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()

        Logger2.i(
            TAG,
            "OnWebviewSinkRegistered called, confInstInfo=${confInstInfo}, currentInstInfo=${currentInstInfo}, type=${type}, sink=${sink}"
        )
        dispatchToObservers { onWebviewSinkRegistered(confInstInfo, type, sink) }
    }

    fun OnWebviewSinkUnRegistered(confInstBytes: ByteArray, type: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        val currentInstInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()

        Logger2.i(
            TAG,
            "OnWebviewSinkUnRegistered called, confInstInfo=${confInstInfo}, currentInstInfo=${currentInstInfo}, type=${type}"
        )
        dispatchToObservers { onWebviewSinkUnRegistered(confInstInfo, type) }
    }

    /**
     * The url may be null and is passed on as is; this method does not check it.
     */
    fun SinkLoadUrl(confInstBytes: ByteArray, type: Int, url: String?) {
        val confInstInfo = decode(confInstBytes) ?: return
        val currentInstInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()

        Logger2.i(
            TAG,
            "SinkLoadUrl called, confInstInfo=${confInstInfo}, currentInstInfo=${currentInstInfo}, type=${type}, url=${url}"
        )
        dispatchToObservers { onSinkLoadUrl(confInstInfo, type, url) }
    }

    /**
     * The json string is forwarded unparsed and may be null; observers receive it exactly as
     * given.
     */
    fun SinkPostJSMessageTo(confInstBytes: ByteArray, type: Int, json: String?) {
        val confInstInfo = decode(confInstBytes) ?: return
        val currentInstInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()

        Logger2.i(
            TAG,
            "SinkPostJSMessageTo called, confInstInfo=${confInstInfo}, currentInstInfo=${currentInstInfo}, type=${type}, json=${json}"
        )
        dispatchToObservers { onSinkPostJSMessageTo(confInstInfo, type, json) }
    }

    private const val TAG = "ZmWebWbEventSink"

}
