package us.zoom.component.businessline.meeting.layout.common.controller

import android.content.Context
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * The pop-up page's content controller, as the layout DI container builds it
 * (`popupContentPageController`). Its page ZmMeetingContentPage is absent and its caller,
 * ZmMeetingPopupPage, is not in yet; the route it hands on (updateRoute) comes with them.
 */
class MeetingPopupContentController(
    sdk: MeetingSdk,
    eventBus: MeetingEventBus,
    private val appCtx: Context
) : ZmAbsComposePageController() {
    override val context: Context
        get() = appCtx
}
