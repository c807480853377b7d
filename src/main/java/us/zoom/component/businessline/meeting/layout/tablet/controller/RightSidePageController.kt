package us.zoom.component.businessline.meeting.layout.tablet.controller

import android.content.Context
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * The tablet layout's right-side page's controller, as the layout DI container builds it; the page
 * (RightSidePage) is absent, so it keeps no state.
 */
class RightSidePageController(
    sdk: MeetingSdk,
    eventBus: MeetingEventBus,
    private val appCtx: Context
) : ZmAbsComposePageController() {
    override val context: Context
        get() = appCtx
}
