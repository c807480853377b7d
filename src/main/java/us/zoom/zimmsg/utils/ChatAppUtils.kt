package us.zoom.zimmsg.utils

import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * The team chat's message limits.
 */
object ChatAppUtils {

    /** The most characters a message of the chat [sessionId] may hold: the messenger's option; none without one. */
    @JvmStatic
    fun getMaxMessageLength(inst: MessengerInstance, sessionId: String?): Int =
        inst.zoomMessenger?.getMaxMessageLength(sessionId) ?: Int.MAX_VALUE
}
