package us.zoom.zmsg.eventbus

/**
 * Posted on the event bus by the more-send-options sheet: open the message scheduler or the
 * send-to-multiple picker for the chat [sessionId] (and its thread [threadId]).
 */
class ZMMoreSendEvent(val command: Command, val sessionId: String?, val threadId: String?) {
    enum class Command {
        OPEN_SCHEDULER,
        OPEN_SEND_MULTIPLE,
    }
}
