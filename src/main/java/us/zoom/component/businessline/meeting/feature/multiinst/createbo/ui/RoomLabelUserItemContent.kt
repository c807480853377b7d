/*
 * Draws the paged user at the given index as a RoomUserRow inside a lazy item. The label item's
 * boStatus decides whether the move-to button shows.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomUserItem
import us.zoom.core.helper.Logger2

@Composable
fun LazyItemScope.RoomLabelUserItemContent(
    index: Int,
    userPagingItems: LazyPagingItems<ZmRoomUserItem>,
    labelItem: ZmRoomLabelItem,
    onClickMoveTo: ZmRoomUserItem.() -> Unit
) {
    // A null, not yet loaded item draws nothing. The click handler logs, then calls onClickMoveTo
    // with the original userItem as receiver. The button is hidden when boStatus is 3.
    userPagingItems[index]?.let { userItem ->
        RoomUserRow(userItem.copy(onClickMoveTo = {
            Logger2.log("ZmRoomUserItem", ",onClickReAssign")
            onClickMoveTo(userItem)
        }, canShowMoveToBtn = labelItem.boStatus != 3))
    }
}
