package us.zoom.zmsg.deeplink

/** The chat [sessionId] (at the message [messageId]) that a shared chat link points to. */
data class ShareLinkPreview(val sessionId: String?, val messageId: String?)
