/*
 * Gives a Pager a new RoomUserPagingSource for one room on each call, because a Pager needs a
 * fresh source after every invalidation.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import androidx.paging.PagingSource
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomUserItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.utils.RoomUserPagingSource

internal class RoomUserPagingSourceFactory(
    private val roomId: Int,
) : () -> PagingSource<Int, ZmRoomUserItem> {
    /**
     * The source is built with isOrderByRoomName set to false.
     */
    override fun invoke(): PagingSource<Int, ZmRoomUserItem> = RoomUserPagingSource(
        isOrderByRoomName = false,
        roomId = roomId,
    )
}
