package us.zoom.zimmsg.teamchat.chatlist.starred

import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataFilter
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

/**
 * The starred tab shows every chat its data source lists (the starred ones, picked there).
 */
class CLStarredDataFilter : ChatListDataFilter() {
    override fun accept(session: ZoomChatSession, messenger: ZoomMessenger): Boolean = true
}
