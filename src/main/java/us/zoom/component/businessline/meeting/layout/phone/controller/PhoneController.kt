package us.zoom.component.businessline.meeting.layout.phone.controller

import android.content.Context
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * The phone layout's root page's controller, as the layout DI container builds it
 * (`phoneRootPageController`). Its page, ZmPhoneRootPage, is not in yet; the route and reaction
 * state it reads (currentRoute, setCurrentRoute, reactionState) come with it.
 */
class PhoneController(
    sdk: MeetingSdk,
    eventBus: MeetingEventBus,
    private val appCtx: Context
) : ZmAbsComposePageController() {
    override val context: Context
        get() = appCtx
}
