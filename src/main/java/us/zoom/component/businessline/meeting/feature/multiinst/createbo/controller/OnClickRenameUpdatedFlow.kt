/*
 * Maps each room item to put the chosen room into name-editing mode. Its editingName is seeded
 * with a template text built from the room index, or with its current name.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem
import us.zoom.videomeetings.R

internal class OnClickRenameUpdatedFlow(
    private val roomItem: ZmRoomLabelItem,
    private val controller: ZmCreateBOPageController,
) : suspend (ZmRoomLabelItem) -> ZmRoomLabelItem {
    override suspend fun invoke(updatedRoomItem: ZmRoomLabelItem): ZmRoomLabelItem {
        return if (updatedRoomItem.roomId == roomItem.roomId) {
           // isTemplateName is read from the item being mapped, while the index and roomName come
           // from the captured roomItem.
           val updateName = if( updatedRoomItem.isTemplateName) {
               controller.context.getString(R.string.zm_txt_template_room_name_528638, roomItem.index)
           } else {
                roomItem.roomName
            }
            updatedRoomItem.copy(
                editingName = updateName,
                isEditingName = true,
            )
        } else {
            // Every non-matching room is taken out of editing mode, so only the chosen room stays
            // editable.
            updatedRoomItem.copy(isEditingName = false)
        }
    }
}
