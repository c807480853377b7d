/**
 * Stand-in for the meeting engine's API (no engine runs here): a sink that asks the one injected
 * implementation for answers the engine needs; with none injected there is no answer (null).
 */
package us.zoom.component.sdk.meetingsdk.api.impl

interface ImplInjectable<T> {
    fun inject(impl: T)

    fun uninject()

    fun <R> delegateToImpl(block: (T) -> R): R?
}
