/*
 * Single LazyColumn item that draws the page's unassigned-room label. It passes along the boStatus
 * value fixed when this object was built, so the label reflects that status until a new object is
 * made.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class RoomListItemContent(
    private val page: ZmCreateBOPage,
    private val boStatus: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        page.unAssignedRoomLabel(boStatus)
                            }
}
