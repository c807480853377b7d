/*
 * Draws one row of the move-to-room list from the paged entry at the given index. An entry of the
 * main-session type is drawn by the page's own main-session renderer and uses none of the entry's
 * data. Any other loaded entry is drawn as a room row, with a copy whose click is bound to that
 * room and the page.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmMoveToRoomItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.ui.renderMoveToRoomItem

internal class MoveToRoomItemContent(
    private val rooms: LazyPagingItems<ZmMoveToRoomItem>,
    private val page: ZmCreateBOPage,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = rooms[index]
        // item type 1 is rendered as the main session row
        if (item != null && item.itemType == 1) {
            // renderMoveMainSession resolves in the page's scope and takes no arguments.
            with(page) {
                renderMoveMainSession()
            }
        } else {
            // Null entries, meaning placeholders that are not yet loaded, reach this branch and
            // are skipped, so no row is drawn for them.
            if (item != null) {
                // Replacing onClick on the copy makes the rendered row pass its own room to the
                // controller when tapped.
                renderMoveToRoomItem(
                    item.copy(
                        onClick = MoveToRoomSelectAction(
                            page,
                            item,
                        ),
                    ),
                )
            }
        }
    }
}
