package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import androidx.paging.PagingData
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmMoveToRoomItem

/**
 * Helper for getMoveToRoomListPagingData – sets the collected paging data on the controller.
 */
internal fun updateMoveToRoomPagingData(controller: ZmCreateBOPageController, data: PagingData<ZmMoveToRoomItem>) {
    // Replaces the whole value, so observers only ever see the latest PagingData and earlier ones
    // are dropped.
    controller.moveToRoomPagingData.value = data
}
