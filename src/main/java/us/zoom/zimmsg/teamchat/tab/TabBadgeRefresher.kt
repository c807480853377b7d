package us.zoom.zimmsg.teamchat.tab

import us.zoom.prism.badge.NotifierBadgeStyle

/**
 * Shows a team chat tab's badge anew when the tab's badge changes: its style, count, and whether
 * the count is past the tab's most.
 */
interface TabBadgeRefresher {
    fun updateBadge(style: NotifierBadgeStyle, count: Int, overflow: Boolean)
}
