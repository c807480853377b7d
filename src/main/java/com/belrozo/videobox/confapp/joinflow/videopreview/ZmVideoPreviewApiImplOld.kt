/*
 * Backs the video preview join screen by answering its queries and actions from several sources:
 * the meeting SDK's conf service for the current or default conf instance, the current
 * ConfInstanceMgr context, the video multi-instance helper and VideoEffectsManager. The preview
 * data source is built once from the SDK and reused, so audio choices made in checkAudioType land
 * on the same object the screen reads. The virtual background download status feeds both the panel
 * visibility check and the description text. Joining goes through the video session manager, and
 * leaving goes through the conference activity or a general helper. A missing conf context yields
 * defaults such as false, null or an empty tag instead of an exception.
 */
package com.belrozo.videobox.confapp.joinflow.videopreview

import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.confapp.CmmUserNameTag
import com.belrozo.videobox.confapp.ConfAppProtos
import com.belrozo.videobox.conference.model.helper.ConfModelHelper
import com.belrozo.videobox.conference.module.confinst.ConfInstanceMgr
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper
import com.belrozo.videobox.conference.ui.ConfActivity
import com.belrozo.videobox.monitorlog.MonitorLogHelper
import com.belrozo.videobox.ptapp.MeetingInfoProtos
import com.belrozo.videobox.util.NavigationPage
import com.belrozo.videobox.utils.meeting.UrlHelper
import us.zoom.component.businessline.meeting.feature.joinflow.videopreview.VideoPreviewDataSource
import us.zoom.component.businessline.meeting.utils.AudioManager2
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.features.joinflow.avpreview.api.AvPreviewDataSource
import us.zoom.component.features.joinflow.videopreview.api.VideoPreviewApi
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.core.helper.Logger2
import us.zoom.feature.videoeffects.VideoEffectsManager
import us.zoom.core.helper.AppContextHelper
import us.zoom.libtools.utils.ShareOutStatusUtils
import us.zoom.libtools.utils.StringUtils
import us.zoom.videomeetings.R

class ZmVideoPreviewApiImplOld(private val sdk : MeetingSdk) : VideoPreviewApi {
    private val TAG = "ZmVideoPreviewApiOldImpl"

    /**
     * Lazy, so one VideoPreviewDataSource is built from the SDK on first read and then reused;
     * checkAudioType depends on confirming audio on that same instance.
     */
    override val avPreviewDataSource: AvPreviewDataSource by lazy {
        VideoPreviewDataSource(sdk)
    }

    /**
     * Finds the current conf instance and asks the conf instance helper for its AV preview status;
     * a null result passes through, and checkAudioType then confirms nothing.
     */
    override fun getAVPreviewStatus(): ConfAppProtos.AVPreviewStatus?  {
        val c = sdk.meetingService.confService.currentConfInstInfo
        return sdk.meetingService.confService.confInstHelper.avPreviewStatus(c)
    }

    /**
     * Only audio connect types 2 and 3 do anything; any other type returns without touching the
     * preview and without logging.
     */
    override fun checkAudioType() {
        // 2: call me, 3: pick the audio type from the network type
        val audioType = AudioManager2.getAudioConnectType()
        if (audioType == 2) {
            // For type 2, confirms choice 3 only when the status reports phone available;
            // otherwise the let yields null, so the log shows null both when no status exists and
            // when phone is unavailable.
            val status = getAVPreviewStatus()?.let {
                if (it.phoneAvailable) {
                    avPreviewDataSource.userConfirmAudioType(3)
                    it
                } else null
            }
            Logger2.e(TAG, "[checkAudioType] CallMe, AVPreviewStatus=$status")
        } else if (audioType == 3) {
            val networkType = ShareOutStatusUtils.getNetworkType(AppContextHelper.getAppContext())
            // The also block keeps the status for the log whatever branch runs. Network type 1
            // with VoIP available confirms 2, and network type 2 with phone available confirms 3;
            // any other network type, or an unavailable option, confirms nothing.
            val status = getAVPreviewStatus()?.also {
                when(networkType) {
                    1 ->  {
                        if (it.voipAvailable) {
                            avPreviewDataSource.userConfirmAudioType(2)
                        }
                    }
                    2 -> {
                        if (it.phoneAvailable) {
                            avPreviewDataSource.userConfirmAudioType(3)
                        }
                    }
                    else -> Unit
                }
            }
            Logger2.e(TAG, "[checkAudioType] AutoSelect networkType= $networkType, AVPreviewStatus=$status")
        }
    }


    /**
     * Returns null when the current instance has no conf context; otherwise it returns the screen
     * name passed through StringUtils.safeString.
     */
    override fun getDisplayedName(): String? {
        val confContext = ConfInstanceMgr.getInstance().currentInstance.confContext
        return confContext?.let { StringUtils.safeString(it.myScreenName) }
    }

    override fun setInterceptVB(intercept: Boolean) {
        VideoEffectsManager.setIntercept(intercept)
    }

    /**
     * Unlike most lookups here, this reads the setting for the default conf instance, not the
     * current one.
     */
    override fun isAlwaysShowPreview(): Boolean {
        val c = sdk.meetingService.confService.defaultConfInstInfo
        return sdk.meetingService.uiService.settingsProvider.isAlwaysShowPreview(c)
    }

    override fun needPromptInputScreenName(): Boolean {
        val confContext = ConfInstanceMgr.getInstance().currentInstance.confContext
        return confContext?.needPromptInputScreenName() ?: false
    }

    /**
     * With no conf context, returns a newly constructed empty tag instead of null.
     */
    override fun getUserNameTag(): CmmUserNameTag {
        val confContext = ConfInstanceMgr.getInstance().currentInstance.confContext
            ?: return CmmUserNameTag()
        return confContext.myNameTag
    }

    /**
     * Maps the status from needDownloadVBItemStatus and the two prompt flags to a string. Statuses
     * 1, 3 and 2 each pick the summit-preview text when that prompt is needed, and the branding
     * text otherwise. For example, status 3 with only the branding prompt gives the
     * download_success_branding string, while status 0, or neither prompt, falls through to the
     * unknown-error string.
     */
    override fun getDownloadVBDesc(): String {
        val status = needDownloadVBItemStatus
        val confContext = ZmVideoMultiInstHelper.getDefaultConfContext()
        val needPromptOnZoomSummitPreview = confContext?.needPromptOnZoomSummitPreview() ?: false
        val needPromptBrandingPreview = confContext?.needPromptBrandingPreview() ?: false
        var resId = when(status) {
            1 -> {
                when {
                    needPromptOnZoomSummitPreview -> R.string.zm_lbl_start_preview_host_select_vb_downloading_onzoom_270155
                    needPromptBrandingPreview -> R.string.zm_lbl_start_preview_host_select_vb_downloading_branding_270155
                    else -> 0
                }
            }
            3 -> {
                when {
                    needPromptOnZoomSummitPreview -> R.string.zm_lbl_start_preview_host_select_vb_download_success_onzoom_270155
                    needPromptBrandingPreview -> R.string.zm_lbl_start_preview_host_select_vb_download_success_branding_270155
                    else -> 0
                }
            }
            2 -> {
                when {
                    needPromptOnZoomSummitPreview -> R.string.zm_lbl_start_preview_host_select_vb_download_fail_onzoom_270155
                    needPromptBrandingPreview -> R.string.zm_lbl_start_preview_host_select_vb_download_fail_branding_270155
                    else -> 0
                }
            }
            else -> 0
        }
        if (resId == 0) {
            resId = R.string.zm_alert_unknown_error
        }
        return VideoBoxApplication.getNonNullInstance().getString(resId)
    }

    /**
     * Records the monitor event before leaving. A ConfActivity leaves through ConfModelHelper,
     * while a null activity or any other activity uses the general MeetingUtils path.
     */
    override fun requestLeaveMeeting(activity: FragmentActivity?) {
        MonitorLogHelper.record(63, 29)
        if (activity is ConfActivity) {
            ConfModelHelper.leave(activity)
        } else {
            MeetingUtils.leaveMeeting()
        }
    }

    override fun getPrivacyPolicyUrl(): String {
        return NavigationPage.getZmUrlPrivacyPolicy()
    }

    override fun getTermsofServiceUrl(): String {
        return NavigationPage.getZmUrlTermsofService()
    }

    override fun refreshMyVideoBackground(renderInfo: Long) {
        UrlHelper.refreshBackground(renderInfo, true)
    }

    /**
     * Download status for item 0, read again on each access; getDownloadVBDesc relies on it.
     */
    override val needDownloadVBItemStatus: Int
        get() = VideoEffectsManager.getDownloadStatus(0)

    /**
     * False when the current instance has no conf context.
     */
    override val isLoginUser: Boolean
        get() {
            val confContext = ConfInstanceMgr.getInstance().currentInstance.confContext
            return confContext?.isLoginUser() ?: false
        }

    /**
     * Null when the current instance has no conf context.
     */
    override val meetingItemProtoData: MeetingInfoProtos.MeetingInfoProto?
        get() = ConfInstanceMgr.getInstance().currentInstance.confContext?.getMeetingItem()
    /**
     * Queries the SDK for the current conf instance on every read and logs the result each time.
     */
    override val launchReason: Int
        get() {
            val c = sdk.meetingService.confService.currentConfInstInfo
            val reason = sdk.meetingService.confService.launchHelper.launchReason(c)
            Logger2.e(TAG, "getLaunchReason=$reason")
            return reason
        }


    /**
     * Everything after the log and the monitor record depends on a video session manager; when
     * none exists, the click does nothing further.
     */
    override fun joinMeetingClick(
        isAlwaysShow: Boolean,
        screenName: String?,
        isVideoOn: Boolean,
        isAudioOn: Boolean
    ) {
        Logger2.e(
            TAG,
            "joinMeeting isAlwaysShow=$isAlwaysShow, videoOn==$isVideoOn audioOn==$isAudioOn"
        )
        MonitorLogHelper.record(3, 29)
        val videoSessionMgr = ZmVideoMultiInstHelper.getVideoSessionMgr()
        if (videoSessionMgr != null) {
            // Runs before userConfirmAVPreview. An isAlwaysShow of false sets never-confirm to
            // true, and true sets it to false. The last argument to the confirmation is always
            // false here.
            videoSessionMgr.setNeverConfirmVideoPrivacyWhenJoinMeeting(!isAlwaysShow)
            ZmVideoMultiInstHelper.getVideoPreviewApi()
                .userConfirmAVPreview(screenName, isVideoOn, isAudioOn, false)
        }
    }

    override fun dismiss(host: ComposeHost) {
        host.requestClosePage(null)
    }

    /**
     * Forwards the login request and its reason, which may be null, to the conf instance helper
     * for the current instance.
     */
    override fun notifyPTStartLogin(reason: String?) {
        val c = sdk.meetingService.confService.currentConfInstInfo
        sdk.meetingService.confService.confInstHelper.startLogin(c, reason)
    }

    /**
     * Uses the same two prompt flags as getDownloadVBDesc on the default conf context, and returns
     * false when no context exists.
     */
    override fun showVBDownloadPanel(): Boolean {
        val confContext = ZmVideoMultiInstHelper.getDefaultConfContext()
        return confContext?.let {
            it.needPromptOnZoomSummitPreview() || it.needPromptBrandingPreview()
        } ?: false
    }
}
