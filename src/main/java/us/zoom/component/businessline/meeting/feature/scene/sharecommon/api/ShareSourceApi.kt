package us.zoom.component.businessline.meeting.feature.scene.sharecommon.api

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder

/** The meeting's side of the share source part: the engine's share session of the current conference. */
class ShareSourceApi : us.zoom.meeting.sharesource.api.ShareSourceApi {

    /** The current conference's share session has started (another instance type has none here). */
    override fun isShareSessionCompleted(instanceType: Int): Boolean {
        val controller = MeetingSdkHolder.getInstance().getConfInstController()
        val confInst = controller.getCurConfInst()
        return confInst.confInstType == instanceType && controller.getConfContextNative().isShareSessionStarted(confInst)
    }

    /** Whether the engine keeps web whiteboards out of the current conference's viewable shares. */
    override fun shouldBlockWebWb(): Boolean {
        val sdk = MeetingSdkHolder.getInstance()
        return sdk.getShareController().getShareMgr().isWebWhiteboardBlocked(sdk.getConfInstController().getCurConfInst())
    }
}
