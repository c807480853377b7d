/*
 * Supplies unassigned-user paging sources; the object is itself the factory function, so it fits
 * wherever a `() -> PagingSource` lambda is expected.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import androidx.paging.PagingSource
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomUserItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.utils.RoomUserPagingSource

internal object UnAssignedUserPagerFactory: () -> PagingSource<Int, ZmRoomUserItem>{
    override fun invoke(): PagingSource<Int, ZmRoomUserItem> {
        // Each call builds a new source because a Paging library source cannot be reused once it
        // is invalidated.
        return RoomUserPagingSource(isUnAssignedUser = true, roomId = 0)
    }
}
