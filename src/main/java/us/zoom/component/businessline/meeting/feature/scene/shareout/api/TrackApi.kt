package us.zoom.component.businessline.meeting.feature.scene.shareout.api

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.feature.shareout.api.ShareOutTracker
import us.zoom.share.base.data.CloudFileType

/**
 * Hands the share-out events to the engine's share part, which records them for the current
 * conference: the kind shared (by its name), and the screen share's start, stop and rotation.
 */
class TrackApi : ShareOutTracker {

    private fun shareMgr() = MeetingSdkHolder.getInstance().getShareController().getShareMgr()

    private fun confInst() = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()

    override fun trackShareType(type: CloudFileType) {
        shareMgr().trackShareType(confInst(), type.toString())
    }

    override fun trackScreenShareRotate() {
        shareMgr().trackScreenShareRotate(confInst())
    }

    override fun trackScreenShareStart() {
        shareMgr().trackScreenShareStart(confInst())
    }

    override fun trackScreenShareStop() {
        shareMgr().trackScreenShareStop(confInst())
    }
}
