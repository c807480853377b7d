package us.zoom.component.businessline.meeting.feature.multiinst.createbo.data

/**
 * One entry of the move-to list: a room a user can be moved to, or (itemType 1) the main session.
 */
data class ZmMoveToRoomItem(
    val roomId: Int = 0,
    val roomName: String = "",
    val userCount: Int = 0,
    val askToJoin: Boolean = false,
    var selected: Boolean = false,
    val itemType: Int = 0,
    val onClick: () -> Unit = {},
)
