/*
 * Exposes a singleton sink through which AIC universal-UI events reach registered
 * AicUniversalUiObserver instances. Registration, removal and dispatch all pass straight to one
 * ObserverDispatcher. The two event methods attach a ConfInstInfoImpl to their argument and
 * dispatch a block that calls the matching observer method.
 */
package us.zoom.component.sdk.meetingsdk.sink.universalui

import androidx.annotation.Keep
import us.zoom.component.sdk.meetingsdk.api.sink.ObservableSink
import us.zoom.component.sdk.meetingsdk.api.sink.universalui.AicUniversalUiObserver
import us.zoom.component.sdk.meetingsdk.scene.meeting.ConfInstInfoImpl
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher

@Keep
object ZmAicUniversalUiSink : ObservableSink<AicUniversalUiObserver> {

    private const val TAG = "ZmAicUniversalUiSink"

    private val delegate = ObserverDispatcher<AicUniversalUiObserver>("AicUniversalUiSink")

    override fun observe(observer: AicUniversalUiObserver) {
        delegate.observe(observer)
    }

    override fun unobserve(observer: AicUniversalUiObserver) {
        delegate.unobserve(observer)
    }

    override fun dispatchToObservers(block: (AicUniversalUiObserver) -> Unit) {
        delegate.dispatchToObservers(block)
    }

    fun onAicUiNeedDoAction(params: String) {
        // A new ConfInstInfoImpl with the fixed argument 1 is built on each event, and that single
        // instance is shared by every observer of that event.
        val confInstInfo = ConfInstInfoImpl(1)
        dispatchToObservers {
            it.onAicUiNeedDoAction(confInstInfo, params)
        }
    }

    fun onAicZappMsgRecevied(cmd: Int) {
        val confInstInfo = ConfInstInfoImpl(1)
        dispatchToObservers {
            it.onAicZappMsgRecevied(confInstInfo, cmd)
        }
    }
}
