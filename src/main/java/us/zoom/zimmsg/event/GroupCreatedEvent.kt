package us.zoom.zimmsg.event

/**
 * Posted on the event bus when a group the user asked for has been created, so that a tablet's
 * other panes can refresh.
 */
class GroupCreatedEvent(val type: String) {
    companion object {
        fun eventType(): String = "group_created"
    }
}
