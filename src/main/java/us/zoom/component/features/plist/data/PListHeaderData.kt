package us.zoom.component.features.plist.data

/**
 * The header of the participants list: which buttons show, and its open "more" menu (null when
 * closed).
 */
data class PListHeaderData(
    val isSearchVisible: Boolean = false,
    val isInviteVisible: Boolean = false,
    val isMoreVisible: Boolean = false,
    val menuGroups: PListMenuGroups? = null,
)
