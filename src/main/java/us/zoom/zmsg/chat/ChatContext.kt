package us.zoom.zmsg.chat

/** The chat a message screen shows: its session id and its chat type. */
class ChatContext(val sessionId: String?, val chatType: Int)
