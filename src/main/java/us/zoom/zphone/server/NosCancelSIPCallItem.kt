package us.zoom.zphone.server

/**
 * A push notification that cancels an inbound call announced before.
 */
class NosCancelSIPCallItem(val callId: String?)
