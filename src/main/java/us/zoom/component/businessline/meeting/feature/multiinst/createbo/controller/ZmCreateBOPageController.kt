package us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller

import android.content.Context
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * The create-BO page's controller in the form its two DI containers build it (`pageController`,
 * `createBoPageController`; nothing reads either). The page ZmCreateBOPage builds its own in
 * another form, (accountId, confInstType, confAccountId, scene, page), and reads some twenty
 * members (paging flows, handlers, the engine's create-BO service), which come in with that page.
 */
class ZmCreateBOPageController(
    sdk: MeetingSdk,
    eventBus: MeetingEventBus,
    override val context: Context
) : ZmAbsComposePageController()
