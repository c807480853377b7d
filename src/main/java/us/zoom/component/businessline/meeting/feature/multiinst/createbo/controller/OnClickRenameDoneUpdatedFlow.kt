/*
 * Maps each room item, clearing isEditingName only on the item whose id matches the captured room.
 * Its editingName and roomName stay as they are, and other rooms pass through.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem

internal class OnClickRenameDoneUpdatedFlow(
    private val roomItem: ZmRoomLabelItem,
) : suspend (ZmRoomLabelItem) -> ZmRoomLabelItem {
    override suspend fun invoke(updatedRoomItem: ZmRoomLabelItem): ZmRoomLabelItem {
        return if (updatedRoomItem.roomId == roomItem.roomId) {
            updatedRoomItem.copy(isEditingName = false)
        } else {
            updatedRoomItem
        }
    }
}
