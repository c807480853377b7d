package us.zoom.zphone.eventbus

/** Posted when the call-out ("call me") number is switched on or off. */
class CallMeStateEvent(val enabled: Boolean)
