package us.zoom.component.businessline.meeting.utils

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem

object ZmRoomLabelUtils {
    /** The room's shown name; empty when no room is chosen. */
    fun getRoomName(room: ZmRoomLabelItem?): String = room?.roomName.orEmpty()
}
