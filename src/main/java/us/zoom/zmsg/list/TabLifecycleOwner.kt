package us.zoom.zmsg.list

/**
 * A tab page whose state its pager asks for, and that takes back presses through a [Listener].
 */
interface TabLifecycleOwner<Listener : BackEventListener> {
    fun getCurrentState(): TabLifecycle.State
}
