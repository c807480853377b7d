/*
 * Flips the fold state of just the label matching a given room, so it can be mapped over a whole
 * label list.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem

internal object ZmRoomFoldUpdater {

    fun update(item: ZmRoomLabelItem, room: ZmRoomLabelItem): ZmRoomLabelItem {
        // Matching is by roomId alone, so clicking room 3 turns item 3's unFold from false to
        // true.
        return if (item.roomId == room.roomId) {
            item.copy(unFold = !item.unFold)
        } else {
            item
        }
    }
}
