/*
 * Turns a video-order update, which arrives as encoded conference-instance bytes, into a
 * ConfInstInfo and forwards it to every registered LayoutUniversalUISinkObserver. Decoding goes
 * through ConfInstCodec, and one ObserverDispatcher owned by this singleton handles observer
 * registration and fan-out.
 */
package us.zoom.component.sdk.meetingsdk.sink.universalui

import androidx.annotation.Keep
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.ObservableSink
import us.zoom.component.sdk.meetingsdk.api.sink.universalui.LayoutUniversalUISinkObserver
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.component.sdk.meetingsdk.utils.ConfInstCodec
import us.zoom.core.helper.Logger2

/**
 * Sink for Layout Universal UI.
 */
@Keep
object ZmLayoutUniversalUISink : ObservableSink<LayoutUniversalUISinkObserver> {

    private const val TAG = "ZmLayoutUniversalUISink"

    private val dispatcher = ObserverDispatcher<LayoutUniversalUISinkObserver>(TAG)

    override fun observe(observer: LayoutUniversalUISinkObserver) {
        dispatcher.observe(observer)
    }

    override fun unobserve(observer: LayoutUniversalUISinkObserver) {
        dispatcher.unobserve(observer)
    }

    override fun dispatchToObservers(block: (LayoutUniversalUISinkObserver) -> Unit) {
        dispatcher.dispatchToObservers(block)
    }

    /**
     * This is a thin wrapper over ConfInstCodec.decode, and a null result is the signal the caller
     * uses to give up on the event.
     */
    private fun ByteArray.toConfInstInfoDelegate(): ConfInstInfo? =
        ConfInstCodec.decode(this)

    fun OnVideoOrderUpdated(
        confInstBytes: ByteArray
    ) {
        // When decoding yields null, nothing is logged or dispatched.
        val confInstInfo = confInstBytes.toConfInstInfoDelegate() ?: return
        Logger2.info(TAG,"OnVideoOrderUpdated called, confInstInfo=$confInstInfo")
        dispatchToObservers { observer -> observer.OnVideoOrderUpdated(confInstInfo) }
    }
}
