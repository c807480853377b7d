/*
 * Adds the move-to-room entries to a LazyColumn as one item per paged entry. A single
 * MoveToRoomItemContent chooses for each index whether to draw the main-session row or a room row.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmMoveToRoomItem

internal class MoveToRoomItemList(
    private val rooms: LazyPagingItems<ZmMoveToRoomItem>,
    private val page: ZmCreateBOPage,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // The count comes from itemCount when this builder runs, so the number of rows matches the
        // current paging snapshot.
        MoveToRoomItemContent(rooms,page).let { content ->
            lazyColumn.items(count = rooms.itemCount, itemContent = { content(this, it) })
        }
    }
}
