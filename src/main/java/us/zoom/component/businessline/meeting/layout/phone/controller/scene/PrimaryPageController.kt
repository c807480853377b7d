package us.zoom.component.businessline.meeting.layout.phone.controller.scene

import android.content.Context
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * The phone layout's primary scene page's controller (`primaryPageController`); nothing shows a
 * primary page yet, so it keeps no state.
 */
class PrimaryPageController(
    sdk: MeetingSdk,
    eventBus: MeetingEventBus,
    private val appCtx: Context
) : ZmAbsComposePageController() {
    override val context: Context
        get() = appCtx
}
