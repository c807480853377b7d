/*
 * Sends a room's collected user page data into the flow that the controller keeps for that room
 * id.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import androidx.paging.PagingData
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomUserItem

// ──────────────────────────────────────────────────────────────────────
// Room Users Logic
// ──────────────────────────────────────────────────────────────────────

internal suspend fun updateRoomUsersPagingData(controller: ZmCreateBOPageController, roomId: Int, data: PagingData<ZmRoomUserItem>) {
    val pagingData = controller.roomUserPagingDataList[roomId]
    // The data is dropped when the controller holds no flow for roomId.
    pagingData?.emit(data)
}
