/*
 * Adds one lazy-list slot per unassigned user in the paging source and draws each as a
 * RoomUserRow. Tapping move-to logs the tap and asks the page controller to reassign that user.
 * The move-to button is hidden when boStatus is 3.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomUserItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.ui.RoomUserRow
import us.zoom.core.helper.Logger2

internal class UnAssignedRoomLabelList(private val lazyUnAssignUsersPagingItems: LazyPagingItems<ZmRoomUserItem>, private val boStatus: Int, private val page: ZmCreateBOPage) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The slot count follows itemCount, so it includes items that are not loaded yet.
        scope.items(lazyUnAssignUsersPagingItems.itemCount) {
            // Indexing here also tells the paging source which item was reached. A null item draws
            // nothing. reassign gets the original userItem, not the copy.
            lazyUnAssignUsersPagingItems[it]?.let { userItem ->
                RoomUserRow(userItem.copy(onClickMoveTo = {
                    Logger2.log("ZmRoomUserItem", ",onClickReAssign")
                    page.controller.reassign(userItem)
                }, canShowMoveToBtn = boStatus != 3))
            }
        }
    }
}
