/*
 * Filter predicate over room items: it returns true, keeping the room, only when its roomId is not
 * in the removed ids.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem

internal class OnBoRoomRemovedUpdatedPagingData(
    private val roomIds: IntArray,
) : suspend (ZmRoomLabelItem) -> Boolean {
    override suspend fun invoke(roomItem: ZmRoomLabelItem): Boolean {
        return roomItem.roomId !in roomIds
    }
}
