package us.zoom.zimmsg.teamchat.pager

/**
 * Takes a team-chat page's badge: the page's name, its badge number and whether it has unread
 * messages. The pager's collector hands each badge on to its badge listeners.
 */
interface EventCollector {
    fun dispatchBadge(fragName: String, curBadgeNumber: Int, hasUnread: Boolean)
}
