package us.zoom.component.businessline.meeting.feature.multiinst.createbo.utils

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomUserItem
import us.zoom.component.sdk.meetingsdk.api.bo.BoRoomUser

/**
 * Turns the engine's users of a room into the page's rows.
 */
object RoomUserListParser {

    /** Null when the engine handed users without a join index, which no row can be keyed on. */
    fun parseRoomUsers(users: List<BoRoomUser>): List<ZmRoomUserItem>? {
        if (users.any { it.joinIndex == 0L }) return null
        return users.map {
            ZmRoomUserItem(
                userName = it.userName,
                userAvatarUrl = it.avatarUrl,
                joinIndex = it.joinIndex,
                isPanelistFlagShow = it.isPanelist,
                isNotJoinedFlagShow = !it.isJoined,
                currentInRoomId = it.roomId,
            )
        }
    }
}
