package us.zoom.zmsg.eventbus

/**
 * Posted on the event bus by the drafts page once the user deleted all drafts.
 */
class DraftsClearedEvent
