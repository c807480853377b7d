/*
 * Click handler for one room in the move-to list. It logs the tap, then passes the room it
 * captured to the page controller's onUserRoomSelectChanged.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmMoveToRoomItem
import us.zoom.core.helper.Logger2

internal class MoveToRoomSelectAction(
    private val page: ZmCreateBOPage,
    private val currentItem: ZmMoveToRoomItem,
) : Function0<Unit> {
    override fun invoke() {
        Logger2.log(
            "ZmRoomUserItem",
            ",onUserRoomSelectChanged",
        )
        // The room passed on is the one bound when the row was drawn.
        page.controller.onUserRoomSelectChanged(currentItem)
    }
}
