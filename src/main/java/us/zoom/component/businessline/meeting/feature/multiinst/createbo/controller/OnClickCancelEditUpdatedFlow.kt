/*
 * Maps each room item. The room with the given id leaves name editing, and its editingName is
 * reset to its roomName, discarding the typed text. Other rooms pass through unchanged.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem

internal class OnClickCancelEditUpdatedFlow(
    private val roomId: Int,
) : suspend (ZmRoomLabelItem) -> ZmRoomLabelItem {
    override suspend fun invoke(roomItem: ZmRoomLabelItem): ZmRoomLabelItem {
        return if (roomItem.roomId == roomId) {
            roomItem.copy(editingName = roomItem.roomName, isEditingName = false)
        } else {
            roomItem
        }
    }
}
