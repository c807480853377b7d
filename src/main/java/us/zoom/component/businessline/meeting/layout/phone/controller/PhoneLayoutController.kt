package us.zoom.component.businessline.meeting.layout.phone.controller

import android.content.Context
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * The phone layout's controller: the layout (ZmPhoneLayout) shows the root, control and tip pages,
 * each with its own controller from the layout DI container, so it keeps no state of its own.
 */
class PhoneLayoutController(
    sdk: MeetingSdk,
    eventBus: MeetingEventBus,
    private val appCtx: Context
) : ZmAbsComposePageController() {
    override val context: Context
        get() = appCtx
}
