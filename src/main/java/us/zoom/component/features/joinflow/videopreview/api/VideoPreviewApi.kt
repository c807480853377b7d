package us.zoom.component.features.joinflow.videopreview.api

import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.confapp.CmmUserNameTag
import com.belrozo.videobox.confapp.ConfAppProtos
import com.belrozo.videobox.ptapp.MeetingInfoProtos
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.features.joinflow.avpreview.api.AvPreviewDataSource

/**
 * The meeting side of the video preview page: the meeting being joined, the user's name, the
 * preview's presets and status, the background download, and the join itself.
 */
interface VideoPreviewApi {
    val avPreviewDataSource: AvPreviewDataSource
    val meetingItemProtoData: MeetingInfoProtos.MeetingInfoProto?

    /**
     * Why the meeting screen was launched; 1 is a start of one's own meeting.
     */
    val launchReason: Int
    val needDownloadVBItemStatus: Int

    /** Whether the user is signed in; the page offers sign-in while not. */
    val isLoginUser: Boolean

    fun checkAudioType()
    fun getAVPreviewStatus(): ConfAppProtos.AVPreviewStatus?
    fun getDisplayedName(): String?
    fun needPromptInputScreenName(): Boolean
    fun isAlwaysShowPreview(): Boolean
    fun getUserNameTag(): CmmUserNameTag
    fun showVBDownloadPanel(): Boolean
    fun getDownloadVBDesc(): String
    fun setInterceptVB(intercept: Boolean)
    fun getTermsofServiceUrl(): String?
    fun getPrivacyPolicyUrl(): String?
    fun notifyPTStartLogin(reason: String?)
    fun requestLeaveMeeting(activity: FragmentActivity?)
    fun dismiss(host: ComposeHost)
    fun joinMeetingClick(isAlwaysShow: Boolean, screenName: String?, isVideoOn: Boolean, isAudioOn: Boolean)
}
