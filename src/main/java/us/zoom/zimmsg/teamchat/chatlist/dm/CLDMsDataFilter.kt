package us.zoom.zimmsg.teamchat.chatlist.dm

import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataFilter
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

/**
 * The direct messages tab shows the one-to-one chats.
 */
class CLDMsDataFilter : ChatListDataFilter() {
    override fun accept(session: ZoomChatSession, messenger: ZoomMessenger): Boolean = !session.isGroup
}
