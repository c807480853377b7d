package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem

internal class OnNameChangedUpdatedFlow(private val roomId:Int, private val newName:String) : suspend (ZmRoomLabelItem) -> ZmRoomLabelItem{
    override suspend fun invoke(roomItem: ZmRoomLabelItem): ZmRoomLabelItem {
        return if(roomItem.roomId == roomId) {
            // Only editingName changes, and roomName is left untouched. Rooms with another id pass
            // through.
            roomItem.copy(
                editingName = newName
            )
        } else {
            roomItem
        }
    }
}
