/*
 * Relays web whiteboard UI requests, such as exporting a file and whiteboard state changes, to
 * registered WebWbUiObserver instances. Each method decodes the conference-instance bytes with
 * ConfInstCodec and returns without logging or dispatching when decoding gives null. Otherwise it
 * logs the call together with the current instance from MeetingSdkHolder and forwards the decoded
 * info and other arguments through one ObserverDispatcher.
 */
package us.zoom.component.sdk.meetingsdk.sink.webwhiteboard

import androidx.annotation.Keep
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.ObservableSink
import us.zoom.component.sdk.meetingsdk.api.sink.webwhiteboard.WebWbUiObserver
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.component.sdk.meetingsdk.utils.ConfInstCodec
import us.zoom.core.helper.Logger2

@Keep
object ZmWebWbUISink : ObservableSink<WebWbUiObserver> {

    private val delegate = ObserverDispatcher<WebWbUiObserver>("ZmWebWbUISink")

    override fun observe(observer: WebWbUiObserver) = delegate.observe(observer)
    override fun unobserve(observer: WebWbUiObserver) = delegate.unobserve(observer)
    override fun dispatchToObservers(block: WebWbUiObserver.() -> Unit) =
        delegate.dispatchToObservers(block)

    /**
     * Returning null here makes every caller stop early, so no observer is notified for bytes that
     * cannot be decoded.
     */
    private fun decode(byteArray: ByteArray): ConfInstInfo? =
        ConfInstCodec.decode(byteArray)

    private fun OnTrySharePTWhiteboard(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        val currentInstInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()

        Logger2.i(
            TAG,
            "OnTrySharePTWhiteboard called, confInstInfo=${confInstInfo}, currentInstInfo=${currentInstInfo}"
        )
        dispatchToObservers { onTrySharePTWhiteboard(confInstInfo) }
    }

    fun ExportFile(confInstBytes: ByteArray, fileName: String?, data: ByteArray?) {
        val confInstInfo = decode(confInstBytes) ?: return
        val currentInstInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()

        // Logs only the size of the exported data, not its contents; for a 3-byte array the line
        // ends with data.length=3, and a null array logs data.length=null.
        Logger2.i(
            TAG,
            "exportFile confInstInfo=%s,currentInstInfo=%s,fileName=%s,data.length=%s",
            confInstInfo,
            currentInstInfo,
            fileName,
            data?.size ?: "null"
        )
        dispatchToObservers { onExportFile(confInstInfo, fileName, data) }
    }

    /**
     * State, id and userId are forwarded without checks; id may be null.
     */
    fun NotifyWebWBStateChanged(confInstBytes: ByteArray, state: Int, id: String?, userId: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        val currentInstInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()

        Logger2.i(
            TAG,
            "notifyWebWBStateChanged called, confInstInfo=${confInstInfo}, currentInstInfo=${currentInstInfo}, state=${state}, state=${state}, id=${id}, userId=${userId}"
        )
        dispatchToObservers { onNotifyWebWBStateChanged(confInstInfo, state, id, userId) }
    }

    private const val TAG = "ZmWebWbUISink"

}
