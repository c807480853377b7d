package us.zoom.component.businessline.meeting.layout.phone.controller.scene

import android.content.Context
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * The phone layout's active-speaker (ASL) scene page's controller: the page shows its scene's label, so
 * it keeps no state of its own.
 */
class AslPageController(
    sdk: MeetingSdk,
    eventBus: MeetingEventBus,
    private val appCtx: Context
) : ZmAbsComposePageController() {
    override val context: Context
        get() = appCtx
}
