/*
 * Answers the video preview page by asking the meeting engine on each call rather than keeping
 * values. The computed confController, native and confInst properties resolve the SDK's current
 * meeting every time, and each getter or action forwards to the conference native or meeting
 * service with it. Presets go through one lazily built VideoPreviewDataSource, which
 * checkAudioType also uses to confirm an audio type from the preview status, the audio mode and
 * the network status. The background download's status is mapped to a string resource.
 */
package us.zoom.component.businessline.meeting.feature.joinflow.videopreview

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.confapp.CmmUserNameTag
import com.belrozo.videobox.confapp.ConfAppProtos
import com.belrozo.videobox.ptapp.MeetingInfoProtos
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.utils.AudioManager2
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.features.joinflow.avpreview.api.AvPreviewDataSource
import us.zoom.component.features.joinflow.videopreview.api.VideoPreviewApi
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.libtools.utils.ShareOutStatusUtils
import us.zoom.videomeetings.R

/**
 * The meeting side of the video preview page, as the engine answers it for the current meeting.
 */
class ZmVideoPreviewAPI(
    private val appCtx: Context,
    private val mainScope: CoroutineScope,
    private val eventBus: MeetingEventBus,
    private val sdk: MeetingSdk,
) : VideoPreviewApi {

    /**
     * A getter, not a stored field: each read goes back to the SDK, so native, confInst and
     * everything built on them follow whichever meeting is current when called.
     */
    private val confController get() = sdk.getMeetingApi().confController

    private val native get() = confController.confInstNative

    private val confInst get() = confController.currentConfInstInfo

    /**
     * Created on first read and then reused, so presets set by the page and by checkAudioType
     * reach the engine through the same source.
     */
    override val avPreviewDataSource: AvPreviewDataSource by lazy { VideoPreviewDataSource(sdk) }

    override val meetingItemProtoData: MeetingInfoProtos.MeetingInfoProto?
        get() = confController.meetingService.getMeetingInfo(confInst)

    override val launchReason: Int
        get() = native.getLaunchReason(confInst)

    override val isLoginUser: Boolean
        get() = native.isLoginUser(confInst)

    override val needDownloadVBItemStatus: Int
        get() = native.getVBDownloadStatus(confInst)

    /**
     * Audio that connects by itself picks its kind: call me (mode 2) the phone, where offered; by
     * the network (mode 3) VoIP on Wi-Fi and the phone on mobile data, where offered.
     */
    override fun checkAudioType() {
        // With no preview status, nothing is confirmed.
        val status = getAVPreviewStatus() ?: return
        // Only modes 2 and 3 act; any other mode keeps the current audio choice. Example: mode 3,
        // network status 2 and phone available confirm type 3.
        when (AudioManager2.getAudioMode()) {
            2 -> if (status.phoneAvailable) avPreviewDataSource.userConfirmAudioType(3)
            // Network statuses other than 1 and 2 confirm nothing.
            3 -> when (ShareOutStatusUtils.getStatus(appCtx)) {
                1 -> if (status.voipAvailable) avPreviewDataSource.userConfirmAudioType(2)
                2 -> if (status.phoneAvailable) avPreviewDataSource.userConfirmAudioType(3)
            }
        }
    }

    override fun getAVPreviewStatus(): ConfAppProtos.AVPreviewStatus? = native.getAvPreviewStatus(confInst, false)

    override fun getDisplayedName(): String? = native.getMyScreenName(confInst)

    override fun needPromptInputScreenName(): Boolean = native.needPromptInputScreenName(confInst)

    override fun isAlwaysShowPreview(): Boolean = native.isAlwaysShowPreview(confInst)

    override fun getUserNameTag(): CmmUserNameTag = native.getMyNameTag(confInst)

    override fun showVBDownloadPanel(): Boolean = native.needPromptVBDownload(confInst)

    /** The background download's text: downloading (1), failed (2), done (3). */
    override fun getDownloadVBDesc(): String = appCtx.getString(
        when (needDownloadVBItemStatus) {
            // Each call rereads the status from the engine; any value outside 1 to 3, such as 0,
            // gets the unknown-error text.
            1 -> R.string.zm_lbl_start_preview_host_select_vb_downloading_branding_270155
            2 -> R.string.zm_lbl_start_preview_host_select_vb_download_fail_branding_270155
            3 -> R.string.zm_lbl_start_preview_host_select_vb_download_success_branding_270155
            else -> R.string.zm_alert_unknown_error
        }
    )

    override fun setInterceptVB(intercept: Boolean) {
        native.setInterceptVB(confInst, intercept)
    }

    /** No terms or privacy link is known here. */
    override fun getTermsofServiceUrl(): String? = null

    override fun getPrivacyPolicyUrl(): String? = null

    override fun notifyPTStartLogin(reason: String?) {
        // The engine is told first, and then the login component's session state starts its login.
        native.notifyStartLogin(confInst, reason)
        sdk.getMeetingApi().loginComponent.sessionState.startLogin()
    }

    override fun requestLeaveMeeting(activity: FragmentActivity?) {
        MeetingUtils.leaveMeeting()
    }

    override fun dismiss(host: ComposeHost) {
        host.requestClosePage(null)
    }

    /**
     * The always-show flag is first here but last in the native call, so keep that order in mind
     * when changing either signature.
     */
    override fun joinMeetingClick(isAlwaysShow: Boolean, screenName: String?, isVideoOn: Boolean, isAudioOn: Boolean) {
        native.confirmAVPreview(confInst, screenName, isVideoOn, isAudioOn, isAlwaysShow)
    }
}
