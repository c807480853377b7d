package us.zoom.zmsg.dataflow

/**
 * An event that a screen may handle while it is not in the foreground.
 */
interface BackgroundAwareEvent {
    fun canRunInBackground(): Boolean
}
