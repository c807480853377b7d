package com.belrozo.videobox.provider.deeplink

import com.belrozo.videobox.service.ISimpleActivityCategeryService
import us.zoom.annotation.ZmRoute
import us.zoom.core.helper.DeviceModeHelper

@ZmRoute(path = "/ui_common/service/simpleActivtiyCategory")
class SimpleActivityCategaryProvider : ISimpleActivityCategeryService {
    /**
     * Type 1 is checked first, so it gets the common activity even inside the meeting process.
     */
    override fun getSimpleActivityPath(processType: Int): String {
        // Type 1 always uses the common activity, type 2 the meeting one; any other type follows the current process.
        return if (processType != 1 && (processType == 2 || DeviceModeHelper.isMeetingProcess())) {
            "/videobox/activity/simpleMeeting"
        } else "/ui_common/activity/simpleActivity"
    }
}
