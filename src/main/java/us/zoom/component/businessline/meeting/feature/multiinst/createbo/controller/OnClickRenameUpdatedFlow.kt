package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem
import us.zoom.videomeetings.R

internal class OnClickRenameUpdatedFlow(
    private val roomItem: ZmRoomLabelItem,
    private val controller: ZmCreateBOPageController,
) : suspend (ZmRoomLabelItem) -> ZmRoomLabelItem {
    override suspend fun invoke(updatedRoomItem: ZmRoomLabelItem): ZmRoomLabelItem {
        return if (updatedRoomItem.roomIdValue == roomItem.roomIdValue) {
           // A template-named room starts editing from the localized template name for its index,
           // not the stored name.
           val updateName = if( updatedRoomItem.templateNameValue) {
               controller.context.getString(R.string.zm_txt_template_room_name_528638, roomItem.indexValue)
           } else {
                roomItem.roomNameValue
            }
            updatedRoomItem.copy(
                editName = updateName,
                isRenaming = true,
            )
        } else {
            // Every other room leaves renaming, so at most one room is in rename mode.
            updatedRoomItem.copy(isRenaming = false)
        }
    }
}
