package us.zoom.zmsg.list

/**
 * A tab page that takes back presses while it is shown and tells its state to its container.
 */
interface TabBackHandler : BackEventListener, TabLifecycleOwner<BackEventListener>
