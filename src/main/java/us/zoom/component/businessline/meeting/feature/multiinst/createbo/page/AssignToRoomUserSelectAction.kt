package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomUserItem
import us.zoom.core.helper.Logger2

/**
 * Row handler for one unassigned user in the assign panel; forwards that user to the page controller
 * when the row or its checkbox is tapped.
 */
internal class AssignToRoomUserSelectAction(
    private val page: ZmCreateBOPage,
    private val currentItem: ZmRoomUserItem,
) : Function0<Unit> {
    override fun invoke() {
        Logger2.log(
            "ZmRoomUserItem",
            ",onRoomUserSelectChanged",
        )
        // Passes the item captured when the row was built, not the copy that holds this action.
        page.controller.onRoomUserSelectChanged(currentItem)
    }
}
