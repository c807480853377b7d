package us.zoom.component.businessline.meeting.feature.joinflow.waitingroom

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.confapp.ConfAppProtos
import com.belrozo.videobox.ptapp.MeetingInfoProtos
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.ZmMeetingUIMode
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.events.ZmMeetingPopupEvent
import us.zoom.component.businessline.meeting.utils.AudioManager2
import us.zoom.component.businessline.meeting.utils.MeetingStateHelper
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.component.businessline.meeting.utils.SimuliveHelper
import us.zoom.component.businessline.meeting.feature.joinflow.videopreview.VideoPreviewDataSource
import us.zoom.component.features.joinflow.avpreview.api.AvPreviewDataSource
import us.zoom.component.features.joinflow.waitingroom.api.WaitingRoomApi
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.ShareOutStatusUtils
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R

class ZmWaitingRoomApiImpl(
    private val appCtx: Context,
    private val mainScope: CoroutineScope,
    private val eventBus: MeetingEventBus,
    private val sdk: MeetingSdk,
) : WaitingRoomApi {
    companion object {
        val TAG: String = "ZmWaitingRoomApiImpl"
    }

    /**
     * The data source is built on the first call to getAvPreviewDataSource, and the same instance
     * is returned after that.
     */
    private val previewDataSource by lazy {
        VideoPreviewDataSource(sdk = sdk)
    }


    /**
     * This only writes the audio state while it is still 0, so it never overwrites a state that is
     * already set. Audio mode 2 always sets state 3. Mode 3 sets the state from the share-out
     * status: 1 gives 2 and 2 gives 3, and any other status leaves it unchanged. Every other mode
     * does nothing.
     */
    override fun checkAudioType() {
        val confInst = sdk.getMeetingApi().confController.confInstInfo
        val confService = sdk.getMeetingApi().confController.meetingService
        val audioMode = AudioManager2.getAudioMode()
        if (audioMode != 2) {
            if (audioMode == 3 && confService.getAudioState(confInst) == 0) {
                val status = ShareOutStatusUtils.getStatus(appCtx)
                if (status == 1) {
                    confService.setAudioState(confInst, 2)
                } else if (status == 2) {
                    confService.setAudioState(confInst, 3)
                }
            }
        } else if (confService.getAudioState(confInst) == 0) {
            confService.setAudioState(confInst, 3)
        }
    }

    override fun enterPipMode(activity: FragmentActivity) {
        ToastHelper.show("Not yet implemented enterPipMode")
    }

    override fun getAVPreviewStatus(isJBH: Boolean): ConfAppProtos.AVPreviewStatus {
        Logger2.e(TAG, "getAVPreviewStatus is called, isJBH=[${isJBH}]")
        val confInst = sdk.getMeetingApi().confController.confInstInfo
        return sdk.getMeetingApi().confController.confInstNative.getAvPreviewStatus(
            confInst,
            isJBH
        )
    }

    override fun getAvPreviewDataSource(): AvPreviewDataSource {
        return previewDataSource
    }

    override fun getMeetingItemProtoData(): MeetingInfoProtos.MeetingInfoProto? {
        val confInst = sdk.getMeetingApi().confController.confInstInfo
        return sdk.getMeetingApi().confController.meetingService.getMeetingInfo(confInst)
    }

    override fun getMeetingTime(meetingInfo: MeetingInfoProtos.MeetingInfoProto): String {
        val confController = sdk.getMeetingApi().confController
        val confInst = confController.confInstInfo
        val meetingService = confController.meetingService
        // Hidden time takes priority over every other case, so even a recurring meeting returns an
        // empty string.
        if (confController.meetingService.isTimeHidden(confInst)) {
            return ""
        }
        // The recurring label needs both REPEAT and a visible series. A REPEAT meeting with a
        // hidden series falls through to the scheduled start time.
        return if (meetingInfo.type == MeetingInfoProtos.MeetingInfoProto.MeetingType.REPEAT && !meetingService.isSeriesHidden(
                confInst
            )
        ) {
            // When extendMeetingType is 1, the result is empty instead of a recurring label.
            return if (meetingInfo.extendMeetingType == 1) {
                ""
            } else (if (MeetingStateHelper.isWebinar()) {
                appCtx.getString(R.string.zm_recurring_webinar_lbl_634751)
            } else {
                appCtx.getString(R.string.zm_lbl_time_recurring)
            })
        } else appCtx.getString(R.string.zm_lbl_notification_scheduled_19898) + ": " + TimeUtils.formatTime(
            appCtx,
            meetingInfo.startTime * 1000
        ) + " " + TimeUtils.formatDate(appCtx, meetingInfo.startTime * 1000, false)
    }

    override fun getScreenName(userId: Long): String {
        var name = ""
        val confInst = sdk.getMeetingApi().confController.currentConfInstInfo
        val userList = sdk.getMeetingApi().userApis.userList
        val userNative = sdk.getMeetingApi().userApis.userNative
        // The result is an empty string when the user is not found or has no display name. This
        // lookup uses currentConfInstInfo, while the other methods use confInstInfo.
        val user = userList.getUserInfo(confInst, userId) ?: return name
        name = userNative.getDisplayName(user) ?: ""
        return name
    }

    override fun getUnreadChatMessage(): Long {
        return 0L
    }

    override fun getWaitingMessage(meetingInfo: MeetingInfoProtos.MeetingInfoProto, isJBH: Boolean): String {
        val status: String
        val confController = sdk.getMeetingApi().confController
        val confInst = confController.confInstInfo
        val confNative = confController.confInstNative
        val confService = confController.meetingService
        val confStatus = confController.confStatusNative

        // Branch order decides the text, because the first match wins. An active waiting room is
        // checked before isJBH, then connection loss, then auto-sign, then manual notify, and
        // silent mode is the fallback.
        if (confService.isWaitingRoomActive(confInst)) {
            // While the waiting room is active, the webinar check comes before the progressing
            // meeting count and the simulive checks.
            status = if (MeetingStateHelper.isWebinar()) {
                appCtx.getString(R.string.zm_msg_waiting_webinear_start)
            } else if (meetingInfo.progressingMeetingCount > 0) {
                appCtx.getString(R.string.zm_msg_waiting_for_has_in_meeting)
            } else if (SimuliveHelper.isSimuliveEnabled() || SimuliveHelper.isSimuliveSupported()) {
                // My own user ID is what gets passed to the simulive host check.
                val attendeeId = sdk.getMeetingApi().userApis.userNative.getUserIdForConf(confInst, true).toString()
                if (SimuliveHelper.isSimuliveHost(attendeeId)) {
                    appCtx.getString(R.string.zm_simulive_waiting_room_warn_msg_for_host_632574)
                } else if (confNative.isUnmanualNotification(confInst)) {
                    appCtx.getString(
                        R.string.zm_msg_waiting_meeting_nitification_unmanual_375907
                    )
                } else {
                    appCtx.getString(
                        R.string.zm_simulive_waiting_room_warn_msg_for_attendee_632574
                    )
                }
            } else {
                appCtx.getString(R.string.zm_msg_webinar_waiting_for_scheduler_632574)
            }
        } else if (isJBH) {
            status = appCtx.getString(R.string.zm_msg_waiting_host_start_meeting_375907)
        } else if (confStatus.isConnectionLost(confInst)) {
            status = appCtx.getString(R.string.zm_msg_host_lot_connection_801295)
        } else if (confStatus.isAutoSignWaitingRoom(confInst)) {
            status = appCtx.getString(R.string.zm_autosign_wr_on_msg_638321)
        } else if (confService.isManualNotifyEnabled(confInst)) {
            status = if (confNative.isUnmanualNotification(confInst)) {
                appCtx.getString(R.string.zm_msg_waiting_meeting_nitification_unmanual_375907)
            } else {
                appCtx.getString(R.string.zm_msg_waiting_meeting_nitification_manual_375907)
            }
        } else {
            status = appCtx.getString(R.string.zm_msg_you_are_in_silent_mode)
        }

        return status
    }

    override fun getWaitingRoomSplashData(): ConfAppProtos.CmmWaitingRoomSplashData? {
        val confInst = sdk.getMeetingApi().confController.confInstInfo
        return sdk.getMeetingApi().confController.confInstNative.getWaitingRoomSplashData(confInst)
    }

    /**
     * Hiding sends a DISMISS popup event on the meeting's event bus (the pop-up page closes its
     * content) and does not touch any view directly.
     */
    override fun hideWaitingRoom() {
        eventBus.emitPopupEventInScope(
            mainScope,
            ZmMeetingPopupEvent.ActionPopupEventD(
                action
                = ZmMeetingPopupEvent.Action.DISMISS
            )
        )
    }

    override fun initializePlayer() {
        AudioManager2.initialize(appCtx)
    }

    /**
     * The result depends only on silent mode. confStatus is read only for the log line.
     */
    override fun isJBH(): Boolean {
        val isInSilentMode = MeetingStateHelper.isInSilentMode()
        val confController = sdk.getMeetingApi().confController
        val confInstInfo = confController.confInstInfo
        val confInstNative = confController.confInstNative
        val confStatus = confInstNative.getConfStatus(confInstInfo)
        Logger2.e(TAG, "isJBH is called, confStatus=[${confStatus}], isInSilentMode=[${isInSilentMode}]")
        return !isInSilentMode
    }

    override fun isReportIssueEnabled(): Boolean {
        return false
    }

    override fun isTabletUiMode(): Boolean {
        return MeetingComponent.getUIMode() == ZmMeetingUIMode.TABLET
    }

    override fun leaveMeeting(activity: FragmentActivity?) {
        MeetingUtils.leaveMeeting()
    }

    /**
     * The native layer is told about the login before the session state starts it.
     */
    override fun notifyPTStartLogin(reason: String?) {
        val confInst = sdk.getMeetingApi().confController.confInstInfo
        sdk.getMeetingApi().confController.confInstNative.notifyStartLogin(confInst, reason)
        sdk.getMeetingApi().loginComponent.sessionState.startLogin()
    }

    override fun onClickChat(activity: FragmentActivity, chatCount: Long) {
        // A positive count is formatted into the unread-message text. A count of zero or less
        // shows the plain chat label.
        val chatMessage = if (chatCount > 0) {
            appCtx.getString(
                R.string.zm_lbl_unread_message_147675, chatCount
            )
        } else {
            appCtx.getString(R.string.zm_btn_chat_109011)
        }
        ToastHelper.show(chatMessage)
    }

    override fun onClickReportIssue(activity: FragmentActivity, isJBH: Boolean) {
        ToastHelper.show("Not yet implemented")
    }

    override fun requestToDownloadWaitingRoomVideo() {
        val inst = sdk.getMeetingApi().confController.confInstInfo
        sdk.getMeetingApi().confController.confInstNative.requestWaitingRoomVideo(inst)
    }

    override fun showSignBtn(): Boolean {
        return false
    }
}
