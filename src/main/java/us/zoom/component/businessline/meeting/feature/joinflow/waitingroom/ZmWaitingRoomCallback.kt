package us.zoom.component.businessline.meeting.feature.joinflow.waitingroom

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import us.zoom.component.businessline.meeting.utils.MeetingStateHelper
import us.zoom.component.features.joinflow.waitingroom.api.WaitingRoomCallback
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.meeting.MeetingConfEventSink
import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMeetingUISink
import us.zoom.core.helper.Logger2

class ZmWaitingRoomCallback(
    private val mainScope : CoroutineScope,
    private val sdk: MeetingSdk,
    private val interf: WaitingRoomCallback
) : MeetingConfEventSink {

    /**
     * Chat receive callbacks set this flag and the polling loop clears it. Several messages that
     * arrive between two polls produce a single update.
     */
    private var pendingChatUpdate : Boolean = false

    /**
     * Any cmd value not listed here is ignored. Cmd 0 always hides the waiting room, but cmd 8
     * hides it only outside silent mode.
     */
    override fun OnConfStatusChanged(confInstInfo: ConfInstInfo, cmd: Int, ret: Long) {
        when (cmd) {
            0 -> handleConfReady(confInstInfo, ret)
            8 -> handleConfReadyUnlessSilent(confInstInfo, ret)
            // Only ret == 1 counts as silent mode on. Any other value is treated as off.
            45 -> handleSilentModeChanged(confInstInfo, ret == 1L)
            266 -> handleConfStateRestart()
            163, 164, 165 -> {
                handleConfStatusCancel()
                Logger2.log(TAG, "[OnConfStatusChanged] cmd=$cmd")
            }
            198, 290, 311 -> {
                handleStatusRefresh()
                Logger2.log(TAG, "[OnConfStatusChanged] cmd=$cmd")
            }
        }
    }

    override fun OnChatMessageDeleted(
        confInstInfo: ConfInstInfo,
        msgID: String,
        deleteBy: Int
    ) {
        // Deletions are dropped in non-webinar meetings that have the waiting room enabled.
        if (shouldSuppressChat()) return
        notifyChatMessageUpdated()
    }

    override fun onConfInstReleased(confInstInfo: ConfInstInfo) {
        interf.onConfInstReleased()
    }

    private fun handleSilentModeChanged(confinst: ConfInstInfo, isInSilentMode: Boolean) {
        Logger2.log(TAG, "[onSilentModeChanged] inSilentMode=" + isInSilentMode)
        interf.onSilentModeChanged(isInSilentMode)
    }

    override fun onConfStatusChanged(confInstInfo: ConfInstInfo, eStatus: Int) {
        // Only status 15 is handled, and it takes effect only while in silent mode.
        if (eStatus == 15) {
            handleWaitingRoomIfVisible()
        }
    }

    private fun handleWaitingRoomIfVisible() {
        if (MeetingStateHelper.isInSilentMode()) {
            interf.onWaitingRoomVisible()
        }
    }

    override fun OnVerifyMyGuestRoleResult(
        confInstInfo: ConfInstInfo,
        isSuccess: Boolean,
        isGuest: Boolean
    ) {
        Logger2.e(TAG, "OnVerifyMyGuestRoleResult is called")
        interf.onVerifyMyGuestRoleResult(isSuccess, isGuest)
        notifyChatMessageUpdated()
    }

    private fun handleConfReadyUnlessSilent(confInstInfo : ConfInstInfo, retCode : Long) {
        Logger2.log(TAG, "handleConfReady called, confInstInfo=$confInstInfo, ret=$retCode")
        if (!MeetingStateHelper.isInSilentMode()) {
            interf.hideWaitingRoom()
        }
    }

    override fun NotifyChatMessageReceived(
        confInstInfo: ConfInstInfo,
        isSelfSend: Boolean,
        msgID: String,
        sender: Long,
        senderDisplayName: String,
        receiver: Long,
        receiverDisplayName: String,
        content: String,
        time: Long
    ) {
        // Receiving a message only marks an update as pending. The polling loop forwards it at
        // most once per 100 ms tick.
        if (!shouldSuppressChat() && MeetingStateHelper.isInSilentMode()) {
            pendingChatUpdate = true
        } else {
            Logger2.e(TAG, "NotifyChatMessageReceived is called, isNewMeetingChat or !isInSilentMode")
        }
    }

    override fun onConfCmdResult(confInstInfo: ConfInstInfo, cmd: Int, ret: Int) {
        // The callback fires only when both cmd and ret are 3.
        if (cmd == 3 &&
            ret == 3
        ) {
            interf.onWaitingRoomAvailable()
        }
    }

    private fun shouldSuppressChat(): Boolean {
        val confInst = sdk.getMeetingApi().confController.confInstInfo

        return !MeetingStateHelper.isWebinar()
                && sdk.getMeetingApi().confController.meetingService.isWaitingRoomEnabled(confInst)
    }

    fun notifyChatMessageUpdated() {
        Logger2.log(TAG, "NotifyChatMessageUpdated called")
        // The update is forwarded only in silent mode. This path is also used after the guest-role
        // result.
        if (MeetingStateHelper.isInSilentMode()) {
            interf.updateUnreadMsgCount()
        }
    }

    private fun handleStatusRefresh() {
        interf.updateState()
    }

    private fun handleConfReady(confInstInfo : ConfInstInfo, retCode : Long) {
        Logger2.log(TAG, "handleConfReady called, confInstInfo=$confInstInfo, ret=$retCode")
        interf.hideWaitingRoom()
    }

    private fun handleConfStatusCancel() {
        interf.onConfStatusCancel()
    }

    private fun handleConfStateRestart() {
        interf.onStateRestart()
    }

    override fun OnUserStatusChanged(confInstInfo: ConfInstInfo, cmd: Int, userID: Long, userAction: Int, isMyself: Boolean) {
        // The callback fires only for cmd 49 on the local user's own entry.
        if (cmd == 49 && isMyself) {

            handleMyUserAction(userID)
        }
    }

    private fun handleMyUserAction(userId: Long) {
        interf.onNameChanged(userId)
    }

    override fun OnConnectingMMR(confInstInfo: ConfInstInfo) {
        Logger2.e(TAG, "OnConnectingMMR is called")
    }

    override fun onWaitingRoomVideoReady(confInstInfo: ConfInstInfo) {
        interf.updateWaitingRoomSplashData()
    }

    override fun NotifyWaitingRoomVideoDownloadProgress(confInstInfo: ConfInstInfo, percentage: Int) {
        interf.updateVideoDownloadProgress(percentage)
    }

    /**
     * Each call launches a new loop and keeps only the latest job, so stopListening cancels only
     * the most recent loop.
     */
    fun startListening() {
        // Register for chat updates
        ZmMeetingUISink.observe(this)

        // Polls every 100 ms and forwards pending chat updates
        chatMessageUpdateJob =  mainScope.launch {
            if (!isActive) return@launch
            delay(100)

            // The loop ends only through cancellation, either by the isActive check or by delay
            // throwing on a cancelled job.
            while (true) {
                if (pendingChatUpdate) {
                    Logger2.log(TAG, "NotifyChatMessageUpdated, chat Message Changed")
                    notifyChatMessageUpdated()
                    pendingChatUpdate = false
                }
                if (!isActive) return@launch
                delay(100)
            }
        }
    }

    private var chatMessageUpdateJob : Job? = null

    fun stopListening() {
        // Unregister for chat updates
        ZmMeetingUISink.unobserve(this)
        // Unobserving comes first so that no new event sets the flag after the loop stops.
        chatMessageUpdateJob?.cancel()
    }

    companion object {
        private const val TAG: String = "ZmWaitingRoomCallback"
    }
}
