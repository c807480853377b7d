/*
 * Receives dialog show, hide and update calls that carry a dialog type and a serialized user key,
 * parses the key into a UuiConfUserKeyProto, and forwards both to every registered
 * ConfUserActionObserver. One ObserverDispatcher owned by this singleton holds the observer list
 * and does the fan-out, so observers added through observe get events until unobserve removes
 * them. If the key bytes fail to parse, an error is logged and the event is dropped, so observers
 * never receive a null key.
 */
package us.zoom.component.sdk.meetingsdk.sink.universalui

import androidx.annotation.Keep
import com.belrozo.videobox.confapp.ConfAppProtos
import us.zoom.component.sdk.meetingsdk.api.sink.ObservableSink
import us.zoom.component.sdk.meetingsdk.api.sink.universalui.ConfUserActionObserver
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.core.helper.Logger2

/**
 * Sink for ConfUserAction Universal UI.
 * Observers receive conf user dialog events with decoded UuiConfUserKeyProto.
 */
@Keep
object ZmConfUserActionUniversalUISink : ObservableSink<ConfUserActionObserver> {

    private const val TAG = "ZmConfUserActionUniversalUISink"

    /**
     * A single dispatcher, labelled with TAG, is shared by all three dialog events.
     */
    private val dispatcher = ObserverDispatcher<ConfUserActionObserver>(TAG)

    override fun observe(observer: ConfUserActionObserver) {
        dispatcher.observe(observer)
    }

    override fun unobserve(observer: ConfUserActionObserver) {
        dispatcher.unobserve(observer)
    }

    override fun dispatchToObservers(block: (ConfUserActionObserver) -> Unit) {
        dispatcher.dispatchToObservers(block)
    }

    // ---- Decode helpers ----

    private fun decodeConfUserKey(userKeyArray: ByteArray): ConfAppProtos.UuiConfUserKeyProto? {
        // parseFrom throws on malformed bytes, and catching Exception turns any failure into null
        // so the callers can drop the event instead of passing the exception on.
        return try {
            ConfAppProtos.UuiConfUserKeyProto.parseFrom(userKeyArray)
        } catch (e: Exception) {
            Logger2.error(TAG, "decodeConfUserKey(), parse UuiConfUserKeyProto failed")
            null
        }
    }

    fun HideDialog(dialogType: Int, userKeyBytes: ByteArray) {
        // A null key ends the call before the info log, so a bad key leaves only the error line
        // written by decodeConfUserKey.
        val userKey = decodeConfUserKey(userKeyBytes) ?: return
        Logger2.info(TAG, "HideDialog called, dialogType=$dialogType")
        dispatchToObservers { it.HideDialog(dialogType, userKey) }
    }

    fun OnDialogUpdated(dialogType: Int, userKeyBytes: ByteArray) {
        val userKey = decodeConfUserKey(userKeyBytes) ?: return
        Logger2.info(TAG, "OnDialogUpdated called, dialogType=$dialogType")
        dispatchToObservers { it.OnDialogUpdated(dialogType, userKey) }
    }

    fun ShowDialog(dialogType: Int, userKeyBytes: ByteArray) {
        val userKey = decodeConfUserKey(userKeyBytes) ?: return
        Logger2.info(TAG, "ShowDialog called, dialogType=$dialogType")
        dispatchToObservers { it.ShowDialog(dialogType, userKey) }
    }
}
