package us.zoom.zmsg.eventbus

/**
 * A chat event on the event bus; the status note rebuilds its banner on each one. Nothing in the
 * tree posts one yet.
 */
class ZmMsgEvent
