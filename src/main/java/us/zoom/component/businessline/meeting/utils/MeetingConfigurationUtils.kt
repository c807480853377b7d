package us.zoom.component.businessline.meeting.utils

import us.zoom.core.helper.Logger2

/**
 * The meeting screen's configuration changes (rotation, size, fold). The pages follow the window's
 * size and fold through the screen itself; nothing else in the meeting keeps a configuration.
 */
object MeetingConfigurationUtils {
    private const val TAG = "MeetingConfigurationUtils"

    fun onConfigurationChanged() {
        Logger2.info(TAG, "onConfigurationChanged called")
    }
}
