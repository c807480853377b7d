package us.zoom.zimmsg.teamchat.pager

/**
 * Hears a team-chat page's badge: the page's name, its badge number and whether it has unread
 * messages (the pager's collector passes on each badge a page dispatches).
 */
interface BadgeListener {
    fun onBadgeChanged(fragName: String, curBadgeNumber: Int, hasUnread: Boolean)
}
