package us.zoom.zmsg.eventbus

/** A post-meeting chat tooltip for the group [groupId], to show inside the chat tab. */
class PMCBubbleEvent(val groupId: String)
