package us.zoom.zphone.eventbus

/** Tells the call history that the call log [id] changed (the call history screens reload its row). */
class CallLogEvent(val id: String)
