package us.zoom.zmsg.msgapp.model

/**
 * One entry of a chat's message lists (drafts among them): whether it is a draft, its text and
 * when it was last saved.
 */
class ChatMessageItem(
    val isDraft: Boolean,
    val draftText: String?,
    val timestamp: Long,
)
