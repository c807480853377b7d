package us.zoom.zimmsg.teamchat.tab.model

/**
 * A section of the tab-order settings ("tabBar": the tab bar, "moreCategory": the More list) and
 * its tabs in order.
 */
data class TabCategory(
    val id: String,
    val items: MutableList<TabItem2> = mutableListOf(),
)
