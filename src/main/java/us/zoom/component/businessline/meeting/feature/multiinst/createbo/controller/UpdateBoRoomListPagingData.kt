/*
 * Publishes the latest breakout room list page data to the controller's boRoomListState.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import androidx.paging.PagingData
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem

// ──────────────────────────────────────────────────────────────────────
// BO Room List Paging Logic
// ──────────────────────────────────────────────────────────────────────

internal fun updateBoRoomListPagingData(controller: ZmCreateBOPageController, data: PagingData<ZmRoomLabelItem>) {
    // Each call replaces the previous value rather than merging with it.
    controller.boRoomListState.value = data
}
