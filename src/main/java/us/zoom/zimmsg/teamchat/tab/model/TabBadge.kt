package us.zoom.zimmsg.teamchat.tab.model

/**
 * The badge of the tab under [tabKey]: how many unread items it counts.
 */
data class TabBadge(
    val tabKey: String,
    val count: Int,
)
