/*
 * Maps a room item to its updated form using a map of changed rooms keyed by roomId; rooms without
 * an entry pass through unchanged. For a matched room whose updated count is zero, it first clears
 * the controller's user state for that room. For an unfolded room, it also fetches and parses
 * users from the service and pushes them into the controller's paging data. It then copies the new
 * name, count, template flag and index.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.utils.RoomUserListParser

internal class OnBoRoomModifiedUpdatedPagingData(
    private val roomItemMap: Map<Int, ZmRoomLabelItem>,
    private val controller: ZmCreateBOPageController
) : suspend (ZmRoomLabelItem) -> ZmRoomLabelItem {
    override suspend fun invoke(roomItem: ZmRoomLabelItem): ZmRoomLabelItem {
        var room = roomItem
        roomItemMap[room.roomId]?.let { updatedItem ->
            if (updatedItem.userCount.toInt() == 0) {
                controller.removeRoomUsersState(updatedItem.roomId)
            }
            // An expanded room reloads its first page of users with the updated count
            if (roomItem.unFold && roomItem.userCount <= updatedItem.userCount + controller.userCountOffset) {
                val result = controller.sdk.getMeetingModule().getBoModule().getCreateBoService().getRoomUsers(
                    false,
                    roomItem.roomId,
                    1,
                    updatedItem.userCount.toInt()
                )
                // A null fetch or a failed parse skips the refresh, but the room's fields are
                // still updated below.
                result?.let {
                    val roomUserList = RoomUserListParser.parseRoomUsers(result)
                    if (roomUserList != null) {
                        controller.refreshRoomUserPagingData(
                            roomItem.roomId,
                            roomUserList
                        )
                    }
                }
            }
            // Fields such as unFold keep their values from roomItem.
            room = roomItem.copy(
                roomName = updatedItem.roomName,
                userCount = updatedItem.userCount,
                isTemplateName = updatedItem.isTemplateName,
                index = updatedItem.index
            )
        }
        return room
    }
}
