package us.zoom.zmsg.repository

import com.belrozo.videobox.ptapp.ZMsgProtos
import us.zoom.zmsg.msgapp.model.ChatMessageItem

/**
 * The messages the user scheduled to be sent later, as the chat engine keeps them.
 */
interface ScheduledMessageRepository {

    /** The scheduled messages of the chat [sessionId], or of every chat when it is null; null when they cannot be read. */
    fun getScheduledMessages(sessionId: String?): List<ChatMessageItem>?

    /** The scheduled message [draftId]; null when it is gone. */
    fun getScheduledMessage(draftId: String): ZMsgProtos.DraftItemInfo?

    /** Saves the changed scheduled message (its new send time, for one). */
    fun updateScheduledMessage(item: ZMsgProtos.DraftItemInfo)

    /** Takes the message [draftId] off the schedule. */
    fun cancelScheduledMessage(draftId: String)

    fun deleteScheduledMessage(draftId: String)
}
