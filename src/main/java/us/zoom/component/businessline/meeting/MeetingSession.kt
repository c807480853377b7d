package us.zoom.component.businessline.meeting

import us.zoom.component.businessline.meeting.feature.scene.shareout.manager.ZmShareOutMgr
import us.zoom.component.businessline.meeting.feature.videoeffects.ZmVideoEffectsAPI

/**
 * The running meeting as its bars read it: the services that the meeting's dependency container
 * makes (the share-out manager, the video-effects api).
 */
class MeetingSession internal constructor() {
    val services = Services()

    class Services internal constructor() {
        internal val shareOut: ZmShareOutMgr
            get() = MeetingComponent.container.dependencyContainer.shareOutMgr

        val videoEffects: ZmVideoEffectsAPI
            get() = MeetingComponent.container.dependencyContainer.veMgr
    }
}
