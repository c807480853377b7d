/*
 * Drives a Compose waiting-room page by pulling meeting data from WaitingRoomApi and publishing it
 * as an immutable WaitingRoomUiState through a StateFlow the UI collects. Meeting events arrive as
 * WaitingRoomCallback calls once onPrepare has registered the controller with the
 * ObserverDispatcher, and onClear removes that registration. Audio and video preview work goes
 * through a lazily built ZmAVPreviewBizHandler. The join-before-host flag held in _jbhState
 * selects which preview status and waiting message are fetched. It also makes the countdown and
 * unread-count callbacks return without changes.
 */
package us.zoom.component.features.joinflow.waitingroom.controller

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.ptapp.MeetingInfoProtos
import java.util.Arrays
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.features.joinflow.JoinFlowRegistry
import us.zoom.component.features.joinflow.avpreview.ZmAVPreviewBizHandler
import us.zoom.component.features.joinflow.avpreview.api.AvPreviewApi
import us.zoom.component.features.joinflow.avpreview.ui.AvPreviewUiEvent
import us.zoom.component.features.joinflow.waitingroom.api.WaitingRoomApi
import us.zoom.component.features.joinflow.waitingroom.api.WaitingRoomCallback
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.component.features.joinflow.waitingroom.data.WaitingRoomBrandInfo
import us.zoom.component.features.joinflow.waitingroom.data.WaitingRoomLayoutType
import us.zoom.component.features.joinflow.waitingroom.data.WaitingRoomUiState
import us.zoom.core.helper.Logger2
import us.zoom.videomeetings.R

/**
 * Both APIs are nullable, and every use of waitingRoomApi goes through a safe call, so with no API
 * the page gets empty strings, false flags and a default WaitingRoomBrandInfo.
 */
class ZmWaitingRoomPageController(
    private val waitingRoomApi: WaitingRoomApi?,
    private val avPreviewApi: AvPreviewApi?,
    private val dispatcher: ObserverDispatcher<WaitingRoomCallback>,
    appCtx: Context
) : ZmAbsComposePageController(), WaitingRoomCallback {

    companion object {
        private const val TAG = "ZmWaitingRoomPageController"
    }

    val appContext: Context = appCtx

    override val context: Context
        get() = appContext

    /**
     * Seeded once from the API, or false when there is none. After that it changes only in
     * updateViewType (the view type: join before host or waiting room).
     */
    private val _jbhState = MutableStateFlow(waitingRoomApi?.isJBH ?: false)
    /**
     * Each change replaces the whole value. Methods that use copy keep every other field, while
     * updateState builds a fresh state.
     */
    private val _uiState = MutableStateFlow(WaitingRoomUiState())
    val uiStateFlow: StateFlow<WaitingRoomUiState> = _uiState

    /**
     * Built on first access, so JoinFlowRegistry and the API's preview data source are read at
     * that moment, not at construction. It is handed clearedScope from the base class.
     */
    val avPreviewBizHandler: ZmAVPreviewBizHandler by lazy {
        ZmAVPreviewBizHandler("WaitingRoom",
            JoinFlowRegistry.getJoinFlowApi()?.avPreviewApi,
            waitingRoomApi?.avPreviewDataSource,
            appContext,
            clearedScope)
    }

    /**
     * Runs once per controller, before onPrepare and any callback.
     */
    init {
        waitingRoomApi?.checkAudioType()
    }

    /**
     * Re-reads the preview status for the current JBH mode and pushes it to the handler. Nothing
     * happens if the API is missing or returns null. onVideoSwitchChanged also calls this.
     */
    override fun onPresetVideoStatusChanged() {
        val isJbh = isJbh()
        Logger2.e(TAG, "onPresetVideoStatusChanged is called, isJBH=$isJbh")
        //更新会议设置视频状态
        waitingRoomApi?.getAVPreviewStatus(isJbh)?.let {
            avPreviewBizHandler.updateAVPreviewStatus(it)
        }
    }

    /**
     * A missing API or unknown user gives an empty name, and only screenName changes.
     */
    override fun onNameChanged(userId: Long) {
        val screenName = waitingRoomApi?.getScreenName(userId) ?: ""
        _uiState.value = _uiState.value.copy(screenName = screenName)
    }

    /**
     * The percent is scaled to a 0..1 fraction: 50 gives 0.5f. The value is not clamped, so 150
     * would give 1.5f.
     */
    override fun updateVideoDownloadProgress(percent: Int) {
        Logger2.e(TAG, "updateVideoDownloadProgress is called. percent=[$percent]")
        //触发更新下载进度
        _uiState.value = _uiState.value.copy(
            brandInfo = _uiState.value.brandInfo.copy(
                downloadProgress = percent / 100f
            )
        )
    }

    override fun onCameraListUpdated() {
        avPreviewBizHandler.refreshCamera()
    }

    /**
     * Returns an empty string when either the meeting item or the API is null. The message text
     * depends on the current JBH flag.
     */
    private fun formatWaitingMessage(meetingItem: MeetingInfoProtos.MeetingInfoProto?): String {
        return meetingItem?.let {
            waitingRoomApi?.getWaitingMessage(meetingItem, isJbh())
        } ?: ""
    }

    override fun onPresetAudioStatusChanged() {
        val isJbh = isJbh()
        Logger2.e(TAG, "onPresetAudioStatusChanged is called, isJBH=$isJbh")
        waitingRoomApi?.getAVPreviewStatus(isJbh)?.let {
            avPreviewBizHandler.updateAVPreviewStatus(it)
        }
    }

    fun enterPipMode(activity: FragmentActivity?) {
        activity?.let { waitingRoomApi?.enterPipMode(activity) }
    }

    fun leaveMeeting(activity: FragmentActivity?) {
        waitingRoomApi?.leaveMeeting(activity)
    }

    /**
     * The status is re-read only when the handler returns true for the new switch value.
     */
    fun onAudioSwitchChanged(checked: Boolean) {
        if (avPreviewBizHandler.onAudioValueChange(checked)) {
            onPresetAudioStatusChanged()
        }
    }

    fun onAvPreviewEvent(activity:
        FragmentActivity,
        event: AvPreviewUiEvent) {
        avPreviewBizHandler.handlerRequest(activity, event)
    }

    /**
     * Permissions and grant results are matched by index. getOrNull treats a missing result as not
     * granted, and each granted CAMERA entry notifies the handler once. The method returns true
     * whatever was granted.
     */
    fun handlePermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        Logger2.e(TAG, "onRequestPermissionsResult requestCode=[$requestCode], permissions=[${Arrays.toString(permissions)}], grantResults=[${Arrays.toString(grantResults)}]")
        permissions.indices.forEach { index ->
            if (Manifest.permission.CAMERA == permissions[index]) {
                if (grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED) {
                    avPreviewBizHandler.onCamPermGranted(requestCode)
                }
            }
        }
        return true
    }

    fun onClickChat(activity: FragmentActivity?) {
        activity?.let {
            // Passes the unread count last stored in the UI state, not a freshly read one.
            waitingRoomApi?.onClickChat(activity, _uiState.value.unreadChatCount)
        }
    }

    fun onVideoSwitchChanged(checked: Boolean) {
        if (avPreviewBizHandler.onVideoValueChange(checked)) {
            onPresetVideoStatusChanged()
        }
    }

    private fun getUnreadChatMessageCount(): Long {
       return waitingRoomApi?.unreadChatMessage ?: 0
    }

    /**
     * Falls back to a default WaitingRoomBrandInfo when there is no splash data, and turns every
     * null text field into an empty string.
     */
    private fun buildSplashData(): WaitingRoomBrandInfo {
        val splashData = waitingRoomApi?.waitingRoomSplashData ?: return WaitingRoomBrandInfo()
        var layout = WaitingRoomLayoutType.DEFAULT
        var title = splashData.title
        // Layout 0 always gives DEFAULT. With a nonzero layout, a nonzero download status gives
        // VIDEO, and a blank title is replaced by the stock string. With status 0, a logo path or
        // description gives LOGO. Otherwise the layout stays DEFAULT.
        if (0 != splashData.layout) {
            if (0 != splashData.videoDownloadStatus) {
                layout = WaitingRoomLayoutType.VIDEO //下载好视频了
                if (title.isNullOrEmpty()) {//空情况下展示默认文案
                    title = appContext.getString(R.string.zm_msg_waiting_meeting_nitification_277592)
                }
            } else if (!splashData.logoPath.isNullOrEmpty() || !splashData.description.isNullOrEmpty()) { //展示logo标题等
                layout = WaitingRoomLayoutType.LOGO
            }
        }
        return WaitingRoomBrandInfo(layout,
            title ?: "", splashData.description ?: "", splashData.defaultImagePath ?: "",
            splashData.logoPath ?: "", splashData.videoPath ?: "",
            splashData.videoDownloadStatus)
    }

    private fun formatMeetingTime(meetingItem: MeetingInfoProtos.MeetingInfoProto?): String {
        return meetingItem?.let {
            waitingRoomApi?.getMeetingTime(meetingItem)
        } ?: ""
    }

    private fun isJbh(): Boolean {
        return _jbhState.value
    }

    private fun isReportIssueEnabled(): Boolean {
        return waitingRoomApi?.isReportIssueEnabled ?: false
    }

    private fun isSignBtnVisible(): Boolean {
        return waitingRoomApi?.showSignBtn() ?: false
    }

    /**
     * Registers for callbacks and the camera switch listener, then seeds the preview with the
     * status for the current JBH mode before building the first full state. onClear undoes both
     * registrations.
     */
    override fun onPrepare() {
        super.onPrepare()
        Logger2.log(TAG, "onPrepare is called")
        dispatcher.observe(this)
        avPreviewBizHandler.registerCameraSwitchListener()
        avPreviewBizHandler.initAVPreview(waitingRoomApi?.getAVPreviewStatus(isJbh()))
        avPreviewBizHandler.updateAudioFlagState()
        updateState()
    }

    fun resetState() {
        _uiState.value = _uiState.value.copy(showMuteTip = false)
    }

    fun clearNotice() {
        _uiState.value = _uiState.value.copy(isGuest = false)
    }

    fun clearScreenName() {
        _uiState.value = _uiState.value.copy(screenName = "")
    }

    fun initializePlayer() {
        waitingRoomApi?.initializePlayer()
    }

    fun startLoginNotification() {
        waitingRoomApi?.notifyPTStartLogin("waiting room Login to start meeting")
    }

    fun requestWaitingRoomVideo() {
        waitingRoomApi?.requestToDownloadWaitingRoomVideo()
        // Resets the progress to 0, so the bar starts empty until download updates arrive.
        updateVideoDownloadProgress(0)
    }

    /**
     * Only flips the local mute flag in the state; no API call is made.
     */
    fun toggleVideoPlayMute() {
        Logger2.log(TAG, "[onClickVideoPlayMute] is called")
        //触发静音和取消静音
        val isVideoMuted = _uiState.value.brandInfo.isVideoMuted
        _uiState.value = _uiState.value.copy(
            brandInfo = _uiState.value.brandInfo.copy(
                isVideoMuted = !isVideoMuted
            )
        )
    }

    fun showMuteTip() {
        _uiState.value = _uiState.value.copy(showMuteTip = true)
    }

    fun onClickReportIssue(activity: FragmentActivity?) {
        Logger2.log(TAG, "[onClickReportIssue] is called, activity is null = [${activity == null}], _isJBH=${_jbhState.value}")
        activity?.let {
            waitingRoomApi?.onClickReportIssue(activity, _jbhState.value)
        }
    }

    /**
     * The JBH flag is refreshed first because both the preview status and the waiting message in
     * updateState depend on it.
     */
    override fun updateViewType() {
        waitingRoomApi?.let {
            _jbhState.value = it.isJBH
            avPreviewBizHandler.updateAVPreviewStatus(it.getAVPreviewStatus(_jbhState.value))
            updateState()
        }
    }

    /**
     * Rebuilds the state from the API. Fields not passed here, such as screenName, showMuteTip,
     * isGuest and isUnreadVisible, take the constructor's defaults rather than keeping their
     * current values.
     */
    override fun updateState() {
        val meetingItem = waitingRoomApi?.meetingItemProtoData
        val topic = meetingItem?.topic ?: ""
        val waitingMessage = formatWaitingMessage(meetingItem)
        val meetingTime = formatMeetingTime(meetingItem)
        val unreadChatMessageCount = getUnreadChatMessageCount()
        val brandInfo = buildSplashData()
        val isReportIssueEnabled = isReportIssueEnabled()
        val isTabletUiMode = waitingRoomApi?.isTabletUiMode  ?: false
        val isJBH = isJbh()
        val showSignBtn = isSignBtnVisible()
        val uiState = WaitingRoomUiState(isTabletUiMode,
            topic = topic,
            meetingTime = meetingTime,
            waitingMessage = waitingMessage,
            isJBH = isJBH, showSignBtn = showSignBtn, brandInfo = brandInfo,
            unreadChatCount = unreadChatMessageCount, isShowReportIssue = isReportIssueEnabled
        )
        Logger2.e(TAG, "updateState is called, uiState={$uiState")
        _uiState.value =  uiState
    }

    override fun hideWaitingRoom() {
        waitingRoomApi?.hideWaitingRoom()
    }

    /**
     * Ignored in JBH mode. Otherwise the waiting message is replaced by the silent-mode countdown
     * text, and the next updateState overwrites it again.
     */
    override fun waitingRoomCountdown() {
        if (isJbh()) return
        _uiState.value = _uiState.value.copy(
            waitingMessage = appContext.getString(R.string.zm_msg_njf_waiting_countdown_silent_mode_463437)
        )
    }

    override fun updateWaitingRoomSplashData() {
        // Replaces only brandInfo, so a download progress or mute flag already in the state is
        // overwritten by the freshly built defaults.
        val newUiState = _uiState.value.copy(brandInfo = buildSplashData())
        Logger2.log(TAG, "updateWaitingRoomSplashData uiState=$newUiState")
        _uiState.value = newUiState
    }

    /**
     * Visibility is sticky: a count of 3 makes the badge visible, and a later count of 0 keeps it
     * visible with count 0. Only updateState or a reset clears it. JBH mode skips the update.
     */
    override fun updateUnreadMsgCount() {
        if (isJbh()) return
        val unreadChatCount = getUnreadChatMessageCount()
        val showUnreadChatCount = (unreadChatCount > 0) || _uiState.value.isUnreadVisible
        _uiState.value =
            _uiState.value.copy(isUnreadVisible = showUnreadChatCount, unreadChatCount = unreadChatCount)
    }

    /**
     * Only leaving silent mode hides the waiting room; entering it does nothing.
     */
    override fun onSilentModeChanged(inSilentMode: Boolean) {
        if (!inSilentMode) {
            hideWaitingRoom()
        }
    }

    /**
     * Only sets isGuest to true. A failed or non-guest result leaves the flag as it was, and only
     * clearNotice or updateState clears it.
     */
    override fun onVerifyMyGuestRoleResult(isSuccess: Boolean, isGuest: Boolean) {
        if (isSuccess && isGuest) {
            _uiState.value = _uiState.value.copy(isGuest = true)
        }
    }

    /**
     * Refreshes the unread count each time the page becomes active.
     */
    override fun onActivate() {
        super.onActivate()
        updateUnreadMsgCount()
    }

    /**
     * The observer and camera listener are removed before the base class clears its own state.
     */
    override fun onClear() {
        Logger2.log(TAG, "onClear is called")
        dispatcher.unobserve(this)
        avPreviewBizHandler.unregisterCameraSwitchListener()
        super.onClear()
    }
}
