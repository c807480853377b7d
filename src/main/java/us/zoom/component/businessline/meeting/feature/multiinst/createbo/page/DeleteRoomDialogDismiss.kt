/*
 * Closes the delete-room dialog by hiding it and resetting the chosen room to a new
 * ZmRoomLabelItem. The next time the dialog opens, it does not start from the room left over here.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.runtime.MutableState
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem

internal class DeleteRoomDialogDismiss (private val showDeleteRoomDialog:MutableState<Boolean>,
                                       private val  deleteRoomItem: MutableState<ZmRoomLabelItem>): Function0<Unit>{
    override fun invoke() {
        showDeleteRoomDialog.value = false
        deleteRoomItem.value = ZmRoomLabelItem()
    }

}
