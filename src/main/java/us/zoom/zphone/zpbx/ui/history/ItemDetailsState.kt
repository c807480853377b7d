package us.zoom.zphone.zpbx.ui.history

import us.zoom.zphone.zpbx.history.CallLogBean
import us.zoom.zphone.zpbx.ui.CallMenuItem

/**
 * The context menu of one call history row: its position and call log, the actions offered, the
 * lines shown above them (duration, time, park time, ...) and the name the menu is titled with.
 */
data class ItemDetailsState(
    val position: Int,
    val item: CallLogBean,
    val menuItems: List<CallMenuItem>,
    val tipList: List<String>,
    val displayName: String?,
)
