package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import androidx.paging.Pager
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmMoveToRoomItem

/**
 * Helper for getMoveToRoomListPagingData – collects paging data into the controller.
 * Exceptions thrown while collecting are ignored.
 */
internal suspend fun collectMoveToRoomListPagingData(userPager: Pager<Int, ZmMoveToRoomItem>, controller: ZmCreateBOPageController) {
    // Any Exception ends collection without reaching the caller, and the last value set stays in
    // place.
    try {
        // cachedIn keeps loaded pages alive in pagingScope so re-collection does not reload them.
        // collectLatest cancels handling of an older emission when a newer one arrives.
        userPager.flow.cachedIn(controller.pagingScope)
            .collectLatest { data ->
                updateMoveToRoomPagingData(controller, data)
            }
    } catch (_: Exception) {
        // do nothing
    }
}
