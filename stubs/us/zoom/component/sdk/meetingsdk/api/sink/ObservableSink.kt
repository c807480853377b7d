/**
 * Stand-in for the meeting engine's API (no engine runs here): a sink of engine events that
 * observers register with; each event is handed to every observer registered at the time.
 */
package us.zoom.component.sdk.meetingsdk.api.sink

interface ObservableSink<T> {
    fun observe(observer: T)

    fun unobserve(observer: T)

    fun dispatchToObservers(block: (T) -> Unit)
}
