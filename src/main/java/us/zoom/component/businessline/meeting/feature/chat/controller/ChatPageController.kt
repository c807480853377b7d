package us.zoom.component.businessline.meeting.feature.chat.controller

import android.content.Context
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * The meeting chat page's controller: the page shows its label, so it keeps no state of its own.
 */
class ChatPageController(
    sdk: MeetingSdk,
    eventBus: MeetingEventBus,
    override val context: Context
) : ZmAbsComposePageController()
