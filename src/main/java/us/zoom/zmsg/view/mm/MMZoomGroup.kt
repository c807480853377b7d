package us.zoom.zmsg.view.mm

import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup

/**
 * What the lists show of a group chat or channel: whether it is a meeting's persistent chat (and of
 * a recurring meeting) and whether it is end-to-end encrypted.
 */
class MMZoomGroup(
    val groupName: String,
    val isPMCGroup: Boolean,
    val isPMCRecurring: Boolean,
    val isE2E: Boolean,
) {
    companion object {
        @JvmStatic
        fun initWithZoomGroup(zoomGroup: ZoomGroup, inst: MessengerInstance?): MMZoomGroup =
            MMZoomGroup(
                zoomGroup.groupName.orEmpty(),
                zoomGroup.isPMCGroup,
                zoomGroup.isPMCRecurring,
                zoomGroup.isE2EChat,
            )
    }
}
