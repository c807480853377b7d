/*
 * Move-to handler shared across user rows. It receives the tapped user when invoked and forwards
 * it to the page controller's onRoomUserMoveTo.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomUserItem

internal class RoomUserMoveToAction(
    private val page: ZmCreateBOPage,
) : Function1<ZmRoomUserItem, Unit> {
    override fun invoke(roomUserItem: ZmRoomUserItem) {
        page.controller.onRoomUserMoveTo(roomUserItem)
                    }
}
