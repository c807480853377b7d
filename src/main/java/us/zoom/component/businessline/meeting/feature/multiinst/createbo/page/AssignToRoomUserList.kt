/*
 * Adds the unassigned users to a LazyColumn as one item per paged entry. A single
 * AssignToRoomUserContent, sharing the same paging items and page, draws every row.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomUserItem

internal class AssignToRoomUserList(
    private val unAssignUsers: LazyPagingItems<ZmRoomUserItem>,
    private val page: ZmCreateBOPage,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // One content object serves every index. The item count is read from itemCount each time
        // this builder runs, so rows follow the latest paging snapshot.
        AssignToRoomUserContent(unAssignUsers,page).let { content ->
            lazyColumn.items(
                count = unAssignUsers.itemCount,
                itemContent = { content(this, it) },
            )
        }
    }
}
