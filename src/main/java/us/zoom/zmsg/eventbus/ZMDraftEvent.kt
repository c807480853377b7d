package us.zoom.zmsg.eventbus

/**
 * A drafts event on the event bus: open the drafts page on its scheduled-messages tab, or refresh
 * the chat lists (the row of the chat [sessionId]) after a draft changed or was deleted. Nothing in
 * the tree posts one yet.
 */
class ZMDraftEvent(val eventType: EventType, val sessionId: String? = null) {
    enum class EventType {
        OPEN_SCHEDULE_TAB,
        UPDATE_CHAT_LIST,
        UPDATE_CHAT_LIST_FOR_DELETE,
    }
}
