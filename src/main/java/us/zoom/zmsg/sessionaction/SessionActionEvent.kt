package us.zoom.zmsg.sessionaction

/**
 * One action sent to a chat session's screens (the intent of a comment to open, whether to
 * scroll to the bottom, ...), with its data.
 */
class SessionActionEvent<T>(val data: T)
