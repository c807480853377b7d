/*
 * Fold handler for one room label. It logs the tap, then sends the captured label item to the page
 * controller's onClickFold, so the controller decides the new folded state.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem
import us.zoom.core.helper.Logger2

internal class RoomLabelFoldAction(
    private val page: ZmCreateBOPage,
    private val item: ZmRoomLabelItem,
) : Function0<Unit> {
    override fun invoke() {
        Logger2.log(
            "roomLabelItems",
            ",onClickFold",
        )
        page.controller.onClickFold(item)
    }
}
