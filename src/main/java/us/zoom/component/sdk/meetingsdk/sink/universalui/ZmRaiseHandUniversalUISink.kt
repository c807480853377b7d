/*
 * Forwards raise-hand index array changes, which arrive as encoded conference-instance bytes, to
 * every registered RaiseHandUniversalUISinkObserver after decoding them with ConfInstCodec. The
 * observer list is kept by this singleton's one ObserverDispatcher, and unobserve stops further
 * delivery to an observer.
 */
package us.zoom.component.sdk.meetingsdk.sink.universalui

import androidx.annotation.Keep
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.ObservableSink
import us.zoom.component.sdk.meetingsdk.api.sink.universalui.RaiseHandUniversalUISinkObserver
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.component.sdk.meetingsdk.utils.ConfInstCodec
import us.zoom.core.helper.Logger2

/**
 * Sink for Raise Hand Universal UI.
 */
@Keep
object ZmRaiseHandUniversalUISink : ObservableSink<RaiseHandUniversalUISinkObserver> {

    private const val TAG = "ZmRaiseHandUniversalUISink"

    private val dispatcher = ObserverDispatcher<RaiseHandUniversalUISinkObserver>(TAG)

    override fun observe(observer: RaiseHandUniversalUISinkObserver) {
        dispatcher.observe(observer)
    }

    override fun unobserve(observer: RaiseHandUniversalUISinkObserver) {
        dispatcher.unobserve(observer)
    }

    override fun dispatchToObservers(block: (RaiseHandUniversalUISinkObserver) -> Unit) {
        dispatcher.dispatchToObservers(block)
    }

    /**
     * Each sink has its own private copy of this decode step. A null result makes
     * OnRaiseHandIndexArrayChanged abort the event.
     */
    private fun ByteArray.toConfInstInfoDelegate(): ConfInstInfo? =
        ConfInstCodec.decode(this)

    fun OnRaiseHandIndexArrayChanged(
        confInstBytes: ByteArray
    ) {
        // Because of the early return on null, observers only ever get a non-null ConfInstInfo,
        // and no log line is written for a dropped event.
        val confInstInfo = confInstBytes.toConfInstInfoDelegate() ?: return
        Logger2.info(TAG,"OnRaiseHandIndexArrayChanged called, confInstInfo=$confInstInfo")
        dispatchToObservers { observer -> observer.onRaiseHandIndexArrayChanged(confInstInfo) }
    }
}
