package us.zoom.zphone.eventbus

/** Posted when the call-out number has been saved, so the call-out setting page can close. */
class CallOutDismissEvent
