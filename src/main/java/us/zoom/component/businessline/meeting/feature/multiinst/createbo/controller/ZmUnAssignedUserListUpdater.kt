/*
 * Publishes a new set of unassigned users by replacing the paging data held by the controller.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import androidx.paging.PagingData
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomUserItem

internal object ZmUnAssignedUserListUpdater {

    fun update(
        controller: ZmCreateBOPageController,
        data: PagingData<ZmRoomUserItem>
    ) {
        // The previous value is replaced outright, with nothing merged.
        controller.unAssignedUserPagingData.value = data
    }
}
