package us.zoom.zimmsg.teamchat.mention

import us.zoom.zmsg.model.MentionGroupAction

/**
 * Told of the chat engine's mention group changes that IMMentionCallForwarder hands on.
 */
interface MentionGroupActionListener {
    fun onMentionGroupAction(action: MentionGroupAction, messageId: String?)
}
