/*
 * A tab filter that takes every session it is asked about, whatever its kind.
 */
package us.zoom.zimmsg.teamchat.chatlist.all

import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataFilter
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

/**
 * The all-chats tab shows every chat.
 */
class CLAllDataFilter : ChatListDataFilter() {
    /**
     * Both arguments go unused. Only the user's picked filter, applied later in apply, can still
     * drop rows.
     */
    override fun accept(session: ZoomChatSession, messenger: ZoomMessenger): Boolean = true
}
