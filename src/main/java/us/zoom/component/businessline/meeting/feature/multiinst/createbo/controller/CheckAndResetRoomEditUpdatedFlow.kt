package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem

/**
 * Helper for checkAndResetRoomEdit.
 * Returns a copy of the item with canEditWhileStart cleared.
 */
internal fun ZmRoomLabelItem.resetRoomEdit(): ZmRoomLabelItem =
    copy(canEditWhileStart = false)
