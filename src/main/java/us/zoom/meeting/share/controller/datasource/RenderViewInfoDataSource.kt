/*
 * Answers share-view rendering questions for one activity by reading static video and SDK helpers,
 * the share session in the shared DI holder, and a share controller host looked up through the
 * service bridge. When no host is registered, answers that depend on it fall back: PiP mode reads
 * as false and no share source is returned. The activity given to the constructor is the one the
 * host is asked about.
 */
package us.zoom.meeting.share.controller.datasource

import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.conference.module.confinst.ConfInstVideo
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper
import com.belrozo.videobox.sdk.SdkHelper
import us.zoom.bridge.ServiceBridge
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.utils.MeetingSdkUtils
import us.zoom.module.api.meeting.IMeetingShareControllerHost
import us.zoom.share.base.ShareBaseContext
import us.zoom.share.base.data.ShareSourceInfo
import us.zoom.uicommon.datasource.BaseLifecycleDataSource

class RenderViewInfoDataSource(lifeOwner: FragmentActivity) :
    BaseLifecycleDataSource<FragmentActivity>(lifeOwner) {
    companion object {
        private const val TAG = "RenderViewInfoDataSource"
    }

    /**
     * Wraps the meeting instance from the shared DI container as a ConfInstInfo.
     */
    private fun getMeetingComponent(): ConfInstInfo {
        return MeetingSdkUtils.toConfInstInfo(
            ShareBaseContext.ShareBaseHolder.di.container.meetingInstance,
        )
    }

    /**
     * Looked up on every call rather than cached, so each answer reflects whichever host is
     * registered at that moment.
     */
    private fun getShareControllerHost(): IMeetingShareControllerHost? {
        return ServiceBridge.getInstance().getService(IMeetingShareControllerHost::class.java)
    }

    /**
     * Reads as false when no host is registered, so the activity is then treated as not being in
     * PiP.
     */
    private fun isPipModeActive(): Boolean {
        val host = getShareControllerHost()
        return if (host != null) host.isPipMode(getLifecycleOwner()) else false
    }

    /**
     * The current PiP state is passed so the helper can pick which video to subscribe to in the
     * share view.
     */
    fun getVideoToSubscribe(): ConfInstVideo {
        return ZmVideoMultiInstHelper.getProperVideoToSubscribeInShareView(isPipModeActive())
    }

    fun getProperShareSource(): ShareSourceInfo? {
        val host = getShareControllerHost()
        if (host == null) return null
        // The host returns a pair; a null pair gives null, otherwise first and second go to
        // ShareSourceInfo.create in that order.
        val data = host.getProperShareSource(getLifecycleOwner()) ?: return null
        return ShareSourceInfo.create(data.first, data.second)
    }

    fun isFeatureEnabled() = SdkHelper.isEnabled()

    fun isMultiInstSupported() = ZmVideoMultiInstHelper.isMultiInstSupported()

    /**
     * True if either the DI share session is sharing or the multi-instance helper reports sharing.
     */
    fun isShareActive(): Boolean {
        return ShareBaseContext.ShareBaseHolder.di.shareSession.isSharing ||
            ZmVideoMultiInstHelper.isMultiInstSharing()
    }

    fun isVideoMultiInstEnabled() = ZmVideoMultiInstHelper.isMultiInstVideoEnabled()
}
