// Stand-in for the post-meeting chat tooltip's usage telemetry (not part of this build): the events
// go to the usage server through the native engine; without it they are dropped.
package us.zoom.zmsg.util

import us.zoom.zmsg.msgapp.MessengerInstance

object PMCTooltipTracker {
    /** The tooltip was shown. */
    @JvmStatic
    fun traceTooltipShow(inst: MessengerInstance) {
    }

    /** The tooltip's "go to chat" was tapped. */
    @JvmStatic
    fun traceGoToChatClick(inst: MessengerInstance) {
    }
}
