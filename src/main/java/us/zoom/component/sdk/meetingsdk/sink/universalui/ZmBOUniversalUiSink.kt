/*
 * Exposes a singleton sink that relays breakout-room events to registered BoUniversalUiObserver
 * instances. Each capitalized entry method builds a block that calls the lower-case observer
 * method for the same event with its arguments unchanged. It hands that block to
 * dispatchToObservers, which passes it on to the ObserverDispatcher that also holds the
 * registrations made through observe and unobserve.
 */
package us.zoom.component.sdk.meetingsdk.sink.universalui

import androidx.annotation.Keep
import us.zoom.component.sdk.meetingsdk.api.sink.ObservableSink
import us.zoom.component.sdk.meetingsdk.api.sink.universalui.BoUniversalUiObserver
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher

@Keep
object ZmBOUniversalUiSink : ObservableSink<BoUniversalUiObserver> {

    private const val TAG = "ZmBOControlSink"

    /**
     * This one dispatcher holds every registration and performs every dispatch for this object, so
     * all entry methods reach the same set of observers.
     */
    private val delegate = ObserverDispatcher<BoUniversalUiObserver>("BOUniversalUiSink")

    override fun observe(observer: BoUniversalUiObserver) {
        delegate.observe(observer)
    }

    override fun unobserve(observer: BoUniversalUiObserver) {
        delegate.unobserve(observer)
    }

    fun OnAskForHelpStatusUpdated(is_show_invite: Boolean, type: Int) {
        dispatchToObservers {
            it.onAskForHelpStatusUpdated(is_show_invite, type)
        }
    }

    /**
     * The byte array is passed on as is, with no parsing or copying here, so every observer
     * receives the same array instance.
     */
    fun OnBORoomAdded(addList: ByteArray) {
        dispatchToObservers {
            it.onBORoomAdded(addList)
        }
    }

    fun OnBORoomCountChanged(roomCount: Long) {
        dispatchToObservers {
            it.onBORoomCountChanged(roomCount)
        }
    }

    fun OnBORoomModified(modified: ByteArray) {
        dispatchToObservers {
            it.onBORoomModified(modified)
        }
    }

    fun OnBORoomRemoved(roomIds: IntArray) {
        dispatchToObservers {
            it.onBORoomRemoved(roomIds)
        }
    }

    fun OnBORoomUserAdded(roomId: Long) {
        dispatchToObservers {
            it.onBORoomUserAdded(roomId)
        }
    }

    fun OnBORoomUserCountChanged(roomIds: IntArray) {
        dispatchToObservers {
            it.onBORoomUserCountChanged(roomIds)
        }
    }

    fun OnBORoomUserModified(roomId: Long, modifyUsers: ByteArray) {
        dispatchToObservers { it.onBORoomUserModified(roomId, modifyUsers) }
    }

    fun OnBORoomUserRemoved(roomId: Long) {
        dispatchToObservers { it.onBORoomUserRemoved(roomId) }
    }

    fun OnBOUnassignedUserChanged() {
        dispatchToObservers { it.onBOUnassignedUserChanged() }
    }

    /**
     * Every entry method above routes through this override, so it is the single point where
     * blocks reach the delegate.
     */
    override fun dispatchToObservers(block: (BoUniversalUiObserver) -> Unit) {
        delegate.dispatchToObservers(block)
    }
}
