package us.zoom.zimmsg.teamchat.chatlist.dm

import us.zoom.zmsg.list.AbsFilterBarViewModel
import us.zoom.zmsg.view.mm.ChatListItem

/**
 * The filter and sort state of the direct messages tab.
 */
class CLDMsFilterViewModel : AbsFilterBarViewModel<ChatListItem>()
