// Stand-in for the drafts' usage telemetry (not part of this build): the reports go to the usage
// server through the native engine; without it there is nowhere to send them, so they are dropped.
package us.zoom.zmsg.draft

import us.zoom.zmsg.msgapp.MessengerInstance

object DraftTelemetry {
    /** The user opened the picker to change a scheduled message's send time. */
    @JvmStatic
    fun reportEditScheduledTime(inst: MessengerInstance, sessionId: String?) {
    }
}
