package us.zoom.component.businessline.meeting.business

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.business.scenemgr.SceneManager
import us.zoom.component.businessline.meeting.system.SystemPermissionAgent
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

/**
 * The meeting's business center: the business pieces that the meeting DI container's child
 * containers share; of them, the containers take the scene manager, one for the meeting, which
 * tells the layout on the meeting's event bus when the scene changes.
 */
class BizCenter(
    context: Context,
    private val mainScope: CoroutineScope,
    meetingSdk: MeetingSdk,
    private val eventBus: MeetingEventBus,
    sysPermAgent: SystemPermissionAgent
) {
    val sceneManager: SceneManager by lazy { SceneManager(eventBus, mainScope) }
}
