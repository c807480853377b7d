package us.zoom.unifywebview.internal.usecase

/**
 * A part that observes the controller's events: register() hooks it to the lists it observes,
 * unregister() unhooks it.
 */
interface ObserverRegistrar {
    fun register()

    fun unregister()
}
