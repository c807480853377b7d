/*
 * Draws one row of the unassigned-user list in a LazyColumn. It looks up the paged user at the
 * given index and renders it with a copy of the item whose select callback is bound to that user
 * and the page. Selecting the row sends that user to the page controller.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomUserItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.ui.renderAssignToRoomUserRow

internal class AssignToRoomUserContent(
    private val unAssignUsers: LazyPagingItems<ZmRoomUserItem>,
    private val page: ZmCreateBOPage,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = unAssignUsers[index]
        // A null entry is a paging placeholder that has not loaded yet, so nothing is drawn for
        // that slot.
        if (item != null) {
            renderAssignToRoomUserRow(
                item.copy(
                    onSelectChanged = AssignToRoomUserSelectAction(
                        page,
                        item,
                    ),
                ),
            )
        }
    }
}
