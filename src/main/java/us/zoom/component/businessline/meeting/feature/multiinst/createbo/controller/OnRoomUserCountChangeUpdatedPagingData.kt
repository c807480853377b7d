/*
 * Maps each room item, refreshing userCount from the service for rooms whose id is a key in the
 * map. Other rooms pass through unchanged.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem

internal class OnRoomUserCountChangeUpdatedPagingData(
    private val roomItemMap: Map<Int, Int>,
    private val controller: ZmCreateBOPageController,
) : suspend (ZmRoomLabelItem) -> ZmRoomLabelItem {
    override suspend fun invoke(roomItem: ZmRoomLabelItem): ZmRoomLabelItem {
        // Only the presence of the id as a key matters here, since the count itself is read from
        // getRoomUserCount.
        return roomItemMap[roomItem.roomId]?.let {
            roomItem.copy(
                userCount = controller.sdk.getMeetingModule().getBoModule().getCreateBoService()
                    .getRoomUserCount(roomItem.roomId)
            )
        } ?: roomItem
    }
}
