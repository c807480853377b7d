/*
 * Collects one room's user pages, cached in the controller's paging scope, and hands each emission
 * and its room id to updateRoomUsersPagingData.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import androidx.paging.Pager
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomUserItem

internal suspend fun collectRoomUsersPagingData(userPager: Pager<Int, ZmRoomUserItem>, controller: ZmCreateBOPageController, roomId: Int) {
    // Any exception thrown during collection ends it without being rethrown.
    try {
        // collectLatest cancels handling of an older page set when a newer one arrives.
        userPager.flow.cachedIn(controller.pagingScope)
            .collectLatest { data ->
                updateRoomUsersPagingData(controller, roomId, data)
            }
    } catch (_: Exception) {
        // do nothing
    }
}
