package us.zoom.zphone.eventbus

/** Posted when the note (the share draft) of the call history entry [id] is saved or deleted. */
class CallNoteUpdatedEvent(val id: String?)
