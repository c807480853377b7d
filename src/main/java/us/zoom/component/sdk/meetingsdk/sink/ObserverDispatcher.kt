package us.zoom.component.sdk.meetingsdk.sink

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import us.zoom.component.sdk.meetingsdk.api.sink.ObservableSink
import us.zoom.core.helper.Logger2
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps a sink's observers and hands each event to every observer registered when it comes; an
 * observer registered twice gets it once. Given a scope, it hands the event on in that scope.
 */
class ObserverDispatcher<T>(private val name: String, private val scope: CoroutineScope? = null) : ObservableSink<T> {

    private val observers = CopyOnWriteArrayList<T>()

    override fun observe(observer: T) {
        observers.addIfAbsent(observer)
    }

    override fun unobserve(observer: T) {
        observers.remove(observer)
    }

    override fun dispatchToObservers(block: (T) -> Unit) {
        if (observers.isEmpty()) {
            Logger2.d(name, "no observer for the event")
            return
        }
        val current = observers.toList()
        val handOn = { for (observer in current) block(observer) }
        if (scope == null) handOn() else scope.launch { handOn() }
    }
}
