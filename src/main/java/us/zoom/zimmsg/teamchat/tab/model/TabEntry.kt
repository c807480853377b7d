package us.zoom.zimmsg.teamchat.tab.model

/**
 * One tab as the sidebar settings store it: its tab key, its place within its section, and its
 * section (1: the tab bar, 0: the More list).
 */
data class TabEntry(
    val id: String,
    var position: Long,
    var section: Int,
)
