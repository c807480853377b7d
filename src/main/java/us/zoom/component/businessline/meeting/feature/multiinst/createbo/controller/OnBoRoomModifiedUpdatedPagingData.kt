package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.utils.RoomUserListParser

/**
 * Maps each room in the paged list to its updated form. Rooms missing from roomItemMap pass
 * through unchanged.
 */
internal class OnBoRoomModifiedUpdatedPagingData(
    private val roomItemMap: Map<Int, ZmRoomLabelItem>,
    private val controller: ZmCreateBOPageController
) : suspend (ZmRoomLabelItem) -> ZmRoomLabelItem {
    override suspend fun invoke(roomItem: ZmRoomLabelItem): ZmRoomLabelItem {
        var room = roomItem
        roomItemMap[room.roomIdValue]?.let { updatedItem ->
            if (updatedItem.userCountValue.toInt() == 0) {
                controller.removeRoomUsersState(updatedItem.roomIdValue)
            }
            // An expanded room reloads its first page of users with the updated count
            if (roomItem.unFoldValue && roomItem.userCountValue <= updatedItem.userCountValue + controller.userCountOffset) {
                val result = controller.sdk.getMeetingModule().getBoModule().getCreateBoService().getRoomUsers(
                    false,
                    roomItem.roomIdValue,
                    1,
                    updatedItem.userCountValue.toInt()
                )
                // A null result, or a list the parser rejects, leaves the room's user paging data
                // as it was.
                result?.let {
                    val roomUserList = RoomUserListParser.parseRoomUsers(result)
                    if (roomUserList != null) {
                        controller.refreshRoomUserPagingData(
                            roomItem.roomIdValue,
                            roomUserList
                        )
                    }
                }
            }
            // Only name, count, template flag and index come from the update. Other fields of the
            // current item, such as its fold state, are kept.
            room = roomItem.copy(
                roomName = updatedItem.roomNameValue,
                userCount = updatedItem.userCountValue,
                templateName = updatedItem.templateNameValue,
                index = updatedItem.indexValue
            )
        }
        return room
    }
}
