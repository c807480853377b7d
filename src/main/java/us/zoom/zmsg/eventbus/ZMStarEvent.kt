package us.zoom.zmsg.eventbus

/**
 * A star event on the event bus: a chat was starred or unstarred, so the starred chats list loads
 * again. Nothing in the tree posts one yet.
 */
class ZMStarEvent
