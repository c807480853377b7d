/*
 * Rename handler for one room label. It passes the captured label item to the page controller's
 * onClickRename and logs nothing.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem

internal class RoomLabelRenameAction (
    private val page: ZmCreateBOPage,
    private val item: ZmRoomLabelItem,
) : Function0<Unit> {
    override fun invoke() {
        page.controller.onClickRename(item)
    }
}
