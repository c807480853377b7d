package us.zoom.zimmsg.teamchat.chatlist.starred

import us.zoom.zmsg.list.AbsFilterBarViewModel
import us.zoom.zmsg.view.mm.ChatListItem

/**
 * The filter and sort state of the starred tab.
 */
class CLStarredFilterViewModel : AbsFilterBarViewModel<ChatListItem>()
