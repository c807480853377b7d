package us.zoom.zmsg.model

/**
 * What the chat engine did to a mention group (a named set of members that a message can mention).
 */
class MentionGroupAction(
    val action: Int,
    val groupId: String?,
    val sessionId: String?
)
