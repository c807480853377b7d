package us.zoom.zimmsg.mentions

import android.content.Context
import us.zoom.zimmsg.teamchat.comm.mlist.MessageListItem
import us.zoom.zmsg.fragment.comm.MMMessageListData
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.view.mm.MMMessageItem

/**
 * A message that mentions the signed-in user, as a row of the mentions list: drawn by the message
 * view of its message's type.
 */
class IMMentionItem(sessionId: String, msgId: String, messageItem: MMMessageItem) :
    MMMessageListData(sessionId, msgId, messageItem), MessageListItem {

    val messageItem: MMMessageItem
        get() = data

    override val viewType: Int
        get() = data.messageType

    companion object {
        /**
         * The mention of the message [messageId] of the chat [sessionId], unread as [messenger]
         * counts it; none when the message cannot be built.
         */
        @JvmStatic
        fun create(
            context: Context,
            messenger: ZoomMessenger,
            inst: MessengerInstance,
            navContext: NavContext,
            sessionId: String,
            messageId: String
        ): IMMentionItem? {
            val messageItem = MMMessageListData.from(context, inst, navContext, sessionId, messageId) ?: return null
            MentionUnreadHelper.updateUnreadState(messenger, messageItem)
            return IMMentionItem(sessionId, messageId, messageItem)
        }
    }
}
