package us.zoom.component.businessline.meeting.utils

import us.zoom.uicommon.utils.TimeUtils

object BoTimeUtils {
    /** The open rooms' time left, in seconds, as the tree's countdowns show it ("mm:ss", "h:mm:ss"). */
    fun formatTime(seconds: Long): String = TimeUtils.formatCountdown(seconds)
}
