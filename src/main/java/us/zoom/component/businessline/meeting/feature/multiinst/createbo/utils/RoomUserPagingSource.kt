/*
 * Loads one room's users a page at a time from the create-BO service and turns them into rows
 * through RoomUserListParser. Bad engine data is reported as a load error.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.utils

import androidx.paging.PagingSource
import androidx.paging.PagingState
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomUserItem
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder

/**
 * Pages one room's users out of the engine's create-BO service; pages count from 1. The users no
 * room holds (isUnAssignedUser) are the engine's room 0.
 */
class RoomUserPagingSource(
    private val isOrderByRoomName: Boolean = false,
    private val roomId: Int,
    private val isUnAssignedUser: Boolean = false,
) : PagingSource<Int, ZmRoomUserItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ZmRoomUserItem> {
        // The first load has no key, so it starts at page 1.
        val page = params.key ?: 1
        // A null list from the service ends paging with an empty page and no keys.
        val users = MeetingSdkHolder.getMeetingModule().getBoModule().getCreateBoService()
            .getRoomUsers(isOrderByRoomName, if (isUnAssignedUser) 0 else roomId, page, params.loadSize)
            ?: return LoadResult.Page(emptyList(), null, null)
        // A single user with join index 0 fails the whole page.
        val items = RoomUserListParser.parseRoomUsers(users)
            ?: return LoadResult.Error(IllegalStateException("room $roomId: users without join index"))
        // A short page is taken as the last one. For example, with loadSize 20 and 12 items,
        // nextKey is null.
        return LoadResult.Page(
            data = items,
            prevKey = if (page == 1) null else page - 1,
            nextKey = if (items.size < params.loadSize) null else page + 1,
        )
    }

    /**
     * With no refresh key, a refresh reloads from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ZmRoomUserItem>): Int? = null
}
