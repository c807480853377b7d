/*
 * Maps each room user item to a copy carrying the latest name, avatar and flag values from a map
 * of changed users keyed by joinIndex.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomUserItem

internal class OnBoRoomUserModifiedUpdatedPagingData(
    private val usersItemMap: Map<Long, ZmRoomUserItem>
) : suspend (ZmRoomUserItem) -> ZmRoomUserItem {
    override suspend fun invoke(roomUserItem: ZmRoomUserItem): ZmRoomUserItem {
        // A user missing from the map is returned as is, and fields outside the four copied keep
        // their old values.
        return usersItemMap[roomUserItem.joinIndex]?.let {
            roomUserItem.copy(
                userName = it.userName,
                userAvatarUrl = it.userAvatarUrl,
                isPanelistFlagShow = it.isPanelistFlagShow,
                isNotJoinedFlagShow = it.isNotJoinedFlagShow
            )
        } ?: roomUserItem
    }
}
