package us.zoom.component.businessline.meeting.feature.scene.shareviewer

import us.zoom.component.businessline.meeting.MeetingComponent

/**
 * The meeting's share viewer as the common share manager tells it whether this client views a
 * share: the running meeting's share viewer manager hears it as a receiving status change.
 */
class ShareViewer private constructor() {

    fun setShareViewing(viewing: Boolean) {
        MeetingComponent.container.dependencyContainer.shareViewerMgr.onReceivingShareStatusChanged(viewing)
    }

    companion object {
        private val instance = ShareViewer()

        fun getInstance(): ShareViewer = instance
    }
}
