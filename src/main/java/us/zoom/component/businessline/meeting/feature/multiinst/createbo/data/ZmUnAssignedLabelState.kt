package us.zoom.component.businessline.meeting.feature.multiinst.createbo.data

/** The unassigned users' label above the rooms: its name, how many users no room holds, and whether their list is open. */
data class ZmUnAssignedLabelState(
    val roomName: String = "",
    val userCount: Long = 0L,
    val expanded: Boolean = false,
)
