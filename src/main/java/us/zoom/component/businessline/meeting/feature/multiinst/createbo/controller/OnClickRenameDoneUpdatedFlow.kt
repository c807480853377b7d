package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem

internal class OnClickRenameDoneUpdatedFlow(
    private val roomItem: ZmRoomLabelItem,
) : suspend (ZmRoomLabelItem) -> ZmRoomLabelItem {
    override suspend fun invoke(updatedRoomItem: ZmRoomLabelItem): ZmRoomLabelItem {
        return if (updatedRoomItem.roomId == roomItem.roomId) {
            // The typed name becomes the room's name (an empty field keeps the old one); other rooms
            // are unchanged.
            updatedRoomItem.copy(
                isEditingName = false,
                roomName = updatedRoomItem.editingName.ifEmpty { updatedRoomItem.roomName },
                isTemplateName = updatedRoomItem.isTemplateName && updatedRoomItem.editingName.isEmpty(),
            )
        } else {
            updatedRoomItem
        }
    }
}
